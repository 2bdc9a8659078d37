package com.ua.rensatix.common.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's ViewModelStore, so the ViewModel is scoped to this activity.
 */
class MainActivitySpecialInlinedViewModelsDefaultClosure20(internal val activity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
