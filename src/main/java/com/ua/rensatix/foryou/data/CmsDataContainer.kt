package com.ua.rensatix.foryou.data

import com.ua.velsania.model.common.Story

/**
 * Each list defaults to empty, so any section can be left out when building a container.
 */
data class CmsDataContainer(
    val topCoreMediaCmsContent: List<CmsListData> = listOf(),
    val bottomCoreMediaCmsContent: List<CmsListData> = listOf(),
    val cloudCmsContent: List<Story> = listOf()
)
