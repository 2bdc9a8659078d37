package com.ua.zenvenix.ecomm.components.common.data

import com.ua.zenvenix.ecomm.dto.product.SizePreferenceOptionDTO

interface GetSizePreferencesListener {
    /**
     * The outer and inner map keys are not shown being built here, so their meaning is not fixed
     * by this file.
     */
    fun onSuccess(
        sizePreferenceSelections: Map<String, Map<String, List<SizePreferenceOptionDTO>>>
    )

    fun onError(throwable: Throwable)
}
