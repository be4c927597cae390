/*
 * Adapter that shows one digital clock layout per row inside a CardView and keeps a loaded object
 * in interstitialAd for ItemClickListener. Row count follows digitalClocks, but each bind takes
 * its layout from the DigitalClockCatalog entry at the same position. Creating a holder starts
 * loadInterstitialAd; a successful load is kept and given a DigitalAdCallback, which starts the
 * next loads.
 */
package alarmlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm2.DigitalClock;
import app.alarm2.DigitalClockCatalog;

import com.talkingclock.nightclock.speakingclock.R;

import java.util.List;

import ui.ads.NullChecks;

public final class DigitalClockAdapter extends RecyclerView.Adapter {
    /**
     * Null until a load succeeds; reset to null on a failed load and by DigitalAdCallback's a()
     * and b().
     */
    public r2.a_2 interstitialAd;
    public final List<DigitalClock> digitalClocks;
    public final Context context;

    public final class DigitalClockViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        /**
         * Set on each bind; ItemClickListener ignores taps while it is null.
         */
        public DigitalClock clock;
        public final CardView container;

        public DigitalClockViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.digital_gv);
            NullChecks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.digital_gv)");
            this.container = (CardView) findViewById;
            itemView.setOnClickListener(new ItemClickListener(itemView, DigitalClockAdapter.this, this));
        }
    }

    public DigitalClockAdapter(Context context, List<DigitalClock> digitalClocks) {
        NullChecks.checkParameterIsNotNull(digitalClocks, "DigitalClocks");
        this.context = context;
        this.digitalClocks = digitalClocks;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NullChecks.checkParameterIsNotNull(holder, "holder");
        DigitalClockViewHolder digitalClockViewHolder = (DigitalClockViewHolder) holder;
        DigitalClockCatalog digitalClock = DigitalClockCatalog.INSTANCE;
        // Position indexes DigitalClockCatalog.clocks, so the catalog needs at least
        // getItemCount() entries.
        DigitalClock digitalClock2 = DigitalClockCatalog.clocks.get(i);
        NullChecks.checkParameterIsNotNull(digitalClock2, "clock");
        digitalClockViewHolder.clock = digitalClock2;

        DigitalClock digitalClock3 = DigitalClockCatalog.clocks.get(i);
        NullChecks.checkParameterIsNotNull(digitalClock3, "clock");

        // Inflated without a parent, so layout_ attributes on the inflated root are not applied
        // when it is added to the CardView.
        View view = LayoutInflater.from(this.context).inflate(digitalClock3.digitalClock, null);
        NullChecks.checkNotNullExpressionValue(view, "from(context).inflate(clock.digitalClock, null)");
        // Recycled holders keep their old child, so the CardView is emptied before the new clock
        // view is added.
        digitalClockViewHolder.container.removeAllViews();
        digitalClockViewHolder.container.addView(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NullChecks.checkParameterIsNotNull(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.digital_clock_recycler_view, viewGroup, false);
        // Runs for every new holder, so loads can overlap and whichever callback finishes last
        // decides the field.
        loadInterstitialAd();
        NullChecks.checkNotNullExpressionValue(view, "view");
        return new DigitalClockViewHolder(view);
    }

    public final void loadInterstitialAd() {
        j2.d_2 adRequest = new j2.d_2(new j2.d_2.a_2());
        Context context2 = this.context;
        // On failure the field becomes null; on success the result is stored and a
        // DigitalAdCallback is attached.
        r2.a_2.a(context2, context2.getResources().getString(R.string.interstitial), adRequest, new r2.b_2() {
            @Override
            public void a(j2.j_2 adError) {
                DigitalClockAdapter digitalClockAdapter = DigitalClockAdapter.this;
                digitalClockAdapter.interstitialAd = null;
            }

            @Override
            public void b(Object obj) {
                r2.a_2 interstitialAd = (r2.a_2) obj;
                DigitalClockAdapter digitalClockAdapter = DigitalClockAdapter.this;
                digitalClockAdapter.interstitialAd = interstitialAd;
                interstitialAd.b(new DigitalAdCallback(digitalClockAdapter));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.digitalClocks.size();
    }
}
