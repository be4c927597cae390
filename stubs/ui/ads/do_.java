// Stand-in for the ad SDK's feature flag: holds its default value.
package ui.ads;

public class do_<T> {

    public final T b;

    public do_(T defaultValue) {
        this.b = defaultValue;
    }
}
