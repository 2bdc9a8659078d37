package com.ua.rensatix.customer.ui

import android.util.Log

/**
 * The code sent is fixed by three inputs only; as a data class, two instances with the same inputs
 * are equal and give the same value.
 */
data class SfmcSourceCode(
    private val originator: Originator,
    private val accountOperation: AccountOperation,
    private val enrollCustomerIntoLoyalty: Boolean
) {
    /**
     * Recomputed on every read, with no caching, so it always reflects the current enum mapping.
     */
    val value: String get() = originator.sfmcSourceCode(accountOperation, enrollCustomerIntoLoyalty)

    // region SfmcSourceCode subclasses

    enum class Originator {
        MoreMenuAccount,
        MoreMenuJoinUaRewardsItem,
        RewardsLanderForYou,
        OrderConfirmation,
        EarlyAccessPdp,
        Checkout,
        Default;

        /** The originator named [value], or this one (with a warning) when no originator has that name. */
        fun enumFromString(value: String?): Originator =
            values().firstOrNull { it.name == value } ?: also { Log.w("@@", "enumFromString: value:$value, default:$it") }

        /** Existing accounts and loyalty enrollments get the loyalty variant of the code. */
        fun sfmcSourceCode(accountOperation: AccountOperation, enrollCustomerIntoLoyalty: Boolean): String = when (this) {
            MoreMenuAccount -> when (accountOperation) {
                AccountOperation.CreateAccount ->
                    if (enrollCustomerIntoLoyalty) {
                        "AppLoyaltyMoreMenuRegistration"
                    } else {
                        "AppMoreMenuRegistration"
                    }
                // For an existing account, the enrollment flag is ignored and the loyalty code is
                // always returned; the other originators follow the same rule.
                AccountOperation.ExistingAccount -> "AppLoyaltyMoreMenuRegistration"
            }
            MoreMenuJoinUaRewardsItem -> when (accountOperation) {
                AccountOperation.CreateAccount ->
                    if (enrollCustomerIntoLoyalty) {
                        "AppLoyaltyMoreMenuRewards"
                    } else {
                        "AppMoreMenuRewards"
                    }
                AccountOperation.ExistingAccount -> "AppLoyaltyMoreMenuRewards"
            }
            RewardsLanderForYou -> when (accountOperation) {
                AccountOperation.CreateAccount ->
                    if (enrollCustomerIntoLoyalty) {
                        "AppLoyaltyRewardsLander"
                    } else {
                        "AppRewardsLander"
                    }
                AccountOperation.ExistingAccount -> "AppLoyaltyRewardsLander"
            }
            // The loyalty code is always returned here, whatever the account operation or
            // enrollment flag.
            OrderConfirmation -> "AppLoyaltyOrderConf"
            EarlyAccessPdp -> when (accountOperation) {
                AccountOperation.CreateAccount ->
                    if (enrollCustomerIntoLoyalty) {
                        "AppLoyaltyEarlyAccess"
                    } else {
                        "AppEarlyAccess"
                    }
                AccountOperation.ExistingAccount -> "AppLoyaltyEarlyAccess"
            }
            Checkout -> when (accountOperation) {
                AccountOperation.CreateAccount ->
                    if (enrollCustomerIntoLoyalty) {
                        "AppLoyaltyCheckout"
                    } else {
                        "AppCheckout"
                    }
                AccountOperation.ExistingAccount -> "AppLoyaltyCheckout"
            }
            // Unlike the other originators, the result ignores both the account operation and the
            // enrollment flag.
            Default -> "E249"
        }
    }

    /**
     * Adding a value here forces every exhaustive when in sfmcSourceCode to handle it, or the code
     * will not compile.
     */
    enum class AccountOperation {
        CreateAccount,
        ExistingAccount
    }

    // endregion

    companion object
}
