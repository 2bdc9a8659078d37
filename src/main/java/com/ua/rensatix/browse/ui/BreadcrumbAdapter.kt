package com.ua.rensatix.browse.ui

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.view.BreadcrumbSeparator
import timber.log.Timber

/**
 * Adapter for breadcrumb trail for user category position and tracking.
 */
class BreadcrumbAdapter(
    private val context: Context,
    private val browseFragment: Fragment? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ordered root first; the last entry is the category currently shown, and each index matches
     * its adapter position.
     */
    val categoryList = ArrayList<BrowseCategory>()
    private val inflater: LayoutInflater
    private val res: Resources
    private var breadcrumbTrailListener: BreadcrumbTrailListener? = null
    private var layoutManager: BrowseLinearLayoutManager? = null
    private var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int = categoryList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = BreadcrumbViewHolder(
        inflater.inflate(
            R.layout.breadcrumb_item,
            parent,
            false
        )
    )


    /**
     * Holders come only from onCreateViewHolder, so the cast in onBindViewHolder always holds.
     */
    private class BreadcrumbViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val breadcrumbLabel: TextView

        val breadcrumbSeparator: BreadcrumbSeparator

        init {
            breadcrumbLabel = itemView.findViewById<TextView>(R.id.breadcrumb_label)
            breadcrumbSeparator = itemView.findViewById(R.id.breadcrumb_separator)
        }
    }

    interface BreadcrumbTrailListener {
        fun jumpToCategory(clickedPositionInBreadcrumbTrail: Int, category: BrowseCategory)
    }

    /**
     * Runs after the property initializers above, so inflater and res are set before any view
     * holder is created.
     */
    init {
        inflater = LayoutInflater.from(context)
        res = context.resources
    }

    /**
     * Will refresh with the root category.
     *
     * @param category Root category
     */
    fun initialBreadcrumb(category: BrowseCategory) {
        categoryList.clear()
        categoryList.add(category)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Unchecked cast: attaching this adapter to a RecyclerView whose layout manager is not a
        // BrowseLinearLayoutManager throws here.
        layoutManager = recyclerView.layoutManager as BrowseLinearLayoutManager
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val category: BrowseCategory = categoryList.get(position)
        // Initialize the views
        val breadcrumbViewHolder = holder as BreadcrumbViewHolder
        breadcrumbViewHolder.breadcrumbLabel.text = category.title
        // The listener captures the bound position; notifyDataSetChanged after every trail change
        // rebinds all rows, so the captured value stays current.
        breadcrumbViewHolder.breadcrumbLabel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                viewHolderListener.onItemClick(position)
            }
        })

        // The first breadcrumb has nothing before it, so only later entries show a separator.
        if (position == 0) {
            breadcrumbViewHolder.breadcrumbSeparator.visibility =
                View.GONE
        } else {
            breadcrumbViewHolder.breadcrumbSeparator.visibility =
                View.VISIBLE
        }
    }

    /**
     * Pops the breadcrumbs from the end of the trail down to the given position.
     *
     * @param position Position to pop.
     */
    fun popBreadcrumb(position: Int) {
        Timber.d("Position to pop is %d", position)
        // Clear from the end to the position specified
        for (i in categoryList.size - 1 downTo position) {
            categoryList.removeAt(i)
        }
        // Reads the new last entry, which needs at least one entry left.
        val category = categoryList.get(categoryList.size - 1)
        updateProductRecommendations(category)
        layoutManager?.scrollToPosition(categoryList.size - 1)
        notifyDataSetChanged()
    }

    private fun updateProductRecommendations(category: BrowseCategory) {
        // if the remaining category is the root category, refresh its product recommendations
        if (category.title == "Categories") {
            browseFragment?.let {
                (it as BrowseFragment).refreshProductRecommendationsForRootCategory()
            }
        } else if (category.categories.isEmpty() == true) {
            //product browsing
        }
    }

    /**
     * Pushes a breadcrumb to the categories queue.
     *
     * @param category Category to be pushed as the latest breadcrumb.
     */
    fun pushBreadcrumb(category: BrowseCategory) {

        categoryList.add(category)
        // Scrolls to the new entry's index, size - 1, so the newest breadcrumb is brought into
        // view.
        layoutManager?.scrollToPosition(categoryList.size - 1)
        notifyDataSetChanged()
    }

    /**
     * Sets a listener to track which category was clicked by the user in the breadcrumb.
     *
     * @param listenerInstance Reference to be used.
     */
    fun setBreadcrumbTrailListener(listenerInstance: BreadcrumbTrailListener) {
        this.breadcrumbTrailListener = listenerInstance
    }

    /**
     * ViewHolder listener.
     */
    private val viewHolderListener =
        object {
            fun onItemClick(position: Int) {
                // Ignore clicks on the last (current) breadcrumb.
                if (breadcrumbTrailListener != null && position < categoryList.size - 1) {
                    Timber.e(
                        " BreadcrumbViewHolderListener User Action|%s|%s|%s",
                        "BreadCrumb clicked",
                        "BreadCrumb name",
                        categoryList[position].title
                    )
                    breadcrumbTrailListener?.let {
                        it.jumpToCategory(
                            position,
                            categoryList.get(position)
                        )
                    }
                }
            }
        }


}
