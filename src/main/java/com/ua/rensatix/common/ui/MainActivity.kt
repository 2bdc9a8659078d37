package com.ua.rensatix.common.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.MelvalorProvider
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import com.ua.rensatix.common.ui.view.NotificationSettingsResponseHandler
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.common.util.navigateToDestinationWithId
import com.ua.rensatix.common.util.navigateToPlayStore
import com.ua.rensatix.grid.BrowseGridFragmentArgs
import com.ua.rensatix.loyalty.mobilepass.viewmodel.WalletResultViewModel
import com.ua.rensatix.misc.ui.InternalWebViewActivity
import com.ua.rensatix.misc.ui.PushNotificationPromptActivity
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity
import io.branch.referral.Branch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class MainActivity : BaseActivity() {

    @Deprecated("get your own navController through findNavController(R.id. ...) or findSafeNavController(R.id. ...)")
    lateinit var navController: NavController
        private set

    private var notificationSettingsResponseHandler: NotificationSettingsResponseHandler? = null

    private var bottomNavigationView: BottomNavigationView? = null
    private var bagBadgeDrawable: BadgeDrawable? = null
    private val viewModel by viewModels<MainActivityViewModel>()
    private val deepLinksViewModel by viewModels<DeepLinksViewModel>()
    private val singleUsePromoCodesViewModel by viewModels<SingleUsePromoCodesViewModel>()
    private val navigationViewModel by viewModels<NavigationViewModel>()
    private val appVersionViewModel by viewModels<AppVersionViewModel>()
    private val walletResultViewModel by viewModels<WalletResultViewModel>()
    private val bottomNavViewModel: BottomNavViewModel by viewModels()
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _: NavController, controllerDestination: NavDestination, arguments: Bundle? ->
        Timber.d("MainActivity.destinationChangedListener: destination:$controllerDestination, arguments:$arguments")
        bottomNavViewModel.onDestinationChanged(controllerDestination.id, controllerDestination.parent?.startDestinationId)
    }
    private val compositeDisposable = CompositeDisposable()
    private val branchForceNewSessionExtra = "branch_force_new_session"
    private val hasAlreadyReInitBranchExtra = "has_already_re_init_branch"


    private fun displayPreferredAppUpdateAlert(appUpdateAlert: PreferredAppUpdate) {
        Timber.d("MainActivity.displayPreferredAppUpdateAlert: appUpdateAlert:$appUpdateAlert")
        val updateMessage = appUpdateAlert.message ?: getString(R.string.required_upgrade_default_message)
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.required_upgrade_dialog_title)
            .setMessage(updateMessage)
            .setPositiveButton(com.ua.zenvenix.ecomm.components.R.string.armour_dialog_ok) { _, _ -> this@MainActivity.navigateToPlayStore() }
            .setNegativeButton(com.ua.zenvenix.ecomm.components.R.string.armour_dialog_cancel, null)
            .show()
    }

    private fun displayRequiredAppUpdateAlert(appUpdateAlert: RequiredAppUpdate) {
        Timber.d("MainActivity.displayRequiredAppUpdateAlert: appUpdateAlert:$appUpdateAlert")
        val updateMessage = appUpdateAlert.message ?: getString(R.string.required_upgrade_default_message)
        val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.required_upgrade_dialog_title)
            .setMessage(updateMessage)
            .setPositiveButton(com.ua.zenvenix.ecomm.components.R.string.armour_dialog_ok, null)
            .setCancelable(false)
            .show()
        alertDialog.setCanceledOnTouchOutside(false)
        // The click listener is set on the button after show(), not through setPositiveButton. A
        // builder listener would dismiss the dialog, whereas this one keeps the required-update
        // dialog open after opening the Play Store, so the user cannot get past it.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            this@MainActivity.navigateToPlayStore()
        }
    }

    private fun initializeBagBadge() {
        // Clearing the tint list lets the menu icons keep their own colors instead of the default
        // state tint.
        bottomNavigationView?.itemIconTintList = null

        bagBadgeDrawable = bottomNavigationView?.getOrCreateBadge(R.id.bag)

        bagBadgeDrawable?.backgroundColor = getColor(R.color.accent)
        bagBadgeDrawable?.badgeTextColor = getColor(R.color.white)
        bagBadgeDrawable?.maxCharacterCount = 3
        // The badge starts hidden until badgeObservable reports a positive count.
        bagBadgeDrawable?.isVisible = false
    }

    private fun launchBrowser(uri: Uri): Intent {
        val launchUrl = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the browser activity off the back stack once the user leaves it.
        launchUrl.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        Timber.d("MainActivity.launchBrowser: $uri")
        startActivity(launchUrl)
        return launchUrl
    }

    // Pops back to the "for you" home screen unless it is already the current destination
    private fun NavController.popToStartDestination() {
        // popBackStack is skipped when the home screen is already on top, which avoids a pop that
        // would do nothing. The inclusive flag is false, so for_you_home itself stays on the back
        // stack.
        if (currentBackStackEntry?.destination?.id != R.id.for_you_home) {
            popBackStack(R.id.for_you_home, false)
        }
    }

    fun launchSettingsActivityForApp(handler: NotificationSettingsResponseHandler) {
        // The handler is kept while the system app details screen is open; onActivityResult hands
        // it the notification setting the user left there.
        this.notificationSettingsResponseHandler = handler
        ShopUtils.startInstalledAppDetailsActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to the wallet view model, which decides from
        // requestCode whether the result is its own.
        walletResultViewModel.handleWalletResult(requestCode, resultCode, data)
        // result of the app notification settings screen (launchSettingsActivityForApp)
        if (requestCode == PushNotificationPromptActivity.REQUEST_DETAILS_SETTINGS) {
            notificationSettingsResponseHandler?.notificationsEnabled(ShopUtils.arePushNotificationsEnabled(this))
            notificationSettingsResponseHandler = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("MainActivity.onCreate.instance:$this")
        setContentView(R.layout.activity_main)

        component().inject(this)
        ShopApplication.getApplicationInstance().startListeningForNetworkGlobally()

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        navController.addOnDestinationChangedListener(destinationChangedListener)

        identityManager.userStateObservable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe(
                { userState ->
                    Timber.d("MainActivity.onCreate.identityManager.userStateObservable:$userState")
                    // This runs on every distinct user state change, including logged in to logged
                    // in with a different value, before the promo subscription is started or
                    // disposed.
                    viewModel.forceLogoutIfNeeded()
                    if (userState is IdentityManager.UserState.LoggedIn) {
                        singleUsePromoCodesViewModel.observeSingleUseAutoApplyPromoCodes()
                        MelvalorProvider.setUserId(userState.userInfo.emailAddress)
                    } else {
                        singleUsePromoCodesViewModel.disposeSingleUseAutoApplyPromoCodes()
                    }
                },
                { error ->
                    Timber.e(error, "MainActivity.onCreate.identityManager.userStateObservable:")
                    // If the user state stream fails, auto-applied promo codes are dropped, as
                    // they are on logout.
                    singleUsePromoCodesViewModel.disposeSingleUseAutoApplyPromoCodes()
                },
            )
            .also { compositeDisposable.add(it) }

        bottomNavigationView = findViewById<BottomNavigationView?>(R.id.bottom_nav_view).also {
            it?.setupWithNavController(navController)
        }

        // Only IME visibility is read from the insets. They are returned unchanged, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, insets ->
            val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            bottomNavViewModel.onImeVisibilityChanged(isKeyboardVisible)

            // Return the insets unchanged
            insets
        }

        // Initialize the bag badge
        initializeBagBadge()

        bottomNavViewModel.isVisibleFlow
            .flowWithLifecycle(lifecycle)
            .onEach { isVisible ->
                bottomNavigationView?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            .launchIn(lifecycleScope)

        deepLinksViewModel.deeplinkObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { deepLink ->
                    Timber.d("MainActivity.deeplinkObservable: $deepLink")
                    when (deepLink) {
                        ForYou -> {
                            navController.popToStartDestination()
                        }

                        is ProductDetailUPC -> {
                            // The browse tab is selected first, and the product page is pushed
                            // onto that tab's controller. Back from the product page then returns
                            // within browse.
                            navController.navigateToDestinationWithId(R.id.browse).navigate(
                                R.id.pdp,
                                Bundle().apply {
                                    putParcelable("nav_arg", ProductDetailNavArg.UniversalProductCode(deepLink.upcCode))
                                },
                            )
                        }
                        is ProductDetail -> {
                            navController.navigateToDestinationWithId(R.id.browse).navigate(
                                R.id.pdp,
                                Bundle().apply {
                                    putParcelable(
                                        "nav_arg",
                                        ProductDetailNavArg.StyleColorSizeCode(
                                            deepLink.styleCode,
                                            deepLink.colorCode,
                                        ),
                                    )
                                },
                            )
                        }
                        is Grid -> {
                            // The back stack is reset to home before the deep link is sent, so the
                            // grid opens from a known start and is not stacked on whatever screen
                            // was showing.
                            navController.popToStartDestination()
                            navController.createDeepLink().setDestination(
                                R.id.browse_grid,
                                BrowseGridFragmentArgs(deepLink.categoryId, categoryCustomRefinements = deepLink.refinements.toTypedArray()).toBundle(),
                            ).createPendingIntent().send()
                        }
                        is Browser -> {
                            Timber.d(UnrecognizedUri("MainActivity.launchBrowser: ${deepLink.uri}"))
                            launchBrowser(deepLink.uri)
                        }
                        is GiftCardDetail -> {
                            val intent: Intent = Intent(this, ShopGiftCardsProductDetailActivity::class.java)
                            intent.putExtra("styleCode", deepLink.styleCode)
                            intent.putExtra("colorCode", deepLink.colorCode)
                            intent.putExtra("is_gift_card", deepLink.isGiftCard)
                            intent.putExtra("is_e_gift_card", deepLink.isEGiftCard)
                            startActivity(intent)
                        }
                        is BranchRedirect -> {
                            // Reopen this activity with the redirect uri to force a new Branch session,
                            // flipping the flag that tells whether Branch was already re-initialized
                            val alreadyReInitBranch = intent.getBooleanExtra(hasAlreadyReInitBranchExtra, true)
                            // The flag written here is the inverse of the current intent's flag.
                            // The first redirect sends false, which allows a re-init in
                            // onNewIntent. A redirect arriving from that relaunched intent sends
                            // true, which suppresses it.
                            val openIntentReInitBranch = Intent(this, MainActivity::class.java).also {
                                it.data = deepLink.uri
                                it.putExtra(branchForceNewSessionExtra, true)
                                it.putExtra(hasAlreadyReInitBranchExtra, !alreadyReInitBranch)
                            }
                            startActivity(openIntentReInitBranch)
                        }
                    }
                },
                MainActivityOnCreateClosure7,
            )
            .also { compositeDisposable.add(it) }

        appVersionViewModel
            .appVersionStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { appVersionStatus: AppVersionStatus ->
                    Timber.d("MainActivity.appVersion: appVersionStatus:$appVersionStatus")
                    // Skip the dialog when the intent says it was already displayed
                    val alreadyShownDialog = intent.getBooleanExtra("app_version_dialog_displayed", false)
                    // Intents that carry app_version_dialog_displayed=true skip both update
                    // dialogs. AppIsUpToDate never shows anything.
                    if (!alreadyShownDialog) {
                        when (appVersionStatus) {
                            is RequiredAppUpdate -> displayRequiredAppUpdateAlert(appVersionStatus)
                            is PreferredAppUpdate -> displayPreferredAppUpdateAlert(appVersionStatus)
                            AppIsUpToDate -> {}
                        }
                    }
                },
                { error: Throwable ->
                    Timber.e(error, "MainActivity.appVersion:")
                    val description = error.message ?: "Unexpected error when fetching App Updates data"
                    val batchTitle = preferenceManager.getCloudCmsPreferences()?.batchTitle
                    Timber.e(
                        LoggingAnalyticEvent.CmsContentError(
                            message = description,
                            cmsCall = "App Updates",
                            environment = preferenceManager.getCmsUrl(),
                            branch = batchTitle,
                        ),
                    )
                },
            )
            .also { compositeDisposable.add(it) }

        // A deep link in the launch intent is routed here. Deep links that arrive while the
        // activity is already running come through onNewIntent instead.
        intent?.data?.let { uri ->
            deepLinksViewModel.processDeeplink(uri)
        }

        // The raw intent data is passed even when it is null.
        viewModel.applyPromoCode(intent?.data)

        viewModel.badgeObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newCount: Int ->
                    Timber.d("MainActivity.viewModel.badgeObservable: $newCount")
                    // A count of zero or less hides the badge instead of showing "0".
                    // maxCharacterCount of 3 keeps large counts short, so the badge text never
                    // grows past three characters.
                    bagBadgeDrawable?.isVisible = newCount > 0
                    bagBadgeDrawable?.number = newCount
                },
                { error: Throwable ->
                    Timber.e(error, "MainActivity.viewModel.badgeObservable:")
                    bagBadgeDrawable?.isVisible = false
                },
            )
            .also { compositeDisposable.add(it) }

        navigationViewModel.navigationObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { nav: MainNavigationData ->
                    when (nav) {
                        is FragmentNav -> {
                            Timber.d(
                                "MainActivity.navigationViewModel.navigationObservable: ${nav.directions.actionId}:${nav.directions.arguments}",
                            )
                            navController.navigate(nav.directions)
                        }
                        is InternalWebNav -> {
                            val intent = Intent(this, InternalWebViewActivity::class.java).also {
                                it.putExtra("webUrl", nav.url)
                            }
                            startActivity(intent)
                        }
                        is WebNav -> {
                            launchBrowser(nav.uri)
                        }
                        is Deeplink -> {
                            navController.popToStartDestination()
                            navController.createDeepLink().setDestination(nav.deeplinkDestination).setArguments(nav.arguments).createPendingIntent().send()
                        }
                    }
                },
                MainActivityOnCreateClosure15,
            )
            .also { compositeDisposable.add(it) }
    }

    override fun onDestroy() {
        Timber.d("MainActivity.onDestroy: ")
        // Clearing the disposables here ends every Rx subscription made in onCreate and onResume
        // with the activity.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        Timber.d("MainActivity.onNewIntent: ${intent?.data}")
        intent?.data?.let { uri ->
            deepLinksViewModel.processDeeplink(uri)
        }
        // The navigation graph also gets the intent, alongside the view model routing above, so
        // links it declares itself are handled too.
        navController.handleDeepLink(intent)
        // Branch is re-initialized only when the intent asks for a forced new session and the
        // re-init flag on that intent is false. Because BranchRedirect inverts the flag on each
        // relaunch, redirects alternate between re-initializing and not, so a redirect that points
        // back to a redirect cannot re-init Branch on every hop.
        if (intent?.getBooleanExtra(branchForceNewSessionExtra, false) == true && !intent.getBooleanExtra(hasAlreadyReInitBranchExtra, false)) {
            Branch.sessionBuilder(this)
                .withCallback(Branch.BranchReferralInitListener { latestParams, branchError ->
                    deepLinksViewModel.handleBranchReferral(latestParams, branchError)
                })
                .reInit()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("MainActivity.onResume:")
        with(MelvalorProvider) { setScreen() }
        // Show the promo code result once, after a short delay
        viewModel.promoCodeStateObservable
            .delay(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .take(1)
            .singleOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ promoCodeState: PromoCodeState ->
                Timber.d("MainActivity.viewModel.promoCodeStateObservable:$promoCodeState")
                when (promoCodeState) {
                    is PromoCodeAutoApplied -> {
                        Toast.makeText(this, getString(R.string.promo_code_banner_msg_applied, promoCodeState.promoCode), Toast.LENGTH_LONG).show()
                        // Marking the promo as shown lets the view model stop re-emitting it.
                        // Otherwise the same toast would return on every onResume.
                        viewModel.promoCodeShown()
                    }
                    is PromoCodeAutoApplyFailed -> {
                        Toast.makeText(this, getString(R.string.promo_code_apply_failed, promoCodeState.promoCode), Toast.LENGTH_LONG).show()
                        viewModel.promoCodeShown()
                    }
                    else -> Timber.d("MainActivity.viewModel.promoCodeStateObservable:$promoCodeState")
                }
            }, MainActivityOnResumeClosure2)
            .also { compositeDisposable.add(it) }
    }

    override fun onStart() {
        super.onStart()
        Timber.d("MainActivity.onStart: ${intent?.data}")
        // Handle Deeplinks with Branch
        intent?.takeIf { currentIntent: Intent ->
            !currentIntent.getBooleanExtra(branchForceNewSessionExtra, false)
        }?.data?.let { data ->
            Branch.sessionBuilder(this)
                .withCallback(Branch.BranchReferralInitListener { latestParams, branchError ->
                    deepLinksViewModel.handleBranchReferral(latestParams, branchError)
                })
                .withData(data)
                .init()
        }
            ?: run {
                // log when there is no intent data to hand to Branch
                Timber.i(LoggingAnalyticEvent.MainActivityIntentNull())
            }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }
}
