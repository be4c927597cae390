/*
 * Shows one image on an intro slider page. onCreateView inflates the page layout. onViewCreated
 * then puts the stored image id on the view with id fragment_title, which it finds through a small
 * id-to-view cache that onDestroyView empties.
 */
package app.alarm.editor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talkingclock.nightclock.speakingclock.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Intro page showing one image. Set the image id before the view is created, because onViewCreated
 * reads it only once.
 */
public final class HelpPageFragment extends Fragment {
    /**
     * Boxed, so null means no image was chosen; setImage fills it.
     */
    public Integer imageResId;
    /**
     * Keyed by view id. Entries belong only to the view tree currently shown, which is why
     * onDestroyView clears them.
     */
    public Map<Integer, View> viewCache;

    public HelpPageFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onDestroyView() {
        // Flags the lifecycle call as handled and drops the cached views.
        super.onDestroyView();
        // A cached view kept past this point would belong to a view tree that is no longer shown.
        this.viewCache.clear();
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Integer resId = this.imageResId;
        // With no id set, the image stays as the layout defines it.
        if(resId != null) {
            // Looks the title up in the cache first, then in the fragment's view.
            View title = this.viewCache.get(R.id.fragment_title);
            if(title == null) {
                // The fragment manager has already stored the view from onCreateView by the time
                // onViewCreated runs, so getView returns that same tree here.
                View root = getView();
                if(root != null) {
                    title = root.findViewById(R.id.fragment_title);
                    if(title != null) {
                        // Cached, so a later lookup of the same id skips findViewById until
                        // onDestroyView empties the cache and a recreated view is searched again.
                        this.viewCache.put(R.id.fragment_title, title);
                    }
                }
            }
            ((ImageView)title).setImageResource(resId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_intro_slider, container, false);
    }

    /**
     * Only stores the id; calling this after onViewCreated does not change the shown image.
     */
    public final void setImage(int resId) {
        this.imageResId = resId;
    }
}
