package com.ua.rensatix.checkout

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.ItemTouchHelper
import com.ua.zenvenix.ecomm.components.checkout.ui.UAIDmeScope
import com.ua.rensatix.R
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.IdMeLoginAttempt
import com.ua.rensatix.databinding.FragmentIdeMeBinding
import com.ua.rensatix.misc.ui.IdMeHelpActivity
import com.ua.rensatix.misc.ui.IdMeSupportActivity
import java.util.Locale
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import m8.Callback
import me.id.webverifylib.WebVerify
import timber.log.Timber
import com.ua.zenvenix.ecomm.components.R as EcommR

/**
 * Lets the user pick one verification scope, run the ID.me web login for it and add the resulting
 * price adjustment to the basket, or swipe to remove it.
 */
class IdMeFragment : Fragment(R.layout.fragment_ide_me) {

    private val viewModel: IdMeFragmentViewModel by viewModels()
    private val navArgs: IdMeFragmentArgs by navArgs()
    private val compositeDisposable = CompositeDisposable()

    private fun setEnablement(binding: FragmentIdeMeBinding, isEnabled: Boolean) {
        // Disabled controls are dimmed to 0.6 alpha rather than hidden, so the chosen scope stays
        // readable while locked.
        val alpha = if (isEnabled) 1f else 0.6f
        binding.radioGroup.apply {
            this.isEnabled = isEnabled
            this.alpha = alpha
        }
        binding.military.isEnabled = isEnabled
        binding.firstResponder.isEnabled = isEnabled
        binding.nurse.isEnabled = isEnabled
        binding.medical.isEnabled = isEnabled
        binding.teacher.isEnabled = isEnabled

        // The verify button needs both the enabled state and a checked scope, because -1 is
        // RadioGroup's value for no selection.
        binding.idMe.isEnabled = isEnabled && binding.radioGroup.checkedRadioButtonId != -1
        binding.idMe.alpha = if (!binding.idMe.isEnabled) 0.6f else 1f
    }

    override fun onDestroyView() {
        // Subscriptions capture the view's binding, so they end with the view and are made again
        // in onViewCreated.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears anything still held once the fragment itself goes away.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentIdeMeBinding.bind(view)
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())

        val priceAdjustmentAdapter =
            PromoCodeAdapter(viewModel.priceAdjustmentsObservable)
        binding.recyclerView.adapter = priceAdjustmentAdapter

        val swipeToDeleteItemTouchHelper = SwipeToDeleteItemTouchHelper()
        // Swipe deletes are observed on the main thread because the success handler clears the
        // radio group and re-enables the scope choices.
        compositeDisposable.addAll(
            swipeToDeleteItemTouchHelper.deleteIdObservable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach {
                    Timber.d("IdMeFragment.swipeToDeleteItemTouchHelper:$it")
                }
                .flatMapCompletable {
                    viewModel.removeIdMeFromBasket()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            Timber.d("IdMeFragment.swipeToDeleteItemTouchHelper:")
                            binding.radioGroup.clearCheck()
                            setEnablement(binding, true)
                        }
                        .doOnError {
                            Timber.d("IdMeFragment.swipeToDeleteItemTouchHelper:")
                            // On failure the list is only redrawn so the swiped row can be shown
                            // again; the selection stays locked.
                            binding.recyclerView.invalidate()
                        }
                        .onErrorComplete()
                }
                .y(
                    {
                        Timber.d("IdMeFragment.swipeToDeleteItemTouchHelper:")
                    },
                    {
                        Timber.e(it, "IdMeFragment.swipeToDeleteItemTouchHelper:")
                    }
                )
        )
        ItemTouchHelper(swipeToDeleteItemTouchHelper).attachToRecyclerView(binding.recyclerView)

        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            Timber.d("IdMeFragment.onViewCreated.radioGroup:$checkedId")
            // Mirrors the rule in setEnablement for direct user checks, without touching the other
            // controls.
            binding.idMe.isEnabled = checkedId != -1
            binding.idMe.alpha = if (binding.idMe.isEnabled) 1f else 0.6f
        }
        binding.idMe.setOnClickListener {
            val scope = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.military -> UAIDmeScope.MILITARY
                R.id.first_responder -> UAIDmeScope.RESPONDER
                R.id.nurse -> UAIDmeScope.NURSE
                R.id.medical -> UAIDmeScope.MEDICAL
                R.id.teacher -> UAIDmeScope.TEACHER
                else -> {
                    Timber.d("IdMeFragment.onViewCreated.checkedRadioButtonId:${binding.radioGroup.checkedRadioButtonId}")
                    UAIDmeScope.MILITARY
                }
            }
            // Skipped when the fragment is detached, since the web login needs a host activity.
            activity?.let { activity ->
                AnalyticEvent.logEvent(IdMeLoginAttempt())
                WebVerify.h().k(
                    activity,
                    scope,
                    object : Callback {
                        override fun onSuccess(accessToken: String) {
                            Timber.d("IdMeFragment.onSuccess:")
                            // The spinner is shown before the basket call and hidden on both
                            // success and error, so it never stays visible.
                            binding.loading.visibility = View.VISIBLE
                            compositeDisposable.addAll(
                                viewModel.addToBasket(accessToken, scope, navArgs.isFromBag).s(AndroidSchedulers.mainThread())
                                    .y(
                                        {
                                            Timber.d("IdMeFragment.onSuccess.viewModel.addToBasket:")
                                            binding.loading.visibility = View.GONE
                                        },
                                        {
                                            Timber.d("IdMeFragment.onSuccess.viewModel.addToBasket:")
                                            binding.loading.visibility = View.GONE
                                        }
                                    )
                            )
                        }

                        override fun onError(throwable: Throwable) {
                            Timber.e(throwable, "IdMeFragment.onError:")
                            // The missing-browser case is recognised only by its message text,
                            // compared lowercased with Locale.ROOT so device locale cannot change
                            // the match; any other error is only logged.
                            if (throwable.message?.lowercase(Locale.ROOT)
                                    ?.contains("there isn't an available browser") == true
                            ) {
                                this@IdMeFragment.activity?.let {
                                    AlertDialog.Builder(it, R.style.AlertDialogTheme)
                                        .setTitle(EcommR.string.idme_no_browser_alert_title)
                                        .setMessage(EcommR.string.idme_no_browser_alert_message)
                                        .show()
                                }
                            }
                        }
                    }
                )
            }
        }

        binding.whatIsIdMe.setOnClickListener {
            activity?.let { activity ->
                val intent = Intent(activity, IdMeHelpActivity::class.java)
                startActivity(intent)
                // The transition is overridden right after startActivity so the help screens slide
                // in from the left.
                activity.overridePendingTransition(R.anim.enter_from_left, R.anim.leave_right)
            }
        }
        binding.notSure.setOnClickListener {
            activity?.let { activity ->
                val intent = Intent(activity, IdMeSupportActivity::class.java)
                startActivity(intent)
                activity.overridePendingTransition(R.anim.enter_from_left, R.anim.leave_right)
            }
        }

        compositeDisposable.addAll(
            viewModel.viewSelectionObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("IdMeFragment.onViewCreated.priceAdjustmentsObservable:$it")
                        // The selection comes from the view model, so an id already in the basket
                        // re-checks its scope after the view is recreated.
                        binding.radioGroup.check(it)
                        // Scope choices stay editable only while nothing is selected
                        setEnablement(binding, it == -1)
                    },
                    { Timber.e(it, "IdMeFragment.onViewCreated.priceAdjustmentsObservable:") }
                )
        )
    }
}
