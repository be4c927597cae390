// Stand-in for the ad SDK's request converter: hands the request on unchanged.
package ui.ads;

import android.content.Context;

public class ak {

    public static final ak a = new ak();

    public an a(Context context, an request) {
        return request;
    }
}
