/*
 * Adapts a two-argument Kotlin function to a ResultCallback for per-permission results: invoke
 * casts the requester and the permission-to-boolean map, throws if either is null, forwards both
 * to the held callback and returns Unit.
 */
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
    public Object invoke(Object rawRequester, Object rawResult) {
        MultiplePermissionsRequester requester = (MultiplePermissionsRequester) rawRequester;
        Map result = (Map) rawResult;
        Intrinsics.checkNotNullParameter(requester, "requester");
        Intrinsics.checkNotNullParameter(result, "result");
        // The map reaches the callback as given, and an empty map is forwarded too.
        this.callback.onResult(requester, result);
        return Unit.INSTANCE;
    }
}
