package com.ua.rensatix.checkout

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.Callback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.ua.rensatix.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

@Deprecated(
    message = "This class is tightly coupled with PromoCodeViewHolder. Use SwipeToDeleteItemTouchHelper from ui.common instead.",
    replaceWith = ReplaceWith("com.ua.rensatix.checkout.ui.common.SwipeToDeleteItemTouchHelper"))
/**
 * Swipe-only callback: drag is disabled and a left swipe emits the swiped row's id instead of
 * removing the row itself.
 */
class SwipeToDeleteItemTouchHelper : Callback() {
    private val deleteIdSubject = PublishSubject.create<String>()
    /**
     * Exposed as a plain Observable so subscribers can listen for ids but cannot push values.
     */
    val deleteIdObservable: Observable<String> = deleteIdSubject

    /**
     * Drag flags are zero and only LEFT is allowed, so the right-swipe branch in onChildDraw is
     * not reached through this callback.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int = makeMovementFlags(0, ItemTouchHelper.LEFT)

    /**
     * Returning false means a move is never accepted.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
        Timber.i("SwipeToDeleteItemTouchHelper.onMove:")
        return false
    }

    /**
     * Only holders implementing Swipeable produce an event; others are just logged. The row stays
     * until the list is updated by whoever handles the id.
     */
    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        Timber.d("SwipeToDeleteItemTouchHelper.onSwiped:$direction")
        if (viewHolder is Swipeable) {
            val id = viewHolder.id
            if (id != null) deleteIdSubject.onNext(id)
        } else {
            Timber.w("SwipeToDeleteItemTouchHelper.onSwiped:")
        }
    }

    /**
     * The base call translates the item first; the red background and icon are then drawn behind
     * it on the same canvas.
     */
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        Timber.v("SwipeToDeleteItemTouchHelper.onChildDraw: dX:$dX, dY:$dY, actionState:$actionState, isCurrentlyActive:$isCurrentlyActive")
        val itemView = viewHolder.itemView

        val icDelete = icDelete(itemView.context)
        // Without a drawable the height counts as zero, so the bounds still compute and only the
        // background shows.
        val intrinsicHeight = icDelete?.intrinsicHeight ?: 0
        // Centres the icon vertically and reuses that gap horizontally, e.g. item 120 and icon 24
        // give a margin of 48.
        val margin = (itemView.height - intrinsicHeight) / 2
        val top = itemView.top + (itemView.height - intrinsicHeight) / 2
        val bottom = top + intrinsicHeight

        val background = background(itemView.context)
        if (dX > 0) {
            // Swiping to the right
            icDelete?.setBounds(itemView.left + margin + intrinsicHeight, top, itemView.left + margin, bottom)
            // The extra 20 pixels run the background slightly under the moving item so no seam
            // shows at its edge.
            background.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt() + 20, itemView.bottom)
        } else if (dX < 0) {
            // Swiping to the left
            icDelete?.setBounds(itemView.right - margin - intrinsicHeight, top, itemView.right - margin, bottom)
            background.setBounds(itemView.right + dX.toInt() - 20, itemView.top, itemView.right, itemView.bottom)
        } else {
            // view is unSwiped
            icDelete?.setBounds(0, 0, 0, 0)
            // Empty bounds keep a resting row from showing leftover red from the last swipe.
            background.setBounds(0, 0, 0, 0)
        }

        background.draw(c)
        icDelete?.draw(c)
    }

    /**
     * The drawable and colour are created on the first draw and reused, since onChildDraw runs
     * every frame of a swipe.
     */
    private var _icDelete: Drawable? = null
    private val icDelete = { context: Context ->
        _icDelete ?:
            synchronized(this) {
                // Checked again inside the lock so two callers cannot both create the drawable.
                _icDelete ?:
                    ContextCompat.getDrawable(context, R.drawable.ic_cart_delete)
                        .apply { _icDelete=this }
            }
    }

    private var _background: ColorDrawable? = null
    private val background = { context: Context ->
        _background ?:
            synchronized(this) {
                _background ?:
                    ColorDrawable(ContextCompat.getColor(context, R.color.red)).apply { _background = this }
            }
    }
}
