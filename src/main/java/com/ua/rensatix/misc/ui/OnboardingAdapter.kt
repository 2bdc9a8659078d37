package com.ua.rensatix.misc.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.ua.velsania.model.preferences.PreferencesOption
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.EcommUiUtils
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.ExplorePreferenceImage
import recipe.models.ImageRequest
import timber.log.Timber

/**
 * Grid adapter for one onboarding preference category: position 0 is a header row and positions
 * 1..n map to optionsList[0..n-1], so getItemCount is always one more than the option count.
 */
class OnboardingAdapter (

    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),

    private val screenWidth: Int,

    private val preferenceManager: ShopPreferenceManager,

    private val analyticsManager: AnalyticsManagerImpl,

    private val picasso: Picasso

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each tile is 30% of the screen width, e.g. 1080 px gives 324 px square images, and the same
     * size is requested from Scene7.
     */
    private val imageSize = (screenWidth * .30).toInt()
    private var optionsList: List<PreferencesOption> = arrayListOf()
    private var category: String? = null
    private var header: String? = null
    private var isListVisible = false
    private var layoutManager: GridLayoutManager? = null
    private var selectedOptions: MutableList<String> = arrayListOf()
    private var headerYPosition = Float.NaN
    private var currentPreferenceCategoryEventName: String? = null

    companion object {
        private val interpolator = LinearInterpolator()
    }

    /**
     * A null tags list keeps the previous options instead of clearing them; the category is stored
     * lowercased and the whole grid rebinds.
     */
    fun updateOptionsList(category: String?, header: String?, tags: List<PreferencesOption>?, eventCategoryName: String) {
        this.category = category?.lowercase()
        this.header = header
        tags?.let { optionsList = it }
        currentPreferenceCategoryEventName = eventCategoryName
        notifyDataSetChanged()
    }

    /**
     * The list is kept by reference, so clicks mutate the caller's list and the same list is
     * written back to the preference manager.
     */
    fun setSelectedOptions(selectedOptions: MutableList<String>) {
        this.selectedOptions = selectedOptions
    }

    override fun getItemCount(): Int {
        return optionsList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // View type 1 is the header and 2 is an option tile; onCreateViewHolder relies on these
        // two values.
        return if (position == 0) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_onboarding_header, parent, false)
            OnboardingHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_onboarding, parent, false)
            OnboardingViewHolder(view)
        }
    }

    /**
     * Rows bound before animateIn has finished start fully transparent, so recycled rows stay
     * hidden until the list is shown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OnboardingHeaderViewHolder) {
            holder.headerText.text = EcommUiUtils.toTitleCase(header)
            if (isListVisible) {
                holder.headerText.alpha = 1f
            } else {
                holder.headerText.alpha = 0f
            }
        } else {
            holder as OnboardingViewHolder
            val params = holder.prefImage.layoutParams
            params.width = imageSize
            params.height = imageSize
            holder.prefImage.layoutParams = params
            // Shift by one because position 0 is the header.
            val option = optionsList[position - 1]
            // Clearing the reused holder's target makes setImage create a fresh Target bound to
            // this row's URL for logging.
            holder.picassoTarget?.let { picasso.cancelRequest(it) }
            holder.picassoTarget = null

            val marginLayoutParams = holder.root.layoutParams as GridLayoutManager.LayoutParams
            // Even positions get the end padding only, the last item when it is odd gets padding
            // on both sides, and other odd positions get start padding only.
            if(position % 2 == 0) {
                marginLayoutParams.setMargins(0, marginLayoutParams.topMargin, holder.root.context.resources.getDimensionPixelSize(R.dimen.onboarding_interests_side_padding), marginLayoutParams.bottomMargin)
            } else if(position == optionsList.size) {
                marginLayoutParams.setMargins(holder.root.context.resources.getDimensionPixelSize(R.dimen.onboarding_interests_side_padding), marginLayoutParams.topMargin, holder.root.context.resources.getDimensionPixelSize(R.dimen.onboarding_interests_side_padding), marginLayoutParams.bottomMargin)
            } else {
                marginLayoutParams.setMargins(holder.root.context.resources.getDimensionPixelSize(R.dimen.onboarding_interests_side_padding), marginLayoutParams.topMargin,0, marginLayoutParams.bottomMargin)
            }
            holder.root.layoutParams = marginLayoutParams

            holder.prefImage.setOnClickListener {
                onItemClicked(holder, option)
            }

            setImage(holder.prefImage, holder, if (option.imageUrl != null) getScene7ImageUrl(option.imageUrl!!) else null)
            holder.prefText.text = EcommUiUtils.toTitleCase(option.title ?: "")

            // The false argument is passed for bind, while a click passes true.
            if (isItemSelected(option)) {
                holder.prefImage.setSelected(false)
            } else {
                holder.prefImage.setUnselected(false)
            }

            if (isListVisible) {
                holder.root.alpha = 1f
            } else {
                holder.root.alpha = 0f
            }
        }

    }

    fun setLayoutManager(layoutManager: GridLayoutManager) {
        this.layoutManager = layoutManager
    }

    private fun getScene7ImageUrl(url: String): String {
        val recipe = ImageRequest.Scene7ImageRequest(
                value = url,
                recipeCode = "",
                width = imageSize,
                height = imageSize,
                attributes = listOf(ImageOption.FormatOption.Jpeg)
        )
        return scene7UrlBuilder.buildRecipe(recipe).toUrl()
    }

    private fun isItemSelected(option: PreferencesOption) = selectedOptions.contains(option.id)

    /**
     * Selection toggles only after the 100 ms grow step ends; the shrink back then runs alongside
     * the state change and persisting.
     */
    private fun onItemClicked(holder: OnboardingViewHolder, option: PreferencesOption) = with(holder) {
        val scaleAnimationOne = ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimationOne.duration = 100
        scaleAnimationOne.fillAfter = true
        scaleAnimationOne.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                val scaleAnimationTwo = ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                scaleAnimationTwo.duration = 100
                scaleAnimationTwo.fillAfter = true
                holder.root.startAnimation(scaleAnimationTwo)

                if (isItemSelected(option)) {
                    holder.prefImage.setUnselected(true)
                    selectedOptions.remove(option.id)
                } else {
                    holder.prefImage.setSelected(true)
                    // Options without an id can be shown as selected but are never stored.
                    option.id?.let { selectedOptions.add(it) }
                    // Analytics fires only on selecting, never on deselecting, and only when both
                    // the event name and title are known.
                    if (currentPreferenceCategoryEventName != null && option.title != null) {
                        option.title?.lowercase()?.let {
                            analyticsManager.triggerOnboardingPreferenceSelectedEvent(currentPreferenceCategoryEventName, it)
                        }
                    }
                }

                // The full list is saved after every toggle and the preferences are flagged as
                // modified.
                preferenceManager.setSelectedUserPreferenceOptions(selectedOptions)
                preferenceManager.setPreferencesModified(true)
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        holder.root.startAnimation(scaleAnimationOne)
    }

    private fun setImage(image: ExplorePreferenceImage?, viewHolder: OnboardingViewHolder, url: String?) {
        // The Target is kept on the holder because Picasso holds targets only weakly; without a
        // strong reference the load could be dropped before the bitmap arrives.
        val target = viewHolder.picassoTarget ?: object : Target {

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                Timber.d("Failed to load image with Url %s", url)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                // Not used
            }

            override fun
                    onBitmapLoaded(bitmap: Bitmap, from:
            Picasso.LoadedFrom) {
                image?.setImage(bitmap)
            }
        }.also {
            viewHolder.picassoTarget = it
        }

        picasso.load(url)
                .into(target)
    }

    interface RecyclerViewAnimationListener {
        fun onRecyclerViewAnimationComplete()
    }

    /**
     * Only rows currently laid out are animated; without a layout manager just position 0 is
     * tried, and its view is null.
     */
    fun animateIn() {

        val layoutManager = layoutManager

        val firstVisiblePos = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisiblePos = layoutManager?.findLastVisibleItemPosition() ?: 0

        val animatorSet = AnimatorSet()
        val animations = ArrayList<Animator>()
        for (index in firstVisiblePos..lastVisiblePos) {
            val view = this.layoutManager?.findViewByPosition(index)

            if (index == 0) {
                // Puts the header back where animateOut recorded it before it was slid up.
                if (!headerYPosition.isNaN()) {
                    view?.y = headerYPosition
                }
            }

            view?.let { fadeAnimator(it, 0f, 1f, 400)?.let { animations.add(it) } }
            if (index != 0) {
                view?.translationX = 0f
                // Option rows rise from 10% below their current y, e.g. y 500 starts at 550.
                view?.let { slideAnimator(it, "y", it.y + (it.y * .1f), it.y, 400)?.let { animations.add(it) } }
            }
        }

        animatorSet.playTogether(animations)

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Rows bound later show as visible only from this point on.
                isListVisible = true
            }
        })

        animatorSet.start()
    }

    /**
     * The listener is always called, at once when no layout manager is set, otherwise when the
     * animation ends.
     */
    fun animateOut(listener: RecyclerViewAnimationListener, slideLeft: Boolean) {
        if (layoutManager == null) {
            Timber.d("layoutManager is null")
            listener.onRecyclerViewAnimationComplete()
            return
        }
        val firstVisiblePos = layoutManager?.findFirstVisibleItemPosition() as Int
        val lastVisiblePos = layoutManager?.findLastVisibleItemPosition() as Int
        val animatorSet = AnimatorSet()
        val animations = ArrayList<Animator>()
        for (index in firstVisiblePos..lastVisiblePos) {

            // This cast assumes every position between first and last visible has a laid-out view.
            val view = layoutManager?.findViewByPosition(index) as View

            animations.add(fadeAnimator(view, 1f, 0f, 300))

            if (index == 0) {
                // The header's y is saved so animateIn can restore it, and it slides up by 1.5
                // times its height.
                headerYPosition = view.y
                animations.add(slideAnimator(view, "y", view.y, view.y - (view.height * 1.5f), 300))
            } else if (slideLeft) {
                // Option rows slide a full screen width left or right.
                animations.add(slideAnimator(view, "x", view.x, view.x - screenWidth, 300))
            } else {
                animations.add(slideAnimator(view, "x", view.x, view.x + screenWidth, 300))
            }

        }
        animatorSet.playTogether(animations)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Cleared at start so rows bound during the exit come up transparent.
                isListVisible = false
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                listener.onRecyclerViewAnimationComplete()
            }
        })
        animatorSet.start()
    }

    private fun fadeAnimator(view: View, from: Float, to: Float, time: Int): Animator {
        val animator = ObjectAnimator.ofFloat(view,
                "alpha", from, to)
        animator.duration = time.toLong()
        animator.interpolator = interpolator
        return animator
    }

    private fun slideAnimator(view: View, direction: String, from: Float, to: Float, time: Int): Animator {
        val animator = ObjectAnimator.ofFloat(view,
                direction, from, to)
        animator.duration = time.toLong()
        animator.interpolator = interpolator
        return animator
    }

    class OnboardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: LinearLayout = itemView.findViewById(R.id.root)
        val prefImage: ExplorePreferenceImage = itemView.findViewById(R.id.pref_image)
        val prefText: ArmourTextView = itemView.findViewById(R.id.pref_text)
        var picassoTarget: Target? = null
    }

    class OnboardingHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerText: ArmourTextView = itemView.findViewById(R.id.header_text)
    }

}
