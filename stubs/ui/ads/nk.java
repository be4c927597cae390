// Stand-in for the ad SDK's loader builder task: makes a native ad loader builder.
package ui.ads;

import android.content.Context;

public class nk {

    public nk(pk factory, Context context, String adUnitId, zv options) {
    }

    public Object d(Context context, boolean flag) {
        return new hl();
    }
}
