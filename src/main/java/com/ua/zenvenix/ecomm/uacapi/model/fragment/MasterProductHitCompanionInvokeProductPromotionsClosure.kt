package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * List reader for product promotions: every item is parsed as a nested object by
 * ProductPromotion.invoke, in list order.
 */
internal object MasterProductHitCompanionInvokeProductPromotionsClosure : o.c_2<MasterProductHit.ProductPromotion> {
    // Each list item is read as a nested ProductPromotion object
    override fun read(listReader: o.b_2): MasterProductHit.ProductPromotion? =
        listReader.a<MasterProductHit.ProductPromotion>(o.d_2 { reader -> MasterProductHit.ProductPromotion.invoke(reader) })
}
