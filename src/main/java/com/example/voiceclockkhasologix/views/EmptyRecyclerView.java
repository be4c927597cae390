/*
 * Shows a list, or a separate placeholder view instead when the attached adapter holds no items.
 * setAdapter moves one shared data observer from the old adapter to the new one and runs it at
 * once, so visibility matches the new adapter's count before any change notification arrives. The
 * observer hides whichever of the two views does not apply and, when items exist, calls the
 * optional callback. Without an empty view set, the observer changes nothing.
 */
package com.example.voiceclockkhasologix.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyRecyclerView extends RecyclerView {
    public View emptyView;
    public final AdapterDataObserver observer;
    public EmptyRecyclerView.Callback callback;
    public final void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public final void setCallback(EmptyRecyclerView.Callback callback) {
        this.callback = callback;
    }

    /**
     * The observer is created once and moves to every adapter passed to setAdapter.
     */
    public EmptyRecyclerView(Context context, AttributeSet set) {
        // A null context throws NullPointerException here, before the superclass constructor sees
        // it.
        super(Objects.requireNonNull(context), set);
        new LinkedHashMap<>();
        this.observer = new EmptyObserver();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Detaching from the old adapter keeps its later changes from toggling this view.
        RecyclerView.Adapter previous = getAdapter();
        if (previous != null) {
            previous.unregisterAdapterDataObserver(this.observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.observer);
        }

        // With a null adapter this returns without touching visibility, so both views keep their
        // last state.
        this.observer.onChanged();
    }

    public interface Callback {
        void onNonEmpty();
    }

    // Shows the empty view instead of the list while the adapter has no items.
    public final class EmptyObserver extends AdapterDataObserver {
        @Override
        @SuppressLint({"WrongConstant"})
        public void onChanged() {
            Adapter adapter = EmptyRecyclerView.this.getAdapter();
            // Only onChanged is overridden, so range notifications such as item inserts reach the
            // base class's empty handlers and do not re-run this check.
            if (adapter != null && EmptyRecyclerView.this.emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    View emptyView = EmptyRecyclerView.this.emptyView;
                    Intrinsics.checkNotNull(emptyView);
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    emptyView.setVisibility(0);
                    EmptyRecyclerView.this.setVisibility(8);
                } else {
                    View emptyView = EmptyRecyclerView.this.emptyView;
                    Intrinsics.checkNotNull(emptyView);
                    emptyView.setVisibility(8);
                    EmptyRecyclerView.this.setVisibility(0);
                    // The callback fires on every onChanged that finds items, not just on a change
                    // from empty to non-empty.
                    Callback callback = EmptyRecyclerView.this.callback;
                    if (callback != null) {
                        callback.onNonEmpty();
                    }
                }

            }
        }
    }
}
