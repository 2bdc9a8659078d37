package app.rewards

/**
 * When eligible is omitted, it defaults to false.
 */
data class ZipCodeDto(
    val eligible: Boolean = false
)
