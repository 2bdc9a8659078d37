package com.ua.rensatix.developer.ui

import com.ua.rensatix.databinding.FragmentDeveloperToolsBinding
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable property reference to the fragment's _binding field, read and written through the
 * receiver.
 */
internal class DeveloperToolsFragmentOnViewCreatedClosure2(receiver: Any) :
    MutablePropertyReference0Impl(
        receiver,
        DeveloperToolsFragment::class.java,
        "_binding",
        "get_binding()Lcom/ua/rensatix/databinding/FragmentDeveloperToolsBinding;",
        0
    ) {

    override fun get(): Any? {
        return (receiver as DeveloperToolsFragment)._binding
    }

    /**
     * A null value clears the binding; any other type fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as DeveloperToolsFragment)._binding = value as FragmentDeveloperToolsBinding?
    }
}
