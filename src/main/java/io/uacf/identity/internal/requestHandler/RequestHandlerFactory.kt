package io.uacf.identity.internal.requestHandler

import android.content.Context
import android.os.Looper
import com.fennora.core.util.Ln
import io.uacf.core.api.UacfApiException
import io.uacf.core.app.UacfAppId
import io.uacf.identity.internal.model.NetworkOperatorParams
import java.util.concurrent.Executors

internal object RequestHandlerFactory {

    lateinit var passwordRequestHandler: PasswordRequestHandler
        private set
    lateinit var userRequestHandler: UserRequestHandler
        private set
    lateinit var v2UserRequestHandler: V2UserRequestHandler
        private set
    lateinit var tokenRequestHandler: TokenRequestHandler
        private set
    lateinit var clientServerKeyRequestHandler: ClientServerKeyRequestHandler
        private set
    lateinit var userSessionRequestHandler: UserSessionRequestHandler
        private set
    lateinit var verificationRequestHandler: VerificationRequestHandler
        private set

    @JvmStatic
    fun async(function: () -> Unit) {
        // Each call creates a new single-thread executor that is never shut down, so every task
        // runs on its own thread.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute(function)
    }

    // Runs the call and retries it once with a fresh client token on 401/403.
    @JvmStatic
    @Throws(UacfApiException::class)
    fun <T> handle401Or403ForClientTokenCall(context: Context, appId: UacfAppId, work: UacfCall<T>): T {
        return try {
            // Any exception other than UacfApiException propagates without a retry.
            work.execute() as T
        } catch (e: UacfApiException) {
            val code = e.getStatusCode()
            if (code != 401 && code != 403) {
                throw e
            } else {
                // Only one retry: a second 401 or 403 from the repeated call propagates to the
                // caller.
                CacheRequestHandler.clearCachedClientToken(context, appId)
                work.execute() as T
            }
        }
    }

    /**
     * Must run before any handler property is read, or the lateinit access throws; calling it
     * again replaces every handler.
     */
    fun initialize(networkOperatorParams: NetworkOperatorParams, appId: UacfAppId) {
        passwordRequestHandler = PasswordRequestHandler(networkOperatorParams, appId)
        userRequestHandler = UserRequestHandler(networkOperatorParams, appId)
        v2UserRequestHandler = V2UserRequestHandler(networkOperatorParams, appId)
        tokenRequestHandler = TokenRequestHandler(networkOperatorParams, appId)
        clientServerKeyRequestHandler = ClientServerKeyRequestHandler(networkOperatorParams, appId)
        userSessionRequestHandler = UserSessionRequestHandler(appId)
        verificationRequestHandler = VerificationRequestHandler(networkOperatorParams, appId)
    }

    fun isCurrentThreadMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }

    fun validateCallerThread() {
        // Only logs a warning; the synchronous call still proceeds on the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            Ln.w(
                "should_not_call_this_method_on_main_thread",
                "This synchronous method should not be called on the main thread"
            )
        }
    }

    /**
     * Declared to throw Exception so Java lambdas with checked exceptions can be passed in.
     */
    fun interface UacfCall<T> {
        @Throws(Exception::class)
        fun execute(): T
    }

}
