package io.uacf.identity.internal.util

import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.JWSVerifier
import com.nimbusds.jose.crypto.MACSigner
import com.nimbusds.jose.crypto.MACVerifier
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.nimbusds.jose.jwk.KeyUse
import com.nimbusds.jose.jwk.OctetSequenceKey
import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.jose.util.Base64URL
import com.fennora.core.util.Ln
import com.fennora.core.util.Strings

import io.uacf.identity.internal.model.JWTKeyDetail

import java.text.ParseException

import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT

object JWTUtility {
    /**
     * This returns the payload text only when the signature verifies. It returns null for an
     * unsupported algorithm, a failed check, or a parse or JOSE error, which is logged.
     */
    fun decode(token: String, keyDesc: JWTKeyDetail): String? {
        try {
            val signedJWT = JWSObject.parse(token)
            val algorithmName = Strings.toString(signedJWT.header.algorithm.name)
            val verifier: JWSVerifier = when {
                // The algorithm name is matched by prefix, ignoring case. RS names verify with an
                // RSA key built from n and e. HS names use the octet key from k.
                algorithmName.uppercase().startsWith("RS") && keyDesc.n != null && keyDesc.e != null -> {
                    val publicKey = RSAKey.Builder(Base64URL(keyDesc.n), Base64URL(keyDesc.e)).build()
                    RSASSAVerifier(publicKey)
                }
                algorithmName.uppercase().startsWith("HS") && keyDesc.k != null -> MACVerifier(getOctetSequenceKey(keyDesc))
                else -> return null // Only RS and HS algorithms are supported
            }
            if (signedJWT.verify(verifier)) {
                return Strings.toString(signedJWT.payload)
            }
        } catch (e: ParseException) {
            Ln.e(e)
        } catch (e: JOSEException) {
            Ln.e(e)
        }

        return null
    }

    @Throws(JOSEException::class, ParseException::class)
    fun encode(claimsSet: JWTClaimsSet, keyDesc: JWTKeyDetail?): String {
        // The header's alg and kid come from keyDesc, but signing below always uses a MAC key.
        val jwtHeader = JWSHeader.Builder(JWSAlgorithm.parse(keyDesc?.alg))
                .keyID(keyDesc?.kid)
                .build()
        val signedJWT: JWSObject = SignedJWT(jwtHeader, claimsSet)
        try {
            // Errors are logged and then rethrown, so callers still see the original exception.
            signedJWT.sign(MACSigner(getOctetSequenceKey(keyDesc)))
        } catch (e: ParseException) {
            Ln.e(e)
            throw e
        } catch (e: JOSEException) {
            Ln.e(e)
            throw e
        }

        return signedJWT.serialize()
    }

    @Throws(ParseException::class)
    private fun getOctetSequenceKey(keyDesc: JWTKeyDetail?): OctetSequenceKey {
        return OctetSequenceKey.Builder(Base64URL(keyDesc?.k))
                .keyID(keyDesc?.kid)
                .keyUse(KeyUse.parse(keyDesc?.use)).build()
    }
}
