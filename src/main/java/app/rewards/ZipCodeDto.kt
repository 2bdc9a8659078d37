package app.rewards

/**
 * When eligible is omitted, it defaults to false.
 */
data class ZipCodeDTO(
    val eligible: Boolean = false
)
