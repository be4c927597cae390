/*
 * Holds one SplashActivity reference in a final field and has no behaviour of its own.
 */
package callbacks;

import com.example.voiceclockkhasologix.SplashActivity;

/**
 * Hands the screen that asked for a native ad on to the ad loader's loaded-ad callback.
 */
public final class CallbackWrapper {

    public final SplashActivity activity;

    public CallbackWrapper(SplashActivity activity) {
        this.activity = activity;
    }
}
