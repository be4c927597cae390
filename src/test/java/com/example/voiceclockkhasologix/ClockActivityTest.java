package com.example.voiceclockkhasologix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.example.voiceclockkhasologix.services.MyService;
import com.talkingclock.nightclock.speakingclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {

    @Test
    public void showsTheBatteryAndADoubleTapClosesIt() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 50));
        MyService.screenOff = true;
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        assertEquals("74%", ((TextView) clock.findViewById(R.id.batteryTxt)).getText().toString());
        assertEquals(View.VISIBLE, clock.findViewById(R.id.Clock).getVisibility());

        View screen = clock.findViewById(R.id.clockScreen);
        screen.performClick();
        assertFalse(clock.isFinishing());
        screen.performClick();
        assertTrue(clock.isFinishing());
        assertFalse(MyService.screenOff);
    }
}
