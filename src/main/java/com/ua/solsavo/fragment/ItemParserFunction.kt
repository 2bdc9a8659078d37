/*
 * Turns Content.Item's factory into a function object that can be handed to reader APIs.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses a Content.Item from the reader by delegating to its companion.
 */
internal object ItemParserFunction : Function1<ResponseReader, Content.Item> {
    override fun invoke(reader: ResponseReader): Content.Item = Content.Item.invoke(reader)
}
