/*
 * Turns the CarouselItem.map factory into a function object that can be handed to reader APIs.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses a CarouselItem from the reader by delegating to its companion.
 */
internal object CarouselItemParserFunction : Function1<ResponseReader, CarouselItem> {
    override fun invoke(reader: ResponseReader): CarouselItem = CarouselItem.map(reader)
}
