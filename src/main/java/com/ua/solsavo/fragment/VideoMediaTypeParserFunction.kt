/*
 * Wraps the video media variant's parse as a stateless singleton function for reader calls that
 * expect one.
 */
package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets the video media variant be passed as a plain function from reader to value.
 */
internal object VideoMediaTypeParserFunction: Function1<ResponseReader, MediaFragment.AsVideoMediaType> {
  override fun invoke(reader: ResponseReader): com.ua.solsavo.fragment.MediaFragment.AsVideoMediaType = MediaFragment.AsVideoMediaType.parse(reader)
}
