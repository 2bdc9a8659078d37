package com.ua.rensatix

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.storage.EventBus
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.Store
import java.time.Duration

/**
 * Drives the app of the held job tests: its start as the start command runs it, the main looper while
 * the app's RxJava and coroutine work runs on other threads, the texts a screen shows, and the
 * commerce stand-in's session of the app.
 */
object AppDriver {

    /** The app's start, up to the main screen. */
    fun mainScreen(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        var activity = start(launch.setClassName(app, launcher))
        until { shadowOf(app).nextStartedActivity?.let { activity = start(it) }; activity is MainActivity }
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Runs the main looper until [done] holds. */
    fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The app's objects, as its component hands them out. */
    fun component() = ShopApplication.applicationInstance.component()

    /** The commerce stand-in's session of the app (the token the app sends). */
    fun session() = Store.sessionFor(EventBus.instance.token)!!

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
