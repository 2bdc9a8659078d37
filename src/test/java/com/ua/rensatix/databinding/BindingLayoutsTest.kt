/*
 * Inflates generated view binding classes and checks that their root and child fields point into
 * the inflated tree. It also checks the error bind raises when a required child is missing. The
 * shared inflater wraps the application in the app theme, so theme attributes used by the layouts
 * resolve while inflating.
 */
package com.ua.rensatix.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ua.rensatix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's layouts inflate through their view binding classes: every view each binding requires is there. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    @Test
    fun screensAndListRowsInflateWithAllTheirViews() {
        val prompt = ActivityPushNotificationPromptBinding.inflate(inflater)
        // The title's rootView is the binding's root, which shows the field belongs to this
        // inflated tree.
        assertSame(prompt.root, prompt.title.rootView)

        // the account sheet's root carries the account_layout id, bound as a field of its own
        val account = FragmentAccountBinding.inflate(inflater, null, false)
        // The layout's root view carries an id, so the binding exposes that same view under a
        // field of its own.
        assertSame(account.root, account.accountLayout)

        // Inflating with attachToParent true adds the row to the new FrameLayout, so the row's
        // root becomes that frame's first child.
        val row = ItemBagBinding.inflate(inflater, FrameLayout(inflater.context), true)
        assertSame(row.root, (row.root.parent as FrameLayout).getChildAt(0))
        // quantity's parent is the cartItem view, so the binding keeps the layout's nesting.
        assertSame(row.cartItem, row.quantity.parent)
    }

    @Test
    fun bindingAViewWithoutTheLayoutsChildrenNamesTheFirstMissingId() {
        // An empty ConstraintLayout has none of the layout's children, so bind fails on the first
        // required lookup. The message names that id's full resource name.
        val error = runCatching { FragmentAccountBinding.bind(ConstraintLayout(inflater.context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertEquals("Missing required view with ID: com.ua.rensatix:id/down_arrow", error!!.message)
    }
}
