package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Same behaviour as ParseE; delegates to MediaFragment's factory for whole-object parsing.
 */
internal object ParseE4 : Function1<ResponseReader, MediaFragment> {
    override fun invoke(reader: ResponseReader): MediaFragment = MediaFragment.parse(reader)
}
