package com.ua.rensatix.checkout.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import timber.log.Timber

class SwipeToDeleteItemTouchHelper(
    private val onItemSwiped: ((idx: Int) -> Unit)? = null
) : ItemTouchHelper.Callback() {

    private var _icDelete: Drawable? = null
    /**
     * The drawable is loaded once, on first draw, and reused; the check inside the lock keeps a
     * second caller from loading it again.
     */
    private val icDelete = { c: Context ->
        _icDelete ?: synchronized(this) {
            _icDelete ?: ContextCompat.getDrawable(
                c,
                R.drawable.ic_cart_delete
            ).also {
                _icDelete = it
            }
        }
    }

    private var _background: ColorDrawable? = null
    private val background = { c: Context ->
        _background ?: synchronized(this) {
            _background ?: ColorDrawable(ContextCompat.getColor(
                c,
                R.color.red
            )).also {
                _background = it
            }
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Only left swipes are enabled and drag is off, so the dX > 0 branch in onChildDraw is not
        // reached by a swipe.
        return makeMovementFlags(0, ItemTouchHelper.LEFT)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        Timber.v("SwipeToDeleteItemTouchHelper.onChildDraw: dX:$dX, dY:$dY, actionState:$actionState, isCurrentlyActive:$isCurrentlyActive")
        val itemView: View = viewHolder.itemView
        val d = icDelete(itemView.context)
        val intrinsicHeight = d?.intrinsicHeight ?: 0
        val itemRight: Int
        val itemLeft: Int
        // Centres the icon vertically. For a 120 px row with a 48 px icon, top = itemView.top + 36
        // and the bottom is 48 px lower.
        val top: Int = itemView.top + (itemView.height - intrinsicHeight) / 2
        // These names hold the vertical bounds, top and bottom, despite reading as left and right.
        itemLeft = top
        itemRight = top + intrinsicHeight
        val bgcolor = background(itemView.context)
        if (dX > 0) {
            d?.setBounds(
                itemView.left
                        + (itemView.height - intrinsicHeight) / 2
                        + intrinsicHeight,
                itemLeft,
                itemView.left + (itemView.height - intrinsicHeight) / 2,
                itemRight
            )
            bgcolor.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt() + 20, itemView.bottom)
        } else if (dX < 0) {
            d?.setBounds(
                itemView.right
                        - (itemView.height - intrinsicHeight) / 2
                        - intrinsicHeight,
                itemLeft,
                itemView.right - (itemView.height - intrinsicHeight) / 2,
                itemRight
            )
            // The red area starts 20 px beyond the swipe offset, so a thin strip already shows
            // behind the row when it first moves.
            bgcolor.setBounds(itemView.right + dX.toInt() - 20, itemView.top, itemView.right, itemView.bottom)
        } else {
            // With no offset the bounds collapse to zero, so nothing is drawn behind a row at
            // rest.
            d?.setBounds(0, 0, 0, 0)
            bgcolor.setBounds(0, 0, 0, 0)
        }
        bgcolor.draw(c)
        d?.draw(c)

    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        Timber.i("SwipeToDeleteItemTouchHelper.onMove:")
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        Timber.d("SwipeToDeleteItemTouchHelper.onSwiped:${direction}")
        // The position may be RecyclerView.NO_POSITION (-1) if the holder is no longer bound, and
        // it is passed on unchecked.
        onItemSwiped?.invoke(viewHolder.bindingAdapterPosition)
    }
}
