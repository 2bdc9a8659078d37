package com.ua.rensatix.loyalty.data

internal object ZipCodeRepositoryProvider {
    /**
     * One shared repository, created on first access with its default dependencies.
     */
    val instance: ZipCodeRepository by lazy { ZipCodeRepositoryImpl() }
}
