/*
 * Checks that the loading indicator's three squares carry an animation while it is visible, lose
 * it when it is set to GONE and get it back when it is visible again. Visibility changes alone
 * therefore start and stop the pulsing.
 */
package com.ua.zenvenix.ecomm.components.common.ui.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ua.zenvenix.ecomm.components.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingIndicatorViewTest {

    @Test
    fun squaresPulseWhileShownAndStopWhenHidden() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val indicator = LoadingIndicatorView(activity)
        activity.setContentView(indicator)
        val squares = listOf(R.id.square_1, R.id.square_2, R.id.square_3).map { indicator.findViewById<View>(it)!! }
        squares.forEach { assertNotNull(it.animation) }

        indicator.visibility = View.GONE
        squares.forEach { assertNull(it.animation) }

        indicator.visibility = View.VISIBLE
        squares.forEach { assertNotNull(it.animation) }
    }
}
