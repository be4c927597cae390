/*
 * Dialog button handler whose behaviour is fixed by the constructor used: with a Context it opens
 * the system application-details settings screen for this package, with a permission requester it
 * calls b on that requester and closes the dialog. The clicked button index is ignored.
 */
package app.permission.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zipoapps.permissions.BasePermissionRequester;

import e6.g_2;


import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    // 0: open the app's settings page, 1: re-run the permission request
    public final int mode;
    /**
     * Holds either a Context or a BasePermissionRequester; mode decides which cast onClick
     * applies.
     */
    public final Object target;

    public SettingsDialogClickListener(Context context) {
        this.mode = 0;
        this.target = context;
    }

    public SettingsDialogClickListener(BasePermissionRequester basePermissionRequester) {
        this.mode = 1;
        this.target = basePermissionRequester;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package: URI points the settings screen at this app's own entry.
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                    g_2.w.a().onExternalActivityStarted();
                    return;
                } catch (Throwable error) {
                    error.printStackTrace();
                    return;
                }
            default:
                BasePermissionRequester requester = (BasePermissionRequester) this.target;
                Intrinsics.checkNotNullParameter(requester, "$permissionRequester");
                requester.b();
                dialog.dismiss();
                return;
        }
    }
}
