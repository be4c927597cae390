/*
 * Implements the permission checks' two-argument callback by building and showing a fresh
 * AlertDialog on the requester's context each time it is called.
 */
package app.permission.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.talkingclock.nightclock.speakingclock.R;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import java.util.List;

/**
 * Runs before asking when Android says a rationale should be shown: a dialog says why the
 * permission is needed, and its only button hands the same requester to
 * SettingsDialogClickListener, which asks again.
 */
public final class RationaleHandler
        implements PermissionChecks.ResultCallback<MultiplePermissionsRequester, List<String>> {

    @Override
    public final void onResult(MultiplePermissionsRequester requester, List<String> permissions) {
        Context context = requester.c;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.permission_needed));
        builder.setMessage(context.getString(R.string.rationale_message));
        // Only a positive button is set, so the dialog has no cancel button; it stays cancelable
        // by back or an outside tap, as AlertDialog is by default.
        builder.setPositiveButton(context.getString(R.string.ok), new SettingsDialogClickListener(requester));
        // Every call builds a new dialog, so two calls show two dialogs.
        builder.show();
    }
}
