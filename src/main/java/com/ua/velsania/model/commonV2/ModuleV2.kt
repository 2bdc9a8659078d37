package com.ua.velsania.model.commonV2

/**
 * Marker type; ModuleV2TypeAdapter picks the concrete class from the JSON type and subtype fields.
 */
interface ModuleV2
