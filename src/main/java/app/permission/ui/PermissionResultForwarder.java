package app.permission.ui;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PermissionResultForwarder extends Lambda implements Function2 {
    public final PermissionChecks.ResultCallback<MultiplePermissionsRequester, Map<String, Boolean>> callback;

    public PermissionResultForwarder(PermissionChecks.ResultCallback<MultiplePermissionsRequester, Map<String, Boolean>> callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object multiplePermissionsRequester, Object map) {
        MultiplePermissionsRequester multiplePermissionsRequester2 = (MultiplePermissionsRequester) multiplePermissionsRequester;
        Map map2 = (Map) map;
        Intrinsics.checkNotNullParameter(multiplePermissionsRequester2, "requester");
        Intrinsics.checkNotNullParameter(map2, "result");
        this.callback.onResult(multiplePermissionsRequester2, map2);
        return Unit.INSTANCE;
    }
}
