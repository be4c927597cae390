package app.permission.ui;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.exoplayer2.a.m_2;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import alarm.PermissionsFlow;

import functions.Function1;

import internal.Lambda;

import intrinsics.Intrinsics;

import core.Unit;

public final class GrantedNotifier extends Lambda implements Function1 {
    public final PermissionChecks.Holder<MultiplePermissionsRequester> state;

    public GrantedNotifier(PermissionChecks.Holder<MultiplePermissionsRequester> holder) {
        super(1);
        this.state = holder;
    }

    @Override
    public Object invoke(Object multiplePermissionsRequester) {
        Intrinsics.checkNotNullParameter((MultiplePermissionsRequester) multiplePermissionsRequester, "it");
        m_2 dispatcher = (m_2) this.state;
        AppCompatActivity activity = (AppCompatActivity) dispatcher.d;
        PermissionsFlow.PermissionCallback permissionCallback = (PermissionsFlow.PermissionCallback) dispatcher.e;
        Toast.makeText(activity, com.talkingclock.nightclock.speakingclock.R.string.all_permissions_granted, 0).show();
        permissionCallback.onGranted();
        return Unit.INSTANCE;
    }
}
