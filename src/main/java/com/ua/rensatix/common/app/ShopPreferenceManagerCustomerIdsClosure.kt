package com.ua.rensatix.common.app

import com.google.gson.reflect.TypeToken

/**
 * Helper class to provide generic [Type] needed for deserializing a ids list
 */
class ShopPreferenceManagerCustomerIdsClosure internal constructor() : TypeToken<List<String>?>()
