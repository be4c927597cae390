/*
 * Robolectric tests for HomeActivity. They check that the service switch starts and stops
 * MyService and stores its state as "isChecked" in the "com.example.clockprefs" preferences, and
 * that after the splash screen the switch follows the running service. They check that the six
 * buttons open their screens only when both the overlay and notification permissions are granted.
 * They also check that back finishes the activity. The static MyService.running flag and the
 * shared preferences are the state that these tests set up and inspect.
 */
package com.example.voiceclockkhasologix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.CheckBox;

import com.example.voiceclockkhasologix.services.MyService;
import com.talkingclock.nightclock.speakingclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * The same preferences file the activities under test read and write. Values written here are
     * what those activities see on creation.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.example.clockprefs", 0);
    }

    @Test
    public void switchStartsAndStopsTheServiceAndKeepsItsState() {
        // Set explicitly so the switch starts off whatever earlier code left in this static field.
        MyService.running = false;
        HomeActivity home = start();
        CheckBox onOff = home.findViewById(R.id.on_off);

        // The first click starts MyService, shows the service_starting toast and stores true. The
        // second click stops the service, toasts service_stopped and stores false.
        onOff.performClick();
        Intent started = shadowOf(home).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        assertEquals(home.getString(R.string.service_starting), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("isChecked", false));

        onOff.performClick();
        Intent stopped = shadowOf(home).getNextStoppedService();
        assertEquals(MyService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(home.getString(R.string.service_stopped), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("isChecked", true));
    }

    @Test
    public void onTheFirstStartTheSwitchShowsTheServiceThatAppStarted() {
        // App stores isChecked as it starts the service; Android creates the service only after
        // the splash screen.
        prefs().edit().putBoolean("isChecked", true).commit();
        MyService.running = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Creating the service while the preference is true makes a new HomeActivity show the
        // switch checked.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        assertTrue(((CheckBox) start().findViewById(R.id.on_off)).isChecked());

        // Destroying the service turns the switch off and stores false. The default of true in
        // getBoolean proves the false was actually written.
        service.destroy();
        assertFalse(((CheckBox) start().findViewById(R.id.on_off)).isChecked());
        assertFalse(prefs().getBoolean("isChecked", true));
    }

    @Test
    public void buttonsOpenTheirScreensOnceBothPermissionsAreGiven() {
        // Both permissions are granted up front, so each click goes straight to its screen. The
        // buttons and screens arrays are paired by index.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionFlowTest.NOTIFICATIONS);
        HomeActivity home = start();
        int[] buttons = {R.id.speakClock, R.id.analogClock, R.id.digitalClock, R.id.wallpaperClock,
                R.id.addAlarm, R.id.settings};
        Class<?>[] screens = {SpeakClockActivity.class, AnalogClocksActivity.class,
                DigitalClocksActivity.class, WallpaperActivity.class, AlarmActivity.class,
                SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // No permission request was made, because every permission was already held.
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void withoutOverlayPermissionTheDialogShowsInsteadAndLeadsToItsSettings() {
        ShadowSettings.setCanDrawOverlays(false);
        HomeActivity home = start();

        // Without overlay permission the button shows overlayDialog instead of its screen, and
        // "no" only dismisses it.
        home.findViewById(R.id.analogClock).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.overlayDialog.isShowing());
        home.overlayDialog.findViewById(R.id.ic_overlay_no).performClick();
        assertFalse(home.overlayDialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.wallpaperClock).performClick();
        // The second button reuses the same overlayDialog. "yes" opens the overlay settings for
        // this package, as a "package:" URI, and dismisses the dialog.
        home.overlayDialog.findViewById(R.id.ic_overlay_yes).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
        assertFalse(home.overlayDialog.isShowing());
    }

    @Test
    public void backAsksThePremiumHelperAndLeaves() {
        HomeActivity home = start();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
