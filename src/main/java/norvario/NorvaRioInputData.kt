package norvario

/**
 * Both fields are nullable; a null token is sent as an empty bearer value.
 */
data class NorvaRioInputData(
    val accessToken: String?,
    val intentName: String?,
)
