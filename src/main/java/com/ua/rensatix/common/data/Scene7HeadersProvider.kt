package com.ua.rensatix.common.data

object Scene7HeadersProvider {
    /**
     * Created on first access, so the configuration lookup starts only when the headers are first
     * needed.
     */
    val instance: Scene7Headers by lazy { Scene7HeadersImpl() }
}
