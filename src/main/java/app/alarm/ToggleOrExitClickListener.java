/*
 * Click handler with two roles, fixed by the constructor that built it. For an add-alarm fragment
 * it shows or hides both floating option buttons and flips the fragment's active flag. For an
 * alarm landing page it cancels the page's vibrator and finishes its host activity.
 */
package app.alarm;

import android.view.View;

import com.example.voiceclockkhasologix.fragments.AddAlarmFragment;
import com.example.voiceclockkhasologix.fragments.AlarmLandingPageFragment;

public final class ToggleOrExitClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Held as Object and cast in onClick according to action, so the two fields must stay paired
     * as the constructors set them.
     */
    public final Object target;

    public ToggleOrExitClickListener(AddAlarmFragment addAlarmFragment) {
        this.action = 0;
        this.target = addAlarmFragment;
    }

    public ToggleOrExitClickListener(AlarmLandingPageFragment alarmLandingPageFragment) {
        this.action = 1;
        this.target = alarmLandingPageFragment;
    }

    @Override
    public final void onClick(View clicked) {
        // Any nonzero action takes the landing-page branch.
        if(this.action != 0) {
            // Stops the vibration and closes the alarm screen.
            AlarmLandingPageFragment landingPage = (AlarmLandingPageFragment)this.target;
            landingPage.vibrator.cancel();
            landingPage.getActivity().finish();
            return;
        }
        // Shows or hides the two option buttons.
        AddAlarmFragment addAlarm = (AddAlarmFragment)this.target;
        // isActive, true while the options are hidden, must stay in step with both buttons.
        if(addAlarm.isActive()) {
            addAlarm.fabButton.setVisibility(View.VISIBLE);
            addAlarm.fab2Button.setVisibility(View.VISIBLE);
            addAlarm.setActive(false);
        }
        else {
            addAlarm.fabButton.setVisibility(View.GONE);
            addAlarm.fab2Button.setVisibility(View.GONE);
            addAlarm.setActive(true);
        }
    }
}
