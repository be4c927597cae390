// Stand-in for the ad library's show callback.
package ads;

public abstract class AdCallback {
    public void onDismissed() {
    }

    public void onFailed(AdError error) {
    }
}
