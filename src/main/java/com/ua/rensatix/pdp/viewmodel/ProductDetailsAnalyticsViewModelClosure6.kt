package com.ua.rensatix.pdp.viewmodel

import com.ua.zenvenix.ecomm.dto.product.v2.Variant
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.reactivex.rxjava3.functions.Function

object ProductDetailsAnalyticsViewModelClosure6 : Function<Variant, BranchEvent> {
    override fun apply(it: Variant): BranchEvent {
        // Builds a view-item event whose metadata carries "evar3=<style>-<color>", e.g. style 1234
        // and color 001 give "evar3=1234-001".
        return BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM).addContentItems(
            BranchUniversalObject().setContentMetadata(
                ContentMetadata().setSku("evar3=${it.styleCode}-${it.colorCode}")
            )
        )
    }
}
