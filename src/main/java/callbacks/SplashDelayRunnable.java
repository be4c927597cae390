/*
 * A Runnable that captures the spinner and the activity at construction, so whatever posts it
 * after the delay needs no other state.
 */
package callbacks;

import android.view.View;
import android.widget.ProgressBar;

import com.example.voiceclockkhasologix.SplashActivity;
import com.talkingclock.nightclock.speakingclock.R;

/**
 * Runs once the splash delay is over: the spinner, if the layout has one, makes way for the start
 * button.
 */
public final class SplashDelayRunnable implements Runnable {

    public final ProgressBar spinner;
    public final SplashActivity activity;

    public SplashDelayRunnable(ProgressBar spinner, SplashActivity activity) {
        this.spinner = spinner;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
        // Unlike the spinner, the start button gets no null check, so the activity's layout must
        // contain splashStart.
        activity.findCachedView(R.id.splashStart).setVisibility(View.VISIBLE);
    }
}
