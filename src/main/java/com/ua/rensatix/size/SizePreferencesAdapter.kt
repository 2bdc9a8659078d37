package com.ua.rensatix.size

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Shows headers and size types from one observable list and reports taps on size-type rows through
 * preferenceClickedObservable.
 */
class SizePreferencesAdapter(sizeViewDataObservable: Observable<List<SizePreferencesViewData>>) : RecyclerView.Adapter<SizePreferencesAdapter.SizePreference>() {

    private var sizePreferencesViewData: List<SizePreferencesViewData> = emptyList()
    private val compositeSubscription = CompositeDisposable()
    private val preferenceItemClickListener = object : SizeTypeDataOnItemClickListener {
        override fun onClick(item: SizeTypeData) {
            preferenceClickedSubject.onNext(item)
        }
    }
    /**
     * Declared after the listener that uses it; this works because the listener reads the field
     * only when a click happens, after construction.
     */
    private val preferenceClickedSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<SizeTypeData>()
    val preferenceClickedObservable: Observable<SizeTypeData> = preferenceClickedSubject

    init {
        compositeSubscription.add(
            sizeViewDataObservable
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("SizePreferencesAdapter.sizeViewDataObservable:$it")
                    sizePreferencesViewData = it
                    notifyDataSetChanged()
                }, {
                    Timber.e(it, "SizePreferencesAdapter.sizeViewDataObservable")
                })
        )
    }

    override fun getItemCount(): Int {
        return sizePreferencesViewData.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type numbers must match the branches in onCreateViewHolder: 0 for header, 1 for
        // size type.
        return when (sizePreferencesViewData[position]) {
            is ProductTypeHeader -> 0
            is SizeTypeData -> 1
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The subscription is disposed only once no RecyclerView is attached; after that the
        // adapter gets no more updates even if it is attached again.
        if (!hasObservers()) compositeSubscription.dispose()
    }

    override fun onBindViewHolder(holder: SizePreference, position: Int) {
        val data = sizePreferencesViewData[position]
        when (data) {
            is SizeTypeData -> {
                when (holder) {
                    is SizePreferenceItem -> {
                        holder.sizeTypeTitle?.text = data.title
                        holder.sizeTypeSelection?.run {
                            val selectedSizeOption = data.selectedSizeOption
                            // When nothing is selected the old text is left in place but hidden,
                            // so a recycled holder shows no stale value.
                            selectedSizeOption?.let { text = it.displayName }
                            visible(selectedSizeOption != null)
                        }
                        // The click handler reads the holder's current data at click time, not the
                        // data captured at bind time, so it stays right when the holder is
                        // rebound.
                        holder.viewData = data
                        holder.itemView.setOnClickListener {
                            holder.viewData?.also { toCheck ->
                                preferenceItemClickListener.onClick(toCheck)
                            }
                        }
                    }
                    else -> Timber.e(IllegalStateException("Unknown data to holder view expected"), "Expected SizePreferenceItem with :$data")
                }
            }
            is ProductTypeHeader -> {
                when (holder) {
                    is SizePreferenceHeader -> {
                        holder.sizeTypeTitle?.text = data.title
                    }
                    else -> Timber.e(IllegalStateException("Unknown data to holder view expected"), "Expected SizePreferenceHeader with :$data")
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizePreference {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.size_preference_header_item, parent, false)
                SizePreferenceHeader(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.size_preference_item, parent, false)
                SizePreferenceItem(view)
            }

            else -> throw IllegalStateException("Unknown viewType:$viewType")
        }
    }

    abstract class SizePreference(itemView: View) : RecyclerView.ViewHolder(itemView)
    class SizePreferenceHeader constructor(itemView: View) : SizePreference(itemView) {
        val sizeTypeTitle: AppCompatTextView? = itemView.findViewById(R.id.size_type_title)
    }

    class SizePreferenceItem constructor(itemView: View) : SizePreference(itemView) {
        val sizeTypeTitle: AppCompatTextView? = itemView.findViewById(R.id.size_type_title)
        val sizeTypeSelection: AppCompatTextView? = itemView.findViewById(R.id.size_type_selection)
        var viewData: SizeTypeData? = null
    }

    interface SizeTypeDataOnItemClickListener {
        fun onClick(item: SizeTypeData)
    }
}
