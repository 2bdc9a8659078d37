package servers

import okhttp3.internal.platform.Platform
import java.security.Provider
import java.security.Security

/**
 * Starts the stand-ins for one test class, on free ports unless others are given (the app's own tests use the
 * standard ports, where the app reaches its servers by their host names). Robolectric leaves the Conscrypt
 * provider it installs for other tests first in the JVM's list; OkHttp would then take it for its TLS and
 * refuse the JDK's trust store, so it is set aside while the class runs and put back after.
 */
object StandIns {
    private var conscrypt: Provider? = null

    fun start(httpsPort: Int = 0, httpPort: Int = 0): Running {
        conscrypt = Security.getProvider("Conscrypt")?.also { Security.removeProvider(it.name) }
        Platform.resetForTests()
        return Launcher.start(httpsPort, httpPort)
    }

    fun stop(running: Running) {
        running.stop()
        conscrypt?.let { Security.insertProviderAt(it, 1) }
        Platform.resetForTests()
    }
}
