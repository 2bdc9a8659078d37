/*
 * Shows a compact product detail page in a bottom sheet: image carousel, colour swatches, two size
 * selectors, price, product info, a favourite toggle and an add-to-bag button. All five view
 * models are built from one shared ProductDetailDataDomain, which is created from the navigation
 * argument. onViewCreated subscribes each view-model stream on the main thread and sends adapter
 * clicks back into the view models. Every subscription is held in compositeDisposable, which is
 * cleared in onDestroy. The two circular helpers run reveal and collapse animations and invoke a
 * callback when they end.
 */
package com.ua.rensatix.pdp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils.createCircularReveal
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.AnimatedImageView
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.common.util.screenWidth
import com.ua.rensatix.databinding.FragmentMiniProductDetailDialogBinding
import com.ua.rensatix.pdp.adapter.ColorSwatchAdapter
import com.ua.rensatix.pdp.adapter.SizeAdapter
import com.ua.rensatix.pdp.data.ColorSwatchViewData
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import com.ua.rensatix.pdp.data.ProductDetailDataDomainImpl
import com.ua.rensatix.pdp.viewmodel.ColorSwatchCarouselViewModel
import com.ua.rensatix.pdp.viewmodel.ImageCarouselViewModel
import com.ua.rensatix.pdp.viewmodel.ProductDetailsViewModel
import com.ua.rensatix.pdp.viewmodel.ProductInfoViewModel
import com.ua.rensatix.pdp.viewmodel.SizeCarouselViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.math.hypot
import timber.log.Timber

class MiniProductDetailDialogFragment : BottomSheetDialogFragment() {

    private val navArgs: MiniProductDetailDialogFragmentArgs by navArgs()

    /**
     * Built lazily on first access, by which point the navigation arguments exist. The same
     * instance is passed to every view-model factory below, so all of them read from one product
     * source.
     */
    private val productDetailDataDomain: ProductDetailDataDomain by lazy {
        ProductDetailDataDomainImpl(navArgs.navArg)
    }
    /**
     * The factory lambda runs only when the view model is first created for this fragment. If the
     * view model already exists, the stored instance is reused and the lambda is skipped.
     */
    private val imageUrlDataViewModel: ImageCarouselViewModel by viewModels {
        ImageCarouselViewModel.Factory(
            productDetailDataDomain
        )
    }
    private val sizeCarouselViewModel: SizeCarouselViewModel by viewModels {
        SizeCarouselViewModel.Factory(
            productDetailDataDomain
        )
    }
    private val productDetailViewModel: ProductDetailsViewModel by viewModels {
        ProductDetailsViewModel.Factory(
            productDetailDataDomain
        )
    }

    private val colorSwatchCarouselViewModel: ColorSwatchCarouselViewModel by viewModels {
        // If the fragment has no context, this falls back to 0 instead of throwing.
        val carouselWidth = context?.resources?.getDimensionPixelSize(R.dimen.standard_56) ?: 0
        ColorSwatchCarouselViewModel.Factory(
            productDetailDataDomain,
            carouselWidth
        )
    }
    private val productInfoViewModel: ProductInfoViewModel by viewModels {
        // Without an activity, the label is an empty string.
        val newLabel = activity?.getString(R.string.new_str) ?: ""
        ProductInfoViewModel.Factory(productDetailDataDomain, newLabel)
    }
    private val compositeDisposable = CompositeDisposable()
    /**
     * Evaluated once, on first use in onViewCreated, while the activity is attached. It falls back
     * to 0 if no activity is present.
     */
    private val screenWidth: Int by lazy {
        activity?.screenWidth() ?: 0
    }

    /**
     * Only read here in onDismiss, where it is cancelled if non-null.
     */
    var addToBagAnimatedImageView: AnimatedImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mini_product_detail_dialog, container, false)
    }

    override fun onDestroy() {
        // Disposing this container stops every stream subscribed in onViewCreated. RxJava also
        // disposes any later additions to a disposed CompositeDisposable at once.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancels any running add-to-bag animation before the dialog goes away.
        addToBagAnimatedImageView?.cancel()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMiniProductDetailDialogBinding.bind(view)
        // The spinner is shown before any stream has delivered data.
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.viewDetails.setOnClickListener {
            // `this` is the current Fragment on which this call is being made
            val navController = findSafeNavController(R.id.mini_product_detail)

            navController?.navigate(
                MiniProductDetailDialogFragmentDirections.toPdp(navArgs.navArg)
            )
        }
        binding.favorite.setOnClickListener {
            // The button's selected state is used as the current saved flag. A selected heart
            // sends false, which removes the item, and an unselected one sends true, which saves
            // it. Only the removal path attaches a doOnSubscribe step.
            if (it.isSelected) {
                productDetailViewModel.toggleSavedItem(false)
                    .doOnSubscribe(MiniProductDetailDialogFragmentOnViewCreatedClosure1x2x1(it))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("MiniProductDetailDialogFragment.favorite.onClickListener: ")
                    }, MiniProductDetailDialogFragmentOnViewCreatedClosure1x2x3(this, binding), compositeDisposable)
            } else {
                productDetailViewModel.toggleSavedItem(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("MiniProductDetailDialogFragment.favorite.onClickListener: ")
                    }, {
                        Timber.w("MiniProductDetailDialogFragment.favorite.onClickListener: ")
                    }, compositeDisposable)
            }
        }

        // The trailing lambda in each subscribe call below is the completion callback. Each
        // warning therefore logs when its stream completes, not when it fails.
        colorSwatchCarouselViewModel.selectedColorTitle.observeOn(AndroidSchedulers.mainThread())
            .subscribe(MiniProductDetailDialogFragmentOnViewCreatedClosure1x3(binding), MiniProductDetailDialogFragmentOnViewCreatedClosure1x4, {
                Timber.w("MiniProductDetailDialogFragment.colorSwatchCarouselViewModel.selectedColorTitle:")
            }, compositeDisposable)
        val colorSwatchCarousel =
            binding.colorSwatchCarousel
        // The adapter's click stream is subscribed and fed before the adapter is attached to the
        // carousel at the end of this block.
        val colorSwatchAdapter = ColorSwatchAdapter()
        colorSwatchAdapter.colorSwatchClickListener
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ colorSwatchData: ColorSwatchViewData ->
                Timber.d("MiniProductDetailDialogFragment.colorSwatchCarousel.adapter.colorSwatchClickListener $colorSwatchData")
                // Only the swatch code is passed on. The view model decides which colour becomes
                // selected.
                colorSwatchCarouselViewModel.selectColor(colorSwatchData.code)
            }, MiniProductDetailDialogFragmentOnViewCreatedClosure1x6x2, {
                Timber.w("MiniProductDetailDialogFragment.colorSwatchCarousel.adapter.colorSwatchClickListener:")
            }, compositeDisposable)
        colorSwatchCarouselViewModel.swatches
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MiniProductDetailDialogFragmentOnViewCreatedClosure1x6x4(colorSwatchAdapter, binding), MiniProductDetailDialogFragmentOnViewCreatedClosure1x6x5, {
                Timber.w("MiniProductDetailDialogFragment.ColorSwatchCarouselViewModel.ColorSwatches: ")
            }, compositeDisposable)
        colorSwatchCarousel.adapter = colorSwatchAdapter

        // The screen width is passed for both dimensions, so images are requested as squares. For
        // example, a 1080 px wide screen requests 1080 by 1080.
        imageUrlDataViewModel.getImageViewDataListObservable(screenWidth, screenWidth)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MiniProductDetailDialogFragmentOnViewCreatedClosure1x7(binding), MiniProductDetailDialogFragmentOnViewCreatedClosure1x8, {
                Timber.w("MiniProductDetailDialogFragment.imageUrlDataViewModel.getImageViewDataListObservable: ")
            }, compositeDisposable)

        productInfoViewModel.priceObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MiniProductDetailDialogFragmentOnViewCreatedClosure1x10(binding), MiniProductDetailDialogFragmentOnViewCreatedClosure1x11, {
                Timber.w("MiniProductDetailDialogFragment.productInfoViewModel.priceObservable: ")
            }, compositeDisposable)

        productInfoViewModel.productInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MiniProductDetailDialogFragmentOnViewCreatedClosure1x13(binding), MiniProductDetailDialogFragmentOnViewCreatedClosure1x14, {
                Timber.w("MiniProductDetailDialogFragment.productInfoViewModel.productInfoObservable: ")
            }, compositeDisposable)

        // Passing the Disposable to compositeDisposable.add has the same effect as the container
        // overload used elsewhere. It also ties this subscription to onDestroy.
        sizeCarouselViewModel.sizeTitleStatusObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MiniProductDetailDialogFragmentOnViewCreatedClosure1x16(binding), MiniProductDetailDialogFragmentOnViewCreatedClosure1x17, {
                Timber.w("MiniProductDetailDialogFragment.sizeTitleStatusObservable: ")
            })
            .also(compositeDisposable::add)
        // This SizeAdapter feeds selectExtendedSize. The second one, further down, feeds
        // selectSize, so the two carousels keep separate selections.
        val extendedSizeCarouselAdapter = SizeAdapter()
        val extendedSizeSelectorCarousel =
            binding.extendedSizeSelectorCarousel
        sizeCarouselViewModel.extendedSizes
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MiniProductDetailDialogFragmentOnViewCreatedClosure1x20x1(binding, extendedSizeCarouselAdapter), MiniProductDetailDialogFragmentOnViewCreatedClosure1x20x2, {
                Timber.w("MiniProductDetailDialogFragment.extendedSizeCarouselViewModel.extendedSizes: ")
            })
            .also(compositeDisposable::add)

        extendedSizeCarouselAdapter.onClickObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ size: String ->
                Timber.d("MiniProductDetailDialogFragment.extendedSizeSelectorCarousel.adapter.onClick: $size")
                sizeCarouselViewModel.selectExtendedSize(size)
            }, MiniProductDetailDialogFragmentOnViewCreatedClosure1x20x6, {
                Timber.w("MiniProductDetailDialogFragment.extendedSizeSelectorCarousel.adapter.onClick: ")
            })
            .also(compositeDisposable::add)
        extendedSizeSelectorCarousel.adapter = extendedSizeCarouselAdapter

        val sizeSelectorCarousel =
            binding.sizeSelectorCarousel
        val sizeCarouselAdapter = SizeAdapter()
        sizeCarouselViewModel.sizes
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MiniProductDetailDialogFragmentOnViewCreatedClosure1x21x1(sizeCarouselAdapter, binding), MiniProductDetailDialogFragmentOnViewCreatedClosure1x21x2, {
                Timber.w("MiniProductDetailDialogFragment.sizeCarouselViewModel.sizes: ")
                // The performance trace is ended when the sizes stream completes.
                PerformanceMonitoringCustomTraces.pdpLoadTraceEnd()
            }, compositeDisposable)

        sizeCarouselAdapter.onClickObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ size: String ->
                Timber.d("MiniProductDetailDialogFragment.sizeSelectorCarousel.adapter.onClick: $size")
                sizeCarouselViewModel.selectSize(size)
            }, MiniProductDetailDialogFragmentOnViewCreatedClosure1x21x5, {
                Timber.w("MiniProductDetailDialogFragment.sizeSelectorCarousel.adapter.onClick: ")
            })
            .also(compositeDisposable::add)
        sizeSelectorCarousel.adapter = sizeCarouselAdapter

        // Keeps the favourite button in step with the saved state that the click handler above
        // reads back through isSelected.
        productDetailViewModel.isSavedItemObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MiniProductDetailDialogFragmentOnViewCreatedClosure1x22(binding), MiniProductDetailDialogFragmentOnViewCreatedClosure1x23, {
                Timber.w("MiniProductDetailDialogFragment.isSavedItemObservable: ")
            }, compositeDisposable)

        productDetailViewModel.addToBagStateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MiniProductDetailDialogFragmentOnViewCreatedClosure1x25(binding, this, view), MiniProductDetailDialogFragmentOnViewCreatedClosure1x26, {
                Timber.w("MiniProductDetailDialogFragment.addToBagStateObservable:")
            }, compositeDisposable)
        binding.addToBag.setOnClickListener {
            // The outcome of this call reaches the UI only through the addToBagStateObservable
            // subscription above.
            productDetailViewModel.addToBag()
        }
    }

    /**
     * Runs a circular collapse animation on the provided [v] view
     */
    fun circularCollapse(v: View, onAnimationEnd: () -> Unit) {
        // The centre uses integer division, so odd sizes round down. A 201 px wide view gives cx =
        // 100.
        val cx = v.width / 2
        val cy = v.height / 2
        // The distance from the centre to a corner makes the starting circle cover the whole view.
        // For a 200 by 100 view, hypot(100, 50) is about 111.8.
        val initialRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
        val animator = AnimatorSet()
        // Shrinks the visible circle from the corner distance down to 0. createCircularReveal
        // requires a view that is attached and already laid out, otherwise width and height are 0
        // and the radius is 0.
        animator.play(createCircularReveal(v, cx, cy, initialRadius, 0f))
        animator.addListener(object : AnimatorListenerAdapter() {
            // The Animator API also calls onAnimationEnd after a cancel, so the callback runs
            // whether the animation finishes or is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke()
            }
        })
        animator.start()
    }

    /**
     * Runs a circular reveal animation on the provided [v] view
     */
    fun circularReveal(v: View, onAnimationEnd: () -> Unit) {
        val animator = AnimatorSet()
        val cx = v.width / 2
        val cy = v.height / 2
        // Uses the same corner distance as circularCollapse, so reveal and collapse cover
        // identical circles.
        val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
        // Grows the visible circle from 0 to the corner distance, the reverse of circularCollapse.
        animator.play(createCircularReveal(v, cx, cy, 0f, finalRadius))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke()
            }
        })
        animator.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog runs, so it is applied here in onCreate.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)?.run {
                behavior.apply {
                    val res = context.resources
                    // The peek height is the full display height minus the top-margin dimension,
                    // with the margin truncated by toInt. For example, 2400 px minus 96.0 gives
                    // 2304.
                    peekHeight = res.displayMetrics.heightPixels - res.getDimension(R.dimen.account_top_margin).toInt()
                }
            }
        }
}
