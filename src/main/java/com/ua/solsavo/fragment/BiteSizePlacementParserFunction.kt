/*
 * Adapts the bite-size placement parser to a function type, so it can be passed wherever a reader
 * function is needed.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the bite-size placement variant by delegating to its companion parser.
 */
internal object BiteSizePlacementParserFunction : Function1<ResponseReader, Content.AsBiteSizePlacement> {
    override fun invoke(reader: ResponseReader): Content.AsBiteSizePlacement = Content.AsBiteSizePlacement.invoke(reader)
}
