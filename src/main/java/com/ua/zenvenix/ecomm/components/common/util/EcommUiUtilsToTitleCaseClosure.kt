package com.ua.zenvenix.ecomm.components.common.util

/**
 * Maps each word to its capitalized form, uppercasing only the first character and leaving the
 * rest unchanged.
 */
internal object EcommUiUtilsToTitleCaseClosure : Function1<String, CharSequence> {
  override fun invoke(it: String): CharSequence {
    return it.capitalize()
  }
}
