/*
 * Boots the app under Robolectric with the local servers running, then prints the Application's
 * class, the main screen's class and its non-blank texts. The test passes when the bottom
 * navigation bar is shown. ShopApp supplies every step: servers() comes before anything reaches
 * the network, start() launches the app and follows it to MainActivity, and until() and texts()
 * poll and read its window.
 */
package com.ua.rensatix

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program's start (`mvn -B -ntp test-compile surefire:test -Dtest=AppStart`): boots the app as Android does, with the servers'
 * stand-ins (stubs/servers) running beside it on the ports the app calls. Robolectric creates the Application
 * that the manifest names; the launcher activity is the one whose intent filter the package manager resolves
 * for MAIN/LAUNCHER; jobs the app schedules (the start-up data fetch) are run as the job service would run
 * them; started activities are created in turn, and the main looper runs until the main screen shows.
 * Prints the main screen's visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val servers = ShopApp.servers()
        // The finally stops the servers even when start, the wait or the assertion throws, so they
        // never outlive a failed run.
        try {
            val app = RuntimeEnvironment.getApplication()
            println("Application: ${app.javaClass.name}")
            val main = ShopApp.start()
            // The main screen's first tab, For You, shows its header.
            ShopApp.until("the main screen's texts") { ShopApp.texts(main).any { it.isNotBlank() } }
            // A last idle lets work posted after the first texts appeared settle before the texts
            // are printed.
            shadowOf(Looper.getMainLooper()).idle()
            println("Screen: ${main.javaClass.name}")
            ShopApp.texts(main).filter { it.isNotBlank() }.forEach { println("  $it") }
            assertTrue(main.findViewById<android.view.View>(R.id.bottom_nav_view).isShown)
        } finally {
            servers.stop()
        }
    }
}
