// Stand-in for the ad SDK's flag registry: each flag reads as its default value.
package ui.ads;

public class sk {

    public static final sk d = new sk();

    public final Flags c = new Flags();

    /** Reads flags. */
    public static class Flags {

        public <T> T a(do_<T> flag) {
            return flag.b;
        }
    }
}
