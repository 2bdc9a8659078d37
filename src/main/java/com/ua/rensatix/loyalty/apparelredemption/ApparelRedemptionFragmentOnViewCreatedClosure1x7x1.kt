package com.ua.rensatix.loyalty.apparelredemption



import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes the start of an add to bag operation.
 */
internal class ApparelRedemptionFragmentOnViewCreatedClosure1x7x1(private val binding: FragmentApparelRedemptionBinding) : Consumer<Any> {

    /**
     * Shows the loading indicator while an add to bag operation is running.
     */
    override fun accept(it: Any?) { accept(it as Disposable) }

    /**
     * Shows the loading indicator while an add to bag operation is running.
     */
    fun accept(it: Disposable) = binding.loadingIndicator.visible(true)
}
