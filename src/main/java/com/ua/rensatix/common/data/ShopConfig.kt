package com.ua.rensatix.common.data

import com.ua.rensatix.firebase.data.EmployeeOrderTermsAndConditions
import com.ua.rensatix.firebase.data.GiftCardIdentifiers
import com.ua.rensatix.firebase.data.GlobalMessages
import com.ua.rensatix.firebase.data.MobilePromotions
import com.ua.rensatix.firebase.data.ParticleEffectLocations
import com.ua.rensatix.firebase.data.ShippingMessages

/*
 * Defines the contract for providing access to remote configurations fetched from Firebase Remote Config.
 */
interface ShopConfig {

    /**
     * Fetch and activate remote config from Firebase.
     *
     * @param onCompleteListener The listener to be notified when the operation is complete.
     */
    fun initialize(onCompleteListener: () -> Unit)

    /**
     * Provides the map of gift card identifiers as configured in Firebase Remote Config.
     *
     * @return [GiftCardIdentifiers] containing the identifiers in either regions
     */
    val giftCardIdentifiers: GiftCardIdentifiers

    /**
     * Provide the list of shipping messages as Description for shipping methods in checkout.
     */
    val shippingMethodMessages: ShippingMessages?

    /**
     * Provide the global messages.
     */
    val globalMessages: GlobalMessages?

    /**
     * Provide the list of MobilePromotions.
     */
    val mobilePromotions: MobilePromotions?

    /**
     * Provide the employee order terms and conditions.
     */
    val employeeOrderTermsAndConditions: EmployeeOrderTermsAndConditions?

    /**
     * Provides values for different particle effect live locations as
     * configured in Firebase Remote Config
     */
    val particleEffectLocations: ParticleEffectLocations?

    /**
     * Provides size overrides for internal name -> editorial name
     */
    val sizeDisplayNames: Map<String, String>

    /**
     * Provides fit type overrides for internal name -> editorial name
     */
    val fitTypeMessages: Map<String, String>

    /**
     * Provides the maximum number of For You stories.
     */
    val maxForYouStoriesCount: Long

    /**
     * Mapped value of: {true} {false}
     * [Boolean] true - to show the social shopping section on the category screen
     * [Boolean] false - to hide the social shopping section on the category screen
     */
    val showSocialShoppingOnCategories: Boolean

    /**
     * Mapped value of: {true} {false}
     * [Boolean] true - to show the social shopping section Caldetor stories on the for you screen
     * [Boolean] false - to hide the social shopping section Caldetor stories on the for you screen
     */
    val showCaldetorSocialShoppingOnForYouV2: Boolean

    /**
     * Mapped value of: {"title", "social_shopping"}
     * "social_shopping" - generic social shopping title
     * "title" - display one title
     */
    val socialShoppingHeadline: String?

    /**
     * The For You preferences module's header; the layout's texts stay unless both are non-empty.
     */
    val dynamicPreferencesHeaderTitle: String
    val dynamicPreferencesHeaderSubtitle: String

    /**
     * Whether the configured preferences header opens the feed preferences when tapped.
     */
    val isDynamicPreferencesHeaderTappable: Boolean
}
