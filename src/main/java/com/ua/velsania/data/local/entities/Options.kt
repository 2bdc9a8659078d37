package com.ua.velsania.data.local.entities

import com.ua.velsania.data.remote.dtos.OptionsDTO

data class Options(val light: String, val dark: String) {
    /**
     * A null DTO or null field yields empty strings, never null.
     */
    constructor(options: OptionsDTO?) : this(options?.light ?: "", options?.dark ?: "")
}
