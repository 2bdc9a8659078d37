package com.ua.solsavo.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.ua.solsavo.fragment.MediaFragment.Hotspot

internal object HotspotListWriter : Function2<List<Hotspot?>?, ResponseWriter.ListItemWriter,
    Unit> {
  /**
   * A null list writes no items; each null element is passed on as a null object marshaller.
   */
  override operator fun invoke(list: List<MediaFragment.Hotspot?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
