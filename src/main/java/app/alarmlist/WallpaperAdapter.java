/*
 * Shows wallpaper previews. Each row's ImageView shows the image resource of the `WallpaperClock`
 * at its position, and a tap on that image goes to `WallpaperClickListener`, which applies the
 * wallpaper. Both the count and the bound item come from the list given to the constructor, so a
 * position past its end cannot be bound.
 */
package app.alarmlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talkingclock.nightclock.speakingclock.R;

import clocks.WallpaperClock;

import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public final List<WallpaperClock> clocks;

    public final Context context;

    public final Activity activity;
    public WallpaperAdapter(Activity activity,Context context, List<WallpaperClock> clocks) {
        this.activity = activity;
        this.context = context;
        this.clocks = clocks;

    }

    @Override
    public int getItemCount() {
        return this.clocks.size();
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,  int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) viewHolder;


        // The holder keeps the bound clock because its listener is created once and must see the
        // current item after recycling.
        wallpaperViewHolder.clock = this.clocks.get(position);
        wallpaperViewHolder.image.setImageResource(this.clocks.get(position).imageResource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rowView = LayoutInflater.from(this.context).inflate(R.layout.wallpaer_clock_rv, viewGroup, false);
        return new WallpaperViewHolder(rowView);
    }

    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public WallpaperClock clock;
        public final ImageView image;


        public WallpaperViewHolder(@NonNull View view) {
            super(view);
            this.image = view.findViewById(R.id.wallpaper_gv);
            // The listener goes on the image rather than the row view, so only taps on the image
            // itself respond.
            this.image.setOnClickListener(new WallpaperClickListener(this, WallpaperAdapter.this));
        }
    }
}
