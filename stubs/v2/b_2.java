// Stand-in for the ad SDK's native ad; none is ever loaded, destroying does nothing.
package v2;

public class b_2 {

    public void a() {
    }
}
