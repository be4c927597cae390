/*
 * Keeps the speaker switch, a saved flag and MyService in step. Turning the switch on stores true
 * and starts the service; turning it off stores false and stops it. The editor comes from the
 * caller and is reused on every toggle, and each call commits it once at the end.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.example.voiceclockkhasologix.HomeActivity;
import com.example.voiceclockkhasologix.services.MyService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens for when the switch for toggling the speaker service is triggered
 */
public final class SpeakerToggleListener implements CompoundButton.OnCheckedChangeListener{

    public final HomeActivity activity;
    public final SharedPreferences.Editor editor;

    public SpeakerToggleListener(SharedPreferences.Editor editor, HomeActivity homeActivity){

        this.activity = homeActivity;
        this.editor = editor;

    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences.Editor editor = this.editor;
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        if (isChecked) {
            editor.putBoolean("isChecked", true);
            final Intent speakServiceStartIntent = new Intent(homeActivity, MyService.class);
            try {
                // startService can throw IllegalStateException when the system refuses a
                // background start. The error toast is shown, but the saved flag stays true and
                // the starting toast below still follows.
                homeActivity.startService(speakServiceStartIntent);
            } catch (IllegalStateException unused) {
                Toast.makeText(homeActivity, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(homeActivity, "The service is starting", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(homeActivity, "The service has been stopped", Toast.LENGTH_SHORT).show();
            editor.putBoolean("isChecked", false);
            final Intent speakServiceStopIntent = new Intent(homeActivity, MyService.class);
            homeActivity.stopService(speakServiceStopIntent);
        }
        // One apply after either branch commits the flag. apply writes in the background, but the
        // value is readable in memory at once.
        editor.apply();
    }
}
