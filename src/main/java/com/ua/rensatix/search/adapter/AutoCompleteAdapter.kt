package com.ua.rensatix.search.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.RecentSearchItemBinding
import com.ua.rensatix.search.adapter.AutoCompleteAdapter.AutoCompleteHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Adapter for suggestion rows; clicks and list swaps are exposed as observables instead of
 * callbacks.
 */
internal class AutoCompleteAdapter : ListAdapter<SpannableStringBuilder, AutoCompleteHolder>(SuggestionsDiff()) {

    /**
     * BehaviorSubject replays the last clicked term to each new subscriber.
     */
    private val _suggestionClickListener = BehaviorSubject.create<String>()
    val suggestionClickListener: Observable<String> = _suggestionClickListener

    private val _listChangedListener =
        BehaviorSubject.create<Pair<List<SpannableStringBuilder>, List<SpannableStringBuilder>>>()
    val listChangedListener: Observable<Pair<List<SpannableStringBuilder>, List<SpannableStringBuilder>>> = _listChangedListener

    override fun onCurrentListChanged(
        previousList: List<SpannableStringBuilder>,
        currentList: List<SpannableStringBuilder>
    ) {

        super.onCurrentListChanged(previousList, currentList)
        // Emits after the diff is applied, so observers see both the old and new lists.
        _listChangedListener.onNext(Pair(previousList, currentList))
    }

    override fun onBindViewHolder(holder: AutoCompleteHolder, position: Int) {

        val item = getItem(position)
        val itemBinding = holder.itemBinding

        itemBinding.recentSearchItemText.setText(item)
        itemBinding.root.setOnClickListener {
            // Captures the item bound at this moment; toString drops any spans used for
            // highlighting.
            _suggestionClickListener.onNext(item.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoCompleteHolder {

        val binding = RecentSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AutoCompleteHolder(binding)
    }

    /**
     * View holder for the results
     */
    class AutoCompleteHolder(val itemBinding: RecentSearchItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Rows have no identity beyond their content, so both checks compare the builders with equals.
     */
    class SuggestionsDiff : DiffUtil.ItemCallback<SpannableStringBuilder>() {

        override fun areItemsTheSame(oldItem: SpannableStringBuilder, newItem: SpannableStringBuilder): Boolean {

            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SpannableStringBuilder, newItem: SpannableStringBuilder): Boolean {

            return oldItem == newItem
        }
    }
}
