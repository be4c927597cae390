/*
 * Lets an optional Kotlin function run when an ad ends, whether it was dismissed or failed to
 * show, so the caller continues either way.
 */
package alarm;

import ads.AdCallback;
import ads.AdError;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionListener extends AdCallback
{
    public final Function0<Unit> callback;

    public ActionListener(Function0<Unit> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onDismissed() {
        // With a null callback both events do nothing; AdHelper passes null for interstitials.
        if (callback != null)
        {
            callback.invoke();
        }
    }

    @Override
    public void onFailed(AdError error) {
        if (callback != null)
        {
            callback.invoke();
        }
    }
}
