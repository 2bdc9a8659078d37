package com.ua.rensatix.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.R
import com.ua.rensatix.categories.data.CategoriesItem
import com.ua.rensatix.databinding.ItemCategoryBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class CategoriesAdapter(
    categories: Single<List<CategoriesItem>>
) : ListAdapter<CategoriesItem, CategoriesAdapter.ViewHolder>(CategoriesDiffCallback()) {


    inner class ViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)
    private val _categoryClickListener = PublishSubject.create<CategoriesItem>()
    val categoryClickListener: Observable<CategoriesItem> = _categoryClickListener

    /**
     * Subscribes once for the adapter's lifetime and keeps no handle, so the stream is never
     * disposed here.
     */
    init {
        categories
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("CategoriesAdapter.categoriesObservable: $it")
                // submitList diffs against the current list with CategoriesDiffCallback before
                // updating rows.
                submitList(it)
            }, CategoriesErrorLogger)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Timber.d("CategoriesAdapter.onCreateViewHolder")
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        Timber.d("CategoriesAdapter.onBindViewHolder")
        val item = getItem(position)
        // Only these two titles show an icon; other titles hide it.
        when (item.title) {
            "New Arrivals" -> binding.icon.apply {
                isVisible = true
                setImageResource(R.drawable.ic_new_flame)
            }
            "Shop Our Instagram" -> binding.icon.apply {
                isVisible = true
                setImageResource(com.ua.rensatix.R.drawable.ig_glyph_fill)
            }
            else -> binding.icon.isVisible = false
        }
        binding.title.text = item.title
        // Each bind replaces the listener, so clicks emit the item bound to this holder now.
        binding.root.setOnClickListener {
            _categoryClickListener.onNext(item)
        }
    }

    /**
     * Whole-item equality serves as both identity and content check, so any changed field counts
     * as a new item, not an update.
     */
    class CategoriesDiffCallback : DiffUtil.ItemCallback<CategoriesItem>() {
        override fun areItemsTheSame(
            oldItem: CategoriesItem,
            newItem: CategoriesItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CategoriesItem,
            newItem: CategoriesItem
        ): Boolean {
            return oldItem == newItem
        }

    }
}
