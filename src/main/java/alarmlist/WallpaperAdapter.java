/*
 * Adapter that shows each WallpaperClock in the wallpapers list as an image. Binding stores the
 * item on its holder and sets the image from its image resource; taps on that image reach
 * ItemClickListener, which opens the wallpaper screen with the holder's stored wallpaper. Unlike
 * the two clock adapters, it starts no loads of its own.
 */
package alarmlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm2.WallpaperClock;

import com.talkingclock.nightclock.speakingclock.R;

import java.util.List;

import ui.ads.NullChecks;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<WallpaperClock> wallpapers;

    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ImageView image;
        /**
         * Set on bind; null before the first bind, and ItemClickListener then ignores the tap.
         */
        public WallpaperClock wallpaper;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.wallpaper_gv);
            NullChecks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.wallpaper_gv)");
            ImageView imageView = (ImageView) findViewById;
            this.image = imageView;

            // The listener goes on the image view rather than on itemView, so only taps on the
            // image are handled; the holder is passed as owner and the adapter as target.
            final View view = itemView;

            ((ImageView) view.findViewById(R.id.wallpaper_gv)).setOnClickListener(
                    new ItemClickListener(view, this, WallpaperAdapter.this));
        }
    }

    public WallpaperAdapter(Context context, List<WallpaperClock> clocks) {
        NullChecks.checkParameterIsNotNull(clocks, "clocks");
        this.context = context;
        this.wallpapers = clocks;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NullChecks.checkParameterIsNotNull(holder, "holder");
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
        // Unlike the clock adapters, the item comes from this adapter's own list, the same one
        // getItemCount counts.
        WallpaperClock wallpaper = this.wallpapers.get(i);
        NullChecks.checkParameterIsNotNull(wallpaper, "clock");
        wallpaperViewHolder.wallpaper = wallpaper;
        WallpaperClock wallpaper2 = this.wallpapers.get(i);
        NullChecks.checkParameterIsNotNull(wallpaper2, "clock");
        wallpaperViewHolder.image.setImageResource(wallpaper2.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NullChecks.checkParameterIsNotNull(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.wallpaer_clock_rv, viewGroup, false);

        NullChecks.checkNotNullExpressionValue(view, "view");
        return new WallpaperViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.wallpapers.size();
    }
}
