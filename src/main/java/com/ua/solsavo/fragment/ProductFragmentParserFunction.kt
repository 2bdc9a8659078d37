/*
 * Exposes ProductFragment.fromReader as a singleton function for reader calls that expect one.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses a ProductFragment from the reader by delegating to its companion.
 */
internal object ProductFragmentParserFunction : Function1<ResponseReader, ProductFragment> {
    override fun invoke(reader: ResponseReader): ProductFragment = ProductFragment.fromReader(reader)
}
