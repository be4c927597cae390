// Stand-in for the ad SDK's empty loader service, used when building a loader fails.
package ui.ads;

public class in {
}
