// Stand-in for the premium helper's "ad for result" task: no ad is shown.
package premium;

import e6.g_2;

public final class AdForResultTask implements Runnable {
    public AdForResultTask(g_2 helper, int requestCode) {
    }

    @Override
    public void run() {
    }
}
