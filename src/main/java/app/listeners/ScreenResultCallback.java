/*
 * One class serves two callback interfaces, and each uses only the stored activity. The
 * permission-result path shows a short toast, and the activity-result path finishes the activity
 * on success.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.permission.ui.PermissionChecks;

import com.talkingclock.nightclock.speakingclock.R;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import java.util.Map;

/**
 * Small callback holding an activity. As PermissionsFlow's denied handler it tells the user the
 * permission is needed; as ApplyWallpaperActivity's picker callback it closes the screen once the
 * live wallpaper was set.
 */
public final class ScreenResultCallback implements PermissionChecks.ResultCallback<MultiplePermissionsRequester, Map<String, Boolean>>,
        ActivityResultCallback<ActivityResult> {
    /**
     * Both paths use this one activity, as the toast's context in onResult and as the screen
     * onActivityResult finishes.
     */
    public final AppCompatActivity activity;

    /** Denied-result callback of the permission request, or the live-wallpaper picker's. */
    public ScreenResultCallback(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MultiplePermissionsRequester requester, Map<String, Boolean> result) {
        // Ignores both the requester and the per-permission map, so every call shows the same
        // message however many permissions were denied.
        Toast.makeText(activity, R.string.permission_needed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // RESULT_OK: the clock wallpaper is set; back to the wallpaper list. Cancelled: stay here.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.finish();
        }
    }
}
