// Stand-in data of the commerce server (catalog, customers, baskets, orders, saved items, loyalty), seeded from
// stubs/servers/data/catalog.json and kept in memory per session; the identity stand-in shares its accounts.
package servers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.floor
import kotlin.math.roundToLong

fun round2(v: Double) = (v * 100).roundToLong() / 100.0

/** A time in the form the commerce API gives dates (milliseconds, UTC), the form the app parses. */
fun apiDate(at: Instant = Instant.now()): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(at)

class Product(val style: String, val name: String, val category: String, val gender: String, val list: Double,
              val sale: Double, val added: String, val colors: List<Map<String, String>>, val sizes: List<String>, val limit: Int?,
              val productType: String? = null, val sizeType: String? = null, val sizeChart: String? = null,
              val loyaltyExclusive: Boolean = false, val looks: Map<String, List<String>> = emptyMap(),
              val prices: Map<String, Double> = emptyMap(), val icons: List<Map<String, String>> = emptyList()) {
    fun sku(color: String, size: String) = "$style-$color-$size"
    /** A size's own price (a gift card's amounts), else the product's. */
    fun price(size: String) = prices[size] ?: sale
    val skus get() = colors.flatMap { c -> sizes.map { sku(c["code"]!!, it) } }
}

class Account(val id: String, var uacfId: String, var email: String, var password: String, var firstName: String?,
              var lastName: String?) {
    var postalCode: String? = null
    var gender: String? = null
    var phone: String? = null
    var birthday: Map<String, Any?>? = null
    var loyalty = "NOT_ENROLLED"
    var points = 0
    val addresses = mutableListOf<MutableMap<String, Any?>>()
    val orders = mutableListOf<Order>()
    val wishlist = mutableListOf<String>()
    val returns = mutableListOf<Map<String, Any?>>()
    /** Profile fields of the identity server that the commerce API doesn't hold (preferences and the like). */
    val profile = JsonObject()
}

/** A basket or order line: a catalog SKU, or an e-gift card (its [egift] details and amount). */
class Line(val id: String, val sku: String, var quantity: Int, val egift: Map<String, Any?>? = null)
class Order(val orderNo: String, val created: String, val lines: List<Line>, val totals: Map<String, Any?>,
            val email: String?, val shipping: Map<String, Any?>?, val name: String?, var status: String = "CREATED")

class Basket(val id: String = UUID.randomUUID().toString()) {
    val lines = mutableListOf<Line>()
    val coupons = mutableListOf<MutableMap<String, Any?>>()
    val rewards = mutableListOf<Map<String, Any?>>()
    var shippingMethod = "standard"
    var shippingAddress: Map<String, Any?>? = null
    var billingAddress: Map<String, Any?>? = null
    var email: String? = null
    var isGift = false
    var giftMessage: String? = null
    var commercialPickup = false
    var idMeScope: String? = null
    val payments = mutableListOf<Map<String, Any?>>()
}

/** One shopper's state: a guest's or a signed-in customer's basket (a customer's orders and saved items live on the account). */
class Session(val token: String, var account: Account?) {
    var basket = Basket()
    val guestOrders = mutableListOf<Order>()
}

object Store {
    private val seed: JsonObject = JsonParser.parseString(dataFile("catalog.json").readText()).asJsonObject
    val currency: String = seed["currency"].asString
    private val taxRate = seed["taxRate"].asDouble
    private fun list(name: String): List<Map<String, Any?>> =
        gson.fromJson<List<Map<String, Any?>>>(seed[name], List::class.java)

    val categories = list("categories")
    val coupons = list("coupons")
    val shippingMethods = list("shippingMethods")
    val stores = list("stores")
    val rewards = list("rewards")
    val products: List<Product> = seed["products"].asJsonArray.map { it.asJsonObject }.map { p ->
        Product(p["style"].asString, p["name"].asString, p["category"].asString, p["gender"].asString, p["list"].asDouble,
            p["sale"].asDouble, p["added"].asString,
            p["colors"].asJsonArray.map { c -> c.asJsonObject.entrySet().associate { it.key to it.value.asString } },
            p["sizes"].asJsonArray.map { it.asString }, p["limit"]?.asInt,
            p["productType"]?.asString, p["sizeType"]?.asString, p["sizeChart"]?.asString, p["loyaltyExclusive"]?.asBoolean ?: false,
            p["looks"]?.asJsonObject?.entrySet()?.associate { (color, codes) -> color to codes.asJsonArray.map { it.asString } }.orEmpty(),
            p["prices"]?.asJsonObject?.entrySet()?.associate { it.key to it.value.asDouble }.orEmpty(),
            p["icons"]?.asJsonArray?.map { i -> i.asJsonObject.entrySet().associate { it.key to it.value.asString } }.orEmpty())
    }
    /** The size preference options the app offers (gender, product type, size type, sizes). */
    val sizePreferenceOptions = list("sizePreferenceOptions")
    /** The size charts, as the schema's UnstableSizeChart: a row is a list of texts and {inch, cm} measurements. */
    val sizeCharts: List<Map<String, Any?>> = list("sizeCharts").map { c ->
        c.filterKeys { it != "rows" } + mapOf("id" to c["code"], "twoSizes" to false, "tableData" to (c["rows"] as List<List<Any?>>).map { row ->
            mapOf("row" to row.map { if (it is Map<*, *>) it + ("__typename" to "SizeChartRowMeasurement") else mapOf("__typename" to "SizeChartRowDatum", "data" to it) })
        })
    }
    val accounts = mutableListOf<Account>()
    private val sessions = mutableMapOf<String, Session>()
    private val orderNumbers = AtomicInteger(2000)

    init { seedAccounts() }

    private fun seedAccounts() {
        seed["customers"].asJsonArray.map { it.asJsonObject }.forEach { c ->
            val a = Account(c["id"].asString, c["uacfId"].asString, c["email"].asString, c["password"].asString,
                c["firstName"]?.asString, c["lastName"]?.asString)
            a.postalCode = c["postalCode"]?.asString
            a.gender = c["gender"]?.asString
            a.loyalty = c["loyalty"]?.asString ?: a.loyalty
            a.points = c["points"]?.asInt ?: 0
            c["addresses"]?.asJsonArray?.forEach { a.addresses += gson.fromJson<MutableMap<String, Any?>>(it, MutableMap::class.java) }
            c["wishlist"]?.asJsonArray?.forEach { a.wishlist += it.asString }
            c["orders"]?.asJsonArray?.map { it.asJsonObject }?.forEach { o ->
                val lines = o["items"].asJsonArray.mapIndexed { i, l -> Line("l$i", l.asJsonObject["sku"].asString, l.asJsonObject["quantity"].asInt) }
                val b = Basket().apply { this.lines += lines }
                a.orders += Order(o["orderNo"].asString, o["creationDate"].asString, lines, totals(b, a), a.email, null, "${a.firstName} ${a.lastName}", o["status"].asString)
            }
            accounts += a
        }
    }

    @Synchronized fun reset() {
        accounts.clear(); sessions.clear(); tokens.clear(); seedAccounts()
    }

    /** The identity tokens handed out by the identity stand-in, each for its account. */
    val tokens = mutableMapOf<String, Account>()

    /** The session of a commerce token from shop/auth; an identity token opens its account's session. Null: unauthorized. */
    @Synchronized fun sessionFor(token: String?): Session? =
        token?.let { sessions[it] ?: tokens[it]?.let { a -> Session(token, a).also { s -> sessions[token] = s } } }

    @Synchronized fun newSession(account: Account?): Session {
        val token = "uacapi-" + UUID.randomUUID()
        return Session(token, account).also { sessions[token] = it }
    }

    fun account(email: String?) = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }

    fun product(style: String) = products.firstOrNull { it.style == style }

    /** The product and its colour and size for a SKU, UPC or style (a style stands for its first variant). */
    fun variant(id: String): Triple<Product, String, String>? {
        products.forEach { p ->
            p.colors.forEach { c -> p.sizes.forEach { s -> if (p.sku(c["code"]!!, s) == id || upc(p, c["code"]!!, s) == id) return Triple(p, c["code"]!!, s) } }
        }
        return product(id)?.let { Triple(it, it.colors.first()["code"]!!, it.sizes.first()) }
    }

    /**
     * The value is "19" followed by the style, the colour code and the size's index, padded with
     * zeros to at least ten characters, so unlike a UPC-A, which is twelve digits ending in a
     * check digit, it has no check digit and may hold letters or run longer.
     */
    private fun upc(p: Product, color: String, size: String) = "19" + (p.style + color + p.sizes.indexOf(size)).padStart(10, '0')

    // ---- maps shaped by the schema (graphql-java reads their keys as fields)

    private fun images(p: Product, color: String) = mapOf("images" to listOf("pdpMainDesktop", "gridTileDesktop").map {
        mapOf("assetName" to "${p.style}-${color}_$it", "recipeCode" to it, "viewType" to it,
            "url" to "https://media.store.example/is/image/Store/${p.style}-${color}_$it", "width" to 1000, "height" to 1000)
    })

    fun variantMap(p: Product, color: String, size: String): Map<String, Any?> {
        val c = p.colors.first { it["code"] == color }
        return mapOf("__typename" to "VariantProduct", "id" to p.sku(color, size), "sku" to p.sku(color, size), "upc" to upc(p, color, size),
            "style" to p.style, "copy" to mapOf("name" to p.name), "currency" to currency, "giftCardType" to "NONE", "gender" to p.gender,
            "lineItemQuantityLimit" to (p.limit ?: 25), "inventory" to mapOf("orderable" to true, "preorderable" to false, "stockLevel" to 25, "exclusiveType" to "NONE"),
            "color" to mapOf("code" to color, "colorway" to c["name"], "hex" to c["hex"]), "size" to mapOf("size" to size, "baseSizeDisplayName" to size),
            "prices" to mapOf("list" to (p.prices[size] ?: p.list), "sale" to p.price(size)), "assets" to images(p, color), "isMadeForOutlet" to false,
            "isLoyaltyExclusive" to p.loyaltyExclusive, "primaryCategory" to mapOf("displayName" to categoryName(p.category)), "productPromotions" to emptyList<Any>(),
            "sizePreferenceOption" to p.sizeType?.let { mapOf("sizeType" to it, "size" to size) })
    }

    private fun categoryName(id: String) = categories.firstOrNull { it["id"] == id }?.get("name")

    /** A product's colours; a colour's hex as the API's colour field gives it, bare (the app's mappings add the '#'). */
    private fun colorMaps(p: Product) = p.colors.map {
        mapOf("color" to it["code"], "name" to it["name"], "colorway" to it["name"], "hex" to it["hex"]!!.removePrefix("#"), "orderable" to true,
            "isOrderable" to true, "assets" to images(p, it["code"]!!))
    }

    private fun pricesRollup(p: Product) = mapOf("list" to mapOf("min" to p.list, "max" to p.list), "sale" to mapOf("min" to p.sale, "max" to p.sale))

    fun masterMap(p: Product): Map<String, Any?> = mapOf("__typename" to "MasterProduct", "id" to p.style, "style" to p.style,
        "copy" to mapOf("name" to p.name), "currency" to currency, "giftCardType" to "NONE", "gender" to p.gender, "isMadeForOutlet" to false,
        "isLoyaltyExclusive" to p.loyaltyExclusive, "isLoyaltyExcluded" to false, "inventory" to mapOf("orderable" to true, "stockLevel" to 25, "exclusiveType" to "NONE"),
        "primaryCategory" to mapOf("displayName" to categoryName(p.category)), "prices" to pricesRollup(p), "colors" to colorMaps(p),
        "baseSizes" to p.sizes, "sizes" to p.sizes.map { mapOf("code" to it, "displayName" to it, "orderable" to true) },
        "variants" to p.colors.flatMap { c -> p.sizes.map { s ->
            mapOf("orderable" to true, "baseSizeDisplayName" to s, "variationValues" to mapOf("color" to c["code"], "size" to s),
                "product" to variantMap(p, c["code"]!!, s))
        } }, "productPromotions" to emptyList<Any>(),
        "sizePreferenceType" to p.productType?.let { mapOf("gender" to p.gender, "productType" to it) },
        "unstableSizeChart" to sizeCharts.firstOrNull { it["code"] == p.sizeChart }, "icons" to p.icons,
        // a colour's look: the outfit's style-colour codes
        "shopTheLookInfo" to mapOf("colors" to p.looks.map { (color, codes) -> mapOf("color" to color, "images" to emptyList<Any>(),
            "outfit" to listOf(mapOf("materialCodes" to codes.map { mapOf("style" to it.substringBefore('-'), "color" to it.substringAfter('-')) })))
        }))

    fun searchHit(p: Product) = mapOf("__typename" to "MasterProductSearchHit", "product" to masterMap(p), "style" to p.style,
        "currency" to currency, "productName" to p.name, "orderable" to true, "giftCardType" to "NONE", "productPromotions" to emptyList<Any>(),
        "prices" to pricesRollup(p), "colors" to colorMaps(p))

    // ---- basket arithmetic

    private fun unitPrice(l: Line) = l.egift?.let { (it["amount"] as Number).toDouble() } ?: variant(l.sku)!!.let { (p, _, size) -> p.price(size) }

    /** The ID.me discount for a verified scope (military, first responders, ...), in percent. */
    private const val ID_ME_PERCENT = 10.0

    /** The basket's totals: products, order discounts (coupons, rewards), shipping, tax. */
    fun totals(b: Basket, account: Account?): Map<String, Any?> {
        val productTotal = round2(b.lines.sumOf { unitPrice(it) * it.quantity })
        var discount = 0.0
        val adjustments = mutableListOf<Map<String, Any?>>()
        b.coupons.forEach { c ->
            val coupon = coupons.firstOrNull { it["code"].toString().equals(c["code"].toString(), true) }
            val min = (coupon?.get("minimum") as? Double) ?: 0.0
            c["statusCode"] = when { coupon == null -> "COUPON_CODE_UNKNOWN"; productTotal < min -> "NO_APPLICABLE_PROMOTION"; else -> "APPLIED" }
            c["valid"] = c["statusCode"] == "APPLIED"
            c["promoName"] = coupon?.get("name")
            if (c["valid"] == true) {
                val percent = (coupon!!["percent"] as Double)
                val off = round2(productTotal * percent / 100)
                discount += off
                adjustments += mapOf("couponCode" to c["code"], "itemText" to coupon["name"], "price" to -off,
                    "appliedDiscount" to mapOf("type" to "PERCENTAGE", "amount" to percent))
            }
        }
        b.idMeScope?.let { scope ->
            val off = round2(b.lines.filter { it.egift == null }.sumOf { unitPrice(it) * it.quantity } * ID_ME_PERCENT / 100)
            discount += off
            adjustments += mapOf("itemText" to "ID.me $scope discount", "price" to -off, "appliedDiscount" to mapOf("type" to "PERCENTAGE", "amount" to ID_ME_PERCENT))
        }
        b.rewards.forEach { r ->
            val off = (r["amount"] as? Double) ?: 0.0
            if (off > 0) {
                discount += off
                adjustments += mapOf("itemText" to r["name"], "price" to -off, "appliedDiscount" to mapOf("type" to "AMOUNT", "amount" to off))
            }
        }
        val subtotal = round2(maxOf(0.0, productTotal - discount))
        val method = shippingMethods.first { it["id"] == b.shippingMethod }
        val freeFrom = method["freeFrom"] as? Double
        val shipping = if (b.lines.all { it.egift != null } || (freeFrom != null && subtotal >= freeFrom)) 0.0 else method["price"] as Double
        val tax = round2((subtotal + shipping) * taxRate)
        return mapOf("productTotal" to productTotal, "subtotal" to subtotal, "shipping" to shipping, "tax" to tax,
            "orderTotal" to round2(subtotal + shipping + tax), "discount" to round2(discount), "adjustments" to adjustments,
            "estimatedLoyaltyPoints" to if (account?.loyalty == "ENROLLED") floor(subtotal).toInt() else 0)
    }

    private fun lineMaps(lines: List<Line>, t: Map<String, Any?>): List<Map<String, Any?>> {
        val productTotal = t["productTotal"] as Double
        val share = if (productTotal > 0) (t["discount"] as Double) / productTotal else 0.0
        return lines.map { l ->
            val total = round2(unitPrice(l) * l.quantity)
            val product = l.egift?.let { egiftMap(l) } ?: variant(l.sku)!!.let { (p, color, size) -> variantMap(p, color, size) }
            mapOf("cursor" to l.id, "node" to mapOf("id" to l.id, "quantity" to l.quantity, "product" to product, "eGiftCardDetails" to l.egift,
                "prices" to mapOf("totalAfterItemDiscount" to total, "totalAfterOrderDiscount" to round2(total * (1 - share))),
                "priceAdjustments" to emptyList<Any>()))
        }
    }

    private fun egiftMap(l: Line) = mapOf("__typename" to "VariantProduct", "id" to l.sku, "sku" to l.sku, "style" to l.sku,
        "copy" to mapOf("name" to "E-Gift Card"), "currency" to currency, "giftCardType" to "EGIFTCARD",
        "prices" to mapOf("list" to l.egift!!["amount"], "sale" to l.egift["amount"]), "productPromotions" to emptyList<Any>())

    private fun shippingMethodMap(m: Map<String, Any?>) = mapOf("id" to m["id"], "name" to m["name"], "description" to m["description"],
        "price" to m["price"], "methodType" to "STANDARD", "cStorePickupEnabled" to false,
        "estimatedArrivalDays" to mapOf("min" to (m["min"] as Double).toInt(), "max" to (m["max"] as Double).toInt()),
        "estimatedArrivalDate" to mapOf("min" to apiDate(Instant.now().plusSeconds(86_400L * (m["min"] as Double).toLong())),
            "max" to apiDate(Instant.now().plusSeconds(86_400L * (m["max"] as Double).toLong()))))

    fun basketMap(s: Session): Map<String, Any?> {
        val b = s.basket
        val t = totals(b, s.account)
        val method = shippingMethods.first { it["id"] == b.shippingMethod }
        return mapOf("__typename" to "Basket", "id" to b.id, "currency" to currency, "isCommercialPickup" to b.commercialPickup,
            "uiHints" to mapOf("useAurus" to true, "paymentKlarnaHide" to false),
            "limitExceededItems" to b.lines.mapNotNull { l ->
                val limit = if (l.egift != null) null else variant(l.sku)!!.first.limit
                if (limit != null && l.quantity > limit) mapOf("itemId" to l.id, "correctQuantity" to limit, "limitExceededBy" to l.quantity - limit) else null
            },
            "productItems" to mapOf("totalCount" to b.lines.sumOf { it.quantity }, "edges" to lineMaps(b.lines, t)),
            "couponItems" to b.coupons.map { it + ("id" to it["code"]) }, "orderPriceAdjustments" to t["adjustments"], "totals" to t,
            "shipments" to listOf(mapOf("id" to "me", "isGift" to b.isGift, "giftMessage" to b.giftMessage,
                "shipmentTotals" to mapOf("shipping" to t["shipping"], "shipment" to t["orderTotal"]), "shippingMethod" to shippingMethodMap(method),
                "shippingAddress" to b.shippingAddress, "availableShippingMethods" to shippingMethods.map { shippingMethodMap(it) })),
            "billingAddress" to b.billingAddress, "paymentInstruments" to b.payments, "idMeScope" to b.idMeScope,
            "customerInfo" to mapOf("email" to (b.email ?: s.account?.email), "customerNo" to s.account?.id,
                "customerName" to s.account?.let { "${it.firstName} ${it.lastName}" }))
    }

    // ---- orders

    @Synchronized fun placeOrder(s: Session, basketId: String): Order {
        val b = s.basket
        require(b.id == basketId) { "Basket $basketId not found" }
        require(b.lines.isNotEmpty()) { "The basket is empty" }
        require(b.payments.isNotEmpty()) { "No payment instrument in the basket" }
        val order = Order("ORD-" + orderNumbers.incrementAndGet(), apiDate(), b.lines.toList(), totals(b, s.account),
            b.email ?: s.account?.email, b.shippingAddress,
            b.shippingAddress?.let { "${it["firstName"]} ${it["lastName"]}" } ?: s.account?.let { "${it.firstName} ${it.lastName}" })
        s.account?.let { a ->
            a.orders.add(0, order)
            if (a.loyalty == "ENROLLED") a.points += order.totals["estimatedLoyaltyPoints"] as Int
            a.points -= b.rewards.sumOf { (it["points"] as Double).toInt() }
        } ?: s.guestOrders.add(0, order)
        s.basket = Basket()
        return order
    }

    fun receiptMap(o: Order) = mapOf("__typename" to "OrderReceipt", "id" to o.orderNo, "orderNo" to o.orderNo, "status" to "CREATED",
        "paymentStatus" to "NOT_PAID", "creationDate" to o.created, "currency" to currency, "totals" to o.totals,
        "productItems" to mapOf("totalCount" to o.lines.sumOf { it.quantity }, "edges" to lineMaps(o.lines, o.totals)),
        "couponItems" to emptyList<Any>(), "orderPriceAdjustments" to o.totals["adjustments"], "shipments" to emptyList<Any>(),
        "paymentInstruments" to emptyList<Any>(), "customerInfo" to mapOf("email" to o.email, "customerName" to o.name))

    fun orderMap(o: Order): Map<String, Any?> {
        val items = o.lines.filter { it.egift == null }.map { l ->
            val (p, color, size) = variant(l.sku)!!
            val c = p.colors.first { it["code"] == color }
            mapOf("shipmentId" to "me", "returnInfo" to mapOf("isEligibleForReturn" to (o.status == "SHIPPED")), "productItem" to mapOf(
                "quantity" to l.quantity, "product" to mapOf("__typename" to "OIS_VariantProductStandard", "sku" to l.sku, "upc" to upc(p, color, size),
                    "copy" to mapOf("name" to p.name), "size" to mapOf("size" to size), "color" to mapOf("colorway" to c["name"]),
                    "prices" to mapOf("sale" to p.sale, "discount" to 0.0, "tax" to round2(p.sale * taxRate), "total" to round2(p.sale * l.quantity)),
                    "assets" to images(p, color))))
        }
        val t = o.totals
        return mapOf("orderNo" to o.orderNo, "status" to o.status, "creationDate" to o.created, "currency" to currency,
            "orderTotal" to t["orderTotal"], "productTotal" to t["productTotal"], "taxTotal" to t["tax"], "shippingTotal" to t["shipping"],
            "isCancellable" to (o.status == "CREATED"), "totalLoyaltyPointsEarned" to (t["estimatedLoyaltyPoints"] as Int).toDouble(),
            "loyaltyPointsEstimated" to (t["estimatedLoyaltyPoints"] as Int).toDouble(), "customerInfo" to mapOf("email" to o.email, "customerName" to o.name),
            "shippingAddress" to o.shipping, "fulfillmentGroups" to listOf(mapOf("type" to "SHIP", "fulfillmentStatus" to o.status, "items" to items,
                "shipment" to if (o.status == "SHIPPED") mapOf("shipmentId" to "me", "trackingNumber" to "1Z-${o.orderNo}",
                    "trackingLink" to "https://www.shop.example/track/${o.orderNo}") else null)),
            "paymentInstruments" to emptyList<Any>(), "orderItems" to items)
    }

    // ---- search

    val sortOptions = linkedMapOf("relevance" to "Relevance", "newest" to "Newest", "price-low-high" to "Price (Low - High)",
        "price-high-low" to "Price (High - Low)", "name-a-z" to "Name (A - Z)")

    /** The filter state is "attribute=value" pairs joined by '|', as the refinement values hand it out. */
    fun filters(state: String?): Set<Pair<String, String>> =
        state.orEmpty().split('|').filter { '=' in it }.map { it.substringBefore('=') to it.substringAfter('=') }.toSet()

    private fun filterState(f: Set<Pair<String, String>>) = f.sortedBy { "${it.first}=${it.second}" }.joinToString("|") { "${it.first}=${it.second}" }

    private fun values(p: Product, attribute: String): List<String> = when (attribute) {
        "gender" -> listOf(p.gender)
        "c_colorgroup" -> p.colors.map { it["name"]!! }
        "c_size" -> p.sizes
        "category" -> listOf(p.category)
        else -> emptyList()
    }

    fun matches(p: Product, term: String?, categoryId: String?, filters: Set<Pair<String, String>>): Boolean {
        val words = term.orEmpty().lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }
        val text = "${p.name} ${p.gender} ${categoryName(p.category)} ${p.colors.joinToString(" ") { it["name"]!! }} ${p.style}".lowercase()
        return words.all { it in text || (it.endsWith("s") && it.dropLast(1) in text) } &&
            (categoryId.isNullOrEmpty() || p.category == categoryId) &&
            filters.groupBy({ it.first }, { it.second }).all { (attr, vals) -> values(p, attr).any { it in vals } }
    }

    fun sorted(found: List<Product>, sort: String?): List<Product> = when (sort) {
        "newest" -> found.sortedByDescending { it.added }
        "price-low-high" -> found.sortedBy { it.sale }
        "price-high-low" -> found.sortedByDescending { it.sale }
        "name-a-z" -> found.sortedBy { it.name }
        else -> found
    }

    fun search(term: String?, categoryId: String?, filterStateIn: String?, sort: String?, custom: List<Map<String, Any?>>?,
               first: Int?, after: String?): Map<String, Any?> {
        val filters = filters(filterStateIn) + custom.orEmpty().flatMap { r ->
            (r["values"] as List<*>).map { r["attributeId"].toString() to it.toString() }
        }
        val base = products.filter { matches(it, term, categoryId, emptySet()) }
        val found = sorted(base.filter { matches(it, term, categoryId, filters) }, sort)
        val start = after?.toIntOrNull() ?: 0
        val page = found.drop(start).take(first ?: 24)
        val end = start + page.size
        // Refinements come from the products found by the term: each value's state toggles it in the current filters.
        val refinements = listOf("gender" to "Gender", "category" to "Category", "c_colorgroup" to "Color", "c_size" to "Size").map { (attr, label) ->
            val others = filters.filter { it.first != attr }.toSet()
            val pool = base.filter { matches(it, term, categoryId, others) }
            val vals = pool.flatMap { values(it, attr) }.distinct()
            mapOf("attributeId" to attr, "label" to label, "values" to vals.map { v ->
                val selected = (attr to v) in filters
                mapOf("filterState" to filterState(if (selected) filters - (attr to v) else filters + (attr to v)),
                    "label" to (if (attr == "category") categoryName(v) else v), "selected" to selected,
                    "description" to (if (attr == "c_colorgroup") pool.flatMap { it.colors }.first { it["name"] == v }["hex"] else v),
                    "hitCount" to pool.count { v in values(it, attr) })
            })
        }.filter { (it["values"] as List<*>).isNotEmpty() }
        return mapOf("totalCount" to found.size, "count" to page.size,
            "pageInfo" to mapOf("startCursor" to "$start", "endCursor" to "$end".takeIf { page.isNotEmpty() }, "hasNextPage" to (end < found.size), "hasPreviousPage" to (start > 0)),
            "edges" to page.mapIndexed { i, p -> mapOf("cursor" to "${start + i + 1}", "node" to searchHit(p)) },
            "sortingOptions" to sortOptions.map { (id, label) -> mapOf("id" to id, "label" to label, "selected" to (id == (sort ?: "relevance"))) },
            "refinementAttributes" to refinements)
    }

    fun suggestions(phrase: String): List<String> {
        val q = phrase.lowercase()
        return (products.map { it.name } + categories.map { it["name"].toString() }).filter { it.lowercase().contains(q) }.take(8)
    }
}
