// Starts every server stand-in (stubs/servers) on 127.0.0.1: HTTPS on 443 and HTTP on 80 unless other ports are
// given (`Launcher [httpsPort] [httpPort]`, 0 = any free port). The app reaches them by its own host names, pointed
// here by -Djdk.net.hosts.file=stubs/servers/hosts, trusting target/servers-trust.p12 (see readme-servers.md).
package servers

object Launcher {
    fun standIns(): List<StandIn> = listOf(Commerce(), Identity(), Content(), Pages(), Search(), Tokens(), PayPal(), Melvalor(), Caldetor(), Reviews())

    fun start(httpsPort: Int = 443, httpPort: Int = 80): Running = serve(standIns(), httpsPort, httpPort)

    @JvmStatic
    fun main(args: Array<String>) {
        val running = start(args.getOrNull(0)?.toInt() ?: 443, args.getOrNull(1)?.toInt() ?: 80)
        println("stand-ins on 127.0.0.1: https ${running.httpsPort}, http ${running.httpPort}")
        Thread.currentThread().join()
    }
}
