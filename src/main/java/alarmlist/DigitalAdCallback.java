/*
 * Callback that keeps the owning DigitalClockAdapter supplied: a() and b() null its interstitialAd
 * field and request a fresh load, while c() requests a load and leaves the current field value
 * untouched.
 */
package alarmlist;

public final class DigitalAdCallback extends j2.i_2 {
    public final DigitalClockAdapter adapter;

    public DigitalAdCallback(DigitalClockAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {
        DigitalClockAdapter digitalClockAdapter = adapter;
        digitalClockAdapter.interstitialAd = null;
        digitalClockAdapter.loadInterstitialAd();
    }

    @Override
    public void b(j2.a_2 adError) {
        DigitalClockAdapter digitalClockAdapter = adapter;
        digitalClockAdapter.interstitialAd = null;
        digitalClockAdapter.loadInterstitialAd();
    }

    @Override
    public void c() {
        adapter.loadInterstitialAd();
    }
}
