package com.ua.rensatix.customer.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.ua.rensatix.R
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.customer.viewmodel.GuestOrderDetailViewModel
import com.ua.rensatix.databinding.FragmentGuestOrderDetailBinding
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.product.ui.ShopGiftCardsProductDetailActivity
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class GuestOrderDetailFragment : Fragment() {

  @Inject
  lateinit var shopConfig: ShopConfig

  private val disposable = CompositeDisposable()

  private var _binding: FragmentGuestOrderDetailBinding? = null

  /**
   * The view model factory is created lazily on first access, and it reads the order detail from
   * the navigation arguments at that point.
   */
  private val viewModel: GuestOrderDetailViewModel by viewModels {
    val args: GuestOrderDetailFragmentArgs by navArgs()
    GuestOrderDetailViewModel.Factory(args.orderDetail)
  }

  /**
   * This is valid only between onCreateView and onDestroyView, and throws outside that window.
   */
  private val binding
    get() = _binding!!

  private fun onGiftCardItemClick(sku: String) {
    val giftCardStyleCode = shopConfig.giftCardIdentifiers.giftCard.styleCode
    val eGiftCardStyleCode = shopConfig.giftCardIdentifiers.eGiftCard.styleCode

    // A fragment detached from its activity has no activity, so the click is dropped rather than
    // starting anything.
    activity?.let { activity ->
      val intent = Intent(activity, ShopGiftCardsProductDetailActivity::class.java).apply {
        // A SKU matching neither configured style code gets neither gift-card flag, and it still
        // opens the gift card detail screen.
        when (sku) {
          giftCardStyleCode -> putExtra("is_gift_card", true)
          eGiftCardStyleCode -> putExtra("is_e_gift_card", true)
        }
        putExtra("styleCode", sku)
        putExtra("product_sku", sku)
        putExtra("clearance_product", false)
      }

      activity.startActivity(intent)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentGuestOrderDetailBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Subscriptions are cleared before the binding is released so that no handler runs against a
    // view that has been destroyed.
    disposable.clear()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    NavigationUI.setupWithNavController(binding.toolbar, Navigation.findNavController(view))

    val orderDetailRecyclerView = binding.orderListRecyclerview
    val adapter = OrderDetailAdapter(viewModel.orderDetailItemListObservable)

    // Navigate to Write a Review screen
    adapter.orderProductClickedObservable
      .ofType(WriteAReview::class.java)
      .flatMapMaybe { clickEvent ->
        viewModel.getWriteReviewAnalyticData(clickEvent.styleColorSizeCode.styleCode)
          .map { analyticData ->
          OrderDetailFragmentDirections.toWriteAReview(
              clickEvent.styleColorSizeCode,
              "order history",
              analyticData
            )
          }
          .doOnError { Timber.e(it, "GuestOrderDetailFragment.onViewCreated.orderProductClickedObservable.writeAReview: ") }
          .toMaybe()
          .onErrorComplete()
      }
      .observeOn(AndroidSchedulers.mainThread()).subscribe({ direction ->
        Timber.d("OrderDetailFragment.onViewCreated.orderProductClickedObservable.writeAReview: $direction")

        // This subscription uses the same nav id as the handlers below; the
        // safe lookup yields null when the graph doesn't match, and the navigation is then
        // skipped.
        findSafeNavController(R.id.guest_order_detail)?.navigate(direction)
      }, { error ->
        Timber.e(error, "OrderDetailFragment.onViewCreated.orderProductClickedObservable.writeAReview: ")
      }, {
        // The stream completing is logged as a warning, since no further clicks will arrive after
        // it ends.
        Timber.w("OrderDetailFragment.onViewCreated.orderProductClickedObservable.writeAReview: ")
      }, disposable)

    // This stream takes every click event except WriteAReview, which the subscription above
    // handles, so each click is routed once.
    val viewProductDisposable = adapter.orderProductClickedObservable
      .filter { clickEvent ->
        clickEvent !is WriteAReview
      }
      .observeOn(AndroidSchedulers.mainThread()).subscribe({ orderProductClickEvent ->
        when (orderProductClickEvent) {
          is GiftCard -> {
            onGiftCardItemClick(orderProductClickEvent.sku)
          }

          is Product -> {
            // Only the part before the first "-" is kept as the style code; for example,
            // "1234567-001-LG" becomes "1234567". An empty SKU splits to [""], which dropLastWhile
            // empties, so no navigation happens.
            orderProductClickEvent.sku.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().firstOrNull()?.let { styleCode ->
              val styleColorSizeCode = ProductDetailNavArg.StyleColorSizeCode(styleCode)

              GuestOrderDetailFragmentDirections.toMiniProductDetailDialog(styleColorSizeCode)?.let { direction ->
                findSafeNavController(R.id.guest_order_detail)?.navigate(direction)
              }
            }
          }

          is Returns -> {
            findSafeNavController(R.id.guest_order_detail)?.navigate(
              GuestOrderDetailFragmentDirections.guestOrderDetailToReturnItems(
                orderNumber = orderProductClickEvent.orderNumber,
                orderDetails = orderProductClickEvent.productList.toTypedArray()
              )
            )
          }

          LearnMore -> {
            findSafeNavController(R.id.guest_order_detail)?.navigate(
              GuestOrderDetailFragmentDirections.guestOrderDetailToReturnPolicy()
            )
          }

          else -> {

            // Click types with no branch here are only logged and otherwise ignored.
            Timber.w("GuestOrderDetailFragment.onViewCreated.orderProductClickedObservable: Undefined Order Type Click Event $orderProductClickEvent")
          }
        }

      }, { error ->
        Timber.e(error, "GuestOrderDetailFragment.onViewCreated.orderProductClickedObservable:")
      })
    // This subscription is added to the composite so that it is disposed together with the
    // write-review one in onDestroyView.
    disposable.add(viewProductDisposable)

    orderDetailRecyclerView.adapter = adapter
  }
}
