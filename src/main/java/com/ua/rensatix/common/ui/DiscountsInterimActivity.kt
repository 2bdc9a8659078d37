package com.ua.rensatix.common.ui

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController

import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication

import timber.log.Timber

class DiscountsInterimActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("InterimActivity.onCreate:")
        setContentView(R.layout.activity_interim)
        ShopApplication.getApplicationInstance().startListeningForNetworkGlobally()

        // Back closes the activity only on discounts_and_gift_cards; on any other destination it
        // pops one level in the nav host.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Timber.d("InterimActivity.handleOnBackPressed:")
                    if (findNavController(R.id.discounts_host_fragment).currentDestination?.id ==
                        R.id.discounts_and_gift_cards
                    ) {
                        finish()
                        // overridePendingTransition must come right after finish() to set the exit
                        // animation.
                        overridePendingTransition(
                            R.anim.enter_from_right,
                            R.anim.leave_left
                        )
                    } else {
                        findNavController(R.id.discounts_host_fragment).navigateUp()
                    }
                }
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("InterimActivity.onOptionsItemSelected:$item")
        // Unlike back, home does nothing on other destinations, yet still returns true as handled.
        return if (item.itemId == android.R.id.home) {
            Timber.d("InterimActivity.onOptionsItemSelected.home:")
            if (findNavController(R.id.discounts_host_fragment).currentDestination?.id ==
                R.id.discounts_and_gift_cards
            ) {
                finish()
                overridePendingTransition(
                    R.anim.enter_from_right,
                    R.anim.leave_left
                )
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
