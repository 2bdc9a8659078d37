package com.ua.rensatix.size

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ua.rensatix.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

class SizePreferenceSelectionAdapter(
    sizeOptionSelectionListObservable: Observable<List<SizeOptionSelection>>
) : RecyclerView.Adapter<SizePreferenceSelectionViewHolder>() {

    private var currentSizePreferenceSelectionList: List<SizeOptionSelection> = emptyList()

    private val compositeSubscription = CompositeDisposable()
    private val itemClickedSubject: PublishSubject<SizeOptionSelection> = PublishSubject.create()
    val itemClickedObservable: Observable<SizeOptionSelection> = itemClickedSubject

    init {
        // Holds the list subscription so onDetachedFromRecyclerView can dispose it.
        compositeSubscription.add(
            sizeOptionSelectionListObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("SizePreferenceSelectionAdapter.init:" + it)
                    currentSizePreferenceSelectionList = it
                    notifyDataSetChanged()
                }, {
                    Timber.e(it, "SizePreferenceSelectionAdapter.init")
                })
        )
    }

    override fun getItemCount(): Int {
        return currentSizePreferenceSelectionList.size
    }

    /**
     * A single adapter can be attached to several RecyclerViews; updates stop only when the last
     * one detaches.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stop list updates once no data observer is registered on this adapter
        if (!hasObservers()) {
            compositeSubscription.dispose()
        }
    }

    override fun onBindViewHolder(holder: SizePreferenceSelectionViewHolder, position: Int) {
        holder.selectionIndicator?.isChecked = currentSizePreferenceSelectionList[position].isSelected
        holder.selectionIndicator?.text = currentSizePreferenceSelectionList[position].displayName

        // The click listener reads holder.data at click time, so a recycled holder reports the
        // item it was last bound to, not the one bound first.
        holder.data = currentSizePreferenceSelectionList[position]

        holder.itemView.setOnClickListener {
            // Clicks are emitted on the main thread through itemClickedObservable; nothing is
            // emitted before the first bind sets data.
            holder.data?.let { data ->
                itemClickedSubject.onNext(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizePreferenceSelectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_size_preference_selection, parent, false)
        return SizePreferenceSelectionViewHolder(view)
    }
}
