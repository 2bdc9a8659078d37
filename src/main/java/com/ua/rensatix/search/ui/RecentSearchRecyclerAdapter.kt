package com.ua.rensatix.search.ui

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.common.util.ViewUtils
import com.ua.rensatix.R

internal class RecentSearchRecyclerAdapter(
    private val recyclerView: RecyclerView,
    private val searchResults: MutableList<String>,
    private val searchHeader: ViewGroup
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemTypeData = 1
    private var itemTypeHeader: Int = 0
    private var recentSearchItemClickListener: RecentSearchOnClickListener? = null
    private var backgroundTouchListener: View.OnTouchListener? = null
    private var isSuggestedSearches: Boolean = false
    private var switchFromRecentToSuggested = true
    private var searchInput: String? = null

    interface RecentSearchOnClickListener {
        fun onRecentSearchItemClick(item: String)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when {
            viewType == itemTypeHeader -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.recent_search_header,
                        viewGroup,
                        false
                    )
                RecentSearchHeaderViewHolder(view)
            }
            viewType == itemTypeData -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.recent_search_item,
                        viewGroup,
                        false
                    )
                RecentSearchItemViewHolder(view).apply {
                    itemView.setOnClickListener {
                        // The position is read at click time, not at bind time, because rows
                        // removed in place shift the positions; NO_POSITION means the row is being
                        // removed.
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            recentSearchItemClickListener?.onRecentSearchItemClick(searchResults[position])
                        }
                    }
                }
            }
            else -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.recent_search_item, viewGroup, false)
                RecentSearchItemViewHolder(view).apply {
                    itemView.setOnClickListener {
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            recentSearchItemClickListener?.onRecentSearchItemClick(searchResults[position])
                        }
                    }
                }
            }
        }
    }

    fun setClickListeners(
        listener: RecentSearchOnClickListener,
        backgroundTouchListener: View.OnTouchListener
    ) {
        recentSearchItemClickListener = listener
        this.backgroundTouchListener = backgroundTouchListener
    }

    private fun boldAndSetText(viewHolder: RecyclerView.ViewHolder?) {
        if (viewHolder == null) {
            return
        }
        val position = viewHolder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val spannableStringBuilder =
                ViewUtils.applyBoldStyleToText(
                    searchResults[position],
                    searchInput
                )
            (viewHolder as RecentSearchItemViewHolder).recentSearchItemTextView.text =
                spannableStringBuilder
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is RecentSearchItemViewHolder) {
            boldAndSetText(viewHolder)
            val view = viewHolder.itemView
            setAnimation(view, position)
        }
    }

    private fun setAnimation(view: View, position: Int) {
        if (isSuggestedSearches && !switchFromRecentToSuggested) {
            return
        }
        if (position == 0) {
            // The header fades in together with the first row.
            startAnimations(searchHeader, position)
            startAnimations(view, position)
        } else {
            startAnimations(view, position)
        }
        // After the first screenful (position 6) or the last item is bound, suggested-search
        // updates stop animating, so scrolling back does not replay the entrance.
        if (position >= 6 || position >= itemCount) {
            switchFromRecentToSuggested = false
        }
    }

    private fun startAnimations(view: View, position: Int) {
        val alphaAnimationDurationMs = 600

        // Later rows get a stronger acceleration: position 3 gives factor 0.3. Position 0 would
        // give 0, so it is raised to 0.05.
        var speed = position.toFloat() / 10

        if (speed == 0f)
            speed += .05f

        // Rows fade in one after another, 100 ms apart, so row 4 starts after 400 ms.
        val itemStartDelay = position * 100L
        // Alpha is reset first so a recycled view does not flash fully visible before its delay
        // ends.
        view.alpha = 0f
        val alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        alphaAnimation.duration = alphaAnimationDurationMs.toLong()
        alphaAnimation.startDelay = itemStartDelay

        val yTranslateAnimation = ObjectAnimator.ofFloat(view, "translationY", 200f, 0f)
        yTranslateAnimation.duration = alphaAnimationDurationMs.toLong()
        yTranslateAnimation.interpolator = AccelerateInterpolator(speed)

        alphaAnimation.start()
        yTranslateAnimation.start()
    }

    /**
     * Every row is a data row, so the header and fallback branches of onCreateViewHolder are never
     * reached.
     */
    override fun getItemViewType(position: Int): Int {
        return itemTypeData
    }

    private inner class RecentSearchHeaderViewHolder internal constructor(containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private var recentSearchHeaderTextView: ArmourTextView = containerView
            .findViewById(R.id.recent_search_header_text)

    }

    private inner class RecentSearchItemViewHolder internal constructor(containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        internal var recentSearchItemTextView: ArmourTextView

        private var recentSearchItemContainer: RelativeLayout

        init {
            recentSearchItemTextView = containerView.findViewById(R.id.recent_search_item_text)
            recentSearchItemContainer = containerView.findViewById(R.id.recent_search_item)
        }
    }

    /**
     * Clearing re-enables the entrance animation for the next list shown.
     */
    fun clearSearchResults() {
        searchResults.clear()
        switchFromRecentToSuggested = true
        notifyDataSetChanged()
    }

    fun setSearchResults(
        newSearchResults: List<String>?,
        suggestedSearches: Boolean,
        newSearchInput: String?
    ) {
        // Animations replay unless the adapter goes from suggested searches to suggested searches
        // again; any change from or to recent searches re-enables them.
        switchFromRecentToSuggested = !isSuggestedSearches || !suggestedSearches
        isSuggestedSearches = suggestedSearches

        // When the new input extends the previous one and yields fewer results, the list is
        // updated in place: items not in newSearchResults keep being removed until none is left,
        // then the missing new results are appended.
        if (newSearchInput != null && searchInput != null && newSearchInput.contains(searchInput!!) && newSearchResults != null
            && newSearchResults.size < searchResults.size
        ) {
            // Must be set before the loop so boldAndSetText highlights against the new input.
            searchInput = newSearchInput
            var i: Int
            // Each removal restarts the scan from index 0 because removeAt shifts later items; the
            // loop ends only when a full pass finds nothing to remove, leaving i equal to the
            // size.
            do {
                i = 0
                while (i < searchResults.size) {
                    if (!newSearchResults.contains(searchResults[i])) {
                        searchResults.removeAt(i)
                        notifyItemRemoved(i)
                        break
                    } else {
                        // Kept rows are rebolded in place because notifyItemRemoved does not
                        // rebind them, and the bold span depends on the new searchInput.
                        boldAndSetText(recyclerView.findViewHolderForAdapterPosition(i))
                    }
                    i++
                }
            } while (i < searchResults.size)
            // Appending after the removals keeps surviving rows at their current positions, so
            // only the new results animate in.
            for (j in newSearchResults.indices) {
                if (!searchResults.contains(newSearchResults[j])) {
                    searchResults.add(newSearchResults[j])
                    notifyItemInserted(searchResults.size - 1)
                }
            }
        } else {
            searchInput = newSearchInput
            searchResults.clear()
            if (newSearchResults != null) {
                searchResults.addAll(newSearchResults)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return searchResults.size
    }

    val isSearchResultsEmpty: Boolean
        get() = searchResults.isEmpty()

    fun isSuggestedSearches(): Boolean {
        return isSuggestedSearches
    }
}
