/*
 * Exposes MediaFragment.parse as a singleton function, so reader calls can take it without a
 * lambda.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates whole-object parsing to MediaFragment's factory; holds no state of its own.
 */
internal object MediaFragmentParserFunction : Function1<ResponseReader, MediaFragment> {
    override fun invoke(reader: ResponseReader): MediaFragment = MediaFragment.parse(reader)
}
