/*
 * Checks the Kronos clock against a local SNTP server thread that answers every request with a
 * time one hour ahead of this machine. One test syncs a clock against it, compares its listener
 * events and current time with local time plus the offset, then checks that a second clock on the
 * same context reads the saved offset without syncing. The other checks that the factory refuses a
 * Kronos clock as its local clock. Each test instance opens its own socket, and closing it after
 * the test ends the server thread.
 */
package kronos

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import kotlin.concurrent.thread
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class KronosTest {

    /**
     * One hour; every time check allows up to 1000 ms of difference from local time plus this.
     */
    private val offsetMs = 3_600_000L
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Local stand-in time server: SNTP on 127.0.0.1:123, one hour ahead of this machine. */
    private val socket = DatagramSocket(123, InetAddress.getByName("127.0.0.1"))
    /**
     * Daemon thread, so a blocked receive never keeps the JVM alive; a failed receive, as when
     * stop() closes the socket, ends the loop.
     */
    private val server = thread(isDaemon = true) {
        val buffer = ByteArray(48)
        while (!socket.isClosed) {
            val request = DatagramPacket(buffer, buffer.size)
            runCatching { socket.receive(request) }.onFailure { return@thread }
            val reply = ByteBuffer.allocate(48)
            reply.put(0, 0x24.toByte()) // no leap warning, version 4, mode 4 (server)
            reply.put(1, 1.toByte()) // stratum 1
            reply.put(24, buffer, 40, 8) // originate = the client's transmit time
            val now = ntp(System.currentTimeMillis() + offsetMs)
            // Receive and transmit timestamps are the same instant, so the reply shows no server
            // processing time.
            reply.putLong(32, now).putLong(40, now)
            socket.send(DatagramPacket(reply.array(), 48, request.socketAddress))
        }
    }

    /**
     * Whole seconds plus the fixed epoch constant go into the high 32 bits, and the millisecond
     * remainder is scaled to a 32-bit fraction in the low bits; e.g. 500 ms gives 0x8000_0000.
     */
    private fun ntp(ms: Long): Long = ((ms / 1000 + 2_208_988_800L) shl 32) or ((ms % 1000) * 0x1_0000_0000L / 1000)

    @After
    fun stop() = socket.close()

    @Test
    fun syncsAgainstTheTimeServerAndReadsTheCachedOffsetBack() {
        val events = mutableListOf<String>()
        val listener = object : SyncListener {
            override fun onHostStart(host: String) { events += "start $host" }
            override fun onHostError(host: String, throwable: Throwable) { events += "error $host" }
            override fun onSyncSuccess(ticksDelta: Long, responseTimeMs: Long) { events += "success" }
        }
        val clock = Kronos.createKronosClock(context, listener, ntpHosts = listOf("127.0.0.1"))
        // No sync has happened yet, so there is no time since the last one.
        assertNull(clock.kronosTime.timeSinceLastNtpSyncMs)

        clock.sync()

        assertEquals(listOf("start 127.0.0.1", "success"), events)
        assertTrue(abs(clock.getCurrentTimeMs() - System.currentTimeMillis() - offsetMs) < 1000)
        assertNotNull(clock.kronosTime.timeSinceLastNtpSyncMs)
        clock.shutdown()

        // a new clock on the same context reads the offset from the cache, with no sync
        val cached = Kronos.createKronosClock(context, ntpHosts = listOf("127.0.0.1"))
        assertTrue(abs(cached.kronosTime.posixTimeMs - System.currentTimeMillis() - offsetMs) < 1000)
        cached.shutdown()
    }

    /**
     * Passes only if the factory throws IllegalArgumentException when the local clock it is given
     * is itself a Kronos clock.
     */
    @Test(expected = IllegalArgumentException::class)
    fun aKronosClockIsRefusedAsTheLocalClock() {
        val kronos = Kronos.createKronosClock(context)
        KronosClockFactory.createKronosClock(kronos, SharedPreferenceSyncResponseCache(
            context.getSharedPreferences("t", Context.MODE_PRIVATE)), null, listOf("127.0.0.1"), 1, 1, 1, 1)
    }
}
