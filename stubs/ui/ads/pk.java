// Stand-in for the ad SDK's loader builder factory.
package ui.ads;

public class pk {
}
