// Stand-in for the ad SDK's built native ad request.
package ui.ads;

public class an {

    public final zm a;

    public an(zm builder) {
        this.a = builder;
    }
}
