/*
 * Api.AbstractClientBuilder whose c method returns a new zbw built from the given context, looper,
 * settings and listeners. The options argument is not passed on.
 */
package auth.callbacks;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbw;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client c(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener onFailedListener) {
        return new zbw(context, looper, clientSettings, callbacks, onFailedListener);
    }
}
