// Stand-in for the ad SDK's registry of factories: one instance holding the loader builder factory.
package ui.ads;

public class rk {

    public static final rk f = new rk();

    public final pk b = new pk();
}
