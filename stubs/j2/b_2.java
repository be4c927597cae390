// Stand-in for the ad SDK's ad listener; no ad loads, so it is never called.
package j2;

public abstract class b_2 {

    public abstract void c(j_2 loadAdError);
}
