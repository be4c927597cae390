// Stand-in for the ad SDK's adapter options.
package ui.ads;

public class zv {
}
