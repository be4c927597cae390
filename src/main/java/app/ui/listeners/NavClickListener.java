/*
 * Serves the back buttons of several screens and the edit action of an alarm item. The
 * constructor's parameter type fixes kind, and kind decides which branch onClick takes. Kinds 0, 3
 * and 4 call onBackPressed on their activity, kind 1 hands off to
 * DigitalClocksActivity.onBackClicked and kind 2 to SettingsActivity.onNavigationClick. Kind 5,
 * from the Alarm constructor, opens the alarm editor. Because target is stored as Object, each
 * branch casts it back to the type its constructor accepted.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.voiceclockkhasologix.AddEditAlarmActivity;
import com.example.voiceclockkhasologix.AnalogClocksActivity;
import com.example.voiceclockkhasologix.DigitalClocksActivity;
import com.example.voiceclockkhasologix.SettingsActivity;
import com.example.voiceclockkhasologix.SpeakClockActivity;
import com.example.voiceclockkhasologix.WallpaperActivity;
import com.example.voiceclockkhasologix.models.Alarm;

import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {

    // Selects the action; set by the constructor that was used.
    public final int kind;
    /**
     * Holds either an activity or an Alarm. The casts in onClick hold only because each
     * constructor sets kind and target together.
     */
    public final Object target;

    public NavClickListener(AnalogClocksActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public NavClickListener(DigitalClocksActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public NavClickListener(SettingsActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public NavClickListener(SpeakClockActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public NavClickListener(WallpaperActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public NavClickListener(Alarm alarm) {
        this.kind = 5;
        this.target = alarm;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AnalogClocksActivity activity = (AnalogClocksActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 1:
                DigitalClocksActivity.onBackClicked((DigitalClocksActivity) target, view);
                return;
            case 2:
                ((SettingsActivity) target).onNavigationClick(view);
                return;
            case 3: {
                SpeakClockActivity activity = (SpeakClockActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 4: {
                WallpaperActivity activity = (WallpaperActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            default: {
                Alarm alarm = (Alarm) target;
                Intrinsics.checkNotNullParameter(alarm, "$alarm");
                // This branch holds no activity, so the context for building and starting the
                // intent comes from the clicked view.
                Context context = view.getContext();
                // The editor gets mode 1 from newIntent, the alarm under alarm_extra and page set
                // to edit. AddEditAlarmActivity must read these same keys.
                Intent intent = AddEditAlarmActivity.newIntent(context, 1);
                intent.putExtra("alarm_extra", alarm);
                intent.putExtra("page", "edit");
                context.startActivity(intent);
                return;
            }
        }
    }
}
