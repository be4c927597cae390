// Stand-in for the ad SDK's display error.
package ads;

public class AdDisplayError {
}
