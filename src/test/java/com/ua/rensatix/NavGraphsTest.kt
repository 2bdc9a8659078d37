/*
 * Loads navigation graphs into a bare NavController whose "fragment" and "dialog" navigators only
 * create plain NavDestinations. Navigating therefore moves the back stack without starting any
 * screen. Each test builds its own controller on the Robolectric Application, then checks the ids,
 * parents and arguments that the generated Directions actions produce.
 */
package com.ua.rensatix

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import com.ua.rensatix.more.ui.MoreFragmentDirections
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import android.os.Bundle
import com.ua.rensatix.pdp.QuickAddToBagDialogFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The navigation graphs load, and the Directions classes' actions lead where the screens expect. */
@RunWith(RobolectricTestRunner::class)
class NavGraphsTest {

    /** Keeps the back stack only; the screens themselves are not started. */
    @Navigator.Name("fragment")
    class Screens : Navigator<NavDestination>() {
        /**
         * A plain NavDestination keeps the id, arguments and parent graph that the assertions
         * read, and needs no fragment class.
         */
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Registered under the name "dialog" so that graphs with dialog destinations, such as the
     * quick-add sheet, can inflate.
     */
    @Navigator.Name("dialog")
    class Dialogs : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Both navigators are added before setGraph, because inflating a graph looks up a navigator
     * for each destination's name and fails on a name that has none.
     */
    private fun controller(graph: Int): NavController {
        val context: Context = RuntimeEnvironment.getApplication()
        return NavController(context).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(graph)
        }
    }

    @Test
    fun theMainGraphStartsOnForYouAndTheMoreActionsReachTheirScreens() {
        val nav = controller(R.navigation.nav_graph)
        assertEquals(R.id.for_you_home, nav.currentDestination!!.id)

        // Navigating to a_more by id lands on more_home, the start destination of that nested
        // graph.
        nav.navigate(R.id.a_more)
        assertEquals(R.id.more_home, nav.currentDestination!!.id)
        nav.navigate(MoreFragmentDirections.moreToRewardsLocker())
        assertEquals(R.id.rewards_locker, nav.currentDestination!!.id)

        // the sign-up flow is a graph of its own (its view model is scoped to it)
        nav.popBackStack(R.id.more_home, false)
        nav.navigate(MoreFragmentDirections.toLoyaltySignup("MoreMenuJoinUaRewardsItem", true))
        // The action leads into the loyalty_signup graph, whose start destination
        // early_access_modal becomes current; the parent check proves it sits inside that nested
        // graph.
        assertEquals(R.id.early_access_modal, nav.currentDestination!!.id)
        assertEquals(R.id.loyalty_signup, nav.currentDestination!!.parent!!.id)
        // The action's second argument, true, arrives in the entry's arguments as isGuestCustomer.
        assertEquals(true, nav.currentBackStackEntry!!.arguments!!.getBoolean("isGuestCustomer"))
    }

    @Test
    fun theQuickAddSheetOpensTheProductPageOfTheIncludedGraph() {
        val nav = controller(R.navigation.nav_graph)
        val product = ProductDetailNavArg.StyleColorSizeCode("1234")
        // The sheet is reached by id with its argument under "nav_arg", because toPdp is an action
        // of the sheet and needs it as the current destination.
        nav.navigate(R.id.quick_add_to_bag_dialog, Bundle().apply { putParcelable("nav_arg", product) })
        nav.navigate(QuickAddToBagDialogFragmentDirections.toPdp(product))
        assertEquals(R.id.pdp_home, nav.currentDestination!!.id)
        // pdp_home's parent is the pdp graph, which shows that the main graph includes that graph.
        assertEquals(R.id.pdp, nav.currentDestination!!.parent!!.id)
    }

    @Test
    fun theAddressGraphStartsOnTheAddressForm() {
        assertEquals(R.id.address, controller(R.navigation.addresses).currentDestination!!.id)
    }
}
