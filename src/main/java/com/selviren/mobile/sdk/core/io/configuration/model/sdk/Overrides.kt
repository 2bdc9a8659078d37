package com.selviren.mobile.sdk.core.io.configuration.model.sdk

/**
 * Typed list so the override JSON array deserializes straight into OverrideConfig entries.
 */
internal class Overrides() : ArrayList<OverrideConfig>()
