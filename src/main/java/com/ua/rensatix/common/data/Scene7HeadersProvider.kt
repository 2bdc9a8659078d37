package com.ua.rensatix.common.data

object Scene7HeadersProvider {
    /**
     * Created on first access, so the configuration lookup starts only when the headers are first
     * needed.
     */
    @get:JvmName("instanceValue")
    val instance: Scene7Headers by lazy { Scene7HeadersImpl() }

    /** The callers' form of [instance]. */
    fun getInstance(): Scene7Headers = instance
}
