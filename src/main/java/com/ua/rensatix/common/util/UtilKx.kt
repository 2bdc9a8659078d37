package com.ua.rensatix.common.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.window.layout.WindowMetricsCalculator
import com.ua.rensatix.R
import recipe.models.ImageContext
import timber.log.Timber
import kotlin.math.ceil

fun Activity.copyToClipboard(label: String, text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
        ClipData.newPlainText(
            label, text
        )
    )
}

/** The same, in the form most callers use. */
@JvmName("dismissKeyboardOf")
fun dismissKeyboard(activity: Activity) = activity.dismissKeyboard()

fun Activity.dismissKeyboard() {
    currentFocus?.let {
        val inputMethodManager =
            it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(
            it.windowToken, 0
        )
    }
}

/**
 * Truncates rather than rounds, so 1.5 px becomes 1.
 */
fun Context.dpToPixels(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
    ).toInt()
}

fun Fragment.findSafeNavController(@IdRes fromId: Int): NavController? {
    val controller = findNavController()
    // Returns the controller only when the current destination matches fromId, so a repeated tap
    // after navigation has started yields null instead of navigating twice.
    if (controller.currentDestination?.id == fromId) {
        return controller
    }
    return null
}

@JvmName("findSafeNavControllerOf")
fun findSafeNavController(fragment: Fragment, @IdRes fromId: Int): NavController? = fragment.findSafeNavController(fromId)

/**
 * Returns null while the window has no width yet. Example: width 1080 gives maxWidth 360 and
 * maxHeight ceil(442.8) = 443.
 */
fun Activity.imageContext(): ImageContext? {
    val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
    val width = metrics.bounds.width()
    if (width > 0) {
        val maxWidth = ceil((1f / 3f) * width)
        return ImageContext(maxWidth, ceil(1.23f * maxWidth))
    }
    return null
}

fun Activity?.isDarkMode(): Boolean {
    // A null activity or configuration falls back to UI_MODE_NIGHT_NO, so the answer is false;
    // only UI_MODE_NIGHT_YES gives true.
    return when ((this?.resources?.configuration?.uiMode ?: Configuration.UI_MODE_NIGHT_NO /* default, return false */) and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_UNDEFINED -> false
        else -> false
    }
}

/**
 * Pops back to the graph start with saveState and restores saved state, so switching between
 * top-level destinations keeps each back stack; single-top avoids stacking the same destination.
 */
fun NavController.navigateToDestinationWithId(@IdRes id: Int): NavController {
    val options = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
        .setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        .setPopUpTo(graph.findStartDestination().id, inclusive = false, saveState = true).build()
    this.navigate(id, null, options)
    return this
}

fun Context.navigateToPlayStore() {
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(getString(R.string.app_store_prefix) + packageName)
        )
    )
}

fun Activity.screenWidth(): Int {
    val metrics = WindowMetricsCalculator.getOrCreate()
        .computeCurrentWindowMetrics(this)
    return metrics.bounds.width()
}

/**
 * Returns null without vibrating when the device has no vibrator or no Vibrator service.
 */
fun Context.thump(millis: Long = 200): Vibrator? {
    val vibrator = getSystemService(Vibrator::class.java)?.let {
        if (!it.hasVibrator()) null else it
    }

    vibrator?.let {
        Timber.d("ProductDetailFragment.thump: ")
        // VibrationEffect is used from Q up; older releases take the deprecated millisecond
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            it.vibrate(
                VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } else {
            @Suppress("DEPRECATION")
            it.vibrate(millis)
        }
    }
    return vibrator;
}

/**
 * Converts a list of [CharSequence] into a bulleted list
 */
fun List<CharSequence>.toBulletedList(bulletGapWidthPx: Int, separator: String): CharSequence {
    val builder = SpannableStringBuilder()
    val items = this.map { SpannableString(it) }

    // Each item spans its full length so the bullet covers the whole entry.
    items.forEach { it.setSpan(BulletSpan(bulletGapWidthPx), 0, it.length, 0) }
    items.forEach {
        builder.append(it)
        builder.append(separator)
    }
    // Trimming removes the separator appended after the last item, along with any surrounding
    // whitespace.
    return builder.trim()
}

fun String.toValidHex(): String {
    // Adds a leading '#' only when absent, so "ff0000" becomes "#ff0000" and "#ff0000" is
    // unchanged.
    return if (!startsWith("#")) "#$this" else this
}

/**
 * Returns value when true and null when false.
 */
fun <T> Boolean.then(value: T): T? {
    if (!this) return null
    return value
}

fun Boolean.yesOrNo(): String {
    return if (this) {
        "yes"
    } else {
        "no"
    }
}
