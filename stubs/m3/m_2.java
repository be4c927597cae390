// Stand-in for the runtime's unexpected-branch exception.
package m3;

public class m_2 extends RuntimeException {
    public m_2(int code) {
        super("No branch matched (" + code + ")");
    }
}
