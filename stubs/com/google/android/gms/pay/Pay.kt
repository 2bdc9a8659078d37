/*
 * Stand-in for Google Wallet's Pay API client (play-services-pay is not served by the Maven registry).
 * A wallet service, so a plain stand-in: the API reports itself available, and a pass handed to it is
 * kept in [PayClient.savedPasses]; no wallet app is started, so no result comes back to the activity.
 */
package com.google.android.gms.pay

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Pay {
    /** The client of the Pay API for this context. */
    @JvmStatic
    fun getClient(context: Context): PayClient = PayClient()
}

class PayClient {
    /** 0 (available) for every request type. */
    fun getPayApiAvailabilityStatus(requestType: Int): Task<Int> = Tasks.forResult(0)

    /** Keeps the signed pass JWT the app hands over. */
    fun savePassesJwt(jwt: String, activity: Activity, requestCode: Int) {
        savedPasses.add(jwt)
    }

    companion object {
        /** Every pass JWT handed to a client, oldest first. */
        @JvmStatic
        val savedPasses: MutableList<String> = mutableListOf()
    }
}
