package com.ua.rensatix.returns

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.databinding.ItemSizePreferenceSelectionBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * Shows return reasons as a checkable list and reports taps as adapter positions; the list is
 * replaced whole on each emission.
 */
internal class ReturnReasonSelectionAdapter(
    valuesObservable: Observable<List<ReturnReasonSelectionViewData>>,
) : RecyclerView.Adapter<ReturnReasonSelectionViewHolder>() {

  private var returnReasonSelectionList: List<ReturnReasonSelectionViewData> = emptyList()

  private val clickSubject = PublishSubject.create<Int>()

  val clickObservable: Observable<Int> = clickSubject

  init {
    valuesObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
        {
          Timber.d("ReturnReasonSelectionAdapter.init:$it")
          returnReasonSelectionList = it
          // The whole list is swapped at once, so every row is rebound rather than diffed.
          notifyDataSetChanged()
        },
        {
          Timber.e(it, "ReturnReasonSelectionAdapter.init:")
        },
    )
  }

  //region Adapter
  override fun getItemCount(): Int = returnReasonSelectionList.size

  override fun onBindViewHolder(holder: ReturnReasonSelectionViewHolder, position: Int) {
    // A position past the current list leaves the holder unbound instead of throwing.
    returnReasonSelectionList.getOrNull(position)?.apply {
      holder.selectionIndicator.setText(returnReason)
      holder.selectionIndicator.isChecked = isSelected
      holder.itemView.setOnClickListener {
        Timber.d("ReturnReasonSelectionAdapter.itemClicked:$position")
        // Emits the position captured at bind time, which can go stale if the list is replaced
        // before rebinding.
        clickSubject.onNext(position)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReturnReasonSelectionViewHolder(
      ItemSizePreferenceSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  )
  //endregion
}
