/*
 * Tests NetworkListenerImpl's isConnected stream against Robolectric's ConnectivityManager and a
 * TestScheduler, so time moves only when the test advances it. The first test shows that, with no
 * network, the first state arrives between one and two seconds in. The second drives the
 * registered network callback directly and shows that only changes between online and offline are
 * emitted.
 */
package com.ua.rensatix.common.app

import android.content.Context
import android.net.ConnectivityManager
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkListenerImplTest {

    private val connectivityManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val scheduler = TestScheduler()

    @Test
    fun withNoNetworkTheAppIsToldItIsOfflineOnceTheFirstCheckIsDue() {
        val states = NetworkListenerImpl(connectivityManager, scheduler).isConnected.test()

        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        states.assertNoValues()
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        states.assertValues(false)
    }

    @Test
    fun onlyTheSwitchBetweenOnlineAndOfflineIsReported() {
        val states = NetworkListenerImpl(connectivityManager, scheduler).isConnected.test()
        // The listener registers exactly one callback when it is built; single() fails otherwise.
        val callback = shadowOf(connectivityManager).networkCallbacks.single()
        val wifi = ShadowNetwork.newInstance(1)
        val cellular = ShadowNetwork.newInstance(2)

        callback.onAvailable(wifi)
        // A second network while already online adds nothing to the stream.
        callback.onAvailable(cellular)
        scheduler.triggerActions()
        callback.onLost(wifi)
        // Losing wifi while cellular remains keeps the state online.
        scheduler.triggerActions()
        callback.onLost(cellular)
        // Two seconds are advanced after the last loss, so the offline state is due.
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)

        assertEquals(listOf(true, false), states.values())
    }
}
