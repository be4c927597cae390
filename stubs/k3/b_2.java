// Stand-in for the ad SDK's object wrapper.
package k3;

public class b_2<T> {

    public final T a;

    public b_2(T value) {
        this.a = value;
    }
}
