/*
 * Runs the app in-process the way a device would. servers() starts local servers on a reset store.
 * launch() clears the process-wide state an earlier test left (activities, JobIntentService
 * enqueuers, androidx.startup, ProcessLifecycleOwner counters, lazily built repositories) and
 * opens the launcher activity. follow() and waitFor() then poll the main looper, run scheduled
 * jobs, open started activities and close finishing ones. The fields current and created are
 * shared by all of these, so launch must come before follow. The extension functions and
 * ShopAppTest build screen steps such as tap, type and find on top of waitFor.
 */
package com.ua.rensatix

import android.app.Activity
import android.app.Service
import android.app.job.JobScheduler
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.JobIntentService
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.auth.storage.EventBus
import com.okta.authfoundation.credential.Credential
import com.ua.rensatix.bag.BadgeCountDomainProvider
import com.ua.rensatix.checkout.PromoCodeListDomainProvider
import com.ua.rensatix.checkout.ShippingAddressReposProvider
import com.ua.rensatix.checkout.ShippingAddressRepository
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.configuration.ConfigurationRepository
import com.ua.rensatix.configuration.ConfigurationRepositoryProvider
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerBasketCacheProvider
import com.ua.rensatix.customer.CustomerCacheProvider
import com.ua.rensatix.customer.CustomerRepositoryProvider
import com.ua.rensatix.loyalty.RewardsReposProvider
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepositoryProvider
import com.ua.rensatix.more.ui.MoreFragment
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourEditText
import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import okhttp3.internal.platform.Platform
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import servers.Identity
import servers.Launcher
import servers.Running
import servers.Store
import servers.serve
import java.security.Security
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

/**
 * The app as it starts (the Application the manifest names, the launcher, the start-up job, until the main
 * screen shows), with the servers' stand-ins on the ports the app calls (HTTPS 443, HTTP 80), and the steps a
 * shopper takes on its screens: tabs, taps, typing, waiting for what the screen shows.
 */
object ShopApp {
    /** The identity stand-in of the running servers, for what only the server sees (password resets). */
    val identity = Identity()

    /** Starts the stand-ins on a clean store; Robolectric's Conscrypt provider is set aside so OkHttp takes the JDK's TLS. */
    fun servers(): Running {
        // Conscrypt is removed before Platform.resetForTests, so the platform OkHttp detects again
        // does not see it; both steps must come before the first OkHttp client.
        Security.getProvider("Conscrypt")?.let { Security.removeProvider(it.name) }
        Platform.resetForTests()
        Store.reset()
        // The single identity object replaces Launcher's own, so tests that read ShopApp.identity
        // see the calls the running server received.
        return serve(Launcher.standIns().map { if (it is Identity) identity else it }, 443, 80)
    }

    /**
     * Boots the app from its launcher and returns the main screen (a shopper past the first run's onboarding), once the
     * feature flags the start-up fetches have come (the screens that follow them: pay over time, the rewards item).
     */
    fun start(): MainActivity {
        // Set before launch, so the launcher's flow skips the first-run onboarding and follow can
        // reach MainActivity.
        ShopPreferenceManager(RuntimeEnvironment.getApplication()).onboardingVideoWatched = true
        launch()
        // The as? cast gives null for every other activity, which keeps follow polling while the
        // intermediate activities open.
        val main = follow("the main screen") { it as? MainActivity }
        val flags = AtomicReference<FeatureFlagsDTO>()
        // Only the first emission is stored. waitFor polls until it is there and throws after its
        // default 20 seconds if no flags come.
        ConfigurationRepositoryProvider.getInstance().configurationObservable.take(1).subscribe(flags::set)
        waitFor("the feature flags") { flags.get() }
        return main
    }

    /** The activity that shows last. */
    private var current: Activity? = null

    /** The activities created, as their controllers: one that finishes is destroyed, as Android destroys it (its subscriptions end). */
    private val created = mutableListOf<ActivityController<out Activity>>()

    /** Boots the app as Android does: the manifest's providers, the device online, the launcher its MAIN/LAUNCHER filter names (or the activity whose filter takes [link]). */
    fun launch(link: Intent? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        // A fresh process has none of an earlier test's activities: they close (their screens' subscriptions on the app's singletons end).
        created.asReversed().forEach { runCatching { it.close() } }
        // A fresh process: JobIntentService's static enqueuers hold an earlier test's JobScheduler, where this
        // Application's start-up job went; it moves to this Application's scheduler.
        val enqueuers = JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>
        // Each enqueuer still holding another Application's scheduler has its pending jobs moved
        // over: they are scheduled on the new scheduler before being cancelled on the old one, so
        // none is lost.
        for (enqueuer in enqueuers.values) {
            val old = enqueuer!!.javaClass.getDeclaredField("mJobScheduler").apply { isAccessible = true }.get(enqueuer) as JobScheduler
            val now = app.getSystemService(JobScheduler::class.java)
            if (old !== now) old.allPendingJobs.forEach { now.schedule(it); old.cancel(it.id) }
        }
        // With the map empty, the next enqueue builds enqueuers bound to this Application.
        enqueuers.clear()
        // ... nor androidx.startup's initializers run, nor ProcessLifecycleOwner's activity counts (an earlier test's activities stay started).
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val process = ProcessLifecycleOwner.get()
        // With startedCounter back at 0 and stopSent true, the first activity started here counts
        // as the process coming to the foreground again. That is when the
        // ConfigurationRepository's observer hears of a resume.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(process, value)
        }
        // ... nor the repositories built once a process on an earlier Application.
        rebuildOncePerProcess()
        // setPackage limits the query to this app, both for the launcher intent and for a given
        // link.
        val launch = (link ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setPackage(app.packageName)
        // single() throws unless exactly one activity matches, so the manifest, or the link, must
        // resolve to one activity.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        created.clear()
        // Providers are created before any activity, in the order a starting process creates them.
        createProviders()
        // As on a device, the network callback hears of the network it registers on (Robolectric's calls none).
        component().provideNetworkListener()
        networkAvailable()
        // The resolved activity's class is set on the intent, and open() then creates the activity
        // and takes it through resume.
        return open(launch.setClassName(app, launcher.name)).also { current = it }
    }

    /** The repositories the app builds once a process (lazily, on first use), built again on first use as in a fresh process. */
    private fun rebuildOncePerProcess() {
        val providers = listOf(BasketRepositoryProvider, CustomerRepositoryProvider, CustomerCacheProvider, CustomerBasketCacheProvider,
            BadgeCountDomainProvider, PromoCodeListDomainProvider, LoyaltyConfigurationRepositoryProvider, RewardsReposProvider, ConfigurationRepositoryProvider,
            ShippingAddressReposProvider)
        for (provider in providers) {
            // Only the provider's Lazy fields are reset; any other field stays as the previous
            // test left it.
            for (field in provider.javaClass.declaredFields.filter { Lazy::class.java.isAssignableFrom(it.type) }) {
                val once = field.apply { isAccessible = true }.get(null) as Lazy<*>
                // A lazy that was never read has nothing to undo and will build on first use
                // anyway.
                if (!once.isInitialized()) continue
                (once.value as? ConfigurationRepository)?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it.lifecycleObserver) }
                // The class is read before the value is cleared on the next line, which would make
                // it unreachable.
                val type = once.value!!.javaClass
                // Writing Kotlin's UNINITIALIZED_VALUE into _value makes isInitialized false, so
                // the next read of value calls the initializer again. This needs the lazy to be
                // the synchronized kind, which has the fields _value and initializer.
                once.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(once, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
                // The shipping address repository listens to the basket repository of its process.
                val build = { if (provider === ShippingAddressReposProvider) ShippingAddressRepository(BasketRepositoryProvider.getInstance())
                    else type.getDeclaredConstructor().apply { isAccessible = true }.newInstance() }
                // The feature flags' repository fetches on each process resume, as its provider has it listen.
                val rebuild = if (provider !== ConfigurationRepositoryProvider) build else { ->
                    (build() as ConfigurationRepository).also { AndroidSchedulers.mainThread().scheduleDirect { ProcessLifecycleOwner.get().lifecycle.addObserver(it.lifecycleObserver) } }
                }
                // A lazy drops its initializer once it has computed a value, so one is put back
                // here for the rebuild.
                once.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(once, rebuild)
            }
        }
    }

    /** Runs the app (the jobs it schedules, the activities it starts, each shown in turn) until [done] gives a result for the activity that shows. */
    fun <T : Any> follow(what: String, done: (Activity) -> T?): T = waitFor(what, 60_000) {
        networkAvailable()
        runScheduledJobs()
        // An intent without a component, such as the ACTION_VIEW the update dialog sends to the
        // store, is taken off the queue and dropped without opening anything.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component != null }?.let { current = open(it) }
        current?.let(done)
    }

    /** The content providers the manifest names, created as Android creates them when the app's process starts (Robolectric creates none). */
    fun createProviders() {
        val app = RuntimeEnvironment.getApplication()
        // orEmpty covers a package that declares no providers, for which the array is null.
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    /** The device is online: the network callbacks the app registered hear of a network (Robolectric reports none). */
    fun networkAvailable() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Called on every follow pass, so callbacks registered after launch also hear of the
        // network.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
    }

    /** The device's one network. */
    val network: Network = ShadowNetwork.newInstance(1)

    /** The jobs the app scheduled (the start-up fetch), run as the job service runs them: its work is the plain intent. */
    fun runScheduledJobs() {
        val context = RuntimeEnvironment.getApplication()
        val scheduler = context.getSystemService(JobScheduler::class.java)
        for (job in scheduler.allPendingJobs) {
            // The job is cancelled before it runs, so a job that the work schedules again runs on
            // a later pass and no job runs twice.
            scheduler.cancel(job.id)
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(job.service.className) as Class<Service>).create().get()
            // The search starts at the service's own class and walks up, so the subclass's
            // override is found before any inherited declaration.
            val onHandleWork = generateSequence<Class<*>>(service.javaClass) { it.superclass }
                .firstNotNullOf { type -> type.declaredMethods.firstOrNull { it.name == "onHandleWork" } }
            onHandleWork.isAccessible = true
            // The work is a bare intent to the service class: any extras that went into the
            // enqueued work do not reach it.
            onHandleWork.invoke(service, Intent(context, service.javaClass))
        }
    }

    /** Creates and shows the activity an intent starts. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume until it is visible. Its
        // controller joins created, so waitFor and launch can destroy it later.
        return Robolectric.buildActivity(type, intent).setup().also { created += it }.get()
    }

    /** The next activity the app started, shown. */
    fun started(): Activity = waitFor("a started activity") {
        // Unlike follow, it runs no jobs and only opens the next started activity, once there is
        // one.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let(::open)
    }

    /** Runs the main looper until [done] holds. */
    fun until(what: String = "the screen", done: () -> Boolean) {
        // true.takeIf turns the condition into a non-null value or null, which is the form waitFor
        // polls for.
        waitFor(what) { true.takeIf { done() } }
    }

    /** The app's objects, as its component hands them out. */
    fun component() = ShopApplication.applicationInstance.component()

    /** The commerce stand-in's session of the app (the token the app sends). */
    fun session() = Store.sessionFor(EventBus.instance.token)!!

    /** The texts that show in an activity's window or a view. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Collected depth-first in child order. A hidden group hides everything beneath it, and
     * buttons count because they are TextViews.
     */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Runs the main looper (and lets the background schedulers work) until [value] gives a result. */
    fun <T : Any> waitFor(what: String, timeoutMillis: Long = 20_000, value: () -> T?): T {
        // Each pass advances the main looper by 50 ms of simulated time, closes finishing
        // activities, checks value, then sleeps 20 ms of real time so background threads can
        // progress. With the default 20000 ms, that allows at most about 1000 passes.
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A finishing activity is destroyed, as Android destroys it, and removed, so it is
            // closed only once.
            created.removeAll { controller -> controller.get().isFinishing.also { if (it) controller.close() } }
            value()?.let { return it }
            // check throws an IllegalStateException naming what was awaited once the deadline
            // passes.
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}

val MainActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/** The More screen once the sign-in sheet has closed (it closes after the sign-in's later calls, such as joining rewards) and the shopper shows as signed in. */
fun MainActivity.signedIn(): MoreFragment {
    // Waits for the navigation back to more_home, then for the logout button, which shows only to
    // a shopper who is signed in.
    ShopApp.until("the sign-in sheet closed") { navController.currentDestination?.id == R.id.more_home }
    return screen<MoreFragment>().also { it.waitShown(R.id.logout_button) }
}

/** Selects a tab of the bottom bar (R.id.a_more, ...). */
fun MainActivity.tab(id: Int) {
    // Setting selectedItemId acts like a tap on the item: the bar's selection listener runs and
    // navigates.
    findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = id
}

/** The screen of the given type that shows now: the current destination, a dialog over it, or a page inside one of them. */
inline fun <reified T : Fragment> FragmentActivity.screen(): T = ShopApp.waitFor(T::class.java.simpleName) {
    // The flattened list puts each fragment before its children, so lastOrNull takes the last
    // match in that order. The != false test also accepts a fragment that has no view.
    supportFragmentManager.fragments.flatMap { it.withChildren() }.filterIsInstance<T>()
        .lastOrNull { it.isResumed && it.view?.isShown != false }
}

fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

/** The dialog that shows last (the app's AppCompat alert dialogs). */
fun latestDialog(): AlertDialog = ShopApp.waitFor("a dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

/** What the user sees of the screen: a dialog's window, else the fragment's view. */
val Fragment.root: View get() = (this as? DialogFragment)?.dialog?.window?.decorView ?: requireView()

/** The view with this id that the user sees on the screen. */
fun Fragment.find(id: Int): View =
    requireNotNull(root.findViewById<View>(id)) { "No view ${resources.getResourceEntryName(id)} on ${javaClass.simpleName}" }

/** Taps the view with this id once it shows (a shopper taps nothing hidden). */
fun Fragment.tap(id: Int) = check(waitShown(id).performClick()) { "Nothing happens on a tap of ${resources.getResourceEntryName(id)}" }

/** Types into a text field or into the field of a form row (ArmourEditText and its kinds). */
fun Fragment.type(id: Int, text: String) {
    val field = find(id)
    // A form row is read through its inner edit_text. Any other view must itself be an EditText,
    // or the cast throws.
    val edit = if (field is ArmourEditText) field.findViewById<EditText>(com.ua.zenvenix.ecomm.components.R.id.edit_text) else field as EditText
    edit.setText(text)
}

fun Fragment.text(id: Int): String = (find(id) as TextView).text.toString()

/** Waits until the view with this id shows (or hides). */
fun Fragment.waitShown(id: Int, shown: Boolean = true): View =
    ShopApp.waitFor("${resources.getResourceEntryName(id)} ${if (shown) "shown" else "hidden"}") { find(id).takeIf { it.isShown == shown } }

/**
 * Unlike withText, it ignores visibility and matches only the exact text.
 */
private fun View.shows(text: String): Boolean = when (this) {
    is TextView -> this.text.toString() == text
    is ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
    else -> false
}

/**
 * Returns the first shown TextView with exactly this text, searching depth-first, and skips
 * everything under a hidden view.
 */
private fun View.withText(text: String): View? = when {
    !isShown -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Taps what shows this text: the nearest view around it that reacts to a tap (a button, a card, a row). */
fun Fragment.tapText(text: String) {
    val view = ShopApp.waitFor("\"$text\" shown") { root.withText(text) }
    // Walks from the text up through its parents to the first view with a click listener. first
    // throws when no ancestor has one, and check fails when the click does nothing.
    check(generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick())
}

/** The row of a list that shows this text, once the list has it. */
fun Fragment.row(listId: Int, text: String): View = ShopApp.waitFor("a row with $text") {
    // Only the rows the RecyclerView has laid out are searched, so a row it has not yet laid out
    // is not found.
    val list = find(listId) as RecyclerView
    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.shows(text) }
}

/** Taps the first view with this id in any row of a list, once a row has it. */
fun Fragment.tapInList(listId: Int, id: Int) {
    val button = ShopApp.waitFor("${resources.getResourceEntryName(id)} in the list") {
        val list = find(listId) as RecyclerView
        (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(id)?.takeIf(View::isShown) }
    }
    check(button.performClick())
}

/** A test class of jobs through the app: the stand-ins run for the class, and each test starts on the seeded store. */
@RunWith(RobolectricTestRunner::class)
abstract class ShopAppTest {
    companion object {
        private lateinit var servers: Running
        /**
         * Runs once per test class; all of the class's tests share these servers.
         */
        @BeforeClass @JvmStatic fun startServers() { servers = ShopApp.servers() }
        @AfterClass @JvmStatic fun stopServers() = servers.stop()
    }

    /**
     * A fresh install: the seeded store, and no sign-in left by an earlier test in the process-wide auth storage and
     * Okta credential (a sign-out deletes the credential later, in the background).
     */
    @Before
    fun cleanStore() {
        // Reset before each test, so every test starts on the seeded store.
        Store.reset()
        EventBus.instance.clear()
        // Clearing the default credential keeps a sign-out's later background work from reaching
        // this test's sign-in.
        Credential.default = null
    }

    /** The process ends with the test: the app's late answers (refused on the next test's store) no longer reset its sign-in. */
    @After
    fun endProcess() = (ShopApp.component().provideUacapi() as UacapiImpl)._unauthorizedResponseSubject.onComplete()
}
