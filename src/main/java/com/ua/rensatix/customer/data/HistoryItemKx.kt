package com.ua.rensatix.customer.data

import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.models.HistoryItem
import com.ua.rensatix.customer.ui.HistoryAdapter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Groups items by the year parsed from their date, emitting a Year header before each group's
 * entries; groups keep first-seen order, so input order decides section order.
 */
fun List<HistoryItem>.toAdapterItems(): List<HistoryAdapter.Item> {
  val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
  val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
  val displayDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

  // An unparseable date throws ParseException here rather than falling back to the empty-string
  // key.
  return groupBy { historyItem ->
    dateFormat.parse(historyItem.date)?.let { date -> yearFormat.format(date) } ?: ""
  }.flatMap { me ->
    listOf<HistoryAdapter.Item>(
      HistoryAdapter.Item.Year(me.key),
      *me.value.map { historyItem ->
        val displayDate =
          dateFormat.parse(historyItem.date)?.let { date -> displayDateFormat.format(date) } ?: ""
        when (historyItem) {
          is HistoryItem.Order -> historyItem.toOrder(displayDate)
          is HistoryItem.Return -> historyItem.toOrder(displayDate)
        }
      }.toTypedArray(),
    )
  }
}

/**
 * productCount (the assets beyond the three thumbnails) goes negative when fewer than three assets exist, e.g. two assets gives -1.
 */
private fun HistoryItem.toOrder(date: String) =
  HistoryAdapter.Item.Order(
    number = number,
    date = date,
    status = status,
    bopisStatus = (this as? HistoryItem.Order)?.bopisStatus ?: "",
    leftThumbnailAsset = assets.getOrNull(0),
    centerThumbnailAsset = assets.getOrNull(1),
    rightThumbnailAsset = assets.getOrNull(2),
    productCount = assets.size - 3,
  )
