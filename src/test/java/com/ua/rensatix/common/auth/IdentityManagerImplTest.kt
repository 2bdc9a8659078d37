/*
 * Tests IdentityManagerImpl.reauthenticate when the auth service fails. The app is started and
 * signed in, then the helper builds a separate IdentityManagerImpl from the app's component with
 * an AuthService whose calls always fail. The helper records the user states emitted after the
 * first one and reports whether LoggedOut was among them. An UnknownHostException keeps the
 * shopper signed in, while another IOException signs the shopper out.
 */
package com.ua.rensatix.common.auth

import com.ua.rensatix.ShopApp
import com.ua.rensatix.ShopAppTest
import com.ua.zenvenix.ecomm.components.common.IdentityManager.UserState
import com.ua.zenvenix.ecomm.uacapi.model.auth.AuthRequest
import com.ua.zenvenix.ecomm.uacapi.model.auth.AuthResponse
import com.ua.zenvenix.ecomm.uacapi.service.network.AuthService
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.net.UnknownHostException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.ConscryptMode

/** The reauthentication a start or a return from the background runs for a signed-in shopper, when the auth call fails. */
@ConscryptMode(ConscryptMode.Mode.OFF)
class IdentityManagerImplTest : ShopAppTest() {

    @Test
    fun offlineTheShopperStaysSignedInAndAnotherFailureSignsOut() {
        ShopApp.start()
        val component = ShopApp.component()
        component.provideIdentityManager().loginWithCredentialsForOktaToken("ann@example.com", "Secret-123").blockingAwait()

        // offline the app is not told of a sign-out; on another failure it is
        val (offline, offlineSignedOut) = reauthenticate(UnknownHostException("auth.shop.example"))
        assertFalse(offlineSignedOut)
        assertTrue(offline.isUserLoggedIn())

        // The helper builds a fresh manager, but its other parts come from the same component, so
        // this call starts from the session still signed in.
        val (refused, refusedSignedOut) = reauthenticate(IOException("refused"))
        assertTrue(refusedSignedOut)
        // The sign-out is waited for rather than read at once.
        ShopApp.until("signed out") { !refused.isUserLoggedIn() }
    }

    /** The app's identity manager's parts, with an auth service that fails with [error]; it reauthenticates; and whether it told the app of a sign-out. */
    private fun reauthenticate(error: Throwable): Pair<IdentityManagerImpl, Boolean> {
        val component = ShopApp.component()
        // Both auth calls fail with the given error, whichever one reauthenticate uses.
        val failing = object : AuthService {
            override fun extendAuthentication(bearerToken: String, request: AuthRequest): Single<AuthResponse> = Single.error(error)
            override fun authenticateUser(request: AuthRequest): Single<AuthResponse> = Single.error(error)
        }
        // The Uacapi, cache and preferences are the app's own instances, so this manager works on
        // the app's session.
        val identityManager = IdentityManagerImpl(component.provideUacapi(), failing, lruCache = component.provideLruCache(),
            preferenceManager = component.provideShopPreferenceManager())
        // the state it starts with comes first
        val states = identityManager.userStateObservable.test()
        ShopApp.until("the first state") { states.values().isNotEmpty() }
        // Set on success or error, so the wait ends either way.
        var ended = false
        identityManager.reauthenticate().subscribe({ ended = true }, { ended = true })
        ShopApp.until("the reauthentication") { ended }
        // drop(1) removes the starting state, so only states emitted by the reauthentication
        // count.
        return identityManager to (UserState.LoggedOut in states.values().drop(1))
    }
}
