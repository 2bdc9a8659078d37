package com.ua.rensatix.bag

import androidx.recyclerview.widget.GridLayoutManager
import com.ua.rensatix.databinding.FragmentBagBinding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Displays the list of saved items in bag tab cart.
 */
internal class BagFragmentOnViewCreatedClosure1x19x2(private val binding: FragmentBagBinding,
                               private val savedItemsAdapter: SavedItemsInBagAdapter
) : Consumer<List<SavedItems>> {
    override fun accept(it: List<SavedItems>) {
        Timber.d("BagFragment.savedItemsOnBagTabPagingObservable: availableItemCount: ${it.size} data: $it")
        (binding.savedItemsList.layoutManager as GridLayoutManager).spanCount =
            if (it.size  > 1) 2 else 1
        savedItemsAdapter.submitList(it)
    }
}
