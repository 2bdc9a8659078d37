// Stand-in for the commerce API (ShopEnvironmentEnum.uacapiBaseUrl): the GraphQL schema of src/main/graphql/uacapi,
// read at run time and executed by graphql-java with resolvers over [Store], plus the REST calls on the same base
// (shop/auth, redirect). A request needs a token from shop/auth (or the identity stand-in); without one it gets 401.
package servers

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphqlErrorException
import graphql.language.StringValue
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.ScalarInfo
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeRuntimeWiring
import graphql.language.InterfaceTypeDefinition
import graphql.language.UnionTypeDefinition
import java.io.File
import java.time.Instant

@Suppress("UNCHECKED_CAST")
class Commerce(private val schema: File = File(root, "src/main/graphql/uacapi/schema.graphqls")) : StandIn {
    override val hosts = listOf("api.shop.example", "api-staging.ecm-external.example", "api-integration.ecm-external.example",
        "api-load.ecm-external.example", "api-oms.ecm-external.example")

    private var engine: GraphQL? = null
    private var loaded = 0L

    override fun handle(call: Call): Reply? {
        if (call.method == "POST" && call.path.endsWith("/shop/auth")) return auth(call)
        if (call.method == "POST" && call.path.endsWith("/redirect")) {
            val url = call.json().asJsonObject["sourceUrl"]?.asString.orEmpty()
            return json(mapOf("url" to Regex("[?&]url=([^&]+)").find(url)?.groupValues?.get(1)?.let { java.net.URLDecoder.decode(it, "UTF-8") }.orEmpty()))
        }
        if (call.method != "POST") return notFound()
        val session = Store.sessionFor(call.bearer()) ?: return Reply(401, """{"errors":[{"message":"Unauthorized"}]}""")
        val body = call.json().asJsonObject
        val variables = gson.fromJson<Map<String, Any?>>(body["variables"] ?: com.google.gson.JsonObject(), Map::class.java)
        val input = ExecutionInput.newExecutionInput(body["query"].asString).operationName(body["operationName"]?.asString)
            .variables(variables).graphQLContext(mapOf("session" to session)).build()
        val result = synchronized(Store) { engine().execute(input) }
        return json(result.toSpecification())
    }

    /** shop/auth: a guest session, or a customer's when an identity token of a registered user comes with it. */
    private fun auth(call: Call): Reply {
        val request = call.json().asJsonObject
        val identityToken = request["accessToken"]?.takeIf { !it.isJsonNull }?.asString
        val account = identityToken?.let { Store.tokens[it] ?: return json(mapOf("error" to "invalid_token"), 401) }
        val session = call.bearer()?.let { Store.sessionFor(it) }?.takeIf { it.account == null || it.account == account }
            ?.also { it.account = account } ?: Store.newSession(account)
        return json(mapOf("accessToken" to session.token, "expiresAt" to Instant.now().plusSeconds(3600).toString(), "_links" to null))
    }

    @Synchronized private fun engine(): GraphQL {
        if (engine == null || schema.lastModified() != loaded) {
            loaded = schema.lastModified()
            val registry = SchemaParser().parse(schema)
            val wiring = RuntimeWiring.newRuntimeWiring()
            registry.scalars().keys.filterNot { ScalarInfo.isGraphqlSpecifiedScalar(it) }.forEach {
                wiring.scalar(GraphQLScalarType.newScalar().name(it).coercing(PassThrough).build())
            }
            (registry.getTypes(InterfaceTypeDefinition::class.java) + registry.getTypes(UnionTypeDefinition::class.java)).forEach { t ->
                wiring.type(TypeRuntimeWiring.newTypeWiring(t.name).typeResolver { env ->
                    env.schema.getObjectType((env.getObject<Any>() as Map<String, Any?>)["__typename"] as String)
                })
            }
            wiring.type("Query") { w -> queries.forEach { (name, f) -> w.dataFetcher(name, logged(f)) }; w }
            wiring.type("Mutation") { w -> mutations.forEach { (name, f) -> w.dataFetcher(name, logged(f)) }; w }
            wiring.type("RegisteredCustomer") { w ->
                w.dataFetcher("orders", DataFetcher { env -> ordersConnection(env.session.account!!.orders, env.arg("first"), env.arg("after")) })
                    .dataFetcher("order", DataFetcher { env -> env.session.account!!.orders.firstOrNull { it.orderNo == env.arg<String>("orderNumber") }?.let(Store::orderMap) })
                    .dataFetcher("rmas", DataFetcher { env ->
                        val returns = env.session.account!!.returns
                        mapOf("totalCount" to returns.size, "pageInfo" to pageInfo(0, returns.size, returns.size), "edges" to returns.map { mapOf("node" to rmaMap(it)) })
                    })
                    .dataFetcher("rma", DataFetcher { env -> env.session.account!!.returns.firstOrNull { it["rmaNumber"] == env.arg<String>("rmaNumber") }?.let(::rmaMap) })
            }
            wiring.type("ProductList") { w ->
                w.dataFetcher("productListItems", DataFetcher { env ->
                    productListItems(env.getSource<Map<String, Any?>>()!!["items"] as List<Map<String, Any?>>, env.arg("first"), env.arg("after"))
                })
            }
            engine = GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(registry, wiring.build())).build()
        }
        return engine!!
    }

    /** A resolver whose unexpected failures are also written to the stand-in's log. */
    private fun logged(f: DataFetcher<*>) = DataFetcher { env ->
        try { f.get(env) } catch (e: GraphqlErrorException) { throw e } catch (e: Exception) { e.printStackTrace(); throw e }
    }

    private object PassThrough : Coercing<Any, Any> {
        @Deprecated("") override fun serialize(dataFetcherResult: Any): Any = dataFetcherResult
        @Deprecated("") override fun parseValue(input: Any): Any = input
        @Deprecated("") override fun parseLiteral(input: Any): Any = (input as? StringValue)?.value ?: input.toString()
    }

    private val DataFetchingEnvironment.session get() = graphQlContext.get<Session>("session")
    private fun <T> DataFetchingEnvironment.arg(name: String): T = getArgument<T>(name) as T
    private fun DataFetchingEnvironment.input(): Map<String, Any?> = arg("input")
    private fun fail(message: String): Nothing = throw GraphqlErrorException.newErrorException().message(message).build()
    private fun account(env: DataFetchingEnvironment) = env.session.account ?: fail("Not signed in")

    private fun pageInfo(start: Int, end: Int, total: Int) =
        mapOf("startCursor" to "$start", "endCursor" to "$end".takeIf { end > start }, "hasNextPage" to (end < total), "hasPreviousPage" to (start > 0))

    private fun ordersConnection(orders: List<Order>, first: Int?, after: String?): Map<String, Any?> {
        val start = after?.toIntOrNull() ?: 0
        val page = orders.drop(start).take(first ?: 10)
        return mapOf("totalCount" to orders.size, "pageInfo" to pageInfo(start, start + page.size, orders.size),
            "edges" to page.mapIndexed { i, o -> mapOf("cursor" to "${start + i + 1}", "node" to Store.orderMap(o)) })
    }

    private fun rmaMap(r: Map<String, Any?>): Map<String, Any?> {
        val items = (r["items"] as List<Map<String, Any?>>).map { item ->
            val (p, color, size) = Store.variant(item["sku"] as String)!!
            val total = round2(p.sale * (item["quantity"] as Number).toInt())
            mapOf("price" to p.sale, "itemTotal" to total, "itemDiscount" to 0.0, "tax" to 0.0, "product" to mapOf("__typename" to "OIS_VariantProductStandard",
                "sku" to item["sku"], "copy" to mapOf("name" to p.name), "size" to mapOf("size" to size),
                "color" to mapOf("colorway" to p.colors.first { it["code"] == color }["name"]), "prices" to mapOf("sale" to p.sale, "discount" to 0.0, "tax" to 0.0, "total" to p.sale),
                "assets" to mapOf("images" to emptyList<Any>())))
        }
        val total = round2(items.sumOf { it["itemTotal"] as Double })
        return mapOf("__typename" to "OIS_ItemizedRma", "rmaNumber" to r["rmaNumber"], "rmaStatus" to "NEW", "creationDate" to r["created"],
            "currency" to Store.currency, "returnShipment" to emptyList<Any>(), "returnItems" to items,
            "refundEstimated" to mapOf("subtotal" to total, "tax" to 0.0, "total" to total))
    }

    private fun customer(s: Session): Map<String, Any?> {
        val a = s.account ?: return mapOf("__typename" to "GuestCustomer", "id" to s.token, "authType" to "GUEST", "basket" to Store.basketMap(s),
            "customerGroups" to emptyList<Any>(), "uiHints" to mapOf("isLoyaltyEnabled" to true))
        val addresses = a.addresses.map { it + mapOf("isUAOffice" to false, "validation" to validation(it)) }
        return mapOf("__typename" to "RegisteredCustomer", "id" to a.id, "authType" to "REGISTERED", "uacfId" to a.uacfId, "email" to a.email,
            "firstName" to a.firstName, "lastName" to a.lastName, "postalCode" to a.postalCode, "phone" to a.phone, "gender" to a.gender,
            "birthday" to a.birthday, "isEmployee" to false, "isVIP" to false, "customerGroups" to listOf(mapOf("id" to "Registered")),
            "uiHints" to mapOf("isLoyaltyEnabled" to true), "loyalty" to mapOf("status" to a.loyalty), "basket" to Store.basketMap(s),
            "wishList" to wishList(a), "addresses" to mapOf("edges" to addresses.map { mapOf("node" to it) }),
            "preferredAddress" to addresses.firstOrNull(), "defaultBillingAddress" to addresses.firstOrNull(),
            "paymentInstruments" to mapOf("edges" to emptyList<Any>()))
    }

    private fun wishList(a: Account): Map<String, Any?> {
        val items = a.wishlist.mapNotNull { id -> Store.variant(id)?.let { (p, c, s) ->
            mapOf("node" to mapOf("id" to id, "quantity" to 1, "product" to if (id == p.style) Store.masterMap(p) else Store.variantMap(p, c, s)))
        } }
        return mapOf("id" to "wishlist-${a.id}", "type" to "WISH_LIST", "items" to items)
    }

    /** A wish list's items a page at a time, after the cursor given, as the orders are. */
    private fun productListItems(items: List<Map<String, Any?>>, first: Int?, after: String?): Map<String, Any?> {
        val start = after?.toIntOrNull() ?: 0
        val page = items.drop(start).take(first ?: items.size)
        return mapOf("totalCount" to items.size, "count" to page.size, "pageInfo" to pageInfo(start, start + page.size, items.size), "edges" to page)
    }

    private fun basketPayload(env: DataFetchingEnvironment, change: (Basket) -> Unit): Map<String, Any?> {
        change(env.session.basket)
        return mapOf("clientMutationId" to env.input()["clientMutationId"], "basket" to Store.basketMap(env.session))
    }

    private val streetSuffixes = mapOf("street" to "St", "avenue" to "Ave", "road" to "Rd", "boulevard" to "Blvd", "drive" to "Dr", "lane" to "Ln")

    /**
     * Address verification: a street line, a known state and a five-digit postal code make an address
     * verified, unless its street suffix is spelled out, in which case the standard form is the
     * suggestion; anything else is unverified with no suggestion.
     */
    private fun validation(address: Map<String, Any?>): Map<String, Any?> {
        val line = (address["address1"] as String?)?.trim().orEmpty()
        val standard = line.split(Regex("\\s+")).joinToString(" ") { streetSuffixes[it.lowercase()] ?: it }
        val valid = line.isNotEmpty() && (address["postalCode"] as String?)?.matches(Regex("\\d{5}")) == true &&
            (address["stateCode"] as String?)?.matches(Regex("[A-Z]{2}")) == true
        return when {
            !valid -> mapOf("isVerified" to false, "alternatives" to emptyList<Any>())
            standard != line -> mapOf("isVerified" to false, "alternatives" to listOf(address + mapOf("address1" to standard)))
            else -> mapOf("isVerified" to true, "alternatives" to emptyList<Any>())
        }
    }

    private fun address(env: DataFetchingEnvironment, id: String) =
        account(env).addresses.firstOrNull { it["id"] == id } ?: fail("Address $id not found")

    private val queries: Map<String, DataFetcher<*>> = mapOf(
        "viewer" to DataFetcher { env -> customer(env.session) },
        "configuration" to DataFetcher {
            mapOf("commerce" to mapOf("featureFlags" to mapOf("isLoyaltyEnabled" to true, "isLoyaltyPilotEnabled" to true,
                "isLoyaltyEAPBlockPurchaseEnabled" to false, "isPdpReturnExchangeEnabled" to true, "isWalletPassEnabled" to true,
                "isConstructorSearchEnabled" to false, "smartImagingEnabled" to true), "features" to mapOf("categoryDataSource" to 0)))
        },
        "universalLinkTranslation" to DataFetcher { env ->
            val url = java.net.URI(env.arg<String>("url"))
            val category = url.path.trim('/').split('/').lastOrNull { s -> Store.categories.any { it["id"] == s } }
            val params = parseQuery(url.rawQuery)
            mapOf("categoryId" to category, "refinements" to params.map { (k, v) -> mapOf("attributeId" to k, "values" to v.flatMap { it.split('|') }) })
        },
        "contentAssets" to DataFetcher { env -> env.arg<List<String>>("ids").mapNotNull { id ->
            dataFile("content/assets/$id.html").takeIf { it.exists() }?.let { mapOf("id" to id, "name" to id, "body" to it.readText()) }
        } },
        "giftBoxes" to DataFetcher { emptyList<Any>() },
        "searchProducts" to DataFetcher { env ->
            Store.search(env.arg("term"), env.arg("categoryId"), env.arg("filterState"), env.arg("sortOption"),
                env.arg("customRefinements"), env.arg("first"), env.arg("after"))
        },
        "searchSuggestions" to DataFetcher { env ->
            mapOf("phrases" to mapOf("edges" to Store.suggestions(env.arg("phrase")).map { mapOf("node" to mapOf("phrase" to it)) }))
        },
        "product" to DataFetcher { env -> product(env.arg("id")) },
        "productsById" to DataFetcher { env -> env.arg<List<Map<String, Any?>>>("ids").map { product(it) } },
        "productRecommendations" to DataFetcher { env ->
            val ids = env.input()["ids"] as List<String>
            val seen = ids.mapNotNull { Store.variant(it)?.first }
            mapOf("recommendations" to Store.products.filter { p -> p !in seen && seen.any { it.category == p.category || it.gender == p.gender } }
                .map(Store::masterMap))
        },
        "unstableSizeCharts" to DataFetcher { Store.sizeCharts },
        "sizePreferenceOptions" to DataFetcher { Store.sizePreferenceOptions },
        "store" to DataFetcher { env -> Store.stores.firstOrNull { it["storeCode"] == env.arg("storeCode") } },
        "guestOrder" to DataFetcher { env ->
            val i = env.input()
            (Store.accounts.flatMap { it.orders } + env.session.guestOrders)
                .firstOrNull { it.orderNo == i["orderNumber"] && it.email.equals(i["email"] as String, true) }?.let(Store::orderMap)
        },
        "checkEligibilityForLoyalty" to DataFetcher { env -> mapOf("eligible" to env.arg<String>("postalCode").matches(Regex("\\d{5}"))) },
        "getLoyaltyPointsData" to DataFetcher { env ->
            val a = account(env)
            mapOf("loyaltyPointsBalance" to a.points, "loyaltyEvents" to a.orders.map {
                mapOf("status" to "APPROVED", "detail" to it.orderNo, "displayDetail" to "Order ${it.orderNo}", "createdAt" to it.created,
                    "points" to it.totals["estimatedLoyaltyPoints"])
            })
        },
        "availableRewardsToClaim" to DataFetcher { env ->
            val a = account(env)
            mapOf("loyaltyPointsBalance" to a.points, "rewardGroups" to listOf(mapOf("id" to 1, "name" to "Rewards", "displayName" to "Rewards",
                "orderIndex" to 0, "displayOnPages" to listOf("MY_REWARDS_LOCKER", "UA_REWARDS_GRID", "MINI_HUB"), "rewards" to Store.rewards.map { r ->
                    val points = (r["points"] as Double).toInt()
                    r.filterKeys { it != "amount" && it != "percent" } + mapOf("rewardID" to (r["rewardID"] as Double).toInt(), "points" to points,
                        "status" to (a.points >= points), "pointsDeficit" to maxOf(0, points - a.points), "visible" to true, "ctaPage" to "NONE")
                })))
        },
    )

    private fun product(id: Map<String, Any?>): Map<String, Any?>? {
        val key = (id["style"] ?: id["sku"] ?: id["upc"] ?: id["unknown"]) as String? ?: return null
        val (p, c, s) = Store.variant(key) ?: return null
        return if (id["style"] != null || key == p.style) Store.masterMap(p) else Store.variantMap(p, c, s)
    }

    private val mutations: Map<String, DataFetcher<*>> = mapOf(
        "addProductItemsToBasket" to DataFetcher { env -> basketPayload(env) { b ->
            (env.input()["productItems"] as List<Map<String, Any?>>).forEach { item ->
                val (p, c, s) = Store.variant(item["productId"] as String) ?: fail("Product ${item["productId"]} not found")
                val sku = p.sku(c, s)
                val quantity = (item["quantity"] as Number).toInt()
                b.lines.firstOrNull { it.sku == sku }?.let { it.quantity += quantity }
                    ?: b.lines.add(Line("li-" + java.util.UUID.randomUUID().toString().take(8), sku, quantity))
            }
        } },
        "removeProductItemsFromBasket" to DataFetcher { env -> basketPayload(env) { b ->
            (env.input()["productItems"] as List<Map<String, Any?>>).forEach { item -> b.lines.removeIf { it.id == item["id"] || it.sku == item["id"] } }
        } },
        "updateProductItemsInBasket" to DataFetcher { env -> basketPayload(env) { b ->
            (env.input()["productItems"] as List<Map<String, Any?>>).forEach { item ->
                val line = b.lines.firstOrNull { it.id == item["id"] || it.sku == item["id"] } ?: fail("Item ${item["id"]} not in the basket")
                val quantity = (item["quantity"] as Number).toInt()
                val sku = (item["productId"] as String?)?.let { Store.variant(it) }?.let { (p, c, s) -> p.sku(c, s) } ?: line.sku
                val index = b.lines.indexOf(line)
                b.lines.removeAt(index)
                if (quantity > 0) b.lines.add(index, Line(line.id, sku, quantity))
            }
        } },
        "addCouponItemToBasket" to DataFetcher { env -> basketPayload(env) { b ->
            val code = ((env.input()["couponItem"] as Map<String, Any?>)["code"] as String).uppercase()
            if (Store.coupons.none { it["code"] == code }) fail("Coupon code $code is unknown")
            if (b.coupons.none { it["code"] == code }) b.coupons += mutableMapOf<String, Any?>("code" to code)
        } },
        "removeCouponItemFromBasket" to DataFetcher { env -> basketPayload(env) { b ->
            val id = (env.input()["couponItem"] as Map<String, Any?>)["id"]
            b.coupons.removeIf { it["code"] == id }
        } },
        "addEGiftCardToBasket" to DataFetcher { env -> basketPayload(env) { b ->
            val d = env.input()["eGiftCardDetails"] as Map<String, Any?>
            val amount = (d["amount"] as Number).toDouble()
            if (amount !in 10.0..500.0) fail("An e-gift card is from 10 to 500")
            b.lines += Line("li-" + java.util.UUID.randomUUID().toString().take(8), (d["productId"] as String?) ?: "egift-card", (d["quantity"] as Number).toInt(),
                mapOf("from" to d["from"], "recipientName" to d["recipientName"], "recipientEmail" to d["recipientEmail"], "message" to d["message"],
                    "deliveryDate" to d["deliveryDate"], "amount" to amount))
        } },
        "applyIdMeDiscountToBasket" to DataFetcher { env -> basketPayload(env) { b ->
            val info = env.input()["idMeInfo"] as Map<String, Any?>
            if ((info["token"] as String).isBlank()) fail("ID.me verification failed")
            b.idMeScope = info["scope"].toString()
        } },
        "removeIdMeDiscountFromBasket" to DataFetcher { env -> basketPayload(env) { b -> b.idMeScope = null } },
        "createItemizedRma" to DataFetcher { env -> rma(env, account(env).orders, account(env).returns) },
        "createGuestItemizedRma" to DataFetcher { env -> rma(env, env.session.guestOrders + Store.accounts.flatMap { it.orders }, null) },
        "claimLoyaltyReward" to DataFetcher { env -> basketPayload(env) { b ->
            val a = account(env)
            val reward = Store.rewards.firstOrNull { (it["rewardID"] as Double).toInt() == env.input()["rewardId"] } ?: fail("Reward not found")
            if (a.loyalty != "ENROLLED" || a.points < (reward["points"] as Double) + b.rewards.sumOf { it["points"] as Double }) fail("Not enough points")
            b.rewards += reward
            ((env.input()["productId"] ?: reward["productID"]) as String?)?.let { id -> b.lines += Line("reward-${reward["rewardID"]}", Store.variant(id)!!.let { (p, c, s) -> p.sku(c, s) }, 1) }
        } },
        "updateCustomerInfoInBasket" to DataFetcher { env -> basketPayload(env) { b ->
            b.email = (env.input()["customerInfo"] as Map<String, Any?>)["email"] as String
        } },
        "updateShipmentByIdInBasket" to DataFetcher { env -> basketPayload(env) { b ->
            env.input()["isGift"]?.let { b.isGift = it as Boolean }
            b.giftMessage = env.input()["giftMessage"] as String? ?: b.giftMessage
        } },
        "updateShippingAddressByIdInBasket" to DataFetcher { env -> basketPayload(env) { b ->
            b.shippingAddress = address(env, env.input()["customerAddressId"] as String)
            if (env.input()["useAsBilling"] == true) b.billingAddress = b.shippingAddress
        } },
        "updateBillingAddressByIdInBasket" to DataFetcher { env -> basketPayload(env) { b ->
            b.billingAddress = address(env, env.input()["customerAddressId"] as String)
            if (env.input()["useAsShipping"] == true) b.shippingAddress = b.billingAddress
        } },
        "updateShippingMethodByIdInBasketShipment" to DataFetcher { env -> basketPayload(env) { b ->
            val id = env.input()["shippingMethodId"] as String
            if (Store.shippingMethods.none { it["id"] == id }) fail("Shipping method $id not found")
            b.shippingMethod = id
        } },
        "updateBasket" to DataFetcher { env -> basketPayload(env) { b ->
            ((env.input()["basket"] as Map<String, Any?>)["cIsCommercialPickup"] as Boolean?)?.let { b.commercialPickup = it }
        } },
        "updateCreditCardPaymentInstrumentInBasket" to DataFetcher { env -> basketPayload(env) { b ->
            val i = env.input()
            val token = (i["creditCardToken"] ?: i["oneTimeToken"]) as String? ?: fail("A card token is needed")
            val expiry = (i["cardExpiryDate"] as String?).orEmpty().split('/')
            payment(b, "AurusCreditCardPaymentInstrument", "CREDIT_CARD", "paymentCard" to mapOf("cardType" to i["cardType"],
                "creditCardToken" to token, "numberLastDigits" to i["creditCardLastFour"],
                "expirationMonth" to (expiry.getOrNull(0)?.toIntOrNull() ?: 0), "expirationYear" to (expiry.getOrNull(1)?.toIntOrNull() ?: 0)))
        } },
        "updateGiftCardPaymentInstrumentInBasket" to DataFetcher { env -> basketPayload(env) { b ->
            payment(b, "GiftCardPaymentInstrument", "GIFT_CERTIFICATE", "cardNumber" to (env.input()["cardNumber"] as String).takeLast(4), "availableBalance" to 0.0)
        } },
        "updatePayPalPaymentInstrumentInBasket" to DataFetcher { env -> basketPayload(env) { b ->
            // PayPal's tokens last three hours: the instrument is valid until then.
            payment(b, "PayPalPaymentInstrument", "PAYPAL", "payPalToken" to env.input()["payPalToken"], "payPalPayerId" to env.input()["payPalPayerId"],
                "payPalEmail" to env.input()["payPalEmail"], "payPalTokenExpiration" to apiDate(Instant.now().plusSeconds(3 * 3600)))
        } },
        "updateKlarnaPaymentInstrumentInBasket" to DataFetcher { env -> basketPayload(env) { b ->
            payment(b, "KlarnaPaymentInstrument", "KLARNA", "sessionId" to b.id, "clientToken" to "klarna-" + b.id)
        } },
        "removePaymentInstrumentInBasket" to DataFetcher { env -> basketPayload(env) { b ->
            b.payments.removeIf { it["id"] == env.input()["paymentInstrumentId"] }
        } },
        "beginPayPalCheckoutForBasket" to DataFetcher { env ->
            mapOf("basket" to Store.basketMap(env.session), "payPalToken" to "EC-" + env.session.basket.id.take(12).uppercase())
        },
        "getAurusSession" to DataFetcher { env -> mapOf("iFrameUrl" to "https://tokens.example/hosted/card?session=${env.session.basket.id}") },
        "placeOrderFromBasket" to DataFetcher { env ->
            val order = try { Store.placeOrder(env.session, env.input()["basketId"] as String) } catch (e: IllegalArgumentException) { fail(e.message!!) }
            mapOf("clientMutationId" to env.input()["clientMutationId"], "order" to Store.receiptMap(order))
        },
        "cancelOrder" to DataFetcher { env ->
            val order = account(env).orders.firstOrNull { it.orderNo == env.input()["orderNumber"] }
            mapOf("success" to (order?.status == "CREATED").also { if (it) order!!.status = "CANCELED" })
        },
        "createCustomerAddress" to DataFetcher { env ->
            val address = (env.input()["address"] as Map<String, Any?>).toMutableMap()
            address["id"] = env.input()["addressId"] ?: "a-" + java.util.UUID.randomUUID().toString().take(8)
            account(env).addresses += address
            mapOf("viewer" to customer(env.session), "address" to address + mapOf("validation" to validation(address)))
        },
        "updateCustomerAddress" to DataFetcher { env ->
            val address = address(env, env.input()["id"] as String)
            address.putAll(env.input()["address"] as Map<String, Any?>)
            mapOf("viewer" to customer(env.session), "address" to address + mapOf("validation" to validation(address)))
        },
        "deleteCustomerAddress" to DataFetcher { env ->
            account(env).addresses.removeIf { it["id"] == env.input()["id"] }
            mapOf("viewer" to customer(env.session))
        },
        "deleteCustomerPaymentInstrument" to DataFetcher { env -> mapOf("viewer" to customer(env.session)) },
        "updateCustomerProfile" to DataFetcher { env ->
            val a = account(env)
            val p = env.input()["profile"] as Map<String, Any?>
            p["firstName"]?.let { a.firstName = it as String }
            p["lastName"]?.let { a.lastName = it as String }
            p["phone"]?.let { a.phone = it as String }
            p["postalCode"]?.let { a.postalCode = it as String }
            p["gender"]?.let { a.gender = it.toString() }
            p["birthday"]?.let { a.birthday = it as Map<String, Any?> }
            mapOf("viewer" to customer(env.session))
        },
        "subscribeToNewsletter" to DataFetcher { mapOf("success" to true) },
        "createSfmcContact" to DataFetcher { env -> mapOf("contactKey" to (env.input()["contactKey"] ?: env.session.account?.id)) },
        "addProductToWishList" to DataFetcher { env ->
            val a = account(env)
            val id = (env.input()["productListItem"] as Map<String, Any?>)["productId"] as String
            Store.variant(id) ?: fail("Product $id not found")
            if (id !in a.wishlist) a.wishlist += id
            mapOf("wishList" to wishList(a))
        },
        "removeProductFromWishList" to DataFetcher { env ->
            val a = account(env)
            a.wishlist.remove((env.input()["productListItem"] as Map<String, Any?>)["id"])
            mapOf("wishList" to wishList(a))
        },
        "joinLoyaltyWaitList" to DataFetcher { mapOf("status" to "SUCCESS") },
        "enrollCustomerIntoLoyalty" to DataFetcher { env ->
            account(env).loyalty = "ENROLLED"
            mapOf("success" to true, "messages" to emptyList<Any>(), "viewer" to customer(env.session))
        },
        "unEnrollCustomerFromLoyalty" to DataFetcher { env ->
            account(env).loyalty = "UNENROLLED"
            mapOf("viewer" to customer(env.session))
        },
        "claimDiscountCouponWithRewardPoints" to DataFetcher { env ->
            val a = account(env)
            val reward = Store.rewards.firstOrNull { (it["rewardID"] as Double).toInt() == env.input()["rewardId"] } ?: fail("Reward not found")
            val points = (reward["points"] as Double).toInt()
            if (a.points < points) fail("Not enough points")
            a.points -= points
            mapOf("couponClaimEvent" to mapOf("coupon" to mapOf("code" to "RWD-${reward["rewardID"]}-${a.points}")))
        },
        "generateUacfIdWalletPass" to DataFetcher { env ->
            val a = account(env)
            mapOf("url" to "https://www.shop.example/wallet/${a.uacfId}", "token" to "wallet-${a.uacfId}")
        },
    )

    /** A return of items of an order: it must hold each SKU in at least the quantity returned. */
    private fun rma(env: DataFetchingEnvironment, orders: List<Order>, kept: MutableList<Map<String, Any?>>?): Map<String, Any?> {
        val i = env.input()
        val info = i["rmaInfo"] as Map<String, Any?>
        val order = orders.firstOrNull { it.orderNo == i["orderNumber"] && (kept != null || it.email.equals(info["email"] as String, true)) }
            ?: fail("Order ${i["orderNumber"]} not found")
        val items = i["returnItems"] as List<Map<String, Any?>>
        items.forEach { item ->
            if (order.lines.filter { it.sku == item["sku"] }.sumOf { it.quantity } < (item["quantity"] as Number).toInt()) fail("${item["sku"]} is not in the order")
        }
        kept?.add(mapOf("rmaNumber" to "RMA-${order.orderNo}-${kept.size + 1}", "orderNo" to order.orderNo, "items" to items, "created" to apiDate()))
        return mapOf("customerInfo" to mapOf("email" to info["email"], "customerName" to env.session.account?.let { "${it.firstName} ${it.lastName}" }))
    }

    /** The processor that takes each payment method (the app tells payments apart by it). */
    private val processors = mapOf("CREDIT_CARD" to "AURUSPAY_CREDIT", "GIFT_CERTIFICATE" to "FIRST_DATA", "PAYPAL" to "AURUSPAY_PAYPAL",
        "KLARNA" to "AURUSPAY_KLARNA_PAYMENTS")

    private fun payment(b: Basket, type: String, method: String, vararg fields: Pair<String, Any?>) {
        b.payments.removeIf { it["__typename"] == type }
        b.payments += mapOf("__typename" to type, "id" to "pi-${method.lowercase()}", "amount" to null,
            "paymentMethod" to mapOf("id" to method, "name" to method, "paymentProcessor" to processors[method])) + fields
    }
}
