// Stand-in for the ad SDK's interstitial load callback; loads never complete, so it is never called.
package r2;

public abstract class b_2 {

    public abstract void a(j2.j_2 loadAdError);

    public abstract void b(Object loadedAd);
}
