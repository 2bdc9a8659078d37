// Stand-in for the card payment service (a payment service: not rebuilt, a plain stand-in): the PCI tokenization
// REST of com/ua/tordano (ShopEnvironmentEnum.tokenBaseUrl: POST tokens, POST authorization) and the hosted card
// page that AurusActivity loads (Uacapi.getAurusSessionUrl), which hands its result to window.Android.observe(json).
// A card is tokenized, but every authorization is declined (402) and the hosted page answers unpaid, unless a
// test's own call sets [approve].
package servers

import java.util.UUID

class Tokens : StandIn {
    override val hosts = listOf("tokens.example", "tokens-staging.example")

    companion object {
        /** Only a test's own call may set it: authorizations are then approved and the hosted page returns a card token. */
        @Volatile var approve = false
    }

    private val cards = mutableMapOf<String, Map<String, String>>()

    override fun handle(call: Call): Reply? = when {
        call.method == "POST" && call.path.endsWith("/tokens") -> {
            val body = call.json().asJsonObject
            val number = body["card_number"]?.asString?.filter { it.isDigit() }.orEmpty()
            if (number.length !in 12..19) Reply(422, """{"error":"invalid_card_number"}""")
            else {
                val token = "tok-" + UUID.randomUUID()
                val card = mapOf("token" to token, "last_four" to number.takeLast(4), "card_type" to cardType(number))
                synchronized(cards) { cards[token] = card }
                json(card)
            }
        }
        call.method == "POST" && call.path.endsWith("/authorization") -> {
            val token = call.json().asJsonObject["token"]?.asString
            when {
                synchronized(cards) { token !in cards } -> Reply(404, """{"error":"unknown_token"}""")
                !approve -> Reply(402, """{"status":"DECLINED"}""")
                else -> json(mapOf("authorization_id" to "auth-" + UUID.randomUUID(), "status" to "APPROVED"))
            }
        }
        call.path.startsWith("/hosted/card") -> Reply(200, hostedPage(call.param("session").orEmpty()), "text/html; charset=utf-8")
        else -> null
    }

    private fun cardType(number: String) = when {
        number.startsWith("4") -> "VISA"
        number.take(2).toInt() in 51..55 -> "MASTERCARD"
        number.startsWith("34") || number.startsWith("37") -> "AMEX"
        number.startsWith("6") -> "DISCOVER"
        else -> "UNKNOWN"
    }

    /** The hosted card form: on submit it hands the app a one-time token when approved, else the declined answer. */
    private fun hostedPage(session: String): String = """<!DOCTYPE html><html><head><meta charset="utf-8"><title>Card</title></head><body>
        |<form id="card"><input name="number" placeholder="Card number"><input name="expiry" placeholder="MM/YY"><button>Pay</button></form>
        |<script>
        |document.getElementById('card').onsubmit = function () {
        |  var n = this.number.value, e = this.expiry.value;
        |  var result = $approve ? {one_time_token: 'ott-$session', masked_card_num: '*'.repeat(12) + n.slice(-4), card_expiry_date: e, card_type: 'VISA'}
        |    : {error: 'DECLINED'};
        |  window.Android.observe(JSON.stringify(result));
        |  return false;
        |};
        |</script></body></html>""".trimMargin()
}
