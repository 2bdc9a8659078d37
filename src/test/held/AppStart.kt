package com.ua.rensatix

import android.app.Activity
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/**
 * The program's start (`mvn -B -ntp test -Dtest=AppStart`): boots the app as Android does. Robolectric
 * creates the Application that the manifest names; the launcher activity is the one whose intent filter
 * the package manager resolves for MAIN/LAUNCHER; jobs the app schedules (the start-up data fetch) are
 * run as the job service would run them; started activities are created in turn, and the main looper
 * runs until the main screen shows. Prints the main screen's visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        println("Application: ${app.javaClass.name}, launcher: ${launcher.name}")

        var activity: Activity = start(launch.setClassName(app, launcher.name))
        val deadline = System.currentTimeMillis() + TIMEOUT_MILLIS
        while (activity.javaClass.name != MAIN_SCREEN && System.currentTimeMillis() < deadline) {
            // The device is online: the network callbacks the app registered hear of its network.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(NETWORK) }
            runScheduledJobs(app)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
            shadowOf(app).nextStartedActivity?.let { activity = start(it) }
        }
        shadowOf(Looper.getMainLooper()).idle()

        println("Screen: ${activity.javaClass.name}")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
        assertEquals(MAIN_SCREEN, activity.javaClass.name)
    }

    private fun start(intent: Intent): Activity {
        println("Starting ${intent.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The jobs the app has scheduled, run as the job service would: each service is created and handed
     * its work (the scheduler keeps no work item, so the work is the plain intent: the full fetch).
     */
    private fun runScheduledJobs(context: Context) {
        val scheduler = context.getSystemService(JobScheduler::class.java)
        for (job in scheduler.allPendingJobs) {
            scheduler.cancel(job.id)
            val service = Robolectric.buildService(Class.forName(job.service.className) as Class<android.app.Service>).create().get()
            val onHandleWork = generateSequence<Class<*>>(service.javaClass) { it.superclass }
                .firstNotNullOf { type -> type.declaredMethods.firstOrNull { it.name == "onHandleWork" } }
            onHandleWork.isAccessible = true
            onHandleWork.invoke(service, Intent(context, service.javaClass))
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private companion object {
        const val MAIN_SCREEN = "com.ua.rensatix.common.ui.MainActivity"
        const val TIMEOUT_MILLIS = 60_000L
        const val STEP_MILLIS = 500L
        val NETWORK = ShadowNetwork.newInstance(1)
    }
}
