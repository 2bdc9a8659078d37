package com.ua.rensatix.customer

object CustomerRepositoryProvider {

    /**
     * Built once on first access and then shared; callers see it only as CustomerRepos.
     */
    val instance: CustomerRepos by lazy {
        CustomerRepository()
    }
}
