package com.ua.zenvenix.ecomm.mapping

import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toAssetDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toPageInfoDTO
import com.ua.zenvenix.ecomm.models.HistoryItem
import com.ua.zenvenix.ecomm.models.TransactionHistory
import com.ua.zenvenix.ecomm.uacapi.model.GetReturnHistoryQuery

/**
 * Only the first non-null return list is used, checked in order itemized, preprinted label, store.
 * Items with no image are dropped, and the result is empty when all three lists are null.
 */
private fun GetReturnHistoryQuery.Node.Fragments.toAssetList(): List<AssetDTO> =
    (itemizedReturns?.returnItems?.mapNotNull { it.product.assets.images.firstOrNull()?.fragments?.oIS_AssetDetails }
        ?: preprintedLabelReturns?.returnItems?.mapNotNull {
            it.product.assets.images.firstOrNull()?.fragments?.oIS_AssetDetails
        } ?: storeReturns?.returnItems?.mapNotNull {
            it.product.assets.images.firstOrNull()?.fragments?.oIS_AssetDetails
        })?.mapNotNull { asset -> asset.toAssetDTO() }
        ?: emptyList()

/**
 * Maps one return node to a history entry keyed by its RMA number, so each entry is a return
 * rather than an order.
 */
private fun GetReturnHistoryQuery.Node.toHistoryItem(): HistoryItem.Return = HistoryItem.Return(
    number = rmaNumber,
    status = rmaStatus,
    date = creationDate.toString(),
    assets = fragments.toAssetList(),
)

/**
 * Entries keep the order of the edges, and the page info is passed through so callers can request
 * further pages.
 */
fun GetReturnHistoryQuery.ReturnHistory.toTransactionHistory(): TransactionHistory = TransactionHistory(
    pageInfo = pageInfo.fragments.oIS_PageInfo.toPageInfoDTO(),
    orders = edges.map { it.node.toHistoryItem() }
)
