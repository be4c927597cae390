package app.permission.ui;

import com.zipoapps.permissions.MultiplePermissionsRequester;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PermissionListForwarder extends Lambda implements Function2 {
    public final PermissionChecks.ResultCallback<MultiplePermissionsRequester, List<String>> callback;

    public PermissionListForwarder(PermissionChecks.ResultCallback<MultiplePermissionsRequester, List<String>> callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object multiplePermissionsRequester, Object list) {
        MultiplePermissionsRequester multiplePermissionsRequester2 = (MultiplePermissionsRequester) multiplePermissionsRequester;
        List list2 = (List) list;
        Intrinsics.checkNotNullParameter(multiplePermissionsRequester2, "requester");
        Intrinsics.checkNotNullParameter(list2, "result");
        this.callback.onResult(multiplePermissionsRequester2, list2);
        return Unit.INSTANCE;
    }
}
