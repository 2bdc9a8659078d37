package com.ua.rensatix.pdp

import android.animation.AnimatorSet
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.AnimatedImageView
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.common.util.screenWidth
import com.ua.rensatix.databinding.FragmentQuickAddToBagDialogBinding
import com.ua.rensatix.pdp.adapter.ColorSwatchAdapter
import com.ua.rensatix.pdp.adapter.SizeAdapter
import com.ua.rensatix.pdp.data.ColorSwatchViewData
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import com.ua.rensatix.pdp.data.ProductDetailDataDomainImpl
import com.ua.rensatix.pdp.viewmodel.ColorSwatchCarouselViewModel
import com.ua.rensatix.pdp.viewmodel.ImageCarouselViewModel
import com.ua.rensatix.pdp.viewmodel.ProductDetailsAnalyticsViewModel
import com.ua.rensatix.pdp.viewmodel.ProductDetailsViewModel
import com.ua.rensatix.pdp.viewmodel.ProductInfoViewModel
import com.ua.rensatix.pdp.viewmodel.SizeCarouselViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

class QuickAddToBagDialogFragment : BottomSheetDialogFragment() {
    internal val navArgs: QuickAddToBagDialogFragmentArgs by navArgs()
    /**
     * Built lazily because navArgs reads the fragment arguments, which can't be read during
     * construction. Every view model factory below shares this one instance.
     */
    private val productDetailDataDomain: ProductDetailDataDomain by lazy {
        ProductDetailDataDomainImpl(navArgs.navArg)
    }
    private val imageUrlDataViewModel by viewModels<ImageCarouselViewModel> {
        ImageCarouselViewModel.Factory(productDetailDataDomain)
    }
    private val sizeCarouselViewModel by viewModels<SizeCarouselViewModel> {
        SizeCarouselViewModel.Factory(productDetailDataDomain)
    }
    private val productDetailViewModel by viewModels<ProductDetailsViewModel> {
        ProductDetailsViewModel.Factory(productDetailDataDomain)
    }
    internal val productDetailsAnalyticsViewModel by viewModels<ProductDetailsAnalyticsViewModel> {
        ProductDetailsAnalyticsViewModel.Factory(productDetailDataDomain)
    }
    private val colorSwatchCarouselViewModel by viewModels<ColorSwatchCarouselViewModel> {
        ColorSwatchCarouselViewModel.Factory(
            productDetailDataDomain,
            context?.resources?.getDimensionPixelSize(R.dimen.standard_56) ?: 0
        )
    }
    private val productInfoViewModel by viewModels<ProductInfoViewModel> {
        // An empty label is passed when the fragment is not attached to an activity.
        ProductInfoViewModel.Factory(productDetailDataDomain, activity?.getString(R.string.new_str).orEmpty())
    }
    private val compositeDisposable = CompositeDisposable()
    /**
     * Lazy and read once, so a later change in width is never picked up. Without an activity the
     * width is 0.
     */
    private val screenWidth by lazy {
        activity?.screenWidth() ?: 0
    }
    internal var addToBagAnimatedImageView: AnimatedImageView? = null

    // Shrinks the view from its full circle down to its centre
    internal fun View.circularCollapse(onAnimationEnd: () -> Unit) {
        val cx = width / 2
        val cy = height / 2
        // The radius is the distance from the centre to a corner, so the circle covers the whole
        // rectangle. A 200x100 view gives cx=100, cy=50 and a radius of about 111.8.
        val finalRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()

        // Runs the radius from full size down to 0, the reverse of circularReveal.
        val circularCollapseAnim = ViewAnimationUtils.createCircularReveal(this, cx, cy, finalRadius, 0f)

        AnimatorSet().apply {
            play(circularCollapseAnim)
            addListener(QuickAddToBagDialogFragmentCircularCollapseClosure1x2(onAnimationEnd))
            start()
        }
    }

    // Grows the view from its centre out to its full circle
    internal fun View.circularReveal(onAnimationEnd: () -> Unit) {
        val cx = width / 2
        val cy = height / 2
        val finalRadius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()

        // The width and height are read when this is called, so a view that hasn't been laid out
        // yet gives 0 and a zero radius.
        val circularRevealAnim = ViewAnimationUtils.createCircularReveal(this, cx, cy, 0f, finalRadius)

        AnimatorSet().apply {
            play(circularRevealAnim)
            addListener(QuickAddToBagDialogFragmentCircularRevealClosure1x2(onAnimationEnd))
            start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate because the style is applied when the dialog is created in
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Only a BottomSheetDialog exposes behavior. Any other dialog type is returned unchanged.
        if (dialog is BottomSheetDialog) {
            val resources = dialog.context.resources
            // Peek at full screen height minus the top margin
            dialog.behavior.peekHeight =
                resources.displayMetrics.run { heightPixels - resources.getDimension(R.dimen.account_top_margin).toInt() }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quick_add_to_bag_dialog, container, false)
    }

    override fun onDestroy() {
        // Disposes every stream subscribed in onViewCreated. Disposal waits for onDestroy rather
        // than onDestroyView, so a second onViewCreated on the same instance adds new
        // subscriptions beside the old ones.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Always sends the closed-without-interaction event when the sheet is dismissed, whether
        // or not the add-to-bag button was tapped. The cancel below stops the add-to-bag image
        // animation, so its callbacks don't run after dismissal.
        productDetailsAnalyticsViewModel.closedQATBDialogWithoutInteraction()
        addToBagAnimatedImageView?.cancel()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sizeTitleStatusDisposable: Disposable
        val extendedSizeClickDisposable: Disposable
        val sizeClickDisposable: Disposable
        val extendedSizesDisposable: Disposable
        val binding = FragmentQuickAddToBagDialogBinding.bind(view)
        binding.apply {
            // The loading indicator is shown before any stream is subscribed. Hiding it is left to
            // the stream handlers.
            loadingIndicator.visibility = View.VISIBLE

            colorSwatchCarouselViewModel.selectedColorTitle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    QuickAddToBagDialogFragmentOnViewCreatedClosure1x1(binding),
                    QuickAddToBagDialogFragmentOnViewCreatedClosure1x2,
                    { Timber.w("QuickAddToBagDialogFragment.colorSwatchCarouselViewModel.selectedColorTitle:") },
                    compositeDisposable
                )

            colorSwatchCarousel.adapter = ColorSwatchAdapter().apply {
                colorSwatchClickListener
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ colorSwatchData: ColorSwatchViewData ->
                        Timber.d("QuickAddToBagDialogFragment.colorSwatchCarousel.adapter.colorSwatchClickListener $colorSwatchData")
                        colorSwatchCarouselViewModel.selectColor(colorSwatchData.code)
                    }, QuickAddToBagDialogFragmentOnViewCreatedClosure1x4x2,
                        { Timber.w("QuickAddToBagDialogFragment.colorSwatchCarousel.adapter.colorSwatchClickListener:") },
                        compositeDisposable
                    )

                colorSwatchCarouselViewModel.swatches
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        QuickAddToBagDialogFragmentOnViewCreatedClosure1x4x4(this, binding),
                        QuickAddToBagDialogFragmentOnViewCreatedClosure1x4x5,
                        { Timber.w("QuickAddToBagDialogFragment.ColorSwatchCarouselViewModel.ColorSwatches: ") },
                        compositeDisposable
                    )
            }

            // The screen width is passed for both dimensions, so the requested images are square
            // and as wide as the screen.
            imageUrlDataViewModel.getImageViewDataListObservable(screenWidth, screenWidth)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    QuickAddToBagDialogFragmentOnViewCreatedClosure1x5(binding),
                    QuickAddToBagDialogFragmentOnViewCreatedClosure1x6,
                    { Timber.w("QuickAddToBagDialogFragment.imageUrlDataViewModel.getImageViewDataListObservable: ") },
                    compositeDisposable
                )

            productInfoViewModel.priceObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    QuickAddToBagDialogFragmentOnViewCreatedClosure1x8(binding),
                    QuickAddToBagDialogFragmentOnViewCreatedClosure1x9,
                    { Timber.w("QuickAddToBagDialogFragment.productInfoViewModel.priceObservable: ") },
                    compositeDisposable
                )

            productInfoViewModel.productInfoObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    QuickAddToBagDialogFragmentOnViewCreatedClosure1x11(binding, this@QuickAddToBagDialogFragment),
                    QuickAddToBagDialogFragmentOnViewCreatedClosure1x12,
                    { Timber.w("QuickAddToBagDialogFragment.productInfoViewModel.productInfoObservable: ") },
                    compositeDisposable
                )

            sizeTitleStatusDisposable = sizeCarouselViewModel.sizeTitleStatusObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    QuickAddToBagDialogFragmentOnViewCreatedClosure1x14(binding),
                    QuickAddToBagDialogFragmentOnViewCreatedClosure1x15,
                    { Timber.w("QuickAddToBagDialogFragment.sizeTitleStatusObservable: ") }
                )
            // Added to compositeDisposable by hand because this subscribe overload takes no
            // container, so dispose in onDestroy still reaches it.
            compositeDisposable.add(sizeTitleStatusDisposable)

            extendedSizeSelectorCarousel.adapter = SizeAdapter().apply {

                extendedSizesDisposable = sizeCarouselViewModel.extendedSizes
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        QuickAddToBagDialogFragmentOnViewCreatedClosure1x18x1(binding, this),
                        QuickAddToBagDialogFragmentOnViewCreatedClosure1x18x2,
                        { Timber.w("QuickAddToBagDialogFragment.extendedSizeCarouselViewModel.extendedSizes: ") }
                    )
                    .apply {
                        // Added to compositeDisposable straight after subscribe, so dispose in
                        // onDestroy also stops the extended size stream.
                        compositeDisposable.add(this)
                    }

                extendedSizeClickDisposable = onClickObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ size ->
                        Timber.d("QuickAddToBagDialogFragment.extendedSizeSelectorCarousel.adapter.onClick: $size")
                        sizeCarouselViewModel.selectExtendedSize(size)
                    }, QuickAddToBagDialogFragmentOnViewCreatedClosure1x18x6,
                        { Timber.w("QuickAddToBagDialogFragment.extendedSizeSelectorCarousel.adapter.onClick: ") }
                    )
                    .apply {
                        compositeDisposable.add(this)
                    }
            }

            sizeSelectorCarousel.adapter = SizeAdapter().apply {

                sizeCarouselViewModel.sizes
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        QuickAddToBagDialogFragmentOnViewCreatedClosure1x19x1(this, binding),
                        QuickAddToBagDialogFragmentOnViewCreatedClosure1x19x2,
                        {
                            Timber.w("QuickAddToBagDialogFragment.sizeCarouselViewModel.sizes: ")
                            // The page-load trace is ended only when the size stream completes. It
                            // is not ended when the stream errors.
                            PerformanceMonitoringCustomTraces.pdpLoadTraceEnd()
                        },
                        compositeDisposable
                    )

                sizeClickDisposable = onClickObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ size ->
                        Timber.d("QuickAddToBagDialogFragment.sizeSelectorCarousel.adapter.onClick: $size")
                        sizeCarouselViewModel.selectSize(size)
                    }, QuickAddToBagDialogFragmentOnViewCreatedClosure1x19x5,
                        { Timber.w("QuickAddToBagDialogFragment.sizeSelectorCarousel.adapter.onClick: ") }
                    )
                    .apply {
                        compositeDisposable.add(this)
                    }
            }

            // The add-to-bag state is subscribed before the click listener is set, so every state
            // produced by a tap is observed.
            productDetailViewModel.addToBagStateObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    QuickAddToBagDialogFragmentOnViewCreatedClosure1x20(binding, this@QuickAddToBagDialogFragment),
                    QuickAddToBagDialogFragmentOnViewCreatedClosure1x21,
                    { Timber.w("QuickAddToBagDialogFragment.addToBagStateObservable:") },
                    compositeDisposable
                )

            // The interaction is recorded before addToBag is called, so the event is sent even if
            // adding to the bag fails.
            addToBag.setOnClickListener {
                productDetailsAnalyticsViewModel.userInteractedWithCTA()
                productDetailViewModel.addToBag()
            }

            // The viewed event is sent every time the view is created, after all subscriptions are
            // in place.
            productDetailsAnalyticsViewModel.viewedQuickAddToBagDialogSendAnalytics()
        }
    }
}
