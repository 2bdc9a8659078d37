package com.ua.rensatix.browse.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ua.velsania.model.common.SFCategory
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.GlobalGridDirections
import com.ua.rensatix.R
import com.ua.rensatix.common.data.AnalyticsManagerImpl
import com.ua.rensatix.common.ui.MainActivity
import com.ua.rensatix.common.util.then
import com.ua.rensatix.persona.ShopPersonaProvider
import timber.log.Timber

class BrowseAdapter(
        private val context: Context,
        private val browseFragment: Fragment?,
        private val analyticsManager: AnalyticsManagerImpl
) : RecyclerView.Adapter<BrowseAdapter.BrowseViewHolder>() {
    interface BrowseViewHolderListener {
        fun onItemClick(position: Int)
    }

    interface LevelListener {
        fun setLevelUp(category: BrowseCategory?)
        fun setLevelDown(category: BrowseCategory?, position: Int)
    }

    var currentCategory: BrowseCategory? = null
    private lateinit var layoutManager: BrowseLinearLayoutManager
    private var levelListener: LevelListener? = null
    private val interpolator = LinearInterpolator()
    private val animationDuration: Int = context.resources.getInteger(R.integer.browse_animation_duration)
    private val animationDelay: Int = context.resources.getInteger(R.integer.browse_animation_delay)
    private val baseAnimationDelay: Int = context.resources.getInteger(R.integer.browse_base_animation_delay)
    private val handler = Handler(Looper.getMainLooper())
    private var hasAnimatedIn = true
    private val itemHeight = context.resources.getDimensionPixelSize(R.dimen.browse_item_height)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Throws ClassCastException if the RecyclerView uses any other layout manager;
        // clearOutViews and runEnterAnimation need this field set first.
        layoutManager = recyclerView.layoutManager as BrowseLinearLayoutManager
    }

    private val viewHolderListener: BrowseViewHolderListener = object : BrowseViewHolderListener {
        override fun onItemClick(position: Int) {
            // A position at or past the child count, including NO_POSITION (-1) from a detached
            // holder, is not a valid child; the 'position < numChildren' check filters high values
            // only.
            val numChildren = currentCategory?.childCategoriesSize ?: 0
            if (currentCategory != null && position < numChildren) {
                val clickedCategory = currentCategory?.getChildProductCategory(position)
                // A child with its own children is drilled into in place; a child without them is
                // a leaf that leaves the browse list.
                if (clickedCategory != null && clickedCategory.childCategoriesSize > 0) {
                    currentCategory = currentCategory?.getChildProductCategory(position)
                    levelListener?.setLevelDown(currentCategory, position)
                    currentCategory?.let { updateProductRecommendations(it) }
                    // The next bind hides the new level's rows until the enter animation has run.
                    hasAnimatedIn = false
                    Timber.e("BrowseViewHolderListener User Action|%s|%s|%s",
                            "Category clicked",
                            "Category Name",
                            currentCategory?.title)
                } else {
                    val childToClickedCategory: BrowseCategory? = currentCategory?.getChildProductCategory(position)
                    // This title is matched by exact string and sends the user to the social
                    // shopping grid rather than a product grid.
                    if (childToClickedCategory?.title != null && childToClickedCategory.title == "Shop Our Instagram") {
                        if (browseFragment != null) {
                            (browseFragment as BrowseFragment).goToSocialShoppingGrid()
                        }
                        Timber.e("BrowseViewHolderListener User Action|%s|%s|%s", "Category clicked", "Category Name", currentCategory?.title)

                        analyticsManager.socialShoppingBrowseItemClicked()
                    } else {
                        val sfCategories = childToClickedCategory?.categories
                        // A leaf with no SF categories does nothing when clicked.
                        if (sfCategories != null && sfCategories.isNotEmpty()) {
                            val categoryId = sfCategories[0].id
                            val categoryName = sfCategories[0].name ?: ""

                            // Refinements without an attribute id or without values are dropped
                            // before being passed to the grid screen.
                            val refinements = childToClickedCategory!!.refinements.filter { it.attributeId != null && it.values.isNotEmpty() }
                                    .map {
                                        BrowseCategoryCustomRefinement(
                                                it.attributeId ?: return@map null,
                                                it.values)
                                    }.filterNotNull()

                            ShopPersonaProvider.shopPersonaRepo.trackCategoryView(sfCategories)
                            // Analytics crumbs are built from currentCategory, the parent level,
                            // while navigation crumbs below are built from the clicked leaf.
                            logBrowseToGridNavigation(sfCategories)

                            Timber.e("BrowseViewHolderListener User Action|%s|%s|%s", "Leaf Category clicked", "Category Name", currentCategory?.title)

                            val breadCrumbs = (browseFragment as BrowseFragment?)?.getBreadCrumbsForAnalytics(ArrayList<String>(), childToClickedCategory, false) ?: ArrayList<String>()
                            // Crumbs come back leaf-first; reversing gives root-to-leaf order,
                            // e.g. "Leaf,Mid,Root" becomes "Root,Mid,Leaf".
                            breadCrumbs.reverse()
                            // Without a category id, tracking and logging still run but no
                            // navigation takes place.
                            if (categoryId != null) {
                                val filteredBreadCrumbs = TextUtils.join(",", breadCrumbs)
                                val directions =
                                        GlobalGridDirections.actionGlobalGridScreen(
                                                categoryId,
                                                categoryName,
                                                null,
                                                null,
                                                breadcrumbs = filteredBreadCrumbs,
                                                categoryCustomRefinements = refinements.toTypedArray())
                                (context as MainActivity).navController.navigate(directions)
                            }
                            return
                        }
                    }
                }
            }
        }
    }

    private fun logBrowseToGridNavigation(sfCategories: List<SFCategory>) {
        if (browseFragment != null) {
            val breadCrumbs = (browseFragment as BrowseFragment).getBreadCrumbsForAnalytics(ArrayList<String>(), currentCategory, false)
            breadCrumbs.reverse()
            analyticsManager.browseToGrid(breadCrumbs, sfCategories)
        }
    }

    private fun updateProductRecommendations(currentCategory: BrowseCategory) {
        // Recommendations refresh only when the new level's title is exactly "Categories".
        if (currentCategory.title == "Categories") {
            // this method is used to update product recommendations after moving to new root category
            if (browseFragment != null) {
                (browseFragment as BrowseFragment).refreshProductRecommendationsForRootCategory()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowseViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.browse_item, parent, false)
        return BrowseViewHolder(layout, viewHolderListener)
    }

    override fun onBindViewHolder(holder: BrowseViewHolder, position: Int) {
        currentCategory?.let { category ->
            val categoryItem: BrowseCategory? = if (position < category.childCategoriesSize)
                category.getChildProductCategory(position)
            else
                null
            categoryItem?.let {
                holder.browseLabel?.text = categoryItem.title
                holder.browseInstaIcon?.visible(
                        "Shop Our Instagram" == it.title)
                // Case-insensitive, so "New Arrivals" and "newest" both show the badge; a null
                // title hides it.
                holder.browseNewIcon?.visible(it.title?.startsWith("new", true) ?: false)
                // Only the last row shows the end margin.
                holder.browseMargin?.visible(position == category.childCategoriesSize - 1)
                // While an enter animation is pending, new rows bind fully transparent so they
                // don't flash before runEnterAnimation fades them in.
                holder.itemView.alpha = hasAnimatedIn.then(1F) ?: 0F
            }
        }
    }

    override fun getItemCount(): Int {
        return currentCategory?.childCategoriesSize ?: 0
    }

    fun clearOutViews(currentPosition: Int): Animator {
        val globalSet = AnimatorSet()
        val animatorList = ArrayList<Animator>()

        // The range covers only laid-out rows; a position with no attached view is skipped, so
        // off-screen rows get no exit animation.
        for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
            val view = layoutManager.findViewByPosition(i)
            view?.let {
                val animatorSet = AnimatorSet()

                val alphaAnimator = ObjectAnimator.ofFloat(it, "alpha", 1f, 0f)
                // The fade runs for half the slide, so a row is invisible before it has moved its
                // full height; with a duration of 400 the fade ends at 200.
                alphaAnimator.duration = (animationDuration / 2).toLong()
                alphaAnimator.interpolator = interpolator

                // Set end Y based on position in list
                val endY = when {
                    currentPosition == RecyclerView.NO_POSITION -> it.measuredHeight.toFloat()
                    currentPosition < i -> it.measuredHeight.toFloat()
                    currentPosition == i -> 0f
                    else -> (-it.measuredHeight).toFloat()
                }

                val translate = ObjectAnimator.ofFloat(it, "translationY", 0f, endY)
                translate.duration = animationDuration.toLong()
                translate.interpolator = interpolator

                animatorSet.playTogether(alphaAnimator, translate)
                animatorList.add(animatorSet)
            }
        }

        globalSet.playTogether(animatorList)
        globalSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The data swap happens only after the exit animation, so outgoing rows keep their
                // old content while they move.
                notifyDataSetChanged()

                // Posted so the enter animation reads visible positions after the layout pass
                // triggered by notifyDataSetChanged; run directly, it would find the old views.
                handler.post {
                    runEnterAnimation()
                }
            }
        })

        return globalSet
    }

    fun runEnterAnimation() {
        val firstCompletelyVisible = layoutManager.findFirstVisibleItemPosition()
        val lastCompletelyVisible = layoutManager.findLastVisibleItemPosition()

        val globalSet = AnimatorSet()
        val animatorList = ArrayList<Animator>()

        for (i in firstCompletelyVisible..lastCompletelyVisible) {
            val view = layoutManager.findViewByPosition(i)

            view?.let {
                // Forced to 0 before the delayed start so a row bound with alpha 1 does not show
                // during the start delay.
                it.alpha = 0f

                val alphaAnimator = ObjectAnimator.ofFloat(it, "alpha", 0f, 1f)
                alphaAnimator.duration = (animationDuration / 2).toLong()
                alphaAnimator.interpolator = interpolator
                animatorList.add(alphaAnimator)

                // Enters from itemHeight rather than each view's measured height, so every row
                // starts the same distance below its slot.
                val translate = ObjectAnimator.ofFloat(it, "translationY", itemHeight.toFloat(), 0f)
                translate.duration = animationDuration.toLong()
                translate.interpolator = interpolator
                animatorList.add(translate)
            }
        }

        globalSet.playTogether(animatorList)
        // The enter set waits one full duration before starting.
        globalSet.startDelay = animationDuration.toLong()
        globalSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Cleared only here, so rows bound before the enter animation ends stay hidden
                // until then.
                hasAnimatedIn = true
            }
        })
        globalSet.start()
    }

    fun goUpBranch() {
        // At the root, with no parent, the call does nothing and the listener is not told.
        if (currentCategory?.parent != null) {
            currentCategory = currentCategory?.parent
            levelListener?.setLevelUp(currentCategory)
            hasAnimatedIn = false
        }
    }

    fun setCategory(category: BrowseCategory?) {
        // A new category always triggers the enter animation on its next bind.
        hasAnimatedIn = false
        currentCategory = category
    }

    fun setLevelListener(listener: LevelListener) {
        levelListener = listener
    }

    class BrowseViewHolder(itemView: View, private val listener: BrowseViewHolderListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val browseInstaIcon: AppCompatImageView? = itemView.findViewById(R.id.browse_item_insta_icon)
        val browseLabel: ArmourTextView? = itemView.findViewById(R.id.browse_item_label)
        val browseNewIcon: AppCompatImageView? = itemView.findViewById(R.id.browse_item_new_icon)
        val browseMargin: View? = itemView.findViewById(R.id.browse_end_margin)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            listener.onItemClick(adapterPosition)
        }
    }

    companion object
}
