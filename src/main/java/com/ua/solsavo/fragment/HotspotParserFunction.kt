package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ua.solsavo.fragment.MediaFragment.Hotspot

/**
 * Reusable object-reader for one hotspot, so each list item does not allocate a new lambda.
 */
internal object HotspotParserFunction : Function1<ResponseReader, Hotspot> {
  override operator fun invoke(reader: ResponseReader): MediaFragment.Hotspot {
    return Hotspot.parse(reader)
  }
}
