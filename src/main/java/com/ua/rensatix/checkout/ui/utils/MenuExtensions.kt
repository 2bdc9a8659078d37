package com.ua.rensatix.checkout.ui.utils

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colors the whole title of this menu item with the given color resource. */
fun MenuItem.setTextColor(context: Context, @ColorRes color: Int) {
    val string = SpannableString(title)
    // Flags 0 with the range 0 to length covers every character of the title.
    string.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, string.length, 0)
    // The title is replaced by the spanned copy so the color shows when the item is drawn.
    this.title = string
}
