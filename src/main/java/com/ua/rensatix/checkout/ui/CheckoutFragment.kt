package com.ua.rensatix.checkout.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.rensatix.R
import com.ua.rensatix.checkout.ui.shippingAddressList.ShippingAddressListFragmentDirections
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.CheckoutAnalyticsEvents
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentCheckoutBinding
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.misc.ui.PrivacyActivity
import com.ua.rensatix.misc.ui.TermsAndConditionsActivity
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.ua.rensatix.checkout.ui.utils.formattedAddress
import timber.log.Timber
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade

class CheckoutFragment : Fragment() {

    /**
     * The image size is passed to the factory in pixels, taken from the summary thumbnail
     * dimensions.
     */
    private val viewModel: CheckoutViewModelV2 by viewModels {
        CheckoutViewModelV2.Factory(
            summaryImagesSizeInPixel = CheckoutViewModelV2.SummaryImageSize(
                resources.getDimensionPixelSize(R.dimen.summary_product_image_width),
                resources.getDimensionPixelSize(R.dimen.summary_product_image_height)
            )
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The view is inflated without attaching it. The binding is created again from the view in
        // onViewCreated instead of being kept.
        return FragmentCheckoutBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(FragmentCheckoutBinding.bind(view)){
            NavigationUI.setupWithNavController(toolbar, findNavController())
            setupClickListeners()

            // A Klarna screen that reports authorization places the order again with the flag set.
            // If it is not authorized, nothing happens and the user stays on checkout.
            setFragmentResultListener("klarna_result") { _, bundle ->
                val authorized = bundle.getBoolean("klarna_authorized")
                if (authorized)
                    viewModel.onPlaceOrderClicked(true)
            }

            // This collection is tied to the view lifecycle and scope, like the event flow below,
            // so it ends together with each view.
            viewModel
                .viewStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    setupSummarySection(it.summaryImagesInfo)
                    setupDeliverySection(it.address)
                    setupShippingMethod(it.shippingMethod)
                    setupPaymentSection(it.paymentInfo)
                    setupDiscountsAndGiftCards(it.discountsAndGiftCardsAmount)
                    setupMakeOrderAGift(it.shippingMethod?.giftMessage, it.showGiftMessageSection)

                    loadingIndicator.isVisible = it.isLoading
                    orderTotalAmount.text = it.totalPriceText

                    invalidPromoMessage.isVisible = it.showInvalidPromoMessage

                    groupEmployeeTerms.isVisible = it.isEmployee
                    groupUaRewards.isVisible = it.showUaRewardsSection
                    groupEGiftCardDisclaimer.isVisible = it.showEGiftCardDisclaimer
                    groupDelivery.isVisible = it.isDeliveryVisible

                    discountsAndGiftCards.isVisible = it.isDiscountsAndGiftCardsVisible

                    placeOrder.text = root.context.getString(it.ctaText)
                    placeOrder.isEnabled = it.isPlaceOrderButtonEnabled
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Each event is consumed before it is handled, so a collection restarted by STARTED
            // does not replay a navigation or dialog that has already fired. A null event is
            // ignored.
            viewModel.viewEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach {
                Timber.d("CheckoutFragment.onViewCreated: $it")
                viewModel.consumeViewEvent()
                val context = root.context
                when (it) {
                    is CheckoutViewModelV2.ViewEvent.OrderSuccess -> {
                        AnalyticEvent.logPurchaseEvent(
                            context,
                            it.orderConfirmation,
                            it.userType.value
                        )
                        // Navigation happens only when the safe controller resolves for this
                        // destination. A tap or event arriving after the user has left checkout is
                        // dropped instead of crashing.
                        findSafeNavController(R.id.checkout_fragment)?.navigate(
                            CheckoutFragmentDirections.toOrderConfirmation(it.orderConfirmation)
                        )
                    }

                    is CheckoutViewModelV2.ViewEvent.OrderFailure -> {
                        AlertDialog.Builder(context, R.style.AlertDialogTheme)
                            .setTitle(R.string.dialog_error_title)
                            .setMessage(it.errorMessage ?: context.getString(R.string.oops_something_went_wrong))
                            .setPositiveButton(
                                android.R.string.ok,
                                null
                            )
                            .show()
                    }

                    is CheckoutViewModelV2.ViewEvent.GoToKlarna -> {
                        findSafeNavController(R.id.checkout_fragment)?.navigate(
                            CheckoutFragmentDirections.toKlarnaPayment(
                                it.klarnaToken,
                                it.klarnaSavedPaymentId,
                                it.basketId,
                                true
                            )
                        )
                    }

                    is CheckoutViewModelV2.ViewEvent.NavigateToShipping -> {
                        // For an auto-open request, the address list is pushed first and then the
                        // edit screen on top of it, so going back from edit lands on the list.
                        findSafeNavController(R.id.checkout_fragment)?.apply {
                            navigate(CheckoutFragmentDirections.toShippingAddressListFragment())
                            if (it.autoOpenAddressInput) {
                                navigate(ShippingAddressListFragmentDirections.toAddressEditFragment())
                            }
                        }
                    }

                    null -> {}
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The view event is logged only on first creation. Rotation and restore do not log it
            // again.
            if (savedInstanceState == null)
                AnalyticEvent.logEvent(CheckoutAnalyticsEvents.CheckoutView())
        }
    }

    private fun FragmentCheckoutBinding.setupDeliverySection(address: AddressDTO?) {
        delivery.setTextColor(
            ContextCompat.getColor(
                delivery.context,
                if (address != null) R.color.primary_foreground else R.color.accent_foreground
            )
        )
        // With no address, the prompt is shown in the accent color instead of the name and
        // address.
        delivery.text = address?.let {
            "${it.firstName} ${it.lastName}\n${it.formattedAddress}"
        } ?: root.context.getString(R.string.enter_shipping_address)
    }

    private fun FragmentCheckoutBinding.setupDiscountsAndGiftCards(
        priceAdjustmentsAmount: Int
    ) {
        // The badge shows only for positive counts. Zero and negative counts hide it.
        giftCardsBadge.isVisible = priceAdjustmentsAmount > 0
        giftCardsBadge.text = priceAdjustmentsAmount.toString()
    }

    private fun FragmentCheckoutBinding.setupPaymentSection(
        paymentInfo: CheckoutViewModelV2.PaymentInfo
    ) {
        groupPayment.isVisible = paymentInfo.isPaymentMethodSectionVisible
        orderKlarnaPayments.isVisible = false
        // The Klarna installments line is hidden before this early return, so it never stays
        // visible from an earlier Klarna state once the section is hidden or the payment type
        // changes.
        if (!paymentInfo.isPaymentMethodSectionVisible) return

        payment.setTextColor(
            ContextCompat.getColor(
                root.context,
                if (paymentInfo is CheckoutViewModelV2.PaymentInfo.None) R.color.accent_foreground else R.color.primary_foreground
            )
        )
        // The subtitle is reset on every render. Only Credit turns it back on, based on the
        // billing-address flag.
        paymentSubtitle.isVisible = false
        when (paymentInfo) {
            is CheckoutViewModelV2.PaymentInfo.None -> {
                paymentIcon.isVisible = false
                // None is the only case that sets a color here. It repeats the accent color
                // already picked above.
                payment.setText(R.string.select_payment_method)
                payment.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.accent_foreground
                    )
                )
            }

            is CheckoutViewModelV2.PaymentInfo.Credit -> {
                // With no last four digits, the label falls back to the select prompt. The icon
                // shows that card when its type is known; otherwise it is left as it was.
                paymentSubtitle.isVisible = paymentInfo.isSelectBillingAddressVisible
                payment.text =
                    paymentInfo.cardLastFourDigits?.let {
                        root.context.getString(R.string.ending_in, it)
                    } ?: root.context.getString(R.string.select_payment_method)
                paymentInfo.creditCardType?.also {
                    paymentIcon.isVisible = true
                    paymentIcon.setImageResource(it.iconDrawable)
                }
            }

            is CheckoutViewModelV2.PaymentInfo.PayPal -> {
                paymentIcon.isVisible = true
                paymentIcon.setImageResource(R.drawable.ic_paypal)
                payment.setText(R.string.paypal)
            }

            is CheckoutViewModelV2.PaymentInfo.Klarna -> {
                paymentIcon.isVisible = true
                paymentIcon.setImageResource(R.drawable.ic_klarna)
                payment.text = root.context.getString(R.string.klarna)
                orderKlarnaPayments.isVisible = true
                // The installments value is passed into the format string as its argument.
                orderKlarnaPayments.text =
                    root.context.getString(R.string.klarna_4_payments_of, paymentInfo.installments)
            }
        }
    }

    private fun FragmentCheckoutBinding.setupShippingMethod(shippingMethodInfo: CheckoutViewModelV2.ShippingMethodInfo?) {
        // A null shipping method hides the section, and the rest of this method is skipped.
        groupShippingMethod.isVisible = shippingMethodInfo?.showShippingMethodSection == true

        if (groupShippingMethod.isVisible) {
            val priceText = shippingMethodInfo?.priceText?.let {
                if (shippingMethodInfo.isFreeShipping) {
                    // For free shipping, the price text is used as a format pattern, and an
                    // uppercased "free" is filled into its placeholder. Locale.ROOT keeps the
                    // uppercasing the same on every device locale.
                    String.format(
                        it,
                        root.context.getString(R.string.free).uppercase(Locale.ROOT)
                    )
                } else {
                    it
                }
            }.orEmpty()
            // The label is the price line, then the arrival range on a second line. A missing
            // price leaves an empty first line.
            shippingMethod.text = shippingMethodInfo?.let {
                priceText + "\n" + root.context.getString(
                    R.string.arrival,
                    shippingMethodInfo.arrivalRangeText
                )
            }.orEmpty()
        }
    }

    private fun FragmentCheckoutBinding.setupClickListeners() {
        summaryClickableArea.setOnClickListener {
            findSafeNavController(R.id.checkout_fragment)?.navigate(
                CheckoutFragmentDirections.toCheckoutSummary()
            )
        }

        delivery.setOnClickListener {
            viewModel.onDeliveryClicked()
        }

        shippingMethod.setOnClickListener {
            findSafeNavController(R.id.checkout_fragment)?.navigate(
                CheckoutFragmentDirections.toShippingMethods()
            )
        }

        paymentContainer.setOnClickListener {
            findSafeNavController(R.id.checkout_fragment)?.navigate(
                CheckoutFragmentDirections.toPaymentMethodFragment()
            )
        }
        giftCards.setOnClickListener {
            findSafeNavController(R.id.checkout_fragment)?.navigate(
                CheckoutFragmentDirections.toDiscounts()
            )
        }

        rewards.setOnClickListener {
            findSafeNavController(R.id.checkout_fragment)?.navigate(
                CheckoutFragmentDirections.toMinihub(true)
            )
        }

        makeOrderGift.setOnClickListener {
            findSafeNavController(R.id.checkout_fragment)?.navigate(
                CheckoutFragmentDirections.toGiftOrder()
            )
        }

        // The checked state is forwarded as it changes, so the view model holds the acceptance
        // state.
        employeeTerms.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEmployeeTermsChecked(isChecked)
        }

        employeeTermsAndConditions.setOnClickListener {
            ShopApplication.applicationInstance.component().provideShopConfig().employeeOrderTermsAndConditions?.let { terms ->
                EmployeeTermsDialogFragment()
                    .apply { arguments = Bundle().apply { putParcelable("EMPLOYEE_ORDER_TERMS", terms) } }
                    .show(childFragmentManager, "EMPLOYEE_ORDER_TERMS")
            }
        }

        privacyPolicy.setOnClickListener {
            startActivity(
                Intent(
                    root.context,
                    PrivacyActivity::class.java
                )
            )
        }

        termsAndConditions.setOnClickListener {
            // The terms tap is logged through the view model before the activity opens.
            viewModel.logTermsTappedEvent()
            startActivity(
                Intent(
                    root.context,
                    TermsAndConditionsActivity::class.java
                )
            )
        }

        placeOrder.setOnClickListener {
            // A plain tap places the order without the Klarna authorization flag.
            viewModel.onPlaceOrderClicked()
        }
    }

    private fun FragmentCheckoutBinding.setupSummarySection(summaryImagesInfo: CheckoutViewModelV2.SummaryImagesInfo) {
        summaryImagesInfo.imageUrls.getOrNull(0)?.let {
            loadImage(it, summaryProduct1)
        }
        // Slots 2 and 3 are hidden when the URL list is too short. Slot 1 is never hidden here and
        // keeps any image it loaded before when the list is empty.
        summaryImagesInfo.imageUrls.getOrNull(1)?.also { imageUrl2 ->
            summaryProduct2.isVisible = true
            loadImage(imageUrl2, summaryProduct2)
        } ?: run {
            summaryProduct2.isVisible = false
        }

        summaryImagesInfo.imageUrls.getOrNull(2)?.also { imageUrl3 ->
            summaryProduct3.isVisible = true
            loadImage(imageUrl3, summaryProduct3)
        } ?: run {
            summaryProduct3.isVisible = false
        }

        // The "more" label shows whenever the third slot is used, even with no count. In that case
        // it keeps whatever text it last had.
        summaryMoreProducts.isVisible =
            summaryProduct3.isVisible || summaryImagesInfo.moreProductsAmount != null

        summaryImagesInfo.moreProductsAmount?.also { amount ->
            summaryMoreProducts.text = root.context.getString(
                R.string.summary_more_products,
                amount
            )
        }
    }

    private fun FragmentCheckoutBinding.setupMakeOrderAGift(giftMessage: String?, showGiftMessageSection: Boolean) {
        groupMakeOrderGift.isVisible = showGiftMessageSection

        // The code posts to the view so that it runs after layout. Before that, width is 0, which
        // would make every message look too long.
        makeOrderGift.post {
            makeOrderGift.text = giftMessage?.let {
                val measureText = makeOrderGift.paint.measureText(it)
                val quotesMeasureText = makeOrderGift.paint.measureText("“”")
                val maxGiftTextWidth = makeOrderGift.width - quotesMeasureText
                // The gift message is shown in curly quotes, so the width left for the text is the
                // view width minus the width of the quote pair. Text that does not fit is cut and
                // given an ellipsis.
                val text = if (maxGiftTextWidth < measureText) {
                    // Estimates how many characters fit from the width of a single "a"
                    val aMeasureText = makeOrderGift.paint.measureText("a")
                    // This is a character estimate based on "a", not an exact fit. Wider glyphs
                    // can still overflow. Two characters are held back for the ellipsis and
                    // closing quote. For example, 100px of room with "a" at 10px gives 10
                    // characters, and the cut keeps 8. Below 2 the whole message is kept and only
                    // the ellipsis is added.
                    val maxAmount = maxGiftTextWidth / aMeasureText
                    "“" +
                            (if (maxAmount >= 2) it.substring(
                                0,
                                (maxAmount.toInt() - 2).coerceAtMost(it.length)
                            ) else it) +
                            "…" +
                            "”"
                } else {
                    "“$it”"
                }
                text
            } ?: makeOrderGift.context.getString(R.string.add_a_message)
        }
    }

    private fun loadImage(url: String, imageView: ImageView) {
        // A null model shows the fallback logo, a failed load shows the error logo, and the
        // placeholder is shown while loading. Corners are rounded to the shared radius.
        Glide
            .with(imageView.context)
            .load(url)
            .fallback(R.drawable.ua_logo_blue)
            .error(R.drawable.ua_logo_red)
            .placeholder(R.drawable.ua_logo_placeholder)
            .transition(withCrossFade())
            .transform(RoundedCorners(imageView.context.resources.getDimensionPixelSize(R.dimen.corner_radius_2)))
            .into(imageView)
    }
}
