package com.ua.rensatix.common.app

import com.google.gson.reflect.TypeToken

/**
 * Helper class to provide generic [Type] needed for deserializing selected user preference options list
 */
class ShopPreferenceManagerSelectedUserPreferenceOptionsClosure internal constructor() : TypeToken<List<String>?>()
