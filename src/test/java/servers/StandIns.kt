package servers

import okhttp3.internal.platform.Platform
import java.security.Provider
import java.security.Security

/**
 * Starts the stand-ins on free ports for one test class. Robolectric leaves the Conscrypt provider it installs
 * for other tests first in the JVM's list; OkHttp would then take it for its TLS and refuse the JDK's trust
 * store, so it is set aside while the class runs and put back after.
 */
object StandIns {
    private var conscrypt: Provider? = null

    fun start(): Running {
        conscrypt = Security.getProvider("Conscrypt")?.also { Security.removeProvider(it.name) }
        Platform.resetForTests()
        return Launcher.start(0, 0)
    }

    fun stop(running: Running) {
        running.stop()
        conscrypt?.let { Security.insertProviderAt(it, 1) }
        Platform.resetForTests()
    }
}
