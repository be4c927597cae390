// Stand-in for the premium helper's marker interface that screens implement; it has no members.
package r6;

public final class b_2 {
    public interface b_3 {
    }
}
