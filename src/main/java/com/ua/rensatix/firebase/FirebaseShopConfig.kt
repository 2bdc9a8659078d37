package com.ua.rensatix.firebase

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSyntaxException
import com.ua.rensatix.R
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.firebase.data.EmployeeOrderTermsAndConditions
import com.ua.rensatix.firebase.data.GiftCardIdentifiers
import com.ua.rensatix.firebase.data.GlobalMessages
import com.ua.rensatix.firebase.data.MobilePromotions
import com.ua.rensatix.firebase.data.ParticleEffectLocations
import com.ua.rensatix.firebase.data.ShippingMessages
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Each getter reads the currently active remote values, falling back to the bundled defaults until
 * initialize has fetched and activated.
 */
class FirebaseShopConfig(
  private val config: FirebaseRemoteConfig = Firebase.remoteConfig
) : ShopConfig {

  private val keyDynamicPreferencesHeaderSubtitle = "DynamicPreferencesHeaderSubtitle"
  private val keyDynamicPreferencesHeaderTitle = "DynamicPreferencesHeaderTitle"
  private val keyEmployeeOrderTermsAndConditions = "EmployeeOrderTermsConditions"
  private val keyGiftCardIdentifiers = "GiftCardIdentifiers"
  private val keyGlobalMessages = "GlobalMessages"
  private val keyIsDynamicPreferencesHeaderModuleTappable = "IsDynamicPreferencesHeaderModuleTappable"
  private val keyMaxForYouStoriesCount = "MaxForYouStoriesCount"
  private val keyMobilePromotions = "MobilePromotions"
  private val keyParticleEffectLocations = "ParticleEffectLocations"
  private val keySendPreferencesToCogscale = "SendPreferencesToCogScale"
  private val keyShippingMethodMessages = "ShippingMethodMessages"
  private val keyShowCaldetorSocialShoppingOnForYouV2 = "ShowCuralateSocialShoppingOnForYouV2"
  private val keyShowSocialShoppingOnCategories = "ShowSocialShoppingOnCategories"
  private val keySizeDisplayNames = "SizeDisplayNames"
  private val keySocialShoppingHeadline = "SocialShoppingHeadline"

  private val keyReturnsExchangesPolicy = "ReturnsExchangesPolicy"
  private val keyFitTypeMessages = "FitTypeMessages"

  /**
   * Malformed dates and ints become null instead of failing the whole parse; the Int adapter only
   * catches NumberFormatException.
   */
  private val gson: Gson = GsonBuilder()
    .registerTypeAdapter(Date::class.java, JsonDeserializer<Date?> { json, _, _ ->
      try {
        // Parsed in the device's default time zone, since the pattern carries no offset.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(json.asString)
      } catch (exception: ParseException) {
        Timber.e(exception)
        null
      }
    })
    .registerTypeAdapter(Int::class.java, JsonDeserializer<Int?> { json, _, _ ->
      try {
        json.asInt
      } catch (exception: NumberFormatException) {
        Timber.e(exception)
        null
      }
    })
    .registerTypeAdapter(GiftCardIdentifiers::class.java, GiftCardIdentifiers.TypeAdapter)
    .create()

  /**
   * Both calls are asynchronous and not awaited, so a getter called right after construction can
   * run before the defaults are loaded.
   */
  init {
    config.setConfigSettingsAsync(remoteConfigSettings {})
    config.setDefaultsAsync(R.xml.firebase_remote_config_defaults)
  }

  /**
   * Returns its argument unchanged so it can wrap a getter's result inline, e.g. key
   * "GlobalMessages" logs as "globalMessages.get() = ...".
   */
  private fun <T> logGet(value: T, key: String): T {
    Timber.d("FirebaseShopConfig.${key.decapitalize(Locale.getDefault())}.get() = $value")
    return value
  }

  override val employeeOrderTermsAndConditions: EmployeeOrderTermsAndConditions? get() {
    return try {
      // An empty remote string makes Gson return null, so a missing key gives null, as bad JSON
      // does.
      gson.fromJson(config.getString(keyEmployeeOrderTermsAndConditions), EmployeeOrderTermsAndConditions::class.java)
    } catch (exception: JsonSyntaxException) {
      Timber.e(exception)
      null
    }?.let {
      logGet(it, keyEmployeeOrderTermsAndConditions)
    }
  }

  /**
   * The cast is unchecked, so non-string JSON values such as numbers pass through as Double at
   * runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override val fitTypeMessages: Map<String, String> get() {
    return try {
      gson.fromJson(config.getString(keyFitTypeMessages), Map::class.java) as Map<String, String>?
    } catch (exception: JsonSyntaxException) {
      Timber.e(exception)
      null
    }.orEmpty().let {
      logGet(it, keyFitTypeMessages)
    }
  }

  override val giftCardIdentifiers: GiftCardIdentifiers get() {
    return try {
      gson.fromJson(config.getString(keyGiftCardIdentifiers), GiftCardIdentifiers::class.java)
    } catch (exception: JsonSyntaxException) {
      Timber.e(exception)
      null
    } ?: run {
      logGet(GiftCardIdentifiers(), keyGiftCardIdentifiers)
    }
  }

  override val globalMessages: GlobalMessages? get() {
    return try {
      gson.fromJson(config.getString(keyGlobalMessages), GlobalMessages::class.java)
    } catch (exception: JsonSyntaxException) {
      Timber.e(exception)
      null
    }?.let {
      logGet(it, keyGlobalMessages)
    }
  }

  /**
   * A non-numeric remote value makes getLong return the static default of 0.
   */
  override val maxForYouStoriesCount: Long get() =
    logGet(config.getLong(keyMaxForYouStoriesCount), keyMaxForYouStoriesCount)

  override val mobilePromotions: MobilePromotions? get() {
    return try {
      gson.fromJson(config.getString(keyMobilePromotions), MobilePromotions::class.java)
    } catch (exception: JsonSyntaxException) {
      Timber.e(exception)
      null
    }?.let {
      logGet(it, keyMobilePromotions)
    }
  }

  override val particleEffectLocations: ParticleEffectLocations? get() {
    return try {
      gson.fromJson(config.getString(keyParticleEffectLocations), ParticleEffectLocations::class.java)
    } catch (exception: JsonSyntaxException) {
      Timber.e(exception)
      null
    }?.let {
      logGet(it, keyParticleEffectLocations)
    }
  }

  override val shippingMethodMessages: ShippingMessages? get() {
    return try {
      gson.fromJson(config.getString(keyShippingMethodMessages), ShippingMessages::class.java)
    } catch (exception: JsonSyntaxException) {
      Timber.e(exception)
      null
    }?.let {
      logGet(it, keyShippingMethodMessages)
    }
  }

  override val showCaldetorSocialShoppingOnForYouV2: Boolean get() =
    logGet(config.getBoolean(keyShowCaldetorSocialShoppingOnForYouV2), keyShowCaldetorSocialShoppingOnForYouV2)

  override val showSocialShoppingOnCategories: Boolean get() =
    logGet(config.getBoolean(keyShowSocialShoppingOnCategories), keyShowSocialShoppingOnCategories)

  @Suppress("UNCHECKED_CAST")
  override val sizeDisplayNames: Map<String, String> get() {
    return try {
      gson.fromJson(config.getString(keySizeDisplayNames), Map::class.java) as Map<String, String>?
    } catch (exception: JsonSyntaxException) {
      Timber.e(exception)
      null
    }.orEmpty().let {
      logGet(it, keySizeDisplayNames)
    }
  }

  override val socialShoppingHeadline: String? get() =
    logGet(config.getString(keySocialShoppingHeadline), keySocialShoppingHeadline)

  override val dynamicPreferencesHeaderTitle: String get() =
    logGet(config.getString(keyDynamicPreferencesHeaderTitle), keyDynamicPreferencesHeaderTitle)

  override val dynamicPreferencesHeaderSubtitle: String get() =
    logGet(config.getString(keyDynamicPreferencesHeaderSubtitle), keyDynamicPreferencesHeaderSubtitle)

  override val isDynamicPreferencesHeaderTappable: Boolean get() =
    logGet(config.getBoolean(keyIsDynamicPreferencesHeaderModuleTappable), keyIsDynamicPreferencesHeaderModuleTappable)

  /**
   * The listener runs once on success or failure, so callers can continue even if the fetch fails
   * and defaults stay in effect.
   */
  override fun initialize(onCompleteListener: () -> Unit) {
    val task = config.fetchAndActivate()
    task.addOnSuccessListener {
      Timber.d("FirebaseShopConfig.initialize:")
    }.addOnFailureListener {
      Timber.e(it, "FirebaseShopConfig.initialize:")
    }.addOnCompleteListener {
      Timber.i("FirebaseShopConfig.initialize:")
      onCompleteListener()
    }
  }
}
