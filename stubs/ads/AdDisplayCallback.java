// Stand-in for the ad SDK's full-screen ad display callback; no ad is shown, so it is never called.
package ads;

public abstract class AdDisplayCallback {

    public void onDismissed() {
    }

    public void onShowFailed(AdDisplayError error) {
    }

    public void onShown() {
    }
}
