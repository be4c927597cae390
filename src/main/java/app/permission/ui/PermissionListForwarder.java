/*
 * Adapts a two-argument Kotlin function to a ResultCallback: when the requester reports a list of
 * permissions, invoke casts both arguments, rejects nulls and passes them to the held callback
 * unchanged.
 */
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
    public Object invoke(Object rawRequester, Object rawResult) {
        MultiplePermissionsRequester requester = (MultiplePermissionsRequester) rawRequester;
        // Raw List cast; element types are not checked here, so the callback receives whatever
        // list the caller supplied.
        List result = (List) rawResult;
        Intrinsics.checkNotNullParameter(requester, "requester");
        Intrinsics.checkNotNullParameter(result, "result");
        this.callback.onResult(requester, result);
        return Unit.INSTANCE;
    }
}
