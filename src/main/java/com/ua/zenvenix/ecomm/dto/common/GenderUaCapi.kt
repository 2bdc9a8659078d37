/*
 * Gender values, sent to the server by their names.
 */
package com.ua.zenvenix.ecomm.dto.common

enum class GenderUaCapi {
    MALE,
    FEMALE,
    OTHER
}
