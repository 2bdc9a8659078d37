package com.ua.rensatix.checkout.ui.payment.idme

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.common.PromoCodeAdapter
import com.ua.rensatix.checkout.ui.common.SwipeToDeleteItemTouchHelper
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.IdMeLoginAttempt
import com.ua.rensatix.databinding.FragmentIdeMeBinding
import com.ua.rensatix.misc.ui.IdMeHelpActivity
import com.ua.rensatix.misc.ui.IdMeSupportActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import me.id.webverifylib.WebVerify
import timber.log.Timber

class IdMeFragment : Fragment() {

    internal val navArgs by navArgs<com.ua.rensatix.checkout.ui.payment.idme.IdMeFragmentArgs>()
    internal val viewModel by viewModels<IdMeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return com.ua.rensatix.databinding.FragmentIdeMeBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Binds to the view inflated in onCreateView rather than keeping a field, so no binding
        // outlives the view.
        val binding = FragmentIdeMeBinding.bind(view)

        binding.toolbar.apply {
            setupWithNavController(findNavController())
        }

        // Both the adapter callback and a swipe remove the same ID.me entry from the basket.
        val promoCodeAdapter = PromoCodeAdapter {
            viewModel.removeIdMeFromBasket()
        }
        binding.recyclerView.adapter = promoCodeAdapter
        ItemTouchHelper(
            SwipeToDeleteItemTouchHelper {
                viewModel.removeIdMeFromBasket()
            }
        ).attachToRecyclerView(binding.recyclerView)

        // Starting from no selection makes the button disabled on the next line until the view
        // state supplies a scope.
        binding.radioGroup.clearCheck()
        setFormEnabled(binding, isEnabled = true)

        // flowWithLifecycle collects only while the lifecycle is at least STARTED, so views are
        // not touched in the background.
        viewModel.viewStateFlow
            .flowWithLifecycle(lifecycle)
            .onEach {
                promoCodeAdapter.submitList(it.items)
                setFormEnabled(binding, it.isFormEnabled)
                binding.loading.isVisible = it.isLoading
                // Verification needs a chosen scope as well as an enabled form; this overrides the
                // value setFormEnabled derived from the radio group, so the view state decides.
                binding.idMe.isEnabled = it.isFormEnabled && it.selectedScope != null
                binding.idMe.alpha = if (binding.idMe.isEnabled) 1.0F else 0.6F
            }
            .launchIn(lifecycleScope)

        // Only changes of selectedScope reach the radio group, so other state updates never reset
        // the user's check. The listener is detached during check() and clearCheck() so that the
        // programmatic change is not reported back through onOptionSelected and looped into the
        // view model.
        viewModel.viewStateFlow
            .flowWithLifecycle(lifecycle)
            .map { it.selectedScope }
            .distinctUntilChanged()
            .onEach { scope ->
                // Unset the listener when updating the radio button UI state:
                binding.radioGroup.setOnCheckedChangeListener(null)

                // Correctly update the radio button UI state:
                if (scope != null) {
                    binding.radioGroup.check(scope.radioButtonId)
                } else {
                    binding.radioGroup.clearCheck()
                }

                // Re-set the listener after updating the radio button UI state:
                setCheckedChangeListener(binding.radioGroup)
            }
            .launchIn(lifecycleScope)

        viewModel.viewEventFlow
            .flowWithLifecycle(lifecycle)
            .onEach { event ->
                when (event) {
                    is IdMeViewModel.ViewEvent.VerifyWithIdMe -> {
                        // Without an attached activity the event is dropped, and no analytics
                        // attempt is logged.
                        activity?.let { activity ->
                            AnalyticEvent.logEvent(IdMeLoginAttempt())
                            WebVerify.getInstance().login(
                                activity, event.scope,
                                object : WebVerify.Callback {
                                    override fun onSuccess(accessToken: String) {
                                        // The token is handed to the view model together with
                                        // whether the flow began from the bag.
                                        viewModel.addToBasket(accessToken, navArgs.isFromBag)
                                    }

                                    override fun onError(throwable: Throwable) {
                                        Timber.e(throwable, "IdMeFragment.onError: ")
                                        throwable.message?.let { message ->
                                            if (message.lowercase().contains("there isn't an available browser")) {
                                                AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                                                    .setTitle(com.ua.zenvenix.ecomm.components.R.string.idme_no_browser_alert_title)
                                                    .setMessage(com.ua.zenvenix.ecomm.components.R.string.idme_no_browser_alert_message)
                                                    .show()
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }
                    IdMeViewModel.ViewEvent.OnErrorRemovingIdMeFromBasket -> {
                        // Redraws the list so a row swiped away for removal comes back when the
                        // removal fails.
                        binding.recyclerView.invalidate()
                        Snackbar.make(
                            binding.root,
                            R.string.oops_something_went_wrong,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                    is IdMeViewModel.ViewEvent.ShowSnackBar -> {
                        Snackbar.make(binding.root, event.messageRes, Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Attached after the collectors are launched; the scope collector also replaces this
        // listener each time the scope changes.
        setCheckedChangeListener(binding.radioGroup)

        binding.idMe.setOnClickListener {
            viewModel.startIdMeVerification()
        }

        binding.whatIsIdMe.setOnClickListener {
            activity?.let {
                val intent = Intent(it, IdMeHelpActivity::class.java)
                startActivity(intent)
                it.safeOverrideActivityTransition(R.anim.enter_from_left, R.anim.leave_right)
            }
        }

        binding.notSure.setOnClickListener {
            activity?.let {
                val intent = Intent(it, IdMeSupportActivity::class.java)
                startActivity(intent)
                it.safeOverrideActivityTransition(R.anim.enter_from_left, R.anim.leave_right)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun Activity.safeOverrideActivityTransition(enterAnim: Int,exitAnim: Int) {
        // API 34 adds overrideActivityTransition; older releases fall back to the deprecated
        // overridePendingTransition, which the annotation silences.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // OVERRIDE_TRANSITION_OPEN applies the animations to the activity being opened.
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim)
        } else {
            overridePendingTransition(enterAnim, exitAnim)
        }
    }

    internal fun setCheckedChangeListener(radioGroup: RadioGroup) =
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onOptionSelected(checkedId)
        }

    internal fun setFormEnabled(binding: FragmentIdeMeBinding, isEnabled: Boolean) {
        binding.military.isEnabled = isEnabled
        binding.firstResponder.isEnabled = isEnabled
        binding.nurse.isEnabled = isEnabled
        binding.medical.isEnabled = isEnabled
        binding.teacher.isEnabled = isEnabled
        binding.radioGroup.isEnabled = isEnabled
        // Disabled form elements are dimmed to 60% opacity; the ID.me button follows the same
        // rule.
        binding.radioGroup.alpha = if (isEnabled) 1.0f else 0.6f
        // checkedRadioButtonId is -1 when nothing is checked, so the button stays disabled until
        // an option is picked even when the form is enabled.
        binding.idMe.isEnabled = isEnabled && binding.radioGroup.checkedRadioButtonId != -1
        binding.idMe.alpha = if (binding.idMe.isEnabled) 1.0f else 0.6f
    }
}
