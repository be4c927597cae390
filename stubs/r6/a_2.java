// Stand-in for the premium helper's result callback interface; nothing here calls it.
package r6;

public interface a_2 {
    void b(v_2 result);
}
