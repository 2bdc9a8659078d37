package com.ua.rensatix.grid

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentGridV2Binding
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Pair
import timber.log.Timber

/**
 * Renderer for filter indication.
 */
internal class GridFragmentV2OnViewCreatedClosure1x4(
    private val binding: FragmentGridV2Binding,
) : Consumer<Pair<Int, Int>> {
    /**
     * Renders the filter indication.
     */
    override fun accept(it: Pair<Int, Int>) {
        Timber.d("GridFragmentV2.filterIndicationObservable: $it")
        // The first value is the active filter count; zero hides the badge, though its text is
        // still set.
        binding.filterIndicator.isVisible = it.first > 0
        binding.filterIndicator.text = it.first.toString()
        // The second value is the result count; invisible rather than gone keeps layout space when
        // it is zero or negative.
        binding.results.isInvisible = it.second <= 0
        binding.results.text =
            binding.root.context.getString(R.string.results, it.second)
    }
}
