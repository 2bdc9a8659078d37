// Stand-in for the Okta auth-foundation SDK's client settings (not served): the client and its
// issuer (the discovery URI names the issuer; its token endpoint is <issuer>/v1/token).
package com.okta.authfoundation.client

class OidcConfiguration(val clientId: String, val defaultScope: String, val discoveryUri: String)
