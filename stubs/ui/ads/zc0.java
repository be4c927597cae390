// Stand-in for a null check on a named value.
package ui.ads;

public class zc0 {

    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
