package com.ua.zenvenix.ecomm.mapping

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO
import com.ua.zenvenix.ecomm.dto.product.AssetDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toAssetDTO
import com.ua.zenvenix.ecomm.mapping.fragments.toPageInfoDTO
import com.ua.zenvenix.ecomm.models.HistoryItem
import com.ua.zenvenix.ecomm.models.TransactionHistory
import com.ua.zenvenix.ecomm.uacapi.model.GetOrderHistoryQuery
import com.ua.zenvenix.ecomm.uacapi.model.type.OIS_FulfillmentGroupType

private fun GetOrderHistoryQuery.Node.toHistoryItem(): HistoryItem.Order {
    val orderNo = orderNo
    val evalCode = status
    val datePlaced = "$creationDate"
    // Only the first image of each order item is used, and items without an image are dropped, so
    // the list may be shorter than the order items.
    val images: List<AssetDTO> = orderItems.mapNotNull { it.productItem.product.assets.images.firstOrNull()?.fragments?.oIS_AssetDetails?.toAssetDTO() }
    val fulfillmentStatus =
        fulfillmentGroups.firstOrNull { it.type == OIS_FulfillmentGroupType.BOPIS }?.fulfillmentStatus
    return HistoryItem.Order(orderNo, evalCode, datePlaced, images, fulfillmentStatus)
}

fun GetOrderHistoryQuery.OrderHistory.toTransactionHistory(): TransactionHistory {
    val pageInfo: PageInfoDTO = pageInfo.fragments.oIS_PageInfo.toPageInfoDTO()
    // The first component of each edge is ignored and only the node is mapped.
    val orderHistoryItems = edges.map { (_, node) -> node.toHistoryItem() }
    return TransactionHistory(pageInfo, orderHistoryItems)
}
