// Stand-in for an ad SDK dialog host; the app makes none, so its click does nothing.
package com.yandex.mobile.ads.impl;

import android.app.Dialog;
import android.view.View;

public class dk1 {

    public static void e(dk1 host, Dialog dialog, View view) {
    }
}
