package com.ua.rensatix.loyalty.enrollment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.navOptions
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.NavGraphDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.customer.ui.SfmcSourceCode
import com.ua.rensatix.customer.ui.SfmcSourceCode.AccountOperation
import com.ua.rensatix.customer.ui.SfmcSourceCode.Originator
import com.ua.rensatix.databinding.FragmentJoinUaRewardsBinding
import com.ua.rensatix.loyalty.enrollment.viewmodel.GoodNewsViewModel
import com.ua.rensatix.loyalty.enrollment.viewmodel.GoodNewsViewModel.EnrollCustomerIntoLoyaltyResult
import com.ua.rensatix.loyalty.enrollment.viewmodel.GoodNewsViewModel.EnrollCustomerIntoLoyaltyResult.Success
import com.ua.rensatix.misc.ui.PrivacyActivity
import com.ua.rensatix.misc.ui.RewardsTermsAndConditionActivity
import com.ua.rensatix.misc.ui.TermsAndConditionsActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class JoinUARewardsFragment : BottomSheetDialogFragment() {

    private var binding: FragmentJoinUaRewardsBinding? = null
    private val goodNewsViewModel: GoodNewsViewModel by viewModels()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private fun setTnCText(termsOfService: TextView) {
        val context = termsOfService.context ?: return
        val titleTemplate = context.getString(R.string.by_joining_ua_rewards_locker)
        val momTerms = context.getString(R.string.terms_and_conditions)
        val rewardsTerms = context.getString(R.string.ua_rewards_terms_and_conditions)
        val privacyPolicy = context.getString(R.string.privacy_policy)
        val ssbTitle = SpannableString(titleTemplate)
        val color = ContextCompat.getColor(context, R.color.primary_foreground)

        // All three spans share one color and underline so the links look alike; the color is
        // resolved once, before the spans are built.
        ssbTitle.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(widget.context, RewardsTermsAndConditionActivity::class.java)
                widget.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, titleTemplate.indexOf(rewardsTerms), titleTemplate.indexOf(rewardsTerms) + rewardsTerms.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ssbTitle.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(widget.context, PrivacyActivity::class.java)
                widget.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, titleTemplate.indexOf(privacyPolicy), titleTemplate.indexOf(privacyPolicy) + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        ssbTitle.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(widget.context, TermsAndConditionsActivity::class.java)
                widget.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, titleTemplate.lastIndexOf(momTerms), titleTemplate.lastIndexOf(momTerms) + momTerms.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod, ClickableSpan taps are not delivered and the links do
        // nothing.
        termsOfService.movementMethod = LinkMovementMethod.getInstance()
        termsOfService.text = ssbTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom theme overlay has to be set in onCreate, before onCreateDialog builds the
        // dialog that uses it.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // Setting peekHeight to the full screen height makes the sheet open fully expanded
            // instead of stopping at the default partial height.
            dialog.behavior.peekHeight = dialog.context.resources.displayMetrics.heightPixels
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentJoinUaRewardsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The subscription lives until the fragment is destroyed, not just the view, so results that
     * arrive while the view is gone still reach the handlers below.
     */
    override fun onDestroy() {
        binding = null
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This binding is bound from the view passed in here and captured by the listeners and
        // subscribers below; the binding field is not used for them.
        val fragmentJoinUaRewardsBinding = FragmentJoinUaRewardsBinding.bind(view)
        val termsOfService = fragmentJoinUaRewardsBinding.termsOfService
        setTnCText(termsOfService)

        fragmentJoinUaRewardsBinding.joinUaRewardLocker.setOnClickListener {
            fragmentJoinUaRewardsBinding.animatedImage.visible(true)
            Glide.with(fragmentJoinUaRewardsBinding.animatedImage.context)
                    .load(R.drawable.ua_anim)
                    .fallback(R.drawable.ua_logo_blue)
                    .placeholder(R.drawable.ua_logo)
                    .error(R.drawable.ua_logo_red)
                    .into(fragmentJoinUaRewardsBinding.animatedImage)
            // Enrollment is tagged as coming from order confirmation for an existing account; the
            // null first argument is passed as is.
            val data = SfmcSourceCode(Originator.OrderConfirmation, AccountOperation.ExistingAccount, true)
            goodNewsViewModel.enrollCustomerIntoLoyalty(null, data)
        }
        // Results are moved to the main thread because the handlers below change views and show
        // toasts and dialogs.
        val disposable = goodNewsViewModel.enrollCustomerIntoLoyalResultObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { result: GoodNewsViewModel.EnrollCustomerIntoLoyaltyResult ->
                    Timber.d("JoinUARewardsFragment.goodNewsViewModel.enrollCustomerIntoLoyalResultObservable:$result")
                    // The loading animation is hidden on every outcome, including errors and
                    // failures of the stream itself.
                    fragmentJoinUaRewardsBinding.animatedImage.visible(false)
                    if (result is Success) {
                        // A success without enrollment keeps the join layout visible and only
                        // shows a retry toast.
                        if (result.isEnrolledLoyalty) {
                            fragmentJoinUaRewardsBinding.joinUaRewardLockerLayout.visible(false)
                            fragmentJoinUaRewardsBinding.youAreInLayout.root.visible(true)
                        } else {
                            Toast.makeText(view.context, view.context.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show()
                        }
                        // These listeners are attached on every Success, even if not enrolled;
                        // their buttons sit in youAreInLayout, shown only when enrolled.
                        fragmentJoinUaRewardsBinding.youAreInLayout.viewRewardLocker.setOnClickListener {
                            // findSafeNavController is given this fragment's destination id and
                            // may return null, in which case the tap does nothing.
                            findSafeNavController(R.id.join_ua_rewards_fragment)?.let { navController ->
                                navController.popBackStack(R.id.bag_home, false)
                                // The back stack is popped to bag_home first, then the rewards
                                // locker is opened through a deep link pending intent.
                                navController.createDeepLink()
                                        .setDestination(R.id.rewards_locker)
                                        .createPendingIntent()
                                        .send()
                            }
                        }

                        fragmentJoinUaRewardsBinding.youAreInLayout.continueShopping.setOnClickListener {
                            findSafeNavController(R.id.join_ua_rewards_fragment)?.let { navController ->
                                navController.navigate(NavGraphDirections.toBrowse(),
                                        navOptions {
                                            // Pops back to the bag destination while keeping it,
                                            // then shows browse with a slide-from-right animation.
                                            popUpTo(R.id.bag) {
                                                inclusive = false
                                            }
                                            anim {
                                                enter = R.anim.enter_from_right
                                                exit = R.anim.leave_left
                                            }
                                        })
                            }
                        }
                    } else if (result is EnrollCustomerIntoLoyaltyResult.Error) {
                        // The error dialog is skipped when the fragment is not attached to an
                        // activity; a null error message falls back to the retry text.
                        activity?.let {
                            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                                    .setTitle(com.ua.zenvenix.ecomm.components.R.string.oops)
                                    .setMessage(result.error ?: it.getString(R.string.please_try_again))
                                    .setPositiveButton(R.string.saved_items_prompt_button_ok, null)?.show()
                        }
                    }
                }, Consumer { throwable: Throwable ->
                    fragmentJoinUaRewardsBinding.animatedImage.visible(false)
                    // Failures of the stream are only logged; no message is shown to the user.
                    Timber.e(throwable, "JoinUARewardsFragment.goodNewsViewModel.enrollCustomerIntoLoyalResultObservable")
                })
        compositeDisposable.add(disposable)
    }
}
