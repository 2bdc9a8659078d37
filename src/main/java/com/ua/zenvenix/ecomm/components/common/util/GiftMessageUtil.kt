package com.ua.zenvenix.ecomm.components.common.util

import com.ua.zenvenix.ecomm.EcommConstants

/**
 * Utility to deal with gift messages.
 */
object GiftMessageUtil {

    /**
     * Returns the number of characters left of the 140 character limit.
     * Once the input reaches 70 characters, the characters after the last
     * space within the first 70 are counted as used as well.
     */
    fun getRemainingCharCount(input: String): Int {
        // Below 70 characters every character costs one. Example: 20 characters leave 120.
        val length = input.length
        if (length < EcommConstants.MAX_CHAR_LIMIT_FOR_GIFT_MSG_PER_LINE) {
            return EcommConstants.MAX_CHAR_LIMIT_FOR_GIFT_MSG - length
        }
        val inputString = input.substring(0, EcommConstants.MAX_CHAR_LIMIT_FOR_GIFT_MSG_PER_LINE)
        val inputStringReversed = StringBuilder(inputString).reverse().toString()
        // The reversed index equals the number of characters after the last space in the first 70.
        // Example: with 80 characters and that space at index 64, the result is 140 - 5 - 80 = 55.
        val firstOccuranceOfSpace = inputStringReversed.indexOf(" ")
        if (firstOccuranceOfSpace == -1) {
            return EcommConstants.MAX_CHAR_LIMIT_FOR_GIFT_MSG - length
        }
        return EcommConstants.MAX_CHAR_LIMIT_FOR_GIFT_MSG - firstOccuranceOfSpace - length
    }

    /**
     * Uses the same count as getRemainingCharCount, so the limit is reached exactly when that
     * count is zero or less.
     */
    fun hasReachedGiftMessageCharacterLimit(input: String): Boolean {
        val length = input.length
        if (length < EcommConstants.MAX_CHAR_LIMIT_FOR_GIFT_MSG_PER_LINE) {
            return false
        }
        val inputString = input.substring(0, EcommConstants.MAX_CHAR_LIMIT_FOR_GIFT_MSG_PER_LINE)
        val inputStringReversed = StringBuilder(inputString).reverse().toString()
        val firstOccuranceOfSpace = inputStringReversed.indexOf(" ")
        if (firstOccuranceOfSpace == -1) {
            return EcommConstants.MAX_CHAR_LIMIT_FOR_GIFT_MSG - length <= 0
        }
        return EcommConstants.MAX_CHAR_LIMIT_FOR_GIFT_MSG - firstOccuranceOfSpace - length <= 0
    }

}
