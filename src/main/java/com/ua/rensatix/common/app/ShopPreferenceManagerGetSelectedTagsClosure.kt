package com.ua.rensatix.common.app

import com.google.gson.reflect.TypeToken

/**
 * Helper class to provide generic [Type] needed for deserializing a selected tags list
 */
class ShopPreferenceManagerGetSelectedTagsClosure internal constructor() : TypeToken<List<Long>?>()
