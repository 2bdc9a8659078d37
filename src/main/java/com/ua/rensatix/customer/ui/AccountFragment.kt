package com.ua.rensatix.customer.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentAccountBinding
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Bottom-sheet host for a two-page pager: sign-up at position 0, log-in at position 1.
 */
class AccountFragment : BottomSheetDialogFragment() {

    private val navArgs: AccountFragmentArgs by navArgs()

    /**
     * Scoped to the account_dialog graph, so the child sign-up and log-in pages share this
     * instance with the sheet.
     */
    private val accountSharedViewModel: AccountSharedViewModel by navGraphViewModels(R.id.account_dialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
    }

    /**
     * Only a BottomSheetDialog gets the peek height; any other dialog type is returned unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.apply {
            val bottomSheetBehavior = behavior
            val resources = context.resources

            // Peek at the full screen height minus the top margin
            bottomSheetBehavior.peekHeight = resources.displayMetrics.heightPixels -
                    resources.getDimension(R.dimen.account_top_margin).toInt()
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentAccountBinding.inflate(inflater, container, false).root

    override fun onDestroy() {
        Timber.d("AccountFragment.onDestroy: ")

        // The login result goes into the current back-stack entry's saved state, so a destination
        // that observes that handle can read it after the sheet closes.
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            Timber.d("AccountFragment.onDestroy: ${savedStateHandle.get<Any>("IS_LOGIN_SUCCESSFUL").toString()}")
            // Written on every destroy, so a cancelled sheet stores false rather than leaving an
            // older value.
            savedStateHandle["IS_LOGIN_SUCCESSFUL"] = accountSharedViewModel.isLoggedIn()
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        Timber.d("AccountFragment.onDestroyView: ")
        // Disposes the completion subscription with the view, so a late event cannot call
        // popBackStack on a view that no longer exists.
        compositeDisposable.clear()

        super.onDestroyView()
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // An already logged-in user leaves at once; the rest of setup still runs on this view.
        if (accountSharedViewModel.isLoggedIn()) {
            findNavController().popBackStack()
        }

        val binding = FragmentAccountBinding.bind(view)

        // Passing the fragment ties the pages to its child fragment manager.
        binding.viewpager.adapter = ViewPagerAdapter(this)

        // Deep links ending in "login" open the log-in tab
        binding.viewpager.setCurrentItem(when(activity?.intent?.data?.pathSegments?.lastOrNull()) {
            "login" -> 1
            else -> navArgs.initialTab
        }, true)

        val tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.viewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = when (position) {
                    // Titles must match the adapter order: 0 is sign-up, 1 is log-in.
                    0 -> binding.root.context.getString(R.string.login_create_account)
                    1 -> binding.root.context.getString(R.string.title_activity_log_in)
                    else -> null
                }
            })
        tabLayoutMediator.attach()

        // Navigation must run on the thread that AndroidSchedulers.mainThread() supplies.
        val d = accountSharedViewModel.onCompleteObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("AccountFragment.onCompleteObservable: $it")
                findNavController().popBackStack()
            }, {
                Timber.e(it, "AccountFragment.onCompleteObservable: ")
            })

        compositeDisposable.add(d)

    }

    inner class ViewPagerAdapter(fm: Fragment) : FragmentStateAdapter(fm) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // An unknown originator string falls back to Default instead of failing.
            val originator = SfmcSourceCode.Originator.Default.enumFromString(navArgs.originator)
            return when (position) {
                0 -> {
                    SignUpFragment.newInstance(navArgs.showLoyaltyCheckbox, navArgs.cid, originator)
                }
                1 -> {
                    LoginFragment.newInstance(navArgs.showLoyaltyCheckbox, navArgs.isOrderHistory, navArgs.cid, originator)
                }
                else -> {
                    // Only reachable if getItemCount grows without a matching branch.
                    throw IndexOutOfBoundsException("$position not available")
                }
            }
        }
    }

}
