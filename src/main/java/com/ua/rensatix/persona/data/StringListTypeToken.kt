package com.ua.rensatix.persona.data

import com.google.gson.reflect.TypeToken

/**
 * A subclass keeps the generic List<String> type at runtime so Gson can rebuild the element type.
 */
internal class StringListTypeToken : TypeToken<List<String>>()
