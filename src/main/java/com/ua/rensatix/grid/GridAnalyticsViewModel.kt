package com.ua.rensatix.grid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.OpenQuickAddToBagDialogEventAction
import timber.log.Timber

class GridAnalyticsViewModel : ViewModel() {


    /**
     * Only logs the event. Nothing is stored in this view model.
     */
    fun openedQuickAddToBagDialogSendAnalytics() {
        Timber.i("GridAnalyticsViewModel.openedQuickAddToBagDialogSendAnalytics: ")
        AnalyticEvent.logEvent(OpenQuickAddToBagDialogEventAction())
    }

    /**
     * Builds this view model with no arguments. Asking it for any other class throws.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a supertype of this view model, which still receives a
            // new GridAnalyticsViewModel.
            if (modelClass.isAssignableFrom(GridAnalyticsViewModel::class.java)) {
                return GridAnalyticsViewModel() as T
            } else {
                throw IllegalArgumentException("GridAnalyticsViewModel.Factory:${modelClass.simpleName}")
            }
        }
    }
}
