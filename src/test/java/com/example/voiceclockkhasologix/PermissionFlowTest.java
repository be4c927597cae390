/*
 * Robolectric tests for the notification permission flow behind the home screen's speak clock and
 * alarm buttons. They cover a grant, which is followed by the overlay check, and a denial with
 * rationale, after which the next click shows a rationale dialog that asks again. They also cover
 * two denials without rationale, after which a dialog offers the app details settings. The helper
 * answer replays Android's reply to the last request, and shownAlert returns the latest
 * AlertDialog only while it is visible.
 */
package com.example.voiceclockkhasologix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.talkingclock.nightclock.speakingclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The notification permission asked by the home screen's speak clock and alarm buttons. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
    /**
     * Also used by HomeActivityTest to grant this permission before testing navigation.
     */
    static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    /** Android's answer to the request the app made last. */
    private ShadowActivity.PermissionsRequest answer(boolean granted, boolean rationale) {
        // The grant and the rationale flag are set before the result is delivered. Any check the
        // activity makes while handling the result then sees the same state as the reply.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NOTIFICATIONS);
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFICATIONS, rationale);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Sends back the request code and permission array of the activity's own last request,
        // with one result for its single permission.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {
                granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Runs work the activity posted while handling the result, such as toasts and dialogs,
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    private static AlertDialog shownAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when the latest dialog is a different kind, such as the overlay dialog, or
        // has already been dismissed.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    @Test
    public void grantedToastsAndGoesOnToTheOverlayCheck() {
        // Overlay permission is missing, so after the grant the flow must go on to show
        // overlayDialog.
        ShadowSettings.setCanDrawOverlays(false);
        home.findViewById(R.id.speakClock).performClick();
        assertEquals(NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action. The
        // following null shows that only one was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());

        answer(true, false);
        assertEquals(home.getString(R.string.all_permissions_granted), ShadowToast.getTextOfLatestToast());
        assertTrue(home.overlayDialog.isShowing());
    }

    @Test
    public void deniedToastsThenTheRationaleDialogAsksAgain() {
        home.findViewById(R.id.addAlarm).performClick();
        ShadowActivity.PermissionsRequest first = answer(false, true);
        assertEquals(home.getString(R.string.permission_needed), ShadowToast.getTextOfLatestToast());
        assertNull(shownAlert());

        // The second click after a denial with rationale shows the rationale dialog without making
        // a new request. assertSame proves the last request is still the first one.
        home.findViewById(R.id.addAlarm).performClick();
        AlertDialog rationale = shownAlert();
        assertEquals(home.getString(R.string.ok), rationale.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertSame(first, shadowOf(home).getLastRequestedPermission());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing OK makes a fresh request, dismisses the dialog and does not open the overlay
        // dialog.
        assertNotSame(first, shadowOf(home).getLastRequestedPermission());
        assertFalse(rationale.isShowing());
        assertFalse(home.overlayDialog.isShowing());
    }

    @Test
    public void permanentlyDeniedTwiceOffersGoToSettings() {
        home.findViewById(R.id.speakClock).performClick();
        // After the first denial without rationale no dialog appears. Only the second such denial
        // leads to the settings dialog.
        answer(false, false);
        assertNull(shownAlert());

        home.findViewById(R.id.speakClock).performClick();
        answer(false, false);
        AlertDialog settings = shownAlert();
        assertNotNull(settings);
        assertEquals(home.getString(R.string.go_to_settings), settings.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(home.getString(R.string.later), settings.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Drains the permission-request activities recorded by the two requests, so the next read
        // returns the intent started by the settings button.
        while (shadowOf(home).getNextStartedActivity() != null) { } // the system permission dialogs
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(home).getNextStartedActivity();
        // "Go to settings" opens this package's app details screen.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:" + home.getPackageName(), details.getDataString());
    }
}
