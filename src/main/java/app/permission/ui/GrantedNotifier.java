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
    public final PermissionChecks.Holder<MultiplePermissionsRequester> state;

    public GrantedNotifier(PermissionChecks.Holder<MultiplePermissionsRequester> holder) {
        super(1);
        this.state = holder;
    }

    @Override
    public Object invoke(Object multiplePermissionsRequester) {
        Intrinsics.checkNotNullParameter((MultiplePermissionsRequester) multiplePermissionsRequester, "it");
        AppCompatActivity activity = (AppCompatActivity) ((MultiplePermissionsRequester) multiplePermissionsRequester).c;
        PermissionsFlow.PermissionCallback permissionCallback = (PermissionsFlow.PermissionCallback) this.state;
        Toast.makeText(activity, com.talkingclock.nightclock.speakingclock.R.string.all_permissions_granted, 0).show();
        permissionCallback.onGranted();
        return Unit.INSTANCE;
    }
}
