package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

internal object UnstableSizeChartsQueryCompanionOPERATIONNAMEClosure: i {
    /**
     * Fixed operation name reported for this query; must match the query's declared name.
     */
    override fun name(): String = "UnstableSizeChartsQuery"
}
