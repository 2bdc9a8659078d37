// Stand-in for PayPal's servers as the served checkout SDK (com.paypal.checkout:android-sdk, started by the payment
// step's PayPal checkout) calls them: its GraphQL (the pre-auth features, which name no native-checkout treatment,
// so the SDK takes its web checkout; the checkout session's cancel URL), its logger, and the web checkout page
// (/checkoutnow) that it opens in a browser tab. A payment service, so a plain stand-in: the page sends the shopper
// back to the app's redirect_uri with the token and a payer id only when a test's own call sets [approve];
// otherwise it shows the cancelled page, and the shopper comes back by closing the tab.
package servers

class PayPal : StandIn {
    override val hosts = listOf("www.paypal.com", "www.sandbox.paypal.com")

    companion object {
        /** Only a test's own call may set it: the web checkout then approves and returns to the app. */
        @Volatile var approve = false

        fun payerId(token: String) = "PAYER-" + token.removePrefix("EC-")
    }

    override fun handle(call: Call): Reply? = when {
        call.path == "/graphql" -> {
            val body = call.json().asJsonObject
            val query = body["query"]?.asString.orEmpty()
            when {
                "mobileSdkFeatures" in query -> json(mapOf("data" to mapOf("mobileSdkFeatures" to mapOf("elmoFeatures" to emptyList<Any>()))))
                "checkoutSession" in query -> {
                    // Answered after the SDK's checkout screen has opened, as over a real network: opening, it clears
                    // the session's cancel URL that an earlier answer would have set.
                    Thread.sleep(1500)
                    val token = body["variables"]?.asJsonObject?.get("token")?.asString.orEmpty()
                    json(mapOf("data" to mapOf("checkoutSession" to mapOf("cart" to mapOf("cancelUrl" to
                        mapOf("href" to "https://${call.host}/checkoutnow/cancelled?token=$token"))))))
                }
                else -> null
            }
        }
        call.path.startsWith("/xoplatform/logger") -> json(emptyMap<String, Any>())
        call.path.startsWith("/checkoutnow") -> {
            val token = call.param("token")
            val back = call.param("redirect_uri")
            // The payer id comes from the token, so each checkout gets its own, whereas PayPal's
            // PayerID names the buyer's account and stays the same across that buyer's checkouts.
            if (approve && token != null && back != null) Reply(302, "", "text/html", mapOf("Location" to "$back?token=$token&PayerID=${payerId(token)}"))
            else Reply(200, "<!DOCTYPE html><html><body><h1>Payment cancelled</h1><p>Close this tab to return to the shop.</p></body></html>",
                "text/html; charset=utf-8")
        }
        else -> null
    }
}
