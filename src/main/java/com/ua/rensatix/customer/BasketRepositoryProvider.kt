package com.ua.rensatix.customer

object BasketRepositoryProvider {
    /**
     * Lazily built on first access, so one shared BasketRepository serves every caller.
     */
    @get:JvmName("instanceValue")
    val instance: BasketRepos by lazy { BasketRepository() }

    /** The callers' form of [instance]. */
    fun getInstance(): BasketRepos = instance
}
