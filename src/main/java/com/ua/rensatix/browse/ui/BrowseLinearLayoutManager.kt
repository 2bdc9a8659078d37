package com.ua.rensatix.browse.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * [androidx.recyclerview.widget.LinearLayoutManager] implementation that supports
 * working around the wrap content issue in recycler views.
 *
 */
internal class BrowseLinearLayoutManager(
    context: Context, @RecyclerView.Orientation orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * The last measured child size, as [width, height], indexed by childWidth and childHeight and
     * reused as an estimate for items not yet in the state.
     */
    private val childDimensions: IntArray
    private val childWidth = 0
    private val childHeight = 1
    /**
     * A fallback extent along the scroll axis, used until a real child has been measured.
     */
    private val defaultChildSize: Int = 100

    init {
        this.childDimensions = IntArray(2)
    }

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        // Only non-exact specs such as wrap_content get custom measuring; with both EXACTLY, super
        // measures as usual.
        if (widthMode != View.MeasureSpec.EXACTLY || heightMode != View.MeasureSpec.EXACTLY) {
            val widthSize = View.MeasureSpec.getSize(widthSpec)
            val heightSize = View.MeasureSpec.getSize(heightSpec)
            val scrollVertical = orientation == RecyclerView.VERTICAL
            initChildDimensions(widthSize, heightSize, scrollVertical)
            val width: Int
            val height: Int
            val stateItemCount = state.itemCount
            val numAdapterItems = itemCount
            val dimensions = getRecyclerDimensions(recycler, scrollVertical, numAdapterItems, stateItemCount, widthSpec, widthSize, heightSpec, heightSize, childDimensions)
            width = dimensions[0]
            height = dimensions[1]

            // Once the items fill the available size on the scroll axis, wrapping no longer
            // matters and super measures instead.
            val sizeExceeded = scrollVertical && height >= heightSize || !scrollVertical && width >= widthSize
            if (!sizeExceeded) {
                setDimensionsFromMode(width, height, widthSize, heightSize, widthMode, heightMode)
                return
            }
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec)
    }

    private fun initChildDimensions(width: Int, height: Int, vertical: Boolean) {
        // Runs only while both entries are zero, so the first estimate is kept until
        // setOrientation resets it.
        if (childDimensions[childWidth] != 0 || childDimensions[childHeight] != 0) {
            return
        }
        if (vertical) {
            // For a vertical list, each child starts with the full width and a height of 100, for
            // example in a 1080-wide spec an estimate of 1080 by 100.
            childDimensions[childWidth] = width
            childDimensions[childHeight] = defaultChildSize
        } else {
            childDimensions[childWidth] = defaultChildSize
            childDimensions[childHeight] = height
        }
    }

    private fun setDimensionsFromMode(width: Int, height: Int, widthSize: Int, heightSize: Int, widthMode: Int, heightMode: Int) {
        // Padding is added only when the size wraps; an EXACTLY axis keeps its spec size.
        val measuredWidth = if (widthMode == View.MeasureSpec.EXACTLY) widthSize else width + paddingLeft + paddingRight
        val measuredHeight = if (heightMode == View.MeasureSpec.EXACTLY) heightSize else height + paddingTop + paddingBottom

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    private fun getRecyclerDimensions(
        recycler: RecyclerView.Recycler,
        scrollVertical: Boolean,
        numAdapterItems: Int,
        numStateItems: Int,
        widthSpec: Int,
        widthSize: Int,
        heightSpec: Int,
        heightSize: Int,
        childDimensions: IntArray
    ): IntArray {
        val dimensions = IntArray(2)
        var height = 0
        var width = 0

        var i = 0
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        while (i < numAdapterItems) {
            if (scrollVertical) {
                // Positions beyond the state count are not measured and instead reuse the last
                // measured size in childDimensions.
                if (i < numStateItems) {
                    measureChild(recycler, i, widthSpec, unspecified, childDimensions)
                }
                height += childDimensions[childHeight]
                // The cross-axis size comes from the first item only, so any later item that is
                // larger along it is not counted.
                if (i == 0) {
                    width = childDimensions[childWidth]
                }
                // Stops early once the total reaches the available height; for example, 100-pixel
                // items in a 350-pixel space stop after four, at 400.
                if (height >= heightSize) {
                    break
                }
            } else {
                if (i < numStateItems) {
                    measureChild(recycler, i, unspecified, heightSpec, childDimensions)
                }
                width += childDimensions[childWidth]
                if (i == 0) {
                    height = childDimensions[childHeight]
                }
                if (width >= widthSize) {
                    break
                }
            }
            i++
        }

        dimensions[0] = width
        dimensions[1] = height
        return dimensions
    }

    private fun measureChild(recycler: RecyclerView.Recycler, position: Int, widthSpec: Int, heightSpec: Int, dimensions: IntArray) {

        // The view is taken from the recycler only to measure it and is returned at the end.
        val child = recycler.getViewForPosition(position)
        val params = child.layoutParams as RecyclerView.LayoutParams

        val hPadding = paddingLeft + paddingRight
        val vPadding = paddingTop + paddingBottom
        val hMargin = params.leftMargin + params.rightMargin
        val vMargin = params.topMargin + params.bottomMargin
        val hDecorated = getRightDecorationWidth(child) + getLeftDecorationWidth(child)
        val vDecorated = getTopDecorationHeight(child) + getBottomDecorationHeight(child)
        // Subtracts padding, margins and item decorations, so the child is measured against the
        // room it would really get.
        child.measure(
            RecyclerView.LayoutManager.getChildMeasureSpec(widthSpec, (hPadding + hMargin + hDecorated), params.width, canScrollHorizontally()),
            RecyclerView.LayoutManager.getChildMeasureSpec(heightSpec, (vPadding + vMargin + vDecorated), params.height, canScrollVertically())
        )
        // The stored size includes decorations and margins, matching what it takes up in the list.
        dimensions[childWidth] = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin
        dimensions[childHeight] = getDecoratedMeasuredHeight(child) + params.bottomMargin + params.topMargin
        recycler.recycleView(child)
    }

    override fun setOrientation(orientation: Int) {
        // The superclass constructor calls setOrientation before this class's init runs, so
        // childDimensions can still be null here despite its type.
        if (childDimensions != null && this.orientation != orientation) {
            // A new orientation swaps the scroll axis, so the cached size is cleared and
            // initChildDimensions sets it again.
            childDimensions[childWidth] = 0
            childDimensions[childHeight] = 0
        }
        super.setOrientation(orientation)
    }
}
