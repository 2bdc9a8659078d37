package com.ua.rensatix.customer

object BasketRepositoryProvider {
    /**
     * Lazily built on first access, so one shared BasketRepository serves every caller.
     */
    val instance: BasketRepos by lazy { BasketRepository() }
}
