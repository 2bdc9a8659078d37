// Stand-in for the identity and sign-in servers (a sign-in service, not rebuilt: a plain stand-in that lets the code
// run): the dallavex identity REST (ShopEnvironmentEnum.identityBaseUrl: /v2/userinfo, /v2/users, /password_reset),
// the Okta token endpoints (oktaBaseUrl, the issuer auth.example) and the io/uacf identity REST (oauth/token,
// oauth/authorize, users/{id}, /v2/users, password_reset). It registers users, hands a token to a registered user
// whose password matches and refuses any other, answers the user's info and keeps profile and preference updates.
package servers

import com.google.gson.JsonObject
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.crypto.MACSigner
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import java.security.SecureRandom
import java.util.Date
import java.util.UUID

class Identity : StandIn {
    override val hosts = listOf("identity.api.example", "integ-identity.api.example", "identity.api.vendor.example",
        "integ-identity.api.vendor.example", "identity.api.vendor-cn.example", "sso.example", "sso-preview.example",
        "auth.example", "auth-preview.example")

    /** Client tokens (client_credentials) and the password-reset requests received, by e-mail. */
    private val clientTokens = mutableSetOf<String>()
    val resetRequests = mutableListOf<String>()
    private val codes = mutableMapOf<String, Account>()
    private val refreshTokens = mutableMapOf<String, Account>()
    /** io/uacf signs its credentials with the client key and checks user tokens (HS256 JWTs) with the server key. */
    private val clientKey = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val serverKey = ByteArray(32).also { SecureRandom().nextBytes(it) }

    private fun key(kid: String, k: ByteArray) = mapOf("kid" to kid, "alg" to "HS256", "use" to "sig", "k" to Base64URL.encode(k).toString())

    override fun handle(call: Call): Reply? = synchronized(Store) {
        val path = call.path.trimEnd('/')
        when {
            path.endsWith("/.well-known/openid-configuration") -> {
                val issuer = "https://${call.host}" + path.removeSuffix("/.well-known/openid-configuration")
                // The discovery document holds only the issuer and four endpoints, whereas OpenID
                // Connect Discovery also requires authorization_endpoint,
                // response_types_supported, subject_types_supported and
                // id_token_signing_alg_values_supported.
                json(mapOf("issuer" to issuer, "token_endpoint" to "$issuer/v1/token", "userinfo_endpoint" to "$issuer/v1/userinfo",
                    "revocation_endpoint" to "$issuer/v1/revoke", "jwks_uri" to "$issuer/v1/keys"))
            }
            path.endsWith("/v1/token") || path == "/oauth/token" -> token(call)
            path.endsWith("/v1/revoke") -> { Store.tokens.remove(call.form()["token"]); json(emptyMap<String, Any>()) }
            path == "/oauth/authorize" -> authorize(call)
            path == "/clientKeys" -> json(mapOf("keys" to listOf(mapOf("client_id" to (call.param("client_id") ?: "client"), "key" to key("c1", clientKey)))))
            path == "/jwks.json" -> json(mapOf("keys" to listOf(key("s1", serverKey))))
            path == "/v2/userinfo" || path.endsWith("/v1/userinfo") -> user(call)?.let { json(userJson(it)) } ?: unauthorized()
            path == "/v2/users" && call.method == "POST" -> register(call)
            path.matches(Regex("/(v2/)?users/[^/]+")) -> {
                val a = user(call) ?: return unauthorized()
                if (a.uacfId != path.substringAfterLast('/')) return Reply(403, """{"error":"forbidden"}""")
                if (call.method == "PATCH") patch(a, call.json().asJsonObject)
                json(userJson(a))
            }
            path == "/password_reset" -> {
                val email = call.json().asJsonObject["email"]?.asString
                if (Store.account(email) == null) Reply(404, """{"error":"user_not_found"}""") else { resetRequests += email!!; Reply(204, "") }
            }
            else -> null
        }
    }

    private fun unauthorized() = Reply(401, """{"error":"invalid_token"}""")

    /** The user of the request's bearer token, when it is one handed out here. */
    private fun user(call: Call) = call.bearer()?.let { Store.tokens[it] }

    private fun issue(a: Account?): Map<String, Any?> {
        val token = if (a == null) "id-" + UUID.randomUUID() else SignedJWT(JWSHeader.Builder(JWSAlgorithm.HS256).keyID("s1").build(),
            JWTClaimsSet.Builder().claim("user_id", a.uacfId).jwtID(UUID.randomUUID().toString())
                .expirationTime(Date(System.currentTimeMillis() + 3_600_000)).build()).apply { sign(MACSigner(serverKey)) }.serialize()
        // A user token goes into Store.tokens with no expiry check, so it stays accepted after the
        // hour that its exp claim and expires_in give, where an OAuth server refuses an expired
        // access token.
        if (a == null) clientTokens += token else Store.tokens[token] = a
        val refresh = "rt-" + UUID.randomUUID()
        a?.let { refreshTokens[refresh] = it }
        return mapOf("access_token" to token, "token_type" to "Bearer", "expires_in" to 3600, "scope" to "openid profile",
            "refresh_token" to a?.let { refresh }, "user_id" to a?.uacfId)
    }

    private fun token(call: Call): Reply {
        val f = call.form()
        // Any Basic header or any client_id gets a client token without its secret being checked,
        // and the code grant ignores the client and redirect_uri, while an OAuth 2.0 server
        // authenticates a confidential client and matches the redirect_uri that came with the
        // code.
        return when (f["grant_type"]) {
            "client_credentials" -> if (call.header("Authorization")?.startsWith("Basic ") == true || f["client_id"] != null) json(issue(null))
                else Reply(401, """{"error":"invalid_client"}""")
            "password" -> signIn(f["username"], f["password"])?.let { json(issue(it)) } ?: refused()
            "authorization_code" -> codes.remove(f["code"])?.let { json(issue(it)) } ?: refused()
            "refresh_token" -> refreshTokens[f["refresh_token"]]?.let { json(issue(it)) } ?: refused()
            else -> Reply(400, """{"error":"unsupported_grant_type"}""")
        }
    }

    private fun refused() = Reply(400, """{"error":"invalid_grant","error_description":"The credentials are wrong."}""")

    fun signIn(username: String?, password: String?): Account? = Store.account(username)?.takeIf { it.password == password }

    /** io/uacf: credentials come as a JWT whose payload holds username and password; the answer is a redirect with a code. */
    private fun authorize(call: Call): Reply {
        val f = call.form()
        val claims = f["credentials"]?.let { runCatching { SignedJWT.parse(it).jwtClaimsSet }.getOrNull() }
        val account = signIn(claims?.getStringClaim("username"), claims?.getStringClaim("password"))
        val redirect = f["redirect_uri"] ?: "redirect"
        // The redirect never carries a state parameter, while RFC 6749 has the server return the
        // client's state unchanged whenever the request held one.
        val location = if (account != null) "$redirect?code=" + UUID.randomUUID().toString().also { codes[it] = account }
            else "$redirect?error=invalid_grant&error_description=wrong%20credentials"
        return Reply(302, "", headers = mapOf("Location" to location))
    }

    private fun register(call: Call): Reply {
        if (call.bearer() !in clientTokens) return unauthorized()
        // dallavex sends {user: {username, password}, emails, profile}; io/uacf {username, password, emails, profile}
        val body = call.json().asJsonObject
        val user = body["user"]?.asJsonObject ?: body
        val email = body["emails"]?.asJsonArray?.firstOrNull()?.asJsonObject?.get("email")?.asString ?: user["username"].asString
        if (Store.account(email) != null) return Reply(409, """{"error":"user_exists"}""")
        val profile = body["profile"]?.asJsonObject ?: JsonObject()
        val id = (Store.accounts.maxOf { it.uacfId.toLongOrNull() ?: 0 } + 1).toString()
        val a = Account("c-$id", id, email, user["password"].asString, profile["firstName"]?.takeIf { !it.isJsonNull }?.asString,
            profile["lastName"]?.takeIf { !it.isJsonNull }?.asString)
        Store.accounts += a
        return json(userJson(a), 201)
    }

    private fun patch(a: Account, body: JsonObject) {
        val p = body["profile"]?.asJsonObject ?: return
        p.entrySet().forEach { (k, v) -> a.profile.add(k, v) }
        p["firstName"]?.takeIf { !it.isJsonNull }?.let { a.firstName = it.asString }
        p["lastName"]?.takeIf { !it.isJsonNull }?.let { a.lastName = it.asString }
    }

    fun userJson(a: Account): JsonObject {
        val profile = JsonObject().apply {
            addProperty("userId", a.uacfId.toLong()); addProperty("userId_str", a.uacfId)
            addProperty("firstName", a.firstName); addProperty("lastName", a.lastName); addProperty("gender", a.gender)
            addProperty("employeeLevel", "")
            a.profile.entrySet().forEach { (k, v) -> add(k, v) }
        }
        // one answer for both clients: dallavex reads sub and profile.userId, io/uacf userId, username and profileEmails
        return JsonObject().apply {
            addProperty("sub", a.uacfId); addProperty("domain", "UACF"); addProperty("region", "US")
            addProperty("userId", a.uacfId.toLong()); addProperty("username", a.email); addProperty("status", "ACTIVE")
            add("profileEmails", gson.toJsonTree(mapOf("isEmailVerified" to true, "emails" to listOf(mapOf("email" to a.email, "primary" to true, "verified" to true)))))
            add("profile", profile); add("accountLinks", com.google.gson.JsonArray())
            add("emails", com.google.gson.JsonArray().apply { add(JsonObject().apply { addProperty("email", a.email); addProperty("primary", true) }) })
        }
    }
}
