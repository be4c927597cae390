// Stand-in for the ad SDK's interstitial ad: loads never complete, so nothing is shown.
package r2;

import android.app.Activity;
import android.content.Context;

import ads.AdDisplayCallback;

public class a_2 {

    public static void a(Context context, String adUnitId, j2.d_2 request, b_2 callback) {
    }

    public void b(AdDisplayCallback callback) {
    }

    public void show(Activity activity) {
    }
}
