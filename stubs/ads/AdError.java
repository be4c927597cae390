// Stand-in for the ad library's error passed to a failed show.
package ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
