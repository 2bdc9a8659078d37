package com.ua.rensatix.bag

import android.view.View

import com.ua.rensatix.databinding.FragmentBagBinding

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Subscribe hook: shows the loading indicator while the move to saved items is running.
 */
internal class BagFragmentMoveToSavedBagClosure(
    private val binding: FragmentBagBinding
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        binding.loadingIndicator.visibility = View.VISIBLE
    }
}
