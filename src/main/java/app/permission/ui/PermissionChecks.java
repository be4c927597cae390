package app.permission.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

public final class PermissionChecks {
    public static final boolean hasPermission(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "permission");
        if (Intrinsics.areEqual(str, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            int sdk = Build.VERSION.SDK_INT;
            // Treated as granted where the platform no longer needs it
            if (sdk > 29) {
                String a2 = "Do not request WRITE_EXTERNAL_STORAGE on Android " + sdk;
                Object[] objArr = new Object[0];
                AppLog.logger.log(a2, objArr);
                return true;
            }
            if (sdk == 29 && !Environment.isExternalStorageLegacy()) {
                return true;
            }
        }
        return ContextCompat.checkSelfPermission(context, str) == 0;
    }

    public static final boolean shouldShowRationale(Activity activity, String[] strArr) {
        boolean z;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        int length = strArr.length;
        boolean z2 = false;
        int i = 0;
        while (true) {
            if (i >= length) {
                z = false;
                break;
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, strArr[i])) {
                z = true;
                break;
            } else {
                i++;
            }
        }
        if (z) {
            z2 = true;
        }
        return z2;
    }

    public interface Holder<T> {
    }

    public interface ResultCallback<T, R> {
        void onResult(T t, R r);
    }

    public interface TripleResultCallback<T, R, K> {
    }
}
