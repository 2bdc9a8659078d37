package com.ua.rensatix.returns

import androidx.annotation.StringRes
import com.ua.zenvenix.ecomm.dto.returns.ReturnReasons
import com.ua.rensatix.R

object ReturnReasonResources {
    fun returnReasonSelectionViewData(): List<ReturnReasonSelectionViewData> {
        // This order is the order the reasons are offered for display. Each id here must also be
        // handled in toReturnReason, or it maps to Unknown.
        return listOf(
            R.string.size_too_big,
            R.string.size_too_small,
            R.string.durability_over_time,
            R.string.quality,
            R.string.functionality,
            R.string.defective_product,
            R.string.not_as_pictured,
            R.string.do_not_like_or_changed_mind,
            R.string.shipping_issue_damaged,
            R.string.shipping_issue_late,
            R.string.wrong_item_shipped,
            R.string.other
        ).map { resourceId ->
            ReturnReasonSelectionViewData(
                returnReason = resourceId
            )
        }
    }

    fun toReturnReason(@StringRes resourceId: Int): ReturnReasons {
        // Ids are compared by value, so the ids stored as returnReason on items map straight to
        // request reasons. Any unmatched id, including the choose-a-reason placeholder, becomes
        // Unknown carrying the raw id for diagnosis.
        return when (resourceId) {
            R.string.size_too_big -> ReturnReasons.SizeTooBig()
            R.string.size_too_small -> ReturnReasons.SizeTooSmall()
            R.string.durability_over_time -> ReturnReasons.DurabilityOverTime()
            R.string.quality -> ReturnReasons.Quality()
            R.string.functionality -> ReturnReasons.Functionality()
            R.string.defective_product -> ReturnReasons.DefectiveProduct()
            R.string.not_as_pictured -> ReturnReasons.NotAsPictured()
            R.string.do_not_like_or_changed_mind -> ReturnReasons.DoNotLikeOrChangedMind()
            R.string.shipping_issue_damaged -> ReturnReasons.ShippingIssueDamaged()
            R.string.shipping_issue_late -> ReturnReasons.ShippingIssueLate()
            R.string.wrong_item_shipped -> ReturnReasons.WrongItemShipped()
            R.string.other -> ReturnReasons.Other()
            else -> ReturnReasons.Unknown("UnknownResource.ReturnReasonResources:$resourceId")
        }
    }
}
