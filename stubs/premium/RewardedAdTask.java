// Stand-in for the premium helper's rewarded-ad task: no ad is shown.
package premium;

import e6.g_2;

public final class RewardedAdTask implements Runnable {
    public RewardedAdTask(g_2 helper) {
    }

    @Override
    public void run() {
    }
}
