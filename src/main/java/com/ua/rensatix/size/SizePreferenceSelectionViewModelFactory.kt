/*
 * Hands the size type a screen needs to the selection view model, which cannot be built with a
 * no-argument constructor.
 */
package com.ua.rensatix.size

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the size selection screen's view model for one size type.
 */
class SizePreferenceSelectionViewModelFactory(private val sizeTypeData: SizeTypeData) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that SizePreferenceSelectionViewModel can be assigned to, such as
        // ViewModel itself, gets a new instance.
        if (modelClass.isAssignableFrom(SizePreferenceSelectionViewModel::class.java)) {
            return SizePreferenceSelectionViewModel(sizeTypeData) as T
        }
        // Any other class fails fast, and the message names it.
        throw IllegalArgumentException("SizePreferenceSelectionViewModelFactory:${modelClass.simpleName}")
    }
}
