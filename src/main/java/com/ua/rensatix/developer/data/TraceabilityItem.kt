package com.ua.rensatix.developer.data

/** One row of the traceability details: a property's name and its value. */
data class TraceabilityItem(val key: String, val value: String?)
