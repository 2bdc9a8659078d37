package com.ua.rensatix.returns

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class ReturnReasonSelectionViewModel(private val chooseReason: ChooseReason,
                                              scheduler: Scheduler = Schedulers.computation()) : ViewModel() {

    /**
     * Replaced wholesale on every selection change, never mutated, so distinctUntilChanged sees a
     * new list whenever selection moves.
     */
    private var listOf = ReturnReasonResources.returnReasonSelectionViewData()

    /**
     * Seeded with the unselected list so a late subscriber receives the current values at once.
     */
    private val valuesSubject = BehaviorSubject.createDefault<List<ReturnReasonSelectionViewData>>(listOf)
    val valuesObservable: Observable<List<ReturnReasonSelectionViewData>> = valuesSubject
        .subscribeOn(scheduler)
        .distinctUntilChanged()

    /**
     * True once a reason has been picked; showSelections resets it to false.
     */
    private val viewStateSubject = BehaviorSubject.createDefault<Boolean>(false)
    val viewStateObservable: Observable<Boolean> = viewStateSubject
        .subscribeOn(scheduler)
        .distinctUntilChanged()

    init {
        // Preselect the reason that was chosen before, if it is in the list
        listOf.firstOrNull {
            it.returnReason == chooseReason.returnReason
        }?.let {
            // Runs inside init, so the preselected list replaces the default before any caller can
            // subscribe.
            setReasonSelection(listOf.indexOf(it))
        }
    }

    fun setReasonSelection(position: Int) {
        // Marks exactly one entry selected; a position outside the list clears every selection.
        listOf = listOf.mapIndexed { index, returnReasonSelectionViewData ->
            returnReasonSelectionViewData.copy(isSelected = position == index)
        }
        valuesSubject.onNext(listOf)
        // Emitted on every pick, even a repeat, but distinctUntilChanged passes only changes.
        viewStateSubject.onNext(true)
    }

    /**
     * Returns null when nothing is selected; the position comes from the incoming ChooseReason,
     * not the list index.
     */
    fun saveReason(feedback: String?): ChosenReason? = getCurrentSelection()?.let { reason ->
        ChosenReason(
            position = chooseReason.position,
            returnReason = reason,
            feedback = feedback
        )
    }

    fun feedbackReason() = chooseReason.feedback

    fun showSelections() {
        viewStateSubject.onNext(false)
    }

    /**
     * Returns the reason code of the selected entry, not its list position.
     */
    fun getCurrentSelection(): Int? = listOf.firstOrNull {
        it.isSelected
    }?.returnReason

    class Factory(private val chooseReason: ChooseReason) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            // Only this view model class is supported; any other requested class throws with its
            // simple name.
            modelClass.isAssignableFrom(ReturnReasonSelectionViewModel::class.java) -> {
                ReturnReasonSelectionViewModel(chooseReason) as T
            }
            else -> throw IllegalArgumentException(
                "ReturnReasonSelectionViewModel.Factory:${modelClass.simpleName}"
            )
        }
    }
}
