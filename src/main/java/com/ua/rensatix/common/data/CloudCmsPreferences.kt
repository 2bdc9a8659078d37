package com.ua.rensatix.common.data

/**
 * Branch and batch title used to select content.
 */
data class CloudCmsPreferences(val branchId: String, val batchTitle: String)
