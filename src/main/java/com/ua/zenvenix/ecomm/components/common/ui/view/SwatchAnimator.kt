package com.ua.zenvenix.ecomm.components.common.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.ua.zenvenix.ecomm.components.R
import java.util.ArrayList
import java.util.Collections

class SwatchAnimator(context: Context) {

    private val interpolator = AccelerateDecelerateInterpolator()
    private val animationDuration =
        context.resources.getInteger(R.integer.swatch_animation_duration)
    private val shortAnimationDuration = 100

    class SwatchItem(var view: View?, var offset: Int, var width: Float)

    private fun translationAnimation(swatchItemList: List<SwatchItem>, s: SwatchItem): Animator {
        val distance = calculateDistance(swatchItemList, s)
        val mainAnimation =
            ObjectAnimator.ofFloat(
                s.view,
                View.TRANSLATION_X,
                0.0f,
                distance
            )
        mainAnimation.duration = animationDuration.toLong()
        mainAnimation.interpolator = interpolator
        return mainAnimation
    }

    fun animateFanOut(swatchItemList: List<SwatchItem>, position: Int): Animator {
        // This reverses the caller's list in place. The loop below walks it backwards, so
        // animators are added in the list's original order.
        Collections.reverse(swatchItemList) // Reverse the elements of the list
        val animatorSet = AnimatorSet()
        val animatorList: MutableList<Animator> = ArrayList<Animator>()
        for (i in swatchItemList.size - 1 downTo 0) {
            animatorList.add(translationAnimation(swatchItemList, swatchItemList[i]))
        }
        animatorSet.playTogether(animatorList)
        return animatorSet
    }

    /**
     * Alpha goes from 1 to 1, so nothing visibly changes. The animator only takes up the short
     * duration, for example as a delay in a sequence.
     */
    fun animateTimer(view: View): Animator {
        val mainAnimation = ObjectAnimator.ofFloat(
            view, View.ALPHA,
            1.0f, 1.0f
        )
        mainAnimation.duration = shortAnimationDuration.toLong()
        mainAnimation.interpolator = interpolator
        return mainAnimation
    }

    /**
     * Offset 0 is the center item, which returns 0. For a center of width 40, an item at +1 of
     * width 30 and an item at +2 of width 20, the +2 item gets 40+30-(40-20)/2 = 60. Mirrored at
     * -1 and -2, it gets -30-(40+20)/2 = -60.
     */
    fun calculateDistance(
        swatchItemList: List<SwatchItem>,
        s: SwatchItem
    ): Float {
        var distance = 0.0f
        var center = 0.0f
        //step 1: find all items between center and given item and add it to distance
        if (s.offset != 0) {
            if (s.offset > 0) {
                for (item in swatchItemList) {
                    // The center item counts here (offset 0), and step 2 takes back the part it
                    // overhangs.
                    if (item.offset >= 0 && item.offset < s.offset) {
                        distance += item.width
                    }
                    if (item.offset == 0) {
                        center = item.width
                    }
                }
                // step 2: shift by half the center width minus the current width
                distance -= ((center - s.width) / 2.0f)
            } else {
                for (item in swatchItemList) {
                    if (item.offset < 0 && item.offset > s.offset) {
                        distance -= item.width
                    }
                    if (item.offset == 0) {
                        center = item.width
                    }
                }

                // step 2: shift by half the center width plus the current width
                distance -= ((center + s.width) / 2.0f)
            }
        }

        return distance
    }
}
