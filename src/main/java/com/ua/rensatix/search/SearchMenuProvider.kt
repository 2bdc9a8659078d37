package com.ua.rensatix.search

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.ua.rensatix.R

/**
 * [SearchMenuProvider] is a simple implementation of [MenuProvider] that shows the search menu and handles its
 * search item.
 */
interface SearchMenuProvider: MenuProvider {

    /**
     * Implementers must supply the controller; every menu action goes through it.
     */
    val navController: NavController

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.grid_search_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.search -> {
            // On the search grid, tapping search again pops back instead of pushing another copy;
            // elsewhere the item id is used as the destination.
            if (navController.currentBackStackEntry?.destination?.id == R.id.search_grid) {
                navController.popBackStack()
            } else {
                NavigationUI.onNavDestinationSelected(menuItem, navController)
            }
        }
        else -> {
            // Unhandled items return false so other providers or the host can handle them.
            false
        }
    }
}
