/*
 * Answers two preference clicks on the settings fragment. Kind 0 opens HelpActivity, and any other
 * kind opens a share chooser carrying the app's store listing link. Both branches return true,
 * marking the click as handled.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.example.voiceclockkhasologix.HelpActivity;
import com.example.voiceclockkhasologix.SettingsActivity;

import e6.g_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Preference-click handler for the settings screen: opens help, or shares
 * the app's store link.
 */
public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener {

    /**
     * 0 opens help; every other value shares.
     */
    public final int kind;
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsActivity.SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                fragment.startActivity(new Intent(fragment.requireContext(), HelpActivity.class));
                return true;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                // requireContext throws if the fragment is not attached, so this branch works only
                // while the fragment is attached to its activity.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The link is built from the runtime package name, so it follows the build's
                // application id. It carries a URL-encoded referrer parameter.
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&referrer=utm_source%3Dshare_my_app");
                intent.setType("text/plain");
                // A null title makes the chooser use the system's default title.
                context.startActivity(Intent.createChooser(intent, null));
                // onExternalActivityStarted is called right after the chooser is started, on the
                // object returned by g_2.w.a().
                g_2.w.a().onExternalActivityStarted();
                return true;
        }
    }
}
