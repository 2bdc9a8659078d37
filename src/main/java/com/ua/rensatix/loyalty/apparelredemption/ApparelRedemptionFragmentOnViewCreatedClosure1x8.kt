package com.ua.rensatix.loyalty.apparelredemption



import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes the event indicating that the loading data has started.
 */
internal class ApparelRedemptionFragmentOnViewCreatedClosure1x8(private val binding: FragmentApparelRedemptionBinding) : Consumer<Any> {

    /**
     * Conveys that work is in progress.
     */
    override fun accept(it: Any?) { accept(it as Disposable) }

    /**
     * Conveys that work is in progress.
     */
    fun accept(it: Disposable) = binding.loadingIndicator.visible(true)
}
