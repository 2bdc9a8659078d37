package norvario

import com.google.gson.Gson
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiResponse
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData

/**
 * Converts by serializing to JSON and reading back, so fields map by their serialized names;
 * fields absent in either type are dropped or left at defaults.
 */
fun TokenToCodeApiResponse.toNorvaRioData(): TokenToCodeData {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), TokenToCodeData::class.java)
}
