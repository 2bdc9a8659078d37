package com.ua.rensatix.common.ui

import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import com.ua.rensatix.R
import com.ua.rensatix.common.util.DispatcherProvider
import com.ua.rensatix.common.util.DispatcherProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class BottomNavViewModel internal constructor(
    dispatcherProvider: DispatcherProvider = DispatcherProviderImpl()
): ViewModel() {

    /**
     * Starts with no destination and no keyboard, which maps to visible until the first
     * destination arrives.
     */
    private val viewStateFlow = MutableStateFlow(ViewState())

    fun onDestinationChanged(destinationId: Int, parentDestinationId: Int?) {
        // Both ids are set in one atomic update so the mapping never sees a new destination with a
        // stale parent.
        viewStateFlow.update {
            it.copy(
                currentDestinationId = destinationId,
                parentDestinationId = parentDestinationId
            )
        }
    }

    fun onImeVisibilityChanged(isVisible: Boolean) {
        viewStateFlow.update { it.copy(isImeVisible = isVisible) }
    }

    /**
     * Emits only on a change of visibility, so many state updates that keep the same result cause
     * no redraw; the mapping runs on the default dispatcher.
     */
    val isVisibleFlow: Flow<Boolean> = viewStateFlow.map { state ->
        val currentDestinationId = state.currentDestinationId
        val parentDestinationId = state.parentDestinationId
        // Order matters: a visible keyboard hides the bar on every screen, and the shown list wins
        // over the hidden list, so an id in both sets shows the bar.
        return@map when {
            state.isImeVisible -> false
            currentDestinationId in NAV_BAR_SHOWN_DESTINATIONS -> true
            currentDestinationId in NAV_BAR_HIDDEN_DESTINATIONS -> false
            // Screens opened from checkout keep the bar hidden
            parentDestinationId != R.id.checkout_fragment -> true
            else -> false
        }
    }
        .distinctUntilChanged()
        .flowOn(dispatcherProvider.default)

    private data class ViewState(
        val isImeVisible: Boolean = false,
        @IdRes
        val currentDestinationId: Int? = null,
        @IdRes
        val parentDestinationId: Int? = null
    )

    private companion object {
        private val NAV_BAR_SHOWN_DESTINATIONS = setOf(
            R.id.browse_home,
            R.id.for_you_grid,
            R.id.browse_grid,
            R.id.search_grid,
            R.id.for_you_home,
            R.id.more_home,
            R.id.rewards_locker
        )

        private val NAV_BAR_HIDDEN_DESTINATIONS = setOf(
            R.id.join_wait_list_fragment,
            R.id.thank_you_fragment,
            R.id.zip_code_gating_fragment,
            R.id.good_news_fragment,
            R.id.you_are_in_fragment,
            R.id.rewards_detail_fragment,
            R.id.rewards_video_fragment,
            R.id.redeem_fragment,
            R.id.reward_points_history_fragment
        )
    }
}
