package com.ua.rensatix.common.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.ua.velsania.model.preferences.PreferencesOption
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.zenvenix.ecomm.components.common.util.Scene7Utils
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.ui.ExplorePreferenceImage
import com.ua.rensatix.common.util.ShopUtils
import timber.log.Timber
import java.util.Arrays

class ForYouPrefsThumbnailsRowView
/**
 * Constructor to create a new thumbnail row view.
 *
 * @param context           Context
 * @param preferenceManager ShopPreferenceManager
 * @param currentSelections collection of currently selected preferences
 * @param picasso           Picasso
 */
(context: Context, private val preferenceManager: ShopPreferenceManager, currentSelections: MutableList<PreferencesOption>, private val picasso: Picasso) : LinearLayout(context) {
    // This is the caller's list, not a copy, so taps here add to and remove from the list the
    // caller passed in.
    private lateinit var selectedOptions: MutableList<PreferencesOption>

    private val displayMetrics: DisplayMetrics

    private var leftRightMargin: Int = 0

    private var thumbsList: MutableList<LinearLayout?>? = null
    private var prefImages: MutableList<ExplorePreferenceImage?>? = null
    private var prefTextViews: MutableList<ArmourTextView?>? = null

    private var imageSize: Int = 0

    init {
        this.selectedOptions = ArrayList()
        this.selectedOptions = currentSelections

        displayMetrics = context.resources.displayMetrics

        View.inflate(context, R.layout.for_you_prefs_thumbnails_row, this)

        initViews()
    }

    private fun getPreferenceClickListener(preference: PreferencesOption, thumbnail: View, prefImage: ExplorePreferenceImage): View.OnClickListener {
        return View.OnClickListener {
            // The thumbnail grows to 110% around its centre over 100 ms. fillAfter holds it there
            // until the shrink-back starts.
            val scaleAnimation = ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
            scaleAnimation.duration = 100
            scaleAnimation.fillAfter = true
            scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    val scaleAnimationBack = ScaleAnimation(1.1f, 1f, 1.1f, 1f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f)
                    scaleAnimationBack.duration = 100
                    scaleAnimationBack.fillAfter = true

                    thumbnail.startAnimation(scaleAnimationBack)

                    // Selection flips only when the grow animation ends, about 100 ms after the
                    // tap, not on the tap itself.
                    if (isItemSelected(preference)) {
                        prefImage.setUnselected(true)
                        selectedOptions.remove(preference)
                    } else {
                        prefImage.isSelected = true

                        // An option with a null id is drawn as selected but never added to
                        // selectedOptions. A second tap still treats it as unselected.
                        if (preference.id != null) {
                            selectedOptions.add(preference)
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            thumbnail.startAnimation(scaleAnimation)
        }
    }

    private fun initViews() {
        leftRightMargin = resources.getDimension(R.dimen.for_you_pref_lef_right_margin).toInt()
        val imageSpacing = (3 * resources.getDimension(R.dimen.thumb_image_spacing)).toInt()
        // Four equal squares share the width left after both side margins and three gaps. For
        // example, (1080 - 2*16 - 3*8) / 4 = 256 px.
        imageSize = (displayMetrics.widthPixels - leftRightMargin * 2 - imageSpacing) / 4

        // Each slot index lines up across thumbsList, prefImages and prefTextViews.
        thumbsList = Arrays.asList<LinearLayout?>(findViewById(R.id.pref_thumb_1),
                findViewById(R.id.pref_thumb_2),
                findViewById(R.id.pref_thumb_3),
                findViewById(R.id.pref_thumb_4))

        val prefImage1: ExplorePreferenceImage = findViewById(R.id.preference_image_1)
        val prefImage2: ExplorePreferenceImage = findViewById(R.id.preference_image_2)
        val prefImage3: ExplorePreferenceImage = findViewById(R.id.preference_image_3)
        val prefImage4: ExplorePreferenceImage = findViewById(R.id.preference_image_4)

        prefImages = Arrays.asList<ExplorePreferenceImage?>(prefImage1, prefImage2, prefImage3, prefImage4)
        ShopUtils.setViewWidthHeight(prefImage1, imageSize, imageSize)
        ShopUtils.setViewWidthHeight(prefImage2, imageSize, imageSize)
        ShopUtils.setViewWidthHeight(prefImage3, imageSize, imageSize)
        ShopUtils.setViewWidthHeight(prefImage4, imageSize, imageSize)

        val prefView1: ArmourTextView = findViewById(R.id.preference_text_1)
        val prefView2: ArmourTextView = findViewById(R.id.preference_text_2)
        val prefView3: ArmourTextView = findViewById(R.id.preference_text_3)
        val prefView4: ArmourTextView = findViewById(R.id.preference_text_4)

        prefTextViews = Arrays.asList<ArmourTextView?>(prefView1, prefView2, prefView3, prefView4)
    }

    internal fun isItemSelected(option: PreferencesOption): Boolean {
        return selectedOptions.contains(option)
    }

    /**
     * Set the view image from URL
     *
     * @param image ExplorePreferenceImage
     * @param url   image url
     */
    private fun setImage(image: ExplorePreferenceImage, url: String) {
        // The Target is kept in the view's tag because Picasso holds Targets only weakly. It would
        // otherwise be collected before the bitmap arrives. Reusing one Target per view also lets
        // a newer load for that view replace the older one.
        var target = image.tag as? Target
        if (target == null) {
            target = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    image.setImage(bitmap)
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    Timber.d("Failed to load image with Url %s", url)
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }
            image.tag = target
        }

        picasso.load(url).into(target)
    }

    /**
     * Update views and check for selection
     *
     * @param preferences  List of PreferencesOption
     * @param scene7UrlBuilder Scene7UrlBuilder
     */
    fun populate(preferences: List<PreferencesOption?>, scene7UrlBuilder: Scene7UrlBuilder) {
        val size = preferences.size
        // The position in preferences picks the slot, so the list should hold at most four
        // entries.
        for (index in 0..size - 1) {
            val prefOption = preferences.get(index)
            val thumbnail = thumbsList?.get(index)

            // A null option hides its whole slot. The loop then moves on to the next slot.
            if (prefOption == null || prefImages == null || prefTextViews == null) {
                thumbnail?.visibility = View.GONE
                continue
            }

            val prefImage = prefImages?.get(index)
            val prefText = prefTextViews?.get(index)

            thumbnail?.visibility = View.VISIBLE

            var prefImageUrl: String? = null
            val imageUrl = prefOption.imageUrl
            if (imageUrl != null) {
                prefImageUrl = Scene7Utils.getPrefImageUrl(imageUrl, scene7UrlBuilder, imageSize)
            }

            // If no URL can be built, the slot stays visible but its image, text, selection and
            // click listener are left as they were.
            if (prefImageUrl == null) {
                Timber.i("Invalid URL generated for preference %s", prefOption.id)
                continue
            }

            prefImage?.visibility = View.VISIBLE
            prefImage?.let { setImage(it, prefImageUrl) }

            // This only ever turns selection on. A slot that was marked selected earlier is not
            // cleared here.
            if (isItemSelected(prefOption)) {
                prefImage?.isSelected = true
            }

            prefText?.visibility = View.VISIBLE
            prefText?.maxWidth = imageSize
            prefText?.text = EcommUiUtils.toTitleCase(prefOption.title)

            // A tap toggles this option in and out of selectedOptions.
            thumbnail?.setOnClickListener(if (prefImage != null) getPreferenceClickListener(prefOption, thumbnail, prefImage) else null)
        }
    }
}
