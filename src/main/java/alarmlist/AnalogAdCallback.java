/*
 * Callback that keeps the owning AnalogClockAdapter supplied: a() and b() clear its interstitialAd
 * field and start a new load, while c() starts a new load and leaves the current field value in
 * place.
 */
package alarmlist;

public final class AnalogAdCallback extends j2.i_2 {
    public final AnalogClockAdapter adapter;

    public AnalogAdCallback(AnalogClockAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {
        AnalogClockAdapter analogClockAdapter = adapter;
        analogClockAdapter.interstitialAd = null;
        analogClockAdapter.loadInterstitialAd();
    }

    @Override
    public void b(j2.a_2 adError) {
        AnalogClockAdapter analogClockAdapter = adapter;
        analogClockAdapter.interstitialAd = null;
        analogClockAdapter.loadInterstitialAd();
    }

    @Override
    public void c() {
        adapter.loadInterstitialAd();
    }
}
