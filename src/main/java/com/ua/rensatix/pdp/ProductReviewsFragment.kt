package com.ua.rensatix.pdp

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentProductReviewsBinding
import com.ua.rensatix.pdp.adapter.ProductReviewAdapter
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import com.ua.rensatix.pdp.data.ProductDetailDataDomainImpl
import com.ua.rensatix.pdp.viewmodel.ProductReviewsViewModel
import com.ua.rensatix.review.WriteAReviewFormFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * [ProductReviewsFragment]
 *
 * Purpose:  Show list of reviews
 *
 * */
class ProductReviewsFragment : Fragment(R.layout.fragment_product_reviews) {

    private val navArgs: ProductReviewsFragmentArgs by navArgs()

    private val productDetailDataDomain: ProductDetailDataDomain by lazy {
        ProductDetailDataDomainImpl(
                navArgs.navArg
        )
    }

    private val productReviewsViewModel: ProductReviewsViewModel by viewModels {
        ProductReviewsViewModel.Factory(productDetailDataDomain)
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * The adapter lives as long as the fragment, not the view, so its click stream is subscribed
     * again after each view rebuild.
     */
    @VisibleForTesting
    internal val productReviewsAdapter = ProductReviewAdapter()


    /**
     * dispose() is final and only runs when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * clear() drops the subscriptions made in onViewCreated but leaves the container usable, so a
     * rebuilt view can subscribe again without leaking the old binding.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentProductReviewsBinding.bind(view)

        binding.toolbar.run {
            NavigationUI.setupWithNavController(
                    this,
                    findNavController()
            )
        }

        binding.productReviewList.adapter = productReviewsAdapter
        binding.productReviewRatings.text = context?.getString(R.string.ratings, navArgs.analytics.ratingsCount)
        binding.productReviewAverageRating.text = navArgs.analytics.averageReviewRating
        // averageReviewRating is a string; if it does not parse as a number the indicator shows 0
        // stars while the text still shows the raw value.
        try {
            binding.productReviewAverageRatingIndicator.rating = navArgs.analytics.averageReviewRating.toFloat()
        } catch (e: NumberFormatException) {
            Timber.e(e, "ProductReviewsFragment.onViewCreated: ${navArgs.analytics.averageReviewRating}")
            binding.productReviewAverageRatingIndicator.rating = 0f
        }

        // Clicks toggle the expanded state of a review in the view model, which is expected to
        // publish a new list on reviewListObservable.
        productReviewsAdapter.apply {
            productReviewClickListener.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        Timber.d("ProductReviewsFragment.productReviewsAdapter.adapter.productReviewClickListener $it")
                        productReviewsViewModel.toggleShowMore(it)
                    },
                    {
                        Timber.e(it, "ProductReviewsFragment.productReviewsAdapter.adapter.productReviewClickListener:")
                    },
                    {
                        Timber.w("ProductReviewsFragment.productReviewsAdapter.adapter.productReviewClickListener:")
                    },
                    compositeDisposable
            )
        }

        productReviewsViewModel.reviewListObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    Timber.d("ProductReviewsFragment.reviewListObservable: $it")
                    // An empty list shows the empty state group; the filled group is always the
                    // opposite, so exactly one of them is visible.
                    binding.productReviewEmptyStateGroup.isVisible = it.isEmpty()
                    binding.productReviewFilledStateGroup.isVisible = binding.productReviewEmptyStateGroup.isVisible.not()
                    productReviewsAdapter.submitList(it)
                },
                {
                    Timber.e(it, "ProductReviewsFragment.reviewListObservable:")
                },
                {
                    Timber.w("ProductReviewsFragment.reviewListObservable:")
                },
                compositeDisposable
        )

        binding.writeAReview.setOnClickListener {
            // Navigates only when the controller is found for R.id.product_reviews, so a tap
            // arriving after the fragment has left that destination does nothing.
            findSafeNavController(R.id.product_reviews)
                    ?.navigate(
                            ProductReviewsFragmentDirections.productReviewsToWriteAReviewForm(
                                    navArgs.navArg,
                                    WriteAReviewFormFragment.WriteAReviewAnalyticData(
                                            ratingsCount = navArgs.analytics.ratingsCount,
                                            averageReviewRating = navArgs.analytics.averageReviewRating
                                    ),
                                    fromSiteSection = "product details"
                    ))
        }

        // Runs on every view creation, including after a rebuild.
        productReviewsViewModel.recordAnalytic()
    }


}
