package com.ua.rensatix.customer

object CustomerRepositoryProvider {

    /**
     * Built once on first access and then shared; callers see it only as CustomerRepos.
     */
    @get:JvmName("instanceValue")
    val instance: CustomerRepos by lazy {
        CustomerRepository()
    }

    /** The callers' form of [instance]. */
    fun getInstance(): CustomerRepos = instance
}
