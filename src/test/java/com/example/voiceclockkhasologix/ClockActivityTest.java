/*
 * Robolectric tests for ClockActivity. They check that it shows the battery level from the sticky
 * ACTION_BATTERY_CHANGED broadcast. They check that a second tap on the clock screen closes it and
 * clears the static MyService.screenOff flag. They check that a stored clock which fails to load
 * falls back to the default R.id.Clock view. They also check that a destroyed activity no longer
 * reacts to battery broadcasts.
 */
package com.example.voiceclockkhasologix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.voiceclockkhasologix.services.MyService;
import com.talkingclock.nightclock.speakingclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {

    @Test
    public void showsTheBatteryAndADoubleTapClosesIt() {
        // The broadcast is sticky, so the activity receives it as soon as it registers. Level 37
        // out of scale 50 gives 37 * 100 / 50 = 74, which the screen shows as "74%".
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 50));
        // The flag starts true so that the final assertion can show that closing the screen reset
        // it.
        MyService.screenOff = true;
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        assertEquals("74%", ((TextView) clock.findViewById(R.id.batteryTxt)).getText().toString());
        assertEquals(View.VISIBLE, clock.findViewById(R.id.Clock).getVisibility());

        View screen = clock.findViewById(R.id.clockScreen);
        screen.performClick();
        // A single click only counts toward the double tap. The activity must still be open before
        // the second click.
        assertFalse(clock.isFinishing());
        screen.performClick();
        assertTrue(clock.isFinishing());
        assertFalse(MyService.screenOff);
    }

    @Test
    public void aStoredClockThatFailsToLoadGivesTheDefaultClock() {
        // Both stored values make loading the "clock" preference fail, and each time the default
        // clock view must remain visible.
        for (String stored : new String[] {"", "12345"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences("com.example.clockprefs", 0).edit()
                    .putString("clock", stored).apply();
            ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
            assertEquals(View.VISIBLE, clock.findViewById(R.id.Clock).getVisibility());
        }
    }

    @Test
    public void aClosedScreenNoLongerReceivesTheBattery() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 50));
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        TextView battery = controller.get().findViewById(R.id.batteryTxt);
        // The activity is destroyed before the new broadcast. If its receiver were still
        // registered, level 10 of scale 100 would change the text to "10%".
        controller.pause().stop().destroy();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Runs the queued broadcast delivery on the main looper, so a receiver that was still
        // registered would have updated the text by the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("74%", battery.getText().toString());
    }
}
