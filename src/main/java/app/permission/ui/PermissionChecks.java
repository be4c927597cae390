/*
 * Static permission checks: hasPermission answers whether one permission counts as granted, with a
 * version rule for external-storage writes, and shouldShowRationale reports whether any permission
 * in a set needs an explanation first. The nested interfaces are callback types used by the
 * forwarding lambdas.
 */
package app.permission.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

public final class PermissionChecks {
    public static final boolean hasPermission(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Only WRITE_EXTERNAL_STORAGE gets version rules; every other permission goes straight to
        // the runtime check.
        if (Intrinsics.areEqual(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            int sdk = Build.VERSION.SDK_INT;
            // Treated as granted where the platform no longer needs it
            if (sdk > Build.VERSION_CODES.Q) {
                String message = "Do not request WRITE_EXTERNAL_STORAGE on Android " + sdk;
                AppLog.logger.log(message, new Object[0]);
                return true;
            }
            // On Q itself the permission counts as granted unless the app runs with legacy
            // external storage.
            if (sdk == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                return true;
            }
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static final boolean shouldShowRationale(Activity activity, String[] permissions) {
        boolean found;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Stops at the first permission needing a rationale; an empty array yields false.
        int length = permissions.length;
        boolean result = false;
        int i = 0;
        while (true) {
            if (i >= length) {
                found = false;
                break;
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                found = true;
                break;
            } else {
                i++;
            }
        }
        if (found) {
            result = true;
        }
        return result;
    }

    public interface Holder<T> {
    }

    public interface ResultCallback<T, R> {
        void onResult(T requester, R result);
    }

    public interface TripleResultCallback<T, R, K> {
    }
}
