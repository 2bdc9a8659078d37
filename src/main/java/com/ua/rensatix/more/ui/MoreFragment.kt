package com.ua.rensatix.more.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import com.ua.melmera.LoyaltyRewardsProvider
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.BaseFragment
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.navigateToPlayStore
import com.ua.rensatix.customer.ui.IdentityPresenter
import com.ua.rensatix.customer.ui.SfmcSourceCode
import com.ua.rensatix.databinding.FragmentMoreBinding
import com.ua.rensatix.misc.ui.PrivacyCenterActivity
import com.ua.rensatix.misc.ui.QualtricsSurveyActivity
import com.ua.rensatix.misc.ui.SendAppFeedback
import com.ua.rensatix.misc.ui.SupportActivity
import com.ua.rensatix.savedItems.ui.SavedItemsActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject
import kotlin.system.exitProcess

class MoreFragment : BaseFragment() {

  @Inject
  lateinit var identityPresenter: IdentityPresenter

  private val viewModel : MoreFragmentViewModel by viewModels()

  private val compositeDisposable = CompositeDisposable()

  private var counter = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    component().inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return FragmentMoreBinding.inflate(inflater, container, false).root
  }

  override fun onDestroyView() {
    // Subscriptions reference the binding, so they are disposed with the view rather than the
    // fragment.
    compositeDisposable.clear()
    super.onDestroyView()
  }

  override fun onPause() {
    // Taps must be made in one visit; leaving the screen starts the count over.
    counter = 0
    super.onPause()
  }

  @SuppressLint("ClickableViewAccessibility")
  override
  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val binding = FragmentMoreBinding.bind(view)

    // hidden developer options
    binding.headerView.setOnTouchListener { v, event ->
      Timber.d("MoreFragment.headerView: $event")
      // Counts a two-finger tap: a secondary pointer lifting while exactly two are down.
      // Single-finger touches never advance the counter.
      if (event != null && event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.pointerCount == 2) {
        counter++
        Timber.d("MoreFragment.headerView: $counter")
      }
      // Stays true after the tenth tap, so every further event reopens the dialog until dismissal
      // resets the counter to zero.
      if (counter >= 10) {
        enableDeveloperOptions()
      }
      // Consuming every event keeps the header from passing touches on, which is why the
      // accessibility click lint is suppressed.
      true
    }

    binding.loginButton.setOnClickListener {
      Timber.d("MoreFragment:loginButtonClickListener:isLoyaltyEnabled ${viewModel.isLoyaltyEnabled}")
      showAccountFragmentDialog(1, viewModel.isLoyaltyEnabled, false, SfmcSourceCode.Originator.MoreMenuAccount)
    }

    binding.createAccountButton.setOnClickListener {
      Timber.d("MoreFragment:createAccountClickListener:isLoyaltyEnabled ${viewModel.isLoyaltyEnabled}")
      showAccountFragmentDialog(0, viewModel.isLoyaltyEnabled, false, SfmcSourceCode.Originator.MoreMenuAccount)
    }

    binding.moreSavedItems.setOnClickListener {
      // Started from the activity, so the result with request code 7597 is delivered to the
      // activity, not this fragment.
      activity?.startActivityForResult(Intent(it.context, SavedItemsActivity::class.java), 7597)
    }

    binding.moreMessages.setOnClickListener {
      findSafeNavController(R.id.more_home)?.navigate(MoreFragmentDirections.moreToMessages())
    }

    binding.moreOrderHistory.setOnClickListener {
      loginGateTo(MoreFragmentDirections.moreToOrderHistory(), true)
    }

    binding.moreAccountSettings.setOnClickListener {
      loginGateTo(MoreFragmentDirections.moreToAccountSettings())
    }

    binding.moreForYouPreferences.setOnClickListener {
      findSafeNavController(R.id.more_home)?.navigate(MoreFragmentDirections.moreToForYouPreferences())
    }

    binding.moreSizePreferences.setOnClickListener {
      findSafeNavController(R.id.more_home)?.navigate(MoreFragmentDirections.moreToSizePreferences())
    }

    binding.moreRewardsLocker.setOnClickListener {
      findSafeNavController(R.id.more_home)?.navigate(MoreFragmentDirections.moreToRewardsLocker())
    }

    binding.moreOrderTracking.setOnClickListener {
      findSafeNavController(R.id.more_home)?.navigate(MoreFragmentDirections.moreToOrderTracking())
    }

    binding.moreSupport.setOnClickListener {
      startActivity(Intent(it.context, SupportActivity::class.java))
    }

    binding.moreReviewTheApp.setOnClickListener {
      it.context.navigateToPlayStore()
    }

    binding.moreSendAppFeedback.setOnClickListener {
      startActivity(QualtricsSurveyActivity.newIntent(it.context, SendAppFeedback()))
    }

    binding.morePrivacyCenter.setOnClickListener {
      startActivity(Intent(it.context, PrivacyCenterActivity::class.java))
    }

    binding.moreDeveloperTools.apply {
      Timber.wtf("MoreFragment.onViewCreated.moreDeveloperTools: ${preferenceManager.isReleaseDebugMode}")
      // Hidden unless the release debug flag is set; the click listener is only attached when
      // visible.
      visibility = preferenceManager.isReleaseDebugMode.run { if (this) View.VISIBLE else View.GONE }

      if (visibility == View.VISIBLE) {
        setOnClickListener {
          findSafeNavController(R.id.more_home)?.navigate(MoreFragmentDirections.moreToDeveloper())
        }
      }
    }

    binding.logoutButton.setOnClickListener {
      activity?.let {
        AlertDialog.Builder(it, R.style.AlertDialogTheme)
            .setMessage(R.string.logout_dialog_message)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.logout_dialog_positive_button_text) { _, _ ->
              identityPresenter.doLogout()
              // Cached rewards are cleared along with the session so the next user does not see
              // them.
              LoyaltyRewardsProvider.clear()
              // reset scrollView position
              binding.scrollView.scrollTo(0, 0)
          }
            .create()
          .show()
      }
    }

    // fill copyright info
    binding.copyrightInfo.text = binding.root.context.getString(R.string.navigation_footer_text)
        .format(Calendar.getInstance().get(Calendar.YEAR))

    binding.versionInfo.text = "2.50"

    viewModel.userStateObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(MoreFragmentOnViewCreatedClosure1x18(binding), MoreFragmentOnViewCreatedClosure1x19)
        .also {
          // Registered for disposal in onDestroyView.
          compositeDisposable.add(it)
        }

    viewModel.rewardsItemState
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(MoreFragmentOnViewCreatedClosure1x21(binding, this), MoreFragmentOnViewCreatedClosure1x22)
        .also {
          // Registered for disposal in onDestroyView.
          compositeDisposable.add(it)
        }
  }

  private fun enableDeveloperOptions() {
    activity?.run {
      AlertDialog.Builder(this, R.style.AlertDialogTheme)
          .setTitle(R.string.dialog_title_restart)
          .setMessage(R.string.dialog_message_restart)
          .setCancelable(false)
          .setNegativeButton(android.R.string.cancel) { di, _ ->
            di.dismiss()
          }
          .setOnDismissListener {
            // Runs for cancel as well as OK, so the tap sequence must be repeated before the
            // dialog can show again.
            counter = 0
          }
          .setPositiveButton(android.R.string.ok) { _, _ ->
            stopStartupServices()

            // Server and environment overrides are cleared before the debug flag flips, so the
            // next launch starts from default endpoints in either mode.
            with(preferenceManager) {
              clearAppEnvironment()
              clearSsoEnvironment()
              clearUacapiBaseUrl()
              clearCmsUrl()
              clearCmsAppUpdatesFileName()
              clearSsoEnvironmentValues()
              isReleaseDebugMode = !isReleaseDebugMode
            }

            viewModel.resetAppState()
            // Finishing every task activity before killing the process means the restart begins
            // fresh instead of restoring this back stack.
            ActivityCompat.finishAffinity(this)
            // Nothing after this line runs in this process.
            exitProcess(0)
          }
          .create()
            .show()
      }
  }

  private fun loginGateTo(direction: NavDirections, isOrderHistory: Boolean = false) {
    // Logged-in users skip the login result listener entirely.
    if (viewModel.isUserLoggedIn) {
      findSafeNavController(R.id.more_home)?.navigate(direction)
    } else {
      // navigate to the requested destination once the login flow reports success
      findSafeNavController(R.id.more_home)?.also { navController ->
        navController.currentBackStackEntry?.also { backStackEntry ->
          fun observer(isLoginSuccessful: Boolean) {
            Timber.d("MoreFragment.observer: $isLoginSuccessful")
            if (isLoginSuccessful) {
              findSafeNavController(R.id.more_home)?.navigate(direction)
            }
            // One-shot: observers are dropped and the key removed after the first result, whether
            // success or failure, so a stale value cannot trigger navigation on a later gate.
            backStackEntry.savedStateHandle.getLiveData<Boolean>("IS_LOGIN_SUCCESSFUL").removeObservers(backStackEntry)
            backStackEntry.savedStateHandle.remove<Boolean>("IS_LOGIN_SUCCESSFUL")
          }

          // Observed with the back stack entry as owner, so the observer lives until that entry is
          // destroyed or the result arrives, not just while this view exists.
          backStackEntry.savedStateHandle.getLiveData<Boolean>("IS_LOGIN_SUCCESSFUL").observe(backStackEntry, Observer { isLoginSuccessful ->
            observer(isLoginSuccessful)
          })
        }
      }

      // show login dialog
      showAccountFragmentDialog(1, viewModel.isLoyaltyEnabled, isOrderHistory)
    }
  }

  /**
   * Tab 0 is the create-account tab and 1 the login tab, matching the create and login buttons.
   */
  private fun showAccountFragmentDialog(@IntRange(from = 0, to = 1) initialTab: Int = 0,
                                showLoyaltyCheckbox: Boolean = false,
                                isOrderHistory: Boolean = false,
                                originator: SfmcSourceCode.Originator = SfmcSourceCode.Originator.Default)  =
    findSafeNavController(R.id.more_home)?.takeIf { !viewModel.isUserLoggedIn }?.navigate(
        MoreFragmentDirections.moreToAccount(
            originator = originator.name,
            startingTabSelection = initialTab,
            showLoyalty = showLoyaltyCheckbox,
            isFromEmailLink = isOrderHistory
      )
    )

}
