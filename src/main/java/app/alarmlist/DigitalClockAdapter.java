/*
 * Fills a RecyclerView with digital clock faces, in the same way as the analog adapter. Rows are
 * inflated once and rebound with a face layout inside a CardView, and each holder's
 * `ItemClickListener` applies the bound face. `getItemCount` uses the constructor's list, while
 * binding reads `DigitalClockCatalog.clocks` by position, so that static list must be at least as
 * long.
 */
package app.alarmlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talkingclock.nightclock.speakingclock.R;

import clocks.DigitalClock;
import clocks.DigitalClockCatalog;

import java.util.List;

public final class DigitalClockAdapter extends RecyclerView.Adapter {
    public final List<DigitalClock> clocks;

    public final Context context;

    public final Activity activity;

    public DigitalClockAdapter(Activity activity, Context context,List<DigitalClock> clocks) {
        this.activity = activity;
        this.context = context;
        this.clocks = clocks;
    }

    @Override
    public int getItemCount() {
        return this.clocks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        DigitalClockViewHolder digitalClockViewHolder = (DigitalClockViewHolder) viewHolder;
        DigitalClock clock = DigitalClockCatalog.clocks.get(position);
        digitalClockViewHolder.clock = clock;
        try {
            // A recycled holder still has the previous face inside its card, so it is removed
            // before the new one is added.
            digitalClockViewHolder.container.removeAllViews();
            // The face is inflated with no parent, so the root layout params in its layout
            // resource are not applied against the card.
            View clockView = LayoutInflater.from(this.context).inflate(clock.layoutResource, null);
            digitalClockViewHolder.container.addView(clockView);
        } catch (InflateException unused) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rowView = LayoutInflater.from(this.context).inflate(R.layout.digital_clock_recycler_view, viewGroup, false);
        return new DigitalClockViewHolder(rowView);
    }

    public final class DigitalClockViewHolder extends RecyclerView.ViewHolder {
        /**
         * Read in `ItemClickListener`'s digital branch.
         */
        public static final int VIEW_TYPE = 0;
        public DigitalClock clock;
        public final CardView container;

        public DigitalClockViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.digital_gv);
            // The listener reads this holder's `clock` at click time, so it follows whatever the
            // holder was last bound to.
            view.setOnClickListener(new ItemClickListener(view, DigitalClockAdapter.this, this));
        }
    }
}
