package time

import android.annotation.SuppressLint
import android.os.Build
import android.os.Process
import android.os.SystemClock
import com.datadog.android.core.internal.system.BuildSdkVersionProvider
import java.util.concurrent.TimeUnit

@SuppressLint("all")
internal class BootTimeSource(
    buildSdkVersionProvider: BuildSdkVersionProvider = BuildSdkVersionProvider.a.a()
) : TimeSource {

    // process start time expressed on the System.nanoTime() timeline
    private val bootTime: Long by lazy(LazyThreadSafetyMode.PUBLICATION) {
        if (buildSdkVersionProvider.version >= Build.VERSION_CODES.N) {
            // Time since the process started, in milliseconds. Both values come from the same
            // elapsed-realtime clock, and getStartElapsedRealtime requires API 24 (N).
            val elapsed = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
            val now = System.nanoTime()
            // Example: nanoTime 9,000,000,000 minus a 2,000 ms age gives 7,000,000,000.
            now - TimeUnit.MILLISECONDS.toNanos(elapsed)
        } else {
            com.datadog.android.core.c_2.l.a()
        }
    }

    override fun bootTimeNanos(): Long {
        return bootTime
    }
}
