/*
 * Adapter that shows one analog clock layout per row and keeps a loaded object in interstitialAd
 * for ItemClickListener to use. getItemCount follows analogClocks, while each bind inflates the
 * layout of the AnalogClockCatalog entry at the same position into the holder's container. Each
 * created holder starts loadInterstitialAd; a successful load is stored and given an
 * AnalogAdCallback, whose methods start further loads.
 */
package alarmlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm2.AnalogClock2;
import app.alarm2.AnalogClockCatalog;

import com.talkingclock.nightclock.speakingclock.R;

import java.util.List;

import ui.ads.NullChecks;

public final class AnalogClockAdapter extends RecyclerView.Adapter {
    /**
     * Null until a load succeeds; cleared again on a failed load and by AnalogAdCallback's a() and
     * b().
     */
    public r2.a_2 interstitialAd;
    public final List<AnalogClock2> analogClocks;
    public final Context context;

    public AnalogClockAdapter(Context context, List<AnalogClock2> analogClocks) {
        NullChecks.checkParameterIsNotNull(analogClocks, "analogClocks");
        this.context = context;
        this.analogClocks = analogClocks;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NullChecks.checkParameterIsNotNull(holder, "holder");
        ClockViewHolder clockViewHolder = (ClockViewHolder) holder;
        AnalogClockCatalog analogClock = AnalogClockCatalog.INSTANCE;
        // The position indexes AnalogClockCatalog.clocks, so that catalog must hold at least
        // getItemCount() entries.
        AnalogClock2 analogClock2 = AnalogClockCatalog.clocks.get(i);
        NullChecks.checkParameterIsNotNull(analogClock2, "clock");
        clockViewHolder.clock = analogClock2;

        AnalogClock2 analogClock3 = AnalogClockCatalog.clocks.get(i);
        NullChecks.checkParameterIsNotNull(analogClock3, "clock");

        View view = LayoutInflater.from(this.context).inflate(analogClock3.analogClock, null);
        NullChecks.checkNotNullExpressionValue(view, "from(context).inflate(clock.analogClock, null)");
        // Holders are recycled, so old views are cleared first; otherwise a reused row would show
        // the previous clock as well.
        clockViewHolder.container.removeAllViews();
        clockViewHolder.container.addView(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NullChecks.checkParameterIsNotNull(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.analog_clock_recycler_view, viewGroup, false);
        // Called once per new holder, so several loads can overlap and the last callback to finish
        // sets the field.
        loadInterstitialAd();
        NullChecks.checkNotNullExpressionValue(view, "view");
        return new ClockViewHolder(view);
    }

    public final void loadInterstitialAd() {
        j2.d_2 adRequest = new j2.d_2(new j2.d_2.a_2());
        Context context2 = this.context;

        // Failure sets the field to null; success stores the cast result and registers an
        // AnalogAdCallback on it.
        r2.a_2.a(context2, context2.getResources().getString(R.string.interstitial), adRequest, new r2.b_2() {
            @Override
            public void a(j2.j_2 adError) {
                AnalogClockAdapter analogClockAdapter = AnalogClockAdapter.this;
                analogClockAdapter.interstitialAd = null;
            }

            @Override
            public void b(Object obj) {
                r2.a_2 interstitialAd = (r2.a_2) obj;
                AnalogClockAdapter analogClockAdapter = AnalogClockAdapter.this;
                analogClockAdapter.interstitialAd = interstitialAd;
                interstitialAd.b(new AnalogAdCallback(analogClockAdapter));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.analogClocks.size();
    }

    public final class ClockViewHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned on each bind and read at tap time; null before the first bind.
         */
        public AnalogClock2 clock;
        public final RelativeLayout container;

        public ClockViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.gv);
            NullChecks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.gv)");
            this.container = (RelativeLayout) findViewById;
            itemView.setOnClickListener(new ItemClickListener(itemView, AnalogClockAdapter.this, this));
        }
    }
}
