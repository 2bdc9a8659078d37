package com.ua.rensatix.foryou.ui

import k7.g
import timber.log.Timber

internal object ForYouFragmentUploadTagsToSfmcOnSuccessClosure1x1x2 : g<Throwable> {
	/**
	 * This only logs the failure with its stack trace under this tag; the throwable is not
	 * rethrown from here.
	 */
	override fun accept(e: Throwable) {
		Timber.e(e, "ForYouFragment.uploadTagsToSfmc")
	}
}
