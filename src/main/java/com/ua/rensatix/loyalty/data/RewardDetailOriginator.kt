/*
 * A Parcelable origin for a reward detail screen, with each subclass fixing its analytics page
 * name. With no constructor properties, @Parcelize parcels only which subclass it is, and the name
 * comes back from the constructor.
 */
package com.ua.rensatix.loyalty.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The screen a reward's detail was opened from; its page name goes with the detail screens'
 * analytics, and the detail screens navigate back by it.
 */
sealed class RewardDetailOriginator(val analyticsPageName: String) : Parcelable {
    @Parcelize
    class MyLocker : RewardDetailOriginator("loyalty|my-locker")

    @Parcelize
    class AllRewards : RewardDetailOriginator("loyalty|all-rewards")

    @Parcelize
    class Minihub : RewardDetailOriginator("loyalty|minihub")
}
