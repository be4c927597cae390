/*
 * Click handler for three settings actions picked by index: 0 opens this app's store listing, 1
 * opens a privacy policy page, and any other index shares the app name and store link as plain
 * text. The share branch builds an indented multi-line string and then normalises it in four
 * passes. It splits the string into lines and finds the smallest indent among non-blank lines. It
 * then cuts that indent from each line, dropping a blank first or last line, and joins the rest
 * with \n.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.example.voiceclockkhasologix.SettingsActivity;
import com.talkingclock.nightclock.speakingclock.R;

import java.util.ArrayList;
import java.util.List;

import chars.CharChecks;
import collections.ArrayConversions;
import collections.CollectionSizes;
import sequences.MappedSequence;
import sequences.SequenceLists;
import text.DelimiterMatcher;
import text.DelimiterSplitSequence;
import text.RangeToSubstring;
import text.TextChecks;
import util.NullChecks;

public final class SettingsShareClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    /**
     * Only 0 and 1 have their own cases; all other values share the app.
     */
    public final int index;

    public SettingsShareClickListener(SettingsActivity settingsActivity, int index) {
        this.index = index;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                Activity settingsActivity = this.activity;
                int defaultZero = SettingsActivity.DEFAULT_ZERO;
                NullChecks.checkNotNullParameter(settingsActivity, "this$0");
                // The market scheme with this app's package name opens its listing in a store app,
                // if one is installed.
                Uri parse = Uri.parse(NullChecks.stringPlus("market://details?id=", settingsActivity.getPackageName()));
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                try {
                    // Throws ActivityNotFoundException when no app handles the link; the catch
                    // shows a toast instead.
                    settingsActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // 1 is Toast.LENGTH_LONG.
                    Toast.makeText(settingsActivity, "Impossible to find an application for the market", 1).show();
                    return;
                }
            }
            case 1: {
                Activity settingsActivity = this.activity;
                int defaultZero = SettingsActivity.DEFAULT_ZERO;
                NullChecks.checkNotNullParameter(settingsActivity, "this$0");
                Uri parse = Uri.parse("https://privacypolicy.example");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                try {
                    settingsActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(settingsActivity, "Impossible to find an application for the market", 1).show();
                    return;
                }
            }
            default: {
                SettingsActivity settingsActivity = this.activity;
                int defaultZero = SettingsActivity.DEFAULT_ZERO;
                NullChecks.checkNotNullParameter(settingsActivity, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.addFlags(524288);
                String shareText = "\n                    " + settingsActivity.getResources().getString(R.string.app_name) + ":\n                    https://play.google.com/store/apps/details?id=" + settingsActivity.getPackageName() + "\n                    ";
                // Remove the common indent of the lines, drop a blank first and last line and join with "\n"
                List delimiters = ArrayConversions.asList(new String[]{"\r\n", "\n", "\r"});
                // Splits on CRLF, LF or CR; the leading \n makes the first line empty, and the
                // trailing spaces form a blank last line.
                DelimiterSplitSequence lineRanges = new DelimiterSplitSequence(shareText, 0, 0, new DelimiterMatcher(delimiters, false));
                List lines = SequenceLists.toList(new MappedSequence<>(lineRanges, new RangeToSubstring(shareText)));
                ArrayList nonBlankLines = new ArrayList<>();
                for (Object line : lines) {
                    // Blank lines are left out of the indent count, so an empty line cannot force
                    // the minimum to 0.
                    if (!TextChecks.isBlank((String) line)) {
                        nonBlankLines.add(line);
                    }
                }
                ArrayList indents = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(nonBlankLines, 10));
                for (Object item : nonBlankLines) {
                    String line = (String) item;
                    int indent = -1;
                    // indent becomes the position of the first non-whitespace character, for
                    // example 2 for "  A:".
                    for (int position = 0; position < line.length(); position++) {
                        if (!CharChecks.isWhitespace(line.charAt(position))) {
                            indent = position;
                            break;
                        }
                    }
                    if (indent == -1) {
                        indent = line.length();
                    }
                    indents.add(Integer.valueOf(indent));
                }
                // The smallest indent wins; with no non-blank lines it stays null and minIndent
                // becomes 0, which removes nothing.
                Integer smallestIndent = null;
                for (Object item : indents) {
                    Integer indent = (Integer) item;
                    if (smallestIndent == null || smallestIndent.compareTo(indent) > 0) {
                        smallestIndent = indent;
                    }
                }
                int minIndent = smallestIndent == null ? 0 : smallestIndent;
                int lastIndex = lines.size() - 1;
                ArrayList trimmedLines = new ArrayList<>();
                int lineIndex = 0;
                for (Object item : lines) {
                    int nextIndex = lineIndex + 1;
                    // lineIndex goes negative only if the count overflows int, which would take
                    // more than Integer.MAX_VALUE lines.
                    if (lineIndex < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    String line = (String) item;
                    String trimmed;
                    // A line is dropped only when it is blank and is the first or last one; inner
                    // blank lines stay. Example: lines "", "  A:", "  url", "  " give minIndent 2
                    // and keep "A:" and "url".
                    if (lineIndex != 0 && lineIndex != lastIndex || !TextChecks.isBlank(line)) {
                        if (minIndent < 0) {
                            throw new IllegalArgumentException("Requested character count " + minIndent + " is less than zero.");
                        }
                        // Math.min keeps substring in range, so a line shorter than minIndent
                        // becomes empty rather than throwing.
                        trimmed = line.substring(Math.min(minIndent, line.length()));
                    } else {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        trimmedLines.add(trimmed);
                    }
                    lineIndex = nextIndex;
                }
                StringBuilder builder = new StringBuilder(shareText.length());
                int count = 0;
                for (Object item : trimmedLines) {
                    // A separator goes before every item but the first, so the example joins to
                    // "A:\nurl" with no trailing newline.
                    if (++count > 1) {
                        builder.append("\n");
                    }
                    builder.append((String) item);
                }
                // The joined text, with the app name line and then the store link line, is the
                // body offered to the chosen share target.
                intent.putExtra("android.intent.extra.TEXT", builder.toString());
                settingsActivity.startActivity(intent);
                return;
            }
        }
    }
}
