package com.ua.rensatix.size

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.ua.rensatix.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

class SizePreferencesGroupAdapter(
  viewDataObservable: Observable<List<String>>,
  private var selection: Int
) : RecyclerView.Adapter<SizePreferencesGroupAdapter.SizePreferencesGroupViewHolder>() {

  private val compositeSubscription = CompositeDisposable()
  private var headerList: List<Pair<String, Boolean>> = listOf()
  private val onCheckedChangeListener =
    CompoundButton.OnCheckedChangeListener { buttonView, _ ->
      if (buttonView is AppCompatToggleButton) {
        setSelection(buttonView.textOff.toString())
      }
    }
  /**
   * BehaviorSubject replays the latest selection index to new subscribers; nothing is emitted
   * until the first change.
   */
  private val selectionChangedSubject = BehaviorSubject.create<Int>()
  val selectionChangedObservable: Observable<Int> = selectionChangedSubject

  init {
    compositeSubscription.add(
      viewDataObservable
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe({ viewData ->
          Timber.d("SizePreferencesGroup.viewDataObservable:$viewData")
          // Rebuilds headers from fresh data and marks the stored selection index; with an
          // out-of-range index no header is checked.
          headerList = viewData.mapIndexed { index, item -> Pair(item, index == selection) }
          notifyDataSetChanged()
        }, { Timber.e(it, "SizePreferencesGroup.viewDataObservable") })
    )
  }

  override fun getItemCount(): Int {
    return headerList.size
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Subscriptions are cleared only when no adapter observers remain, keeping data updates alive
    // while the adapter is still attached elsewhere.
    if (!hasObservers()) {
      compositeSubscription.clear()
    }
  }

  fun setSelection(newSelection: String) {
    // Case-insensitive match against the current header, so re-tapping the selected button does
    // nothing and emits no event.
    if (!headerList.getOrNull(selection)?.first.equals(newSelection, true)) {
      Timber.d("SizePreferencesGroupAdapter.setSelection:$newSelection")
      headerList = headerList.map { Pair(it.first, it.first.equals(newSelection, true)) }
      var titleCase = newSelection
      if (newSelection.isNotEmpty()) {
        // indexOf below needs an exact Pair match, so only the first character is title-cased; a
        // header like "SMALL" is flagged by the map above but never found, leaving selection
        // unchanged.
        titleCase = newSelection[0].titlecase() + newSelection.substring(1)
      }
      headerList.indexOf(Pair(titleCase, true)).takeIf { it != -1 }?.let {
        Timber.d("SizePreferencesGroupAdapter.setSelection: $it")
        selection = it
        selectionChangedSubject.onNext(it)
        notifyDataSetChanged()
      }
    }
  }

  override fun onBindViewHolder(holder: SizePreferencesGroupViewHolder, position: Int) {
    holder.sizePreferenceGroup?.let { sizePreference ->
      sizePreference.textOn = headerList[position].first
      sizePreference.textOff = headerList[position].first
      // The listener is detached before isChecked is set so binding does not trigger setSelection.
      sizePreference.setOnCheckedChangeListener(null)

      sizePreference.isChecked = headerList[position].second

      // The selected button is not clickable, so it cannot be toggled off.
      sizePreference.isClickable = !headerList[position].second

      sizePreference.setOnCheckedChangeListener(onCheckedChangeListener)

      // Gives the last item an end margin equal to its start margin.
      if (headerList.lastIndex == position) {
        holder.itemView.apply {
          (layoutParams as RecyclerView.LayoutParams).apply {
            marginEnd = marginStart
            layoutParams = this
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizePreferencesGroupViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.size_preference_group_item, parent, false)
    return SizePreferencesGroupViewHolder(view)
  }

  class SizePreferencesGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val sizePreferenceGroup: AppCompatToggleButton? = itemView.findViewById(R.id.size_preference_group)
  }
}
