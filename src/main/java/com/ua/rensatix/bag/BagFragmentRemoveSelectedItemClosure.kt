package com.ua.rensatix.bag

import android.view.View
import com.ua.rensatix.databinding.FragmentBagBinding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consume loading operation of removing a cart item.
 */
internal class BagFragmentRemoveSelectedItemClosure(private val binding: FragmentBagBinding) : Consumer<Disposable> {
    /**
     * Shown when the remove call is subscribed; error handling hides it again.
     */
    override fun accept(it: Disposable) {
        binding.loadingIndicator.visibility = View.VISIBLE
    }
}
