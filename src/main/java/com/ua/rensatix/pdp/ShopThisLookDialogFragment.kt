package com.ua.rensatix.pdp

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentShopThisLookDialogBinding
import com.ua.rensatix.pdp.adapter.ShopThisLookDialogListAdapter
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.pdp.viewmodel.ShopThisLookAnalyticsViewModel
import com.ua.rensatix.pdp.viewmodel.ShopThisLookViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

internal class ShopThisLookDialogFragment : BottomSheetDialogFragment() {

    // The material version here has no layout constructor for the bottom sheet fragment.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_shop_this_look_dialog, container, false)

    private val navArgs by navArgs<ShopThisLookDialogFragmentArgs>()

    /**
     * The factory runs lazily on first access. It reads navArgs and resources, so it is only
     * usable once the fragment is attached. Image sizes are passed in whole pixels.
     */
    private val viewModel by viewModels<ShopThisLookViewModel> {
        ShopThisLookViewModel.Factory(
            navArgs.styleCodes,
            resources.getDimension(R.dimen.sto_item_image_width).toInt(),
            resources.getDimension(R.dimen.sto_item_image_height).toInt()
        )
    }

    private val analyticsViewModel by viewModels<ShopThisLookAnalyticsViewModel>()

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before onCreateDialog builds the dialog, or the bottom-sheet
        // theme overlay is not applied.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (dialog is BottomSheetDialog) {
            with(dialog.behavior) {
                dialog.context.resources.run {
                    // Peek height is the screen height minus the top margin, so the sheet opens
                    // almost fully. For example, a 2000 px screen with a 100 px margin gives a
                    // peek of 1900 px.
                    val peekHeight = displayMetrics.heightPixels - getDimension(R.dimen.account_top_margin).toInt()

                    this@with.peekHeight = peekHeight
                }
            }
        }

        return dialog
    }

    /**
     * Both subscriptions are cleared here, at the end of the fragment's life, not when its view is
     * destroyed.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentShopThisLookDialogBinding.bind(view)

        binding.loadingIndicator.apply {
            visibility = View.VISIBLE
        }

        val productList: RecyclerView = binding.productList
        val productListAdapter = ShopThisLookDialogListAdapter()

        // observeOn moves emissions to the main thread before the adapter and views are touched.
        viewModel.shopThisItemsObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("ShopThisLookDialogFragment.onViewCreated: ProductList: $it")
                    productListAdapter.submitList(it)
                    // The loader is hidden only when the list emits. After an error it stays
                    // visible and the list stays hidden.
                    binding.loadingIndicator.visibility = View.GONE
                    binding.productList.visibility = View.VISIBLE
                },
                { Timber.e(it, "ShopThisLookDialogFragment.onViewCreated: ") }
            ).also { compositeDisposable.add(it) }

        // Passing compositeDisposable as the last argument registers this subscription with it, so
        // it is disposed together with the items subscription.
        productListAdapter.onClickObservable
            .subscribe(
                { (outfitDTO, sectionTitle) ->
                    findSafeNavController(R.id.shop_this_look_dialog)?.navigate(
                        ShopThisLookDialogFragmentDirections.toPdp(
                            ProductDetailNavArg.StyleColorSizeCode(
                                outfitDTO.styleCode, outfitDTO.colorCode
                            )
                        )
                    )
                    // Analytics are sent even when findSafeNavController returns null and no
                    // navigation happens.
                    analyticsViewModel.clickedProductModalInShopThisLookDialogSendAnalytics(
                        sectionTitle
                    )
                    analyticsViewModel.viewDetailsFromShopThisOutfitDialog()
                },
                { Timber.e(it, "ShopThisLookDialogFragment.onViewCreated:onClickObservable ") },
                { Timber.w("ShopThisLookDialogFragment.onViewCreated:onClickObservable ") },
                compositeDisposable

            )
        productList.adapter = productListAdapter
    }
}
