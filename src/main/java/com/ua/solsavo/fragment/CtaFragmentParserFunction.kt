/*
 * Turns the CtaFragment.map factory into a function object that can be handed to reader APIs.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses a CtaFragment from the reader by delegating to its companion.
 */
internal object CtaFragmentParserFunction : Function1<ResponseReader, CtaFragment> {
    override fun invoke(reader: ResponseReader): CtaFragment = CtaFragment.map(reader)
}
