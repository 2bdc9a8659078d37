package com.ua.rensatix.search

import com.ua.rensatix.databinding.FragmentSearchV2Binding
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound reference to SearchFragmentV2.binding
internal class SearchFragmentV2OnViewCreatedClosure2(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    SearchFragmentV2::class.java,
    "binding",
    "getBinding()Lcom/ua/rensatix/databinding/FragmentSearchV2Binding;",
    0
) {
    /**
     * Reads the binding through the receiver, so the receiver must be a SearchFragmentV2 or the
     * cast throws.
     */
    override fun get(): Any? = (receiver as SearchFragmentV2).binding

    /**
     * Any value other than a FragmentSearchV2Binding fails the cast; a null value also fails since
     * the target type is non-null.
     */
    override fun set(value: Any?) {
        (receiver as SearchFragmentV2).binding = value as FragmentSearchV2Binding
    }
}
