package com.ua.rensatix.social.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetor.android.ApiHandler
import com.caldetor.android.CaldetorApi
import com.caldetor.android.MediaOrdering
import com.caldetor.android.exceptions.CaldetorApiException
import com.caldetor.android.requests.GetMediaRequest
import com.caldetor.android.types.GetMediaResult
import com.caldetor.android.types.MediaApiItem
import com.caldetor.android.types.MediaType
import com.caldetor.android.types.NetworkPhoto
import com.caldetor.android.types.ProductDetails
import com.squareup.picasso.Picasso
import com.ua.rensatix.common.ui.BaseActivity
import com.ua.rensatix.databinding.ActivitySocialShoppingGridBinding
import com.ua.rensatix.social.data.SocialPost
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements ApiHandler so this activity receives the Caldetor media callbacks itself;
 * loadMediaPosts passes this as the handler.
 */
class SocialShoppingGridActivity : BaseActivity(), ApiHandler<GetMediaResult> {

    /**
     * Cursor for the next page; null means no further page is known, and onLoadMore then does
     * nothing.
     */
    internal var nextBookmark: String? = null
    /**
     * True while an appended page is in flight; onSuccess reads it to decide between clearing the
     * list and appending to it.
     */
    internal var loadingMoreMediaPosts: Boolean = false
    /**
     * Shared by reference with the grid adapter, so it must be mutated in place, never reassigned,
     * or the adapter keeps showing the old list.
     */
    private val mediaApiItems: MutableList<MediaApiItem> = mutableListOf()
    /**
     * Nulled in onDestroy so late API callbacks find no views; every use goes through a null
     * check.
     */
    private var binding: ActivitySocialShoppingGridBinding? = null

    @Inject lateinit var picasso: Picasso

    /**
     * Listener to handle clicking social post images.
     */
    private val listener = object : SocialShoppingGridAdapter.PhotoOnClickListener {
        override fun onMediaItemClick(mediaApiItem: MediaApiItem) {
            goToSocialShoppingDetail(mediaApiItem)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySocialShoppingGridBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
        // Injection must run before configureViews, which hands picasso to the adapter; reading
        // the lateinit field earlier would throw.
        component().inject(this)

        initToolbar()

        this.binding?.loadingIndicatorView?.setVisibility(View.VISIBLE)

        // Configure the RecyclerView and pull items from Caldetor to display
        configureViews()
        // A first load must replace the list, so the append flag is cleared before the request.
        loadingMoreMediaPosts = false
        loadMediaPosts(false)
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.socialShoppingGridViewed()
    }

    private fun configureViews() {
        binding?.let { binding ->

            // Improve perf if adapter knows item will always be the same size, always the case here.
            binding.imageGalleryRecyclerView.setHasFixedSize(true)

            // Use a 2-column grid
            val gridLayoutManager = GridLayoutManager(applicationContext, 2)

            binding.imageGalleryRecyclerView.layoutManager = gridLayoutManager

            val galleryAdapter = SocialShoppingGridAdapter(applicationContext, picasso, mediaApiItems)
            // Set the adapter on the recycler view
            binding.imageGalleryRecyclerView.adapter = galleryAdapter
            galleryAdapter.setPhotoOnClickListener(listener)

            // Setup pagination
            val gridScrollListener = object : RecyclerViewEndlessScrollListener(
                gridLayoutManager) {

                // Only pages when a cursor is stored; the cursor is cleared as each request
                // starts, so repeated scroll events cannot send the same page twice.
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    if (nextBookmark != null) {
                        loadingMoreMediaPosts = true
                        loadMediaPosts(true)
                    }
                }
            }

            binding.imageGalleryRecyclerView.addOnScrollListener(gridScrollListener)
        }
    }

    private fun goToSocialShoppingDetail(mediaApiItem: MediaApiItem) {
        // Get a list of SKUs from this social post
        val skus: MutableList<String> = mutableListOf()

        // Collects every non-null productId; the list may stay empty, and that is handled below.
        if(!mediaApiItem.products.isNullOrEmpty()) {
            for(productDetail in mediaApiItem.products) {
                if(productDetail.metadata != null &&
                    productDetail.metadata.containsKey("productId")) {
                    val sku = productDetail.metadata["productId"] as String?
                    if(sku != null) {
                        skus.add(sku)
                    }
                }
            }
        }

        // Only allow the user to proceed if there is an image or a product sku
        if((mediaApiItem.media != null && MediaType.PHOTO == mediaApiItem.media.type) || skus.isNotEmpty()) {
            // Transform MediaApiItem to SocialPost
            val post = SocialPost()
            // source and user are dereferenced without null checks.
            post.userId = mediaApiItem.source.user.displayName
            post.caption = mediaApiItem.source.caption
            post.productSkus = skus

            // Use the extra large version of the photo, else a square rendition
            val photo = mediaApiItem.media as NetworkPhoto
            post.imageUrl = photo.extraLarge?.link ?: photo.largeSquare?.link ?: photo.mediumSquare?.link
            val i = Intent(this, SocialShoppingDetailActivity::class.java)
            val b = Bundle()
            b.putParcelable("social_shopping_post", post)
            i.putExtras(b)
            startActivity(i)
        } else {
            Timber.w("Invalid social post with id: %s, has no relevant data to display details" +
                "(no image url and product skus)", mediaApiItem.id)
        }
    }

    private fun initToolbar() {
        binding?.toolbar?.let {
            setSupportActionBar(it)

            val actionBar = supportActionBar

            actionBar?.let { actionBar ->
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayHomeAsUpEnabled(true)
            }

            it.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }


    /**
     * The parameter shadows the field of the same name; the field is what onSuccess later reads.
     */
    internal fun loadMediaPosts(loadingMoreMediaPosts: Boolean) {
        binding?.loadingIndicatorView?.setVisibility(View.VISIBLE)

        // With no stored cursor even a "more" request falls back to the first page, with the same
        // limit and sort.
        val request = if (loadingMoreMediaPosts && nextBookmark != null) {
            GetMediaRequest.Builder()
                .setDataSourceId("YOUR_CALDETOR_DATA_SOURCE_ID")
                .setLimit(30)
                .setSort(MediaOrdering.LATEST)
                .setAfter(nextBookmark).build()
        } else {
            GetMediaRequest.Builder()
                .setDataSourceId("YOUR_CALDETOR_DATA_SOURCE_ID")
                .setLimit(30)
                .setSort(MediaOrdering.LATEST).build()
        }

        // reset pagination
        if (nextBookmark != null) {
            nextBookmark = null
        }

        try {
            CaldetorApi().getMedia(request, this)
        } catch (e: IOException) {
            Timber.e(e, "Unexpected error when trying to retrieve social posts from Caldetor.")
        }
    }

    /**
     * May arrive off the main thread, so it re-posts itself to the UI thread before touching the
     * list or the views.
     */
    override fun onSuccess(mediaApiResult: GetMediaResult?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread { onSuccess(mediaApiResult) }
            return
        }
        val mediaApiItems = mediaApiResult?.data?.items
        // A null payload only hides the spinner; the list, flag and cursor are left as they were.
        if (mediaApiItems == null) {
            binding?.loadingIndicatorView?.setVisibility(View.GONE)
            return
        }

        Timber.d("No. of Social Medial items from Caldetor: %d", mediaApiItems.size)

        // A first load replaces the list; a paged load appends and clears the flag.
        if (!loadingMoreMediaPosts) {
            this.mediaApiItems.clear()
        } else {
            loadingMoreMediaPosts = false
        }

        // Items failing isValidPost are dropped, so a page can add fewer than 30 rows, or none.
        for (mediaApiItem in mediaApiItems) {
            // Only save the media item if it has the required data for display.
            if (isValidPost(mediaApiItem)) {
                this.mediaApiItems.add(mediaApiItem)
            }
        }

        // A null cursor here marks the last page and stops further paging.
        this.nextBookmark = mediaApiResult?.paging?.cursors?.after

        Timber.d("No. of valid media items: %d", this.mediaApiItems.size)
        Timber.d("Next bookmark saved: %s", this.nextBookmark)

        runOnUiThread {
            binding?.let { binding ->
                binding.imageGalleryRecyclerView.adapter?.notifyDataSetChanged()
                // hide the progress bar if it is still showing
                if (binding.loadingIndicatorView.visibility == View.VISIBLE) {
                    binding.loadingIndicatorView.setVisibility(View.GONE)
                    binding.imageGalleryRecyclerView.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun onFailure(e: CaldetorApiException) {
        Timber.w(e, "Failed to fetch social media items from Caldetor!")
        runOnUiThread { binding?.loadingIndicatorView?.setVisibility(View.GONE) }
    }

    override fun onIOException(e: IOException?) {
        Timber.w(e, "Failed to fetch social media items from Caldetor!")
        runOnUiThread { binding?.loadingIndicatorView?.setVisibility(View.GONE) }
    }

    /**
     * Checks whether a provided {@link MediaApiItem} has the data we depend on to display in the
     * app.
     *
     * @param mediaApiItem a MediaApiItem to check for the required data.
     * @return true if required data exists, otherwise false.
     */
    private fun isValidPost(mediaApiItem: MediaApiItem): Boolean {
        // Only photo posts with at least one valid product sku are displayed
        return !mediaApiItem.products.isEmpty()
            && mediaApiItem.media != null
            && mediaApiItem.media.type == MediaType.PHOTO
            && ((mediaApiItem.media as NetworkPhoto).largeSquare != null
                || (mediaApiItem.media as NetworkPhoto).mediumSquare != null)
            && mediaApiItem.products.any { isValidProduct(it) }
    }

    /**
     * Checks whether a provided {@link ProductDetails} has the data we depend on to display in the
     * app.
     *
     * @param productDetails a ProductDetails to check for the required data.
     * @return true if required data exists, otherwise false.
     */
    private fun isValidProduct(productDetails: ProductDetails) : Boolean {
        // Only a non-null productId counts; its type is not checked here, while the detail screen
        // casts it to String.
        return productDetails.metadata != null &&
            productDetails.metadata["productId"] != null
    }
}
