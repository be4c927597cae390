/*
 * Reacts to a requester reporting that every permission is granted: it shows a short toast in the
 * requester's activity, then calls onGranted on the callback it was built with, and returns Unit
 * as Kotlin function types expect.
 */
package app.permission.ui;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import alarm.PermissionsFlow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class GrantedNotifier extends Lambda implements Function1 {
    public final PermissionChecks.Holder<MultiplePermissionsRequester> callback;

    public GrantedNotifier(PermissionChecks.Holder<MultiplePermissionsRequester> callback) {
        // Arity 1 for the Lambda base, since invoke takes the requester as its single argument.
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object requester) {
        Intrinsics.checkNotNullParameter(requester, "it");
        AppCompatActivity activity = (AppCompatActivity) ((MultiplePermissionsRequester) requester).c;
        // The held callback must be a PermissionsFlow.PermissionCallback; any other Holder makes
        // this cast throw.
        PermissionsFlow.PermissionCallback permissionCallback = (PermissionsFlow.PermissionCallback) this.callback;
        Toast.makeText(activity, com.talkingclock.nightclock.speakingclock.R.string.all_permissions_granted, Toast.LENGTH_SHORT).show();
        permissionCallback.onGranted();
        return Unit.INSTANCE;
    }
}
