// Stand-in for the ad SDK's native ad loader: holds the converter, context and loader.
package j2;

import android.content.Context;

import ui.ads.ak;
import ui.ads.hn;

public class c_2 {

    public final ak a;
    public final Context b;
    public final hn c;

    public c_2(Context context, hn loader, ak converter) {
        this.a = converter;
        this.b = context;
        this.c = loader;
    }
}
