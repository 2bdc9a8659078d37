package com.ua.zenvenix.ecomm.components.common.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import java.util.Locale
import kotlin.math.roundToLong

object ViewUtils {
    @JvmStatic
    fun applyBoldStyleToText(text: String?, textToBold: String?): SpannableStringBuilder? {
        var text: String? = text ?: return null

        val builder = SpannableStringBuilder()

        // The trim below only decides whether textToBold has visible content. The search itself
        // uses the untrimmed textToBold.
        if (textToBold != null) {
            //From String.trim() which tests whitespace on ASCII values
            var startIndex = 0
            var endIndex = textToBold.length - 1
            var triming = false

            while (startIndex <= endIndex) { //Loop until reach middle of String
                val index = if (triming == false) startIndex else endIndex
                // Like String.trim(), this treats every character at or below ' ' as whitespace.
                val match = textToBold[index] <= ' '//Test if index character is whitespace.

                if (triming == false) {
                    if (match == false) triming = true//first non whitespace character found
                    else startIndex++ //left no-whitespace not found yet keep looking
                } else {
                    if (match) endIndex--//right no-whitespace not found yet keep looking
                    else break //found non whitespace youre done
                }
            }//endWhile

            val trimmed = textToBold.subSequence(startIndex, endIndex + 1).toString()//Subquence from either side or loop end point

            if (trimmed.isNotEmpty()) {

                // Both strings are lowercased with Locale.US so the match ignores case the same
                // way on every device locale.
                val lowerCaseText = text!!.lowercase(Locale.US)
                val lowerCaseName = textToBold.lowercase(Locale.US)

                // Only the first occurrence is bolded. When there is no match, the text is
                // returned without a span.
                val productNameIndex = lowerCaseText.indexOf(lowerCaseName)
                val productNameLength = lowerCaseName.length//String size
                val start = productNameIndex//start of occurrence
                val end = (productNameIndex + productNameLength)//end of occurrence


                if (start >= 0 && end >= 0) {

                    //Bold style
                    if (start >= 0 && end >= 0) {
                        builder.append(text)
                        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
                    }

                    return builder
                } else {
                    return builder.append(text)
                }
            }
        }//endl if

        return builder.append(text)
    }

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Scales by densityDpi / 160. Example: 10dp at 480 dpi gives 30px.
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    @JvmStatic
    fun doesAssetExist(product: ProductDTO, materialIndex: Int, assetIndex: Int): Boolean {
        // Guards both list bounds, so callers can index colors and assets without a range error.
        return product.colors.size > materialIndex && product.colors[materialIndex].assets.size > assetIndex
    }

    @JvmStatic
    fun getDefaultMaterialIndex(product: ProductDTO?): Int {
        // Null input, no requested code or at most one color gives index 0.
        if (product == null || product.requestedMaterialCode == null || product.colors.size <= 1) {
            return 0
        }

        val size = product.colors.size
        (0..size - 1)
                .filter { product.colors[it].colorCode == product.requestedMaterialCode }
                .forEach { return it }

        return 0
    }

    @JvmStatic
    fun setLetterSpacing(tv: TextView, spacing: Float) {
        tv.letterSpacing = spacing
    }

    @SuppressWarnings("NumericCastThatLosesPrecision")
    @JvmStatic
    fun setTitleImageWidthHeight(titleImage: ImageView, displayMetrics: DisplayMetrics) {
        val imageAspectRatio = 0.87
        // Width is 87% of the screen and height 17% of that width. Example: 1080px wide gives 940
        // by 160.
        val width = (displayMetrics.widthPixels * imageAspectRatio).roundToLong().toInt()
        val height = (0.17 * (displayMetrics.widthPixels * imageAspectRatio)).roundToLong().toInt()

        titleImage.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself so the size is applied once, on the first draw.
                titleImage.viewTreeObserver.removeOnPreDrawListener(this)

                if (titleImage.height != height || titleImage.width != width) {
                    titleImage.layoutParams.width = width
                    titleImage.layoutParams.height = height
                    titleImage.requestLayout()
                }

                // Returning true lets the current draw go ahead.
                return true
            }
        })
    }

    @JvmStatic
    fun showSnackBar(rootView: View, layoutInflater: LayoutInflater, overrideMessage: String?,
                 showSnackbarDuration: Int) {
        // A null message shows an empty snackbar. layoutInflater is not used.
        Snackbar.make(rootView, overrideMessage ?: "", showSnackbarDuration).show()
    }

    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Views whose layout params do not support margins are left unchanged.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }
}
