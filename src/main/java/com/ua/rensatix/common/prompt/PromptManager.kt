package com.ua.rensatix.common.prompt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.LruCache
import androidx.annotation.AnimRes
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.AppLaunchRePromptConfig
import com.ua.rensatix.common.data.CameraPromptConfig
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Walks a list of prompt types in order and launches at most one prompt per call.
 */
@Singleton
class PromptManager @Inject constructor(
    private val context: Context,
    private val preferenceManager: ShopPreferenceManager,
    private val lruCache: LruCache<Any, Any>
) {

    enum class PromptType {
        ONBOARDING,
        LOCATION,
        PUSH_NOTIFICATION,
        CAMERA,
        APP_LAUNCH,
        SAVED_ITEMS_DISCLOSURE
    }

    fun displayPromptIfNeeded(
        types: List<PromptType?>,
        parentActivity: Activity,
        @AnimRes enterAnimation: Int,
        @AnimRes exitAnimation: Int
    ) {
        for (type in types) {
            Timber.i("Processing prompt type: %s", type)

            // Whether onboarding preferences are cached, passed to the configs that need it; read
            // again for each type.
            val useCache = lruCache["OnboardingPreferences"] != null

            val config = when (type) {
                PromptType.ONBOARDING -> OnboardingPromptConfig(preferenceManager, useCache)
                PromptType.PUSH_NOTIFICATION -> PushNotificationPromptConfig(context, preferenceManager)
                // LOCATION and null have no branch and fall through to the else below.
                PromptType.CAMERA -> CameraPromptConfig(parentActivity)
                PromptType.APP_LAUNCH -> AppLaunchRePromptConfig(context, preferenceManager, useCache)
                PromptType.SAVED_ITEMS_DISCLOSURE -> SavedItemsDisclosurePromptConfig(preferenceManager)
                else -> {
                    Timber.w("Unrecognized prompt type requested!")
                    return
                }
            }

            // Configs that return false may already have marked their check as done, so order in
            // the list matters.
            if (config.shouldDisplayPrompt()) {
                val promptActivityClazz = config.activityForPrompt
                Timber.i("About to launch instance of %s for prompt type %s", promptActivityClazz?.simpleName, type)
                try {
                    val intent = Intent(parentActivity, promptActivityClazz).apply {
                        // Started from the application context, which is not an activity, so
                        // NEW_TASK is needed.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    context.startActivity(intent)
                    parentActivity.overridePendingTransition(enterAnimation, exitAnimation)
                    // Stop after the first prompt launches; if the launch throws, the loop goes on
                    // to the next type.
                    return
                } catch (err: Throwable) {
                    Timber.w(err, "Unable to launch prompt activity.")
                }
            } else {
                Timber.i("Prompt manager suggests NOT to display prompt!")
            }
        }
    }

}
