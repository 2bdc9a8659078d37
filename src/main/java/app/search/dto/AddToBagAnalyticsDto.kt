package app.search.dto

class AddToBagAnalyticsDto(
    val productName: String,
    val productId: String,
    val variationId: String,
    val price: Double
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToBagAnalyticsDto) return false

        if (productName != other.productName) return false
        if (productId != other.productId) return false
        if (variationId != other.variationId) return false
        // Uses compareTo rather than ==, so NaN equals NaN and 0.0 differs from -0.0. This agrees
        // with Double.hashCode below.
        if (price.compareTo(other.price) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines all four fields equals compares, using multiplier 31. A field added to equals
        // must also be added here.
        var result = productName.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + variationId.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddToBagAnalyticsDto(productName=$productName, productId=$productId, variationId=$variationId, price=$price)"
    }
}
