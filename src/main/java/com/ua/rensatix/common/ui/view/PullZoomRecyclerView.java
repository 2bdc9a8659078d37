/*
 * The inner RecyclerView is created in the constructor and reached through pass-through setters.
 * setHeaderContainer and a positive setHeaderHeight must both be called before pulling does
 * anything; setZoomView is optional. dispatchTouchEvent sees every touch before the list does: it
 * turns a downward drag at the top into a taller header through zoom, and it consumes moves while
 * the header is stretched.
 */
package com.ua.rensatix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose header grows while the user pulls down at its top: the header container stretches
 * and the zoom view inside it scales with it, and both spring back on release.
 */
public class PullZoomRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private View zoomView;
    private ViewGroup headerContainer;
    private int headerHeight;
    /**
     * The previous touch Y, set on ACTION_DOWN and updated on each move.
     */
    private float lastY = -1f;

    public PullZoomRecyclerView(Context context) {
        this(context, null);
    }

    public PullZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // With clipping off, items scroll through the top padding that setPaddingTop sets.
        recyclerView.setClipToPadding(false);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setHeaderContainer(ViewGroup headerContainer) {
        this.headerContainer = headerContainer;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setPaddingTop(int top) {
        recyclerView.setPadding(recyclerView.getPaddingLeft(), top, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Without a container or a positive height, every event goes straight to the list.
        if (headerContainer != null && headerHeight > 0) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // How far the header is already stretched, read back from its layout params. A
                    // height below headerHeight, such as WRAP_CONTENT's -2, counts as zero.
                    int pulled = Math.max(headerContainer.getLayoutParams().height, headerHeight) - headerHeight;
                    // Halving the finger travel gives resistance, so a 40 px drag stretches the
                    // header by 20 px.
                    int dy = (int) ((event.getY() - lastY) / 2);
                    lastY = event.getY();
                    // When canScrollVertically(-1) is false, the list cannot scroll further up and
                    // is at its top.
                    boolean atTop = !recyclerView.canScrollVertically(-1);
                    // Also runs when dragging up while stretched, so the header shrinks back
                    // first; the value passed to zoom is clamped at 0.
                    if (atTop && (dy > 0 || pulled > 0)) {
                        zoom(Math.max(pulled + dy, 0));
                        // While the header is stretched the move is consumed, so the list does not
                        // scroll at the same time. Once it is back to 0, moves reach the list
                        // again.
                        if (pulled + dy > 0) {
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release snaps the header straight back to headerHeight with no animation.
                    zoom(0);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void zoom(int pulled) {
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = headerHeight + pulled;
        headerContainer.setLayoutParams(params);
        if (zoomView != null) {
            // Example: headerHeight 300 and pulled 60 give a scale of 1.2. headerHeight is
            // positive here because dispatchTouchEvent checked it.
            float scale = 1f + (float) pulled / headerHeight;
            zoomView.setScaleX(scale);
            zoomView.setScaleY(scale);
        }
    }
}
