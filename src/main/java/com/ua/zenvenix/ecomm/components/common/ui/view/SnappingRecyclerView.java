package com.ua.zenvenix.ecomm.components.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal swatch list that snaps the nearest item to its centre. Once scrolling stops, the snapped
 * item's tag (the swatch adapters tag each item with its colour code, size label or extended size code)
 * is reported to the {@link IndexListener}; an item without a tag reports "".
 */
public class SnappingRecyclerView extends RecyclerView {

    /** Told which swatch the list came to rest on. */
    public interface IndexListener {
        void reportIndex(@NonNull String index);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private boolean snapEnabled;
    private int pendingPosition = NO_POSITION;
    @Nullable
    private IndexListener indexListener;

    public SnappingRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SnappingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnappingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    reportSnappedItem();
                }
            }
        });
    }

    /**
     * Turns snapping on or off and, when on, scrolls the item at position to the centre once the list
     * has a layout manager and that item; the item is reported when the scroll stops.
     */
    public void setSnapEnabled(boolean enabled, int position) {
        if (enabled != snapEnabled) {
            snapHelper.attachToRecyclerView(enabled ? this : null);
            snapEnabled = enabled;
        }
        if (enabled && position >= 0) {
            pendingPosition = position;
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A list without side padding gets room for its first and last item to reach the centre.
        View first = getChildAt(0);
        if (first != null && getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int side = (getWidth() - first.getWidth()) / 2;
            setClipToPadding(false);
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
        }
        LayoutManager layoutManager = getLayoutManager();
        if (pendingPosition != NO_POSITION && layoutManager != null && getAdapter() != null
                && pendingPosition < getAdapter().getItemCount()) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    return (boxStart + boxEnd - viewStart - viewEnd) / 2;
                }
            };
            scroller.setTargetPosition(pendingPosition);
            pendingPosition = NO_POSITION;
            layoutManager.startSmoothScroll(scroller);
        }
    }

    @Nullable
    public IndexListener getIndexListener() {
        return indexListener;
    }

    public void setIndexListener(@Nullable IndexListener indexListener) {
        this.indexListener = indexListener;
    }

    private void reportSnappedItem() {
        LayoutManager layoutManager = getLayoutManager();
        if (indexListener == null || layoutManager == null) {
            return;
        }
        View snapped = snapEnabled ? snapHelper.findSnapView(layoutManager) : null;
        if (snapped != null) {
            Object tag = snapped.getTag();
            indexListener.reportIndex(tag == null ? "" : tag.toString());
        }
    }
}
