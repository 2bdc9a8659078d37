package com.ua.rensatix.foryou.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

/**
 * [Function0] that returns [CreationExtras] to use with
 * the owner's [HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras] if
 * that owner is an [HasDefaultViewModelProviderFactory] (i.e., has a default [ViewModelProvider.Factory]),
 * and [CreationExtras.Empty] otherwise.
 *
 * An optional [extrasProducer] can be provided.
 */
class ForYouFragmentSpecialInlinedViewModelsDefaultClosure9(
	private val extrasProducer: (() -> CreationExtras)?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
	/**
	 * The caller's extrasProducer takes precedence; the owner fallback is used only when there is
	 * no producer or it returns null.
	 */
	override fun invoke(): CreationExtras {
		val extras = extrasProducer?.invoke()
		if (extras != null) return extras
		// Reading the Lazy here resolves the owner no earlier than the first time extras are
		// needed.
		val owner = ownerDelegate.value
		// An owner without a default factory has no default extras, so CreationExtras.Empty is
		// returned instead of failing.
		return if (owner is HasDefaultViewModelProviderFactory) {
			owner.defaultViewModelCreationExtras
		} else {
			CreationExtras.Empty
		}
	}
}
