package com.ua.rensatix.loyalty.data

internal object ZipCodeRepositoryProvider {
    /**
     * One shared repository, created on first access with its default dependencies.
     */
    @get:JvmName("instanceValue")
    val instance: ZipCodeRepository by lazy { ZipCodeRepositoryImpl() }

    /** The callers' form of [instance]. */
    fun getInstance(): ZipCodeRepository = instance
}
