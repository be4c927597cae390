package app.listeners;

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
    public ApplyClockSaveListener(ApplyClockActivity activity, String str){
        this.activity = activity;
        this.clockName = str;
    }
    /**
     * Stores clockName under clock in com.example.clockprefs, then opens HomeActivity. apply
     * writes in the background, yet the value is readable in memory at once. Toast duration 1 is
     * LENGTH_LONG.
     */
    @Override
    public final void onClick(View view) {
        int DEFAULT_FLAG = ApplyClockActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SharedPreferences.Editor edit = activity.getSharedPreferences("com.example.clockprefs", 0).edit();
        edit.putString("clock", clockName);
        Toast.makeText(activity, "This clock has been applied", 1).show();
        edit.apply();
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
