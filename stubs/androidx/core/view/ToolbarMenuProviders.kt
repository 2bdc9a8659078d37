// Stand-in for the Toolbar's addMenuProvider / removeMenuProvider of appcompat 1.4 (the build keeps appcompat
// 1.3.1, whose resources link against the API 29 framework here): the providers added to a toolbar fill its
// menu in order and are asked in order for a tapped item.
package androidx.core.view

import android.view.Menu
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

private val toolbarProviders = WeakHashMap<Toolbar, MutableList<MenuProvider>>()

/**
 * Clears the whole menu and takes over the click listener, whereas appcompat's Toolbar removes
 * only the items its providers added and still calls a listener the app set.
 */
private fun Toolbar.rebuildMenu(providers: List<MenuProvider>) {
    menu.clear()
    providers.forEach { it.onCreateMenu(menu, SupportMenuInflater(context)) }
    setOnMenuItemClickListener { item -> providers.any { it.onMenuItemSelected(item) } }
}

/** Adds the provider's items to the menu; with an owner, they go again when the owner is destroyed. */
fun Toolbar.addMenuProvider(provider: MenuProvider, owner: LifecycleOwner? = null) {
    val providers = toolbarProviders.getOrPut(this) { mutableListOf() }
    providers += provider
    rebuildMenu(providers)
    owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) removeMenuProvider(provider)
    })
}

fun Toolbar.removeMenuProvider(provider: MenuProvider) {
    toolbarProviders[this]?.let { providers ->
        providers -= provider
        rebuildMenu(providers)
    }
}
