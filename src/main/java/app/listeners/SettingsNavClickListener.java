/*
 * Click handler for the settings navigation controls, with the action picked by the index given at
 * construction. Index 0 goes back, 1 opens a developer page on the Play Store in whatever app
 * handles the link, and any other index opens HelpActivity.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.example.voiceclockkhasologix.HelpActivity;
import com.example.voiceclockkhasologix.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsNavClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    /**
     * Only 0 and 1 have their own cases; all other values open help.
     */
    public final int index;

    public SettingsNavClickListener(SettingsActivity settingsActivity, int index) {
        this.index = index;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                ComponentActivity settingsActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Uses the activity's onBackPressed directly rather than going through its
                // dispatcher.
                settingsActivity.onBackPressed();
                return;
            }
            case 1: {
                Activity settingsActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Uri developerPage = Uri.parse("https://play.google.com/store/apps/developer?id=sampledeveloper");
                Intent intent = new Intent("android.intent.action.VIEW", developerPage);
                try {
                    // startActivity throws ActivityNotFoundException when no installed app can
                    // view the link; the toast below reports that instead of crashing.
                    settingsActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(settingsActivity, "Impossible to find an application for the market", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            default: {
                Activity settingsActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // An explicit intent resolves inside this app, so this branch has no catch.
                settingsActivity.startActivity(new Intent(settingsActivity, HelpActivity.class));
                return;
            }
        }
    }
}
