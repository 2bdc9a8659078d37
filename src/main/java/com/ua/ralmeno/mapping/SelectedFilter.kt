package com.ua.ralmeno.mapping

/**
 * The filters selected on a page, each as "key=value", and the same list joined with "|".
 */
data class SelectedFilter(val filters: List<String>, val joinedFilters: String)
