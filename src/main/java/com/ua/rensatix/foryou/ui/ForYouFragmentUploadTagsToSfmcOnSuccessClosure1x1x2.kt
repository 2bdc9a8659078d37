package com.ua.rensatix.foryou.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ForYouFragmentUploadTagsToSfmcOnSuccessClosure1x1x2 : Consumer<Throwable> {
	/**
	 * This only logs the failure with its stack trace under this tag; the throwable is not
	 * rethrown from here.
	 */
	override fun accept(e: Throwable) {
		Timber.e(e, "ForYouFragment.uploadTagsToSfmc")
	}
}
