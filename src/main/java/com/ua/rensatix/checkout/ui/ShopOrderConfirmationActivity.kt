package com.ua.rensatix.checkout.ui

import android.content.Intent
import android.os.Bundle
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.adobe.marketing.mobile.MobileCore
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.checkout.ui.LaunchJoinRewardLockerFlow
import com.ua.zenvenix.ecomm.components.checkout.ui.LaunchRewardExperienceSurvey
import com.ua.zenvenix.ecomm.components.checkout.ui.LaunchRewardLocker
import com.ua.zenvenix.ecomm.components.checkout.ui.LoyaltyBannerViewState
import com.ua.zenvenix.ecomm.components.checkout.ui.OrderConfirmationAdapter
import com.ua.zenvenix.ecomm.components.checkout.ui.OrderConfirmationTempCache
import com.ua.zenvenix.ecomm.components.checkout.ui.OrderConfirmationActivityOnCreateClosure
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.EarnPointPurchase
import com.ua.rensatix.common.ui.AppReview
import com.ua.rensatix.databinding.ActivityOrderConfirmationBinding
import com.ua.rensatix.loyalty.enrollment.JoinUARewardsFragment
import com.ua.rensatix.misc.ui.QualtricsSurveyActivity
import com.ua.rensatix.misc.ui.RewardsExperience
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ShopOrderConfirmationActivity : AppCompatActivity() {

    private val viewModel: ShopOrderConfirmationActivityViewModel by viewModels()

    @Inject
    lateinit var scene7ImageHelper: Scene7ImageHelper

    @Inject
    lateinit var shopConfig: ShopConfig

    private val fadeInDuration = 1000L

    @Inject
    lateinit var lruCache: LruCache<Any, Any>

    private lateinit var orderConfirmation: ConstraintLayout
    private lateinit var orderConfirmationView: Group
    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingIndicatorView: LoadingIndicatorView

    private lateinit var adapter: OrderConfirmationAdapter

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityOrderConfirmationBinding.inflate(LayoutInflater.from(this)).apply {
            // The binding's own property shares this name, so the qualified receiver is needed to
            // set the activity field.
            this@ShopOrderConfirmationActivity.orderConfirmation = this.orderConfirmation
            orderConfirmation.setBackgroundColor(getColor(R.color.order_confirmation_transparent_background))
            this@ShopOrderConfirmationActivity.orderConfirmationView = this.orderConfirmationView
            actionButton.setOnClickListener(OrderConfirmationActivityOnCreateClosure(this@ShopOrderConfirmationActivity))
            recyclerView = orderConfirmationRecyclerview
            loadingIndicatorView = loadingIndicator
            setContentView(root)
        }

        // Injection runs after the layout is set; nothing before this line may touch the injected
        // fields.
        ShopApplication.getApplicationInstance().component().inject(this)
        // The temp cache is the only source of the order; when it is null the adapter is never
        // assigned.
        val orderDetail = OrderConfirmationTempCache.orderConfirmationDetail

        if (orderDetail != null) {
            fadeInOrderConfirmation()
            val estimatedPoints = orderDetail.amounts.estimatedLoyaltyPoints
            // The points event is logged only for enrolled loyalty members with a positive
            // estimate, so zero or negative points send nothing.
            if (EcommUtils.isEnrolledLoyalty(lruCache) && estimatedPoints > 0) {
                AnalyticEvent.logEvent(EarnPointPurchase(estimatedPoints.toString()))
            }
            val orderConfirmationAdapter = OrderConfirmationAdapter(
                this,
                scene7ImageHelper,
                orderDetail,
                shopConfig.sizeDisplayNames,
                EcommUtils.isEnrolledLoyalty(lruCache),
                EcommUtils.isLoyaltyEnabled(lruCache))

            val adapterClickDisposable = orderConfirmationAdapter.clickObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { loyaltyBannerClick ->
                        Timber.d("ShopOrderConfirmationActivity:OrderConfirmationAdapter:clickObservable: $loyaltyBannerClick")
                        // Each banner click goes one of three ways: back to checkout, the
                        // join-rewards dialog, or the survey screen.
                        when (loyaltyBannerClick) {
                            LaunchRewardLocker -> goBackToShopCheckoutActivity("ACTION_GOTO_REWARDS_LOCKER")
                            LaunchJoinRewardLockerFlow -> {
                                val fragment = JoinUARewardsFragment()
                                fragment.show(
                                    supportFragmentManager,
                                    "JoinUARewardsFragment"
                                )
                            }
                            LaunchRewardExperienceSurvey -> {
                                val intent = QualtricsSurveyActivity.newIntent(
                                    applicationContext,
                                    RewardsExperience()
                                )
                                startActivity(intent)
                            }
                        }
                    },
                    { error ->
                        Timber.e(error, "ShopOrderConfirmationActivity:OrderConfirmationAdapter:clickObservable:")
                    })
            compositeDisposable.add(adapterClickDisposable)

            adapter = orderConfirmationAdapter
            recyclerView.adapter = adapter

            // The banner state may arrive after the adapter is attached; it is pushed into the
            // adapter that is already shown.
            val rewardsBannerDisposable =
                viewModel.rewardsBannerViewState(orderDetail).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { bannerViewState ->
                            Timber.d("ShopOrderConfirmationActivity:rewardsBannerViewState: orderDetail:$orderDetail, bannerViewState:$bannerViewState")
                            adapter.updateLoyaltyBannerViewState(bannerViewState)
                        },
                        { error ->
                            Timber.e(error, "ShopOrderConfirmationActivity:rewardsBannerViewState: orderDetail:")
                        })
            compositeDisposable.add(rewardsBannerDisposable)
        }

        // This subscription and the next one run even when no order was cached.
        val viewModelClickDisposable = viewModel.clickObservable.subscribe(
            { action ->
                Timber.d("ShopOrderConfirmationActivity:viewModel:clickObservable: $action")
                goBackToShopCheckoutActivity(action)
            },
            { error ->
                Timber.e(error, "ShopOrderConfirmationActivity:viewModel:clickObservable: ")
            })
        compositeDisposable.add(viewModelClickDisposable)

        val updateDisposable = viewModel.updateOrderConfirmationObservable.subscribe(
            { showPointsBanner ->
                Timber.d("ShopOrderConfirmationActivity:updateOrderConfirmationObservable: $showPointsBanner")
                // When orderDetail was null, adapter is uninitialized and reading it here throws;
                // a true value is only safe after the adapter is set.
                if (showPointsBanner) {
                    adapter.updateLoyaltyBannerViewState(LoyaltyBannerViewState.ShowPointsBanner)
                }
            },
            { error ->
                Timber.e(error, "ShopOrderConfirmationActivity:updateOrderConfirmationObservable")
            })
        compositeDisposable.add(updateDisposable)
    }

    override fun onDestroy() {
        // Disposing here stops the subscriptions from calling into a destroyed activity and its
        // views.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        if (viewModel.shouldShowReviewPrompt()) {
            AppReview(this).showAppExperiencePrompt()
        }
    }

    private fun fadeInOrderConfirmation() {
        orderConfirmationView.visibility = View.VISIBLE
        // Each view in the group starts fully transparent and fades in over fadeInDuration, 1000
        // ms.
        orderConfirmationView.referencedIds.map { findViewById<View>(it) }
            .map { view -> view.alpha = 0.0f; view }
            .map { view ->
                view.animate().alpha(1.0f).setDuration(fadeInDuration)
                    .start()
            }
        loadingIndicatorView.animate().alpha(0.0f).setDuration(fadeInDuration).start()
        // GONE is set straight after the fade starts, so the indicator disappears at once instead
        // of fading.
        loadingIndicatorView.visibility = View.GONE

        orderConfirmation.setBackgroundColor(getColor(R.color.order_confirmation_background))
    }

    fun goToBrowseTab() {
        goBackToShopCheckoutActivity("ACTION_GOTO_BROWSE")
    }

    private fun goBackToShopCheckoutActivity(action : String) {
        // Clears the cached order so a later launch does not show it again.
        OrderConfirmationTempCache.orderConfirmationDetail = null // Cleanup temp cache
        // Only the rewards-locker action puts its name in the result Intent; every other action
        // returns RESULT_OK with no data.
        if (action == "ACTION_GOTO_REWARDS_LOCKER") {
            setResult(RESULT_OK, Intent(action))
        } else {
            setResult(RESULT_OK)
        }
        finish()
    }
}
