/*
 * Fills a RecyclerView with analog clock faces. `onCreateViewHolder` inflates a row,
 * `onBindViewHolder` puts the face's own layout into that row's container, and each holder gets an
 * `ItemClickListener` that applies the face. The item count comes from the list given to the
 * constructor, but each bound clock comes from the static `AnalogClockCatalog.clocks` at the same
 * position, so the catalog must have at least as many entries.
 */
package app.alarmlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talkingclock.nightclock.speakingclock.R;

import clocks.AnalogClock;
import clocks.AnalogClockCatalog;

import java.util.List;

public final class AnalogClockAdapter extends RecyclerView.Adapter {
    public final List<AnalogClock> clocks;
    public final Context context;

    public final Activity activity;

    
    public AnalogClockAdapter(Activity activity, Context context,List<AnalogClock> analogClocks) {

        this.activity = activity;
        this.context = context;
        this.clocks = analogClocks;
    }

    @Override
    public int getItemCount() {
        return this.clocks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        AnalogClockViewHolder analogClockViewHolder = (AnalogClockViewHolder) viewHolder;
        AnalogClock clock = AnalogClockCatalog.clocks.get(position);
        analogClockViewHolder.clock = clock;
        try {
            // Holders are recycled, so the old face is cleared first; without this, faces from
            // earlier binds would pile up in one container.
            analogClockViewHolder.container.removeAllViews();
            // With a null parent, the face's root layout params are not applied against the
            // container.
            View clockView = LayoutInflater.from(this.context).inflate(clock.layoutResource, null);
            analogClockViewHolder.container.addView(clockView);
        } catch (InflateException unused) {
            // When inflation fails the row stays empty, but the clock was already stored on the
            // holder, so a click still applies it.
            Log.i("TAG", "bindView: ");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rowView = LayoutInflater.from(this.context).inflate(R.layout.analog_clock_recycler_view, viewGroup, false);
        return new AnalogClockViewHolder(rowView);
    }

    public final class AnalogClockViewHolder extends RecyclerView.ViewHolder {
        public AnalogClock clock;
        public final RelativeLayout container;

        public AnalogClockViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.gv);

            // The listener keeps this holder and reads its `clock` field only when clicked, so it
            // always acts on the clock bound last.
            view.setOnClickListener(new ItemClickListener(view, AnalogClockAdapter.this, this));
        }
    }
}
