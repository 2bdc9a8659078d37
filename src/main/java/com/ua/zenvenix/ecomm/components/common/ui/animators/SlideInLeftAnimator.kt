/*
 * Replaces DefaultItemAnimator's add and remove animations with horizontal slides while leaving
 * its other animations in place. It tracks the holders still sliding so that endAnimation can
 * finish them early and report each one exactly once.
 */
package com.ua.zenvenix.ecomm.components.common.ui.animators

import android.view.animation.Interpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * A list item animator that slides added items in from the left with the given interpolator and slides
 * removed items out to the left.
 */
class SlideInLeftAnimator(private val interpolator: Interpolator) : DefaultItemAnimator() {

    private val runningAdds = HashSet<RecyclerView.ViewHolder>()
    private val runningRemoves = HashSet<RecyclerView.ViewHolder>()

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        // Starts one root-view width to the left, fully off screen, and slides to 0.
        view.translationX = -view.rootView.width.toFloat()
        runningAdds.add(holder)
        view.animate()
            .translationX(0f)
            .setDuration(addDuration)
            .setInterpolator(interpolator)
            .withEndAction {
                runningAdds.remove(holder)
                dispatchAddFinished(holder)
            }
            .start()
        // false tells RecyclerView that nothing is pending, because the animation has already
        // started.
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        runningRemoves.add(holder)
        view.animate()
            .translationX(-view.rootView.width.toFloat())
            .setDuration(removeDuration)
            .setInterpolator(interpolator)
            .withEndAction {
                // Clears the offset so a recycled holder comes back unshifted.
                view.translationX = 0f
                runningRemoves.remove(holder)
                dispatchRemoveFinished(holder)
            }
            .start()
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        // A cancelled animation skips its end action, so the offset reset and the dispatch must
        // happen here.
        item.itemView.animate().cancel()
        item.itemView.translationX = 0f
        // remove returns true only for a holder still tracked, so a holder whose end action
        // already ran is not reported twice.
        if (runningAdds.remove(item)) dispatchAddFinished(item)
        if (runningRemoves.remove(item)) dispatchRemoveFinished(item)
        super.endAnimation(item)
    }
}
