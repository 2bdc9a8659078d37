/*
 * Adapts the carousel placement parser to a function type, so it can be passed wherever a reader
 * function is needed.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the carousel placement variant by delegating to its companion parser.
 */
internal object CarouselPlacementParserFunction : Function1<ResponseReader, Content.AsCarouselPlacement> {
    override fun invoke(reader: ResponseReader): Content.AsCarouselPlacement = Content.AsCarouselPlacement.invoke(reader)
}
