// Stand-in for the result passed to the premium helper's callback.
package r6;

public final class v_2 {
}
