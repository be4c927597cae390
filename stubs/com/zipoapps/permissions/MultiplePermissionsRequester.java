// Stand-in for the permissions library's requester of several permissions: asks Android through
// the Activity Result API and hands the outcome to the handlers f, g, h and i.
package com.zipoapps.permissions;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.permission.ui.PermissionChecks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiplePermissionsRequester extends BasePermissionRequester {
    /** The activity that asks, as a context for dialogs and toasts. */
    public final Context c;
    /** Granted: (requester). */
    public Function1 f;
    /** Denied, may be asked again: (requester, result map). */
    public Function2 g;
    /** Rationale to show before asking: (requester, permissions needing it). */
    public Function2 h;
    /** Permanently denied: (requester, result map, whether an earlier answer was already permanent). */
    public Function3 i;

    private final AppCompatActivity activity;
    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;
    private boolean permanentlyDenied;

    /** Must run before the activity is started (e.g. in onCreate): it registers the launcher. */
    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        this.c = activity;
        this.activity = activity;
        this.permissions = permissions;
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    /** True when every permission is granted (also for an empty list). */
    public boolean hasPermission() {
        for (String permission : permissions) {
            if (!PermissionChecks.hasPermission(c, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Granted handler at once if nothing is missing; else the rationale handler or the system dialog. */
    public void request() {
        if (hasPermission()) {
            if (f != null) f.invoke(this);
            return;
        }
        List<String> rationale = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionChecks.hasPermission(c, permission)
                    && PermissionChecks.shouldShowRationale(activity, new String[] {permission})) {
                rationale.add(permission);
            }
        }
        if (!rationale.isEmpty() && h != null) {
            h.invoke(this, rationale);
        } else {
            b();
        }
    }

    @Override
    public void b() {
        launcher.launch(permissions);
    }

    private void onResult(Map<String, Boolean> result) {
        // An empty result means the request was interrupted; nothing was answered.
        if (result.isEmpty()) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (!Boolean.TRUE.equals(entry.getValue())) {
                denied.add(entry.getKey());
            }
        }
        if (denied.isEmpty()) {
            if (f != null) f.invoke(this);
        } else if (PermissionChecks.shouldShowRationale(activity, denied.toArray(new String[0]))) {
            if (g != null) g.invoke(this, result);
        } else {
            boolean again = permanentlyDenied;
            permanentlyDenied = true;
            if (i != null) i.invoke(this, result, again);
        }
    }
}
