package app.alarm;

import android.app.Activity;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import com.example.voiceclockkhasologix.fragments.AddAlarmFragment;
import com.example.voiceclockkhasologix.fragments.AlarmLandingPageFragment;

/**
 * One class for two screens: the constructor sets action, and action decides how target is cast.
 */
public final class ToggleOrExitClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ToggleOrExitClickListener(AddAlarmFragment addAlarmFragment) {
        this.action = 0;
        this.target = addAlarmFragment;
    }

    public ToggleOrExitClickListener(AlarmLandingPageFragment alarmLandingPageFragment) {
        this.action = 1;
        this.target = alarmLandingPageFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View clicked) {
        // Any non-zero action means the landing-page constructor was used; the cast below depends
        // on that.
        if(this.action != 0) {
            // Stops the vibration and closes the alarm screen.
            AlarmLandingPageFragment landingPage = (AlarmLandingPageFragment)this.target;
            Vibrator vibrator = landingPage.vibrator;
            vibrator.cancel();
            Activity activity = landingPage.getActivity();
            activity.finish();
            return;
        }
        // Shows or hides the two option buttons.
        AddAlarmFragment addAlarm = (AddAlarmFragment)this.target;
        // isActive, true while the options are hidden, must stay in step with both buttons. 0 is
        // View.VISIBLE and 8 is View.GONE, so hidden buttons take no layout space.
        if(addAlarm.isActive()) {
            ImageView alarmButton = addAlarm.fabButton;
            alarmButton.setVisibility(0);
            ImageView reminderButton = addAlarm.fab2Button;
            reminderButton.setVisibility(0);
            addAlarm.setActive(false);
        }
        else {
            ImageView alarmButton = addAlarm.fabButton;
            alarmButton.setVisibility(8);
            ImageView reminderButton = addAlarm.fab2Button;
            reminderButton.setVisibility(8);
            addAlarm.setActive(true);
        }
    }
}
