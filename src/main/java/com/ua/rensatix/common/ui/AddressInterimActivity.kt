package com.ua.rensatix.common.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.AddressFragmentArgs
import com.ua.rensatix.common.app.ShopApplication
import timber.log.Timber

/**
 * Hosts the address form in its own task-level screen; the start destination chosen by the caller
 * decides the title and whether an address is prefilled.
 */
class AddressInterimActivity : AppCompatActivity() {

    interface StartDestination

    object NewShipping : StartDestination

    data class EditShipping(val address: AddressDTO) : StartDestination

    object NewBilling : StartDestination

    data class EditBilling(val address: AddressDTO) : StartDestination

    companion object {
        /**
         * Edit variants carry the address under "address_extra"; new variants leave it absent, so
         * the fragment receives a null address. The title extra is always set.
         */
        fun createIntent(context: Context, startDestination: StartDestination): Intent {
            val intent = Intent(context, AddressInterimActivity::class.java)
            when(startDestination) {
                is NewShipping -> {
                    intent.putExtra("address_title_intent_extra", context.getString(R.string.add_shipping_address))
                }
                is EditShipping -> {
                    intent.putExtra("address_extra", startDestination.address)
                    intent.putExtra("address_title_intent_extra", context.getString(R.string.edit_shipping_address))
                }
                is NewBilling -> {
                    intent.putExtra("address_title_intent_extra", context.getString(R.string.add_billing_address))
                }
                is EditBilling -> {
                    intent.putExtra("address_extra", startDestination.address)
                    intent.putExtra("address_title_intent_extra", context.getString(R.string.edit_billing_address))
                }
            }
            return intent
        }
    }

    private fun setupNavigationStartDestination() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.address_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        val navGraph = navController.navInflater.inflate(R.navigation.addresses)
        // The start destination is set in code before setGraph so the arguments below reach the
        // address fragment as its initial args.
        navGraph.setStartDestination(R.id.address)

        // Called only on first creation; after recreation the NavHostFragment restores its own
        // graph and back stack.
        navController.setGraph(navGraph, startDestinationArgs())
    }

    private fun startDestinationArgs(): Bundle {

        // From API 33 the typed overload is used; the untyped one is kept for older releases.
        val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.intent.getParcelableExtra("address_extra", AddressDTO::class.java)
        } else {
            this.intent.getParcelableExtra<AddressDTO>("address_extra")
        }
        // A missing title becomes an empty string because the fragment args take a non-null title.
        val addressTitle = this.intent.getStringExtra("address_title_intent_extra") ?: ""
        return AddressFragmentArgs(address, addressTitle).toBundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("AddressInterimActivity.onCreate:")

        setContentView(R.layout.activity_address_interim)

        ShopApplication.getApplicationInstance().startListeningForNetworkGlobally()

        // Setting the graph again after a configuration change would reset the back stack to the
        // start destination.
        if (savedInstanceState == null) {
            setupNavigationStartDestination()
        }

        // Back on the start destination closes the activity; from any deeper destination it pops
        // one level instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Timber.d("AddressInterimActivity.handleOnBackPressed:")
                val currentDestinationId = findNavController(R.id.address_host_fragment).currentDestination?.id
                if (currentDestinationId != null && currentDestinationId == R.id.address ) {
                    finish()
                } else {
                    findNavController(R.id.address_host_fragment).navigateUp()
                }
            }
        })
    }

    /**
     * Up on the start destination finishes the activity; on other destinations home is still
     * reported as handled, so nothing else acts on it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("AddressInterimActivity.onOptionsItemSelected:$item")
        var handled = true
        when (item.itemId) {
            android.R.id.home -> {
                Timber.d("AddressInterimActivity.onOptionsItemSelected.home:")
                val currentDestination = findNavController(R.id.address_host_fragment).currentDestination
                if (currentDestination != null && currentDestination.id == R.id.address) {
                    finish()
                }
            }
            else -> {
                handled = super.onOptionsItemSelected(item)
            }
        }
        return handled
    }

}
