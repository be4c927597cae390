// Stand-in for the ad SDK's ad request and its builder.
package j2;

public class d_2 {

    public d_2(a_2 builder) {
    }

    /** Builder of an ad request. */
    public static class a_2 {
    }
}
