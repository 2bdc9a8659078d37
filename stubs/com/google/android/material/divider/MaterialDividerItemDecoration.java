// Stand-in for Material Components' MaterialDividerItemDecoration (material 1.5 and later; the build keeps
// material 1.4.0 because 1.6.0's values-v31 names API 31 colours that don't link against the API 29
// framework here): a divider of the given thickness and colour after each item, across a VERTICAL list
// or between the items of a HORIZONTAL one.
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MaterialDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    private final Paint paint = new Paint();
    private int thickness = 1;
    private boolean lastItemDecorated = true;

    /**
     * The context is ignored, so the divider starts 1 pixel thick in the Paint's default black,
     * whereas Material's class takes its thickness and colour from the theme.
     */
    public MaterialDividerItemDecoration(@NonNull Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDividerThicknessResource(@NonNull Context context, @DimenRes int thicknessId) {
        thickness = context.getResources().getDimensionPixelSize(thicknessId);
    }

    public int getDividerThickness() { return thickness; }

    public void setDividerColor(@ColorInt int color) { paint.setColor(color); }

    @ColorInt
    public int getDividerColor() { return paint.getColor(); }

    public void setLastItemDecorated(boolean lastItemDecorated) { this.lastItemDecorated = lastItemDecorated; }

    public boolean isLastItemDecorated() { return lastItemDecorated; }

    private boolean decorates(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        return lastItemDecorated || adapter == null || position != adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!decorates(view, parent)) return;
        if (orientation == VERTICAL) outRect.set(0, 0, 0, thickness); else outRect.set(0, 0, thickness, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!decorates(child, parent)) continue;
            if (orientation == VERTICAL) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + thickness, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + thickness, child.getBottom(), paint);
            }
        }
    }
}
