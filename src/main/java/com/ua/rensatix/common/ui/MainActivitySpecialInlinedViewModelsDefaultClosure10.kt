package com.ua.rensatix.common.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's default ViewModel factory lazily, read only when the ViewModel is first
 * requested.
 */
class MainActivitySpecialInlinedViewModelsDefaultClosure10(internal val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
