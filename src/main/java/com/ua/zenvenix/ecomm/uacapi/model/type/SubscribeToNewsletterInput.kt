package com.ua.zenvenix.ecomm.uacapi.model.type

import b.c.a.h.c_2
import b.c.a.h.d_2
import b.c.a.h.f_2

/**
 * Every field defaults to undefined, so a default-constructed input marshals with no fields at
 * all.
 */
data class SubscribeToNewsletterInput(
  val clientMutationId: c_2<String> = c_2.a(),
  val email: c_2<String> = c_2.a(),
  val sourceCode: c_2<String> = c_2.a()
) : f_2 {
  // Only inputs marked as defined (b) are written, using their value (a)
  override fun marshaller(): d_2 = d_2 { writer ->
    if (clientMutationId.b) {
      writer.writeString("clientMutationId", clientMutationId.a)
    }
    if (email.b) {
      writer.writeString("email", email.a)
    }
    if (sourceCode.b) {
      writer.writeString("sourceCode", sourceCode.a)
    }
  }
}
