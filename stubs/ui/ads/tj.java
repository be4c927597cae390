// Stand-in for the ad SDK's wrapper of an ad listener.
package ui.ads;

public class tj {

    public final j2.b_2 a;

    public tj(j2.b_2 listener) {
        this.a = listener;
    }
}
