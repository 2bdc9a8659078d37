package com.ua.rensatix.common.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

/**
 * Uses the caller's extras when the producer exists and returns non-null; otherwise falls back to
 * the activity defaults.
 */
class MainActivitySpecialInlinedViewModelsDefaultClosure3(internal val extrasProducer: (() -> CreationExtras?)?, internal val activity: ComponentActivity) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
