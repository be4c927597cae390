package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.example.voiceclockkhasologix.ApplyClockActivity;
import com.example.voiceclockkhasologix.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the applied clock to Sharedpreferences
 * and sets it as the clock face
 */
public final class ApplyClockSaveListener implements View.OnClickListener{

    public final String clockName;
    public final ApplyClockActivity activity;
    public ApplyClockSaveListener(ApplyClockActivity activity, String clockName){
        this.activity = activity;
        this.clockName = clockName;
    }
    /**
     * Stores clockName under clock in com.example.clockprefs, then opens HomeActivity. apply
     * writes in the background, yet the value is readable in memory at once.
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SharedPreferences.Editor editor = activity.getSharedPreferences("com.example.clockprefs", Context.MODE_PRIVATE).edit();
        editor.putString("clock", clockName);
        Toast.makeText(activity, "This clock has been applied", Toast.LENGTH_LONG).show();
        editor.apply();
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
