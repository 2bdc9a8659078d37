package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.ua.solsavo.fragment.MediaFragment.Hotspot

/**
 * Reads one element of the hotspots list as a nested object using HotspotParserFunction.
 */
internal object HotspotListItemReader : Function1<ResponseReader.ListItemReader, Hotspot> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): MediaFragment.Hotspot {
    return reader.readObject(HotspotParserFunction)
  }
}
