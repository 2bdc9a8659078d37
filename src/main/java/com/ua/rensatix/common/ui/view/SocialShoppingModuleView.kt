package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.gridlayout.widget.GridLayout
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Object
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.social.data.CaldetorRepo
import com.ua.rensatix.social.data.SocialPost
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The repository defaults to the one from the application component, but it can be passed in so a
 * different source can be supplied.
 */
class SocialShoppingModuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0, private val caldetorRepo: CaldetorRepo = ShopApplication.getApplicationInstance().component().provideCaldetorRepo()) : FrameLayout(context, attrs, defStyleAttr), ModuleValidator {
    private lateinit var rootViewLayout: FrameLayout
    private lateinit var moduleTitle: ArmourTextView
    private lateinit var socialShoppingModuleLayout: GridLayout
    private lateinit var thumbImage1: ImageView
    private lateinit var thumbImage2: ImageView
    private lateinit var thumbImage3: ImageView
    private lateinit var thumbImage4: ImageView

    private var cardSection: Object? = null
    private var storyId: String? = null
    private var exploreCardName: String? = null
    private var analyticsManager: AnalyticsManagerImpl? = null
    private var lruCache: LruCache<Any, Any>? = null
    private var picasso: Picasso? = null
    private var preferenceManager: ShopPreferenceManager? = null
    private var socialPosts: List<SocialPost> = emptyList()
    private var listener: ModuleCompletedListener? = null
    private val compositeDisposable = CompositeDisposable()

    private fun getSocialPosts() {
        // Results are moved to the main thread because both branches touch views.
        compositeDisposable.add(caldetorRepo.getCaldetorDataCacheObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ socialPostsList: List<SocialPost> ->
                    Timber.d("SocialShoppingModuleView.init: $socialPostsList")
                    if (socialPostsList.isNotEmpty()) {
                        socialPosts = socialPostsList
                        socialShoppingModuleLayout.visibility = View.VISIBLE
                        // Only a non-empty list is stored, so isModuleValid turns true only after
                        // posts with content arrive.
                        setupViews()
                    } else {
                        // Nothing to show: hide the grid and report the module as done
                        socialShoppingModuleLayout.visibility = View.GONE
                        moduleViewCompleted()
                    }
                }, { e: Throwable -> Timber.e(e, "SocialShoppingModuleView.init: ") }))
    }

    private fun initViews(context: Context) {
        inflate(context, R.layout.module_social_shopping, this)
        rootViewLayout = findViewById(R.id.root_view)
        moduleTitle = findViewById(R.id.social_shopping_module_title)
        socialShoppingModuleLayout = rootViewLayout.findViewById(R.id.social_module_grid)
        thumbImage1 = socialShoppingModuleLayout.findViewById(R.id.photo_image_1)
        thumbImage2 = socialShoppingModuleLayout.findViewById(R.id.photo_image_2)
        thumbImage3 = socialShoppingModuleLayout.findViewById(R.id.photo_image_3)
        thumbImage4 = socialShoppingModuleLayout.findViewById(R.id.photo_image_4)
    }

    /**
     * The lruCache, preferenceManager, cardSection, storyId and exploreCardName are only stored
     * here. This call sets the title and the picasso instance that image loading depends on.
     */
    fun populateSocialShoppingModule(cardSection: Object, storyId: String?, exploreCardName: String?, analyticsManager: AnalyticsManagerImpl,
                                     lruCache: LruCache<Any, Any>, picasso: Picasso, preferenceManager: ShopPreferenceManager, shopConfig: ShopConfig) {
        this.cardSection = cardSection
        this.storyId = storyId
        this.exploreCardName = exploreCardName
        this.analyticsManager = analyticsManager
        this.lruCache = lruCache
        this.picasso = picasso
        this.preferenceManager = preferenceManager
        moduleTitle.text = shopConfig.socialShoppingHeadline
    }

    /**
     * Does nothing if populateSocialShoppingModule has not yet supplied picasso. CENTER_CROP fills
     * the square cell and trims any overflow.
     */
    private fun loadImage(imageView: ImageView, url: String?) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        picasso?.load(url)
                ?.placeholder(R.drawable.product_ua_logo_placeholder_2up)
                ?.into(imageView)
    }

    private fun moduleViewCompleted() {
        listener?.moduleCompleted()
    }

    /**
     * Gives a 2dp gutter between the four cells of a 2x2 grid. Only inner edges get a margin: the
     * left column gets a right margin, the right column a left margin, the top row a bottom margin
     * and the bottom row a top margin. Outer edges stay flush.
     */
    private fun setUpMargins() {
        var layoutParams = thumbImage1.layoutParams as ViewGroup.MarginLayoutParams
        // Math.rint rounds to the nearest whole pixel, with halves going to the even value. At
        // density 2.0, 2dp is 4px; at 1.75 it is 3.5, which rounds to 4.
        val leftMargin0dp1 = Math.rint(ViewUtils.convertDpToPixel(0f, context).toDouble()).toInt()
        val topMargin0dp1 = Math.rint(ViewUtils.convertDpToPixel(0f, context).toDouble()).toInt()
        val rightMargin2dp1 = Math.rint(ViewUtils.convertDpToPixel(2f, context).toDouble()).toInt()
        val bottomMargin2dp1 = Math.rint(ViewUtils.convertDpToPixel(2f, context).toDouble()).toInt()
        layoutParams.setMargins(leftMargin0dp1, topMargin0dp1, rightMargin2dp1, bottomMargin2dp1)
        thumbImage1.layoutParams = layoutParams
        layoutParams = thumbImage2.layoutParams as ViewGroup.MarginLayoutParams
        val leftMargin2dp2 = Math.rint(ViewUtils.convertDpToPixel(2f, context).toDouble()).toInt()
        val topMargin0dp2 = Math.rint(ViewUtils.convertDpToPixel(0f, context).toDouble()).toInt()
        val rightMargin0dp2 = Math.rint(ViewUtils.convertDpToPixel(0f, context).toDouble()).toInt()
        val bottomMargin2dp2 = Math.rint(ViewUtils.convertDpToPixel(2f, context).toDouble()).toInt()
        layoutParams.setMargins(leftMargin2dp2, topMargin0dp2, rightMargin0dp2, bottomMargin2dp2)
        thumbImage2.layoutParams = layoutParams
        layoutParams = thumbImage3.layoutParams as ViewGroup.MarginLayoutParams
        val leftMargin0dp3 = Math.rint(ViewUtils.convertDpToPixel(0f, context).toDouble()).toInt()
        val topMargin2dp3 = Math.rint(ViewUtils.convertDpToPixel(2f, context).toDouble()).toInt()
        val rightMargin2dp3 = Math.rint(ViewUtils.convertDpToPixel(2f, context).toDouble()).toInt()
        val bottomMargin0dp3 = Math.rint(ViewUtils.convertDpToPixel(0f, context).toDouble()).toInt()
        layoutParams.setMargins(leftMargin0dp3, topMargin2dp3, rightMargin2dp3, bottomMargin0dp3)
        thumbImage3.layoutParams = layoutParams
        layoutParams = thumbImage4.layoutParams as ViewGroup.MarginLayoutParams
        val leftMargin2dp4 = Math.rint(ViewUtils.convertDpToPixel(2f, context).toDouble()).toInt()
        val topMargin2dp4 = Math.rint(ViewUtils.convertDpToPixel(2f, context).toDouble()).toInt()
        val rightMargin0dp4 = Math.rint(ViewUtils.convertDpToPixel(0f, context).toDouble()).toInt()
        val bottomMargin0dp4 = Math.rint(ViewUtils.convertDpToPixel(0f, context).toDouble()).toInt()
        layoutParams.setMargins(leftMargin2dp4, topMargin2dp4, rightMargin0dp4, bottomMargin0dp4)
        thumbImage4.layoutParams = layoutParams
    }

    /**
     * Completion is reported whether or not any image was loaded, so listeners hear once per
     * delivered list.
     */
    private fun setupViews() {
        setUpMargins()
        if (socialPosts.isNotEmpty()) {
            val numberOfPhotos = socialPosts.size

            // Each slot fills only if a post exists for it. With 2 posts, slots 1 and 2 load and
            // slots 3 and 4 keep whatever the layout gave them.
            if (numberOfPhotos >= 1) loadImage(thumbImage1, socialPosts[0].imageUrl)
            if (numberOfPhotos >= 2) loadImage(thumbImage2, socialPosts[1].imageUrl)
            if (numberOfPhotos >= 3) loadImage(thumbImage3, socialPosts[2].imageUrl)
            if (numberOfPhotos >= 4) loadImage(thumbImage4, socialPosts[3].imageUrl)

            // The click handler is set only when the hosting context is MainActivity, because
            // navigation goes through that activity.
            if (context is MainActivity) {
                rootViewLayout.setOnClickListener { (context as MainActivity).goToSocialShoppingGrid(); analyticsManager?.socialShoppingModuleClicked() }
            }
        }
        moduleViewCompleted()
    }

    /**
     * Stays false until the first non-empty post list has been received.
     */
    override fun isModuleValid(): Boolean {
        return socialPosts.isNotEmpty()
    }

    /**
     * Posts are requested on every attach, so the grid fills only while the view is on screen; the
     * view must be inflated first, which the init block guarantees.
     */
    override fun onAttachedToWindow() {
        getSocialPosts()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    fun setListener(listener: ModuleCompletedListener) {
        this.listener = listener
    }

    /**
     * Runs after the property initializers, so the lateinit views exist before any other method
     * uses them.
     */
    init {
        initViews(context)
    }
}
