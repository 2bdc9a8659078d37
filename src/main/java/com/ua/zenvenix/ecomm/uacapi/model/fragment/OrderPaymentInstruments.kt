package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.PaymentProcessorType

/**
 * Reads and writes the OrderPaymentInstruments fragment on an OrderReceipt. Each nested class
 * pairs an invoke that builds it from a reader with a marshaller that writes it back, both using
 * the same RESPONSE_FIELDS table.
 */
data class OrderPaymentInstruments(
  val __typename: String,
  val paymentInstruments: List<PaymentInstrument>
) {
  /**
   * The marshaller writes fields in RESPONSE_FIELDS index order, the same order invoke reads them.
   * Reordering the array without updating both sides pairs values with the wrong field.
   */
  fun marshaller(): n = object : n {
    override fun marshal(writer: p) {
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.c(RESPONSE_FIELDS[1], paymentInstruments, OrderPaymentInstrumentsMarshallerClosure1x1)
    }
  }

  companion object {
    /**
     * The fourth argument is false exactly for the fields that invoke reads with !! and true for
     * those it keeps nullable. Keep the two in agreement when changing a field.
     */
    private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l("__typename", "__typename", null, false, null),
            l.j("paymentInstruments", "paymentInstruments", null, false, null))

    /**
     * Both fields are required, and a null value for either throws NullPointerException via !!. An
     * empty paymentInstruments list passes through as an empty list.
     */
    operator fun invoke(reader: o): OrderPaymentInstruments = reader.run {
      OrderPaymentInstruments(
              __typename = h(RESPONSE_FIELDS[0])!!,
              paymentInstruments = d(RESPONSE_FIELDS[1],
                      OrderPaymentInstrumentsCompanionInvokePaymentInstrumentsClosure)!!
      )
    }

    /**
     * This text must name the same fields as the RESPONSE_FIELDS tables below. A field selected
     * here but missing from a table is ignored when read. A field in a table but not selected here
     * arrives null, which throws wherever it is read with !!.
     */
    val FRAGMENT_DEFINITION: String = "fragment OrderPaymentInstruments on OrderReceipt {\n" +
            "  __typename\n" +
            "  paymentInstruments {\n" +
            "    __typename\n" +
            "    id\n" +
            "    amount\n" +
            "    ... on GiftCardPaymentInstrument {\n" +
            "      id\n" +
            "      cardNumber\n" +
            "      pin\n" +
            "      cardClass\n" +
            "      paymentMethod {\n" +
            "        __typename\n" +
            "        id\n" +
            "        name\n" +
            "        description\n" +
            "        paymentProcessor\n" +
            "      }\n" +
            "    }\n" +
            "    ... on VipPaymentInstrument {\n" +
            "      id\n" +
            "      paymentMethod {\n" +
            "        __typename\n" +
            "        id\n" +
            "        name\n" +
            "        description\n" +
            "        paymentProcessor\n" +
            "      }\n" +
            "    }\n" +
            "    ... on PaymetricPaymentInstrument {\n" +
            "      id\n" +
            "      paymentMethod {\n" +
            "        __typename\n" +
            "        id\n" +
            "        name\n" +
            "        description\n" +
            "        paymentProcessor\n" +
            "      }\n" +
            "      paymentCard {\n" +
            "        __typename\n" +
            "        holder\n" +
            "        cardType\n" +
            "        numberLastDigits\n" +
            "        creditCardToken\n" +
            "        expirationMonth\n" +
            "        expirationYear\n" +
            "      }\n" +
            "    }\n" +
            "    ... on PayPalPaymentInstrument {\n" +
            "      payPalEmail\n" +
            "      payPalPayerId\n" +
            "      payPalToken\n" +
            "    }\n" +
            "    ... on KlarnaPaymentInstrument {\n" +
            "      id\n" +
            "      clientToken\n" +
            "      paymentCategoryName\n" +
            "    }\n" +
            "  }\n" +
            "}"

    /**
     * Matches the "on OrderReceipt" type condition in FRAGMENT_DEFINITION.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("OrderReceipt")
  }

  data class PaymentInstrument(
    val __typename: String,
    val id: String,
    val amount: Double?,
    val inlineFragment: PaymentInstrumentPaymentInstrument?
  ) {
    /**
     * The as? casts split the one inlineFragment into typed views. Since inlineFragment is a
     * single object, at most one of these five is non-null. All five are null when inlineFragment
     * is null.
     */
    val asGiftCardPaymentInstrument: AsGiftCardPaymentInstrument? = inlineFragment as? AsGiftCardPaymentInstrument
    val asVipPaymentInstrument: AsVipPaymentInstrument? = inlineFragment as? AsVipPaymentInstrument
    val asPaymetricPaymentInstrument: AsPaymetricPaymentInstrument? = inlineFragment as? AsPaymetricPaymentInstrument
    val asPayPalPaymentInstrument: AsPayPalPaymentInstrument? = inlineFragment as? AsPayPalPaymentInstrument
    val asKlarnaPaymentInstrument: AsKlarnaPaymentInstrument? = inlineFragment as? AsKlarnaPaymentInstrument
    fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        // The cast relies on RESPONSE_FIELDS[1] being built by l.e with CustomType.ID. If that
        // entry is built another way, this cast throws ClassCastException at runtime.
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        writer.f(RESPONSE_FIELDS[2], amount)
        writer.g(RESPONSE_FIELDS[3], inlineFragment?.marshaller())
      }
    }

    companion object {
      /**
       * Index 3 is the second entry named "__typename" and carries the five concrete type names.
       * That list must stay in step with the As* classes, their POSSIBLE_TYPES and
       * FRAGMENT_DEFINITION. A type left out here never gets an inline fragment, so every as* view
       * stays null for it.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
              l.l("__typename", "__typename", null, false, null),
              l.e("id", "id", null, false, CustomType.ID, null),
              l.f("amount", "amount", null, true, null),
              l.h("__typename", "__typename", listOf("GiftCardPaymentInstrument",
              "VipPaymentInstrument", "PaymetricPaymentInstrument", "PayPalPaymentInstrument", "KlarnaPaymentInstrument")))

      /**
       * inlineFragment is the only nullable result that depends on the concrete type. id and
       * __typename are required for every instrument; amount may be null.
       */
      operator fun invoke(reader: o): PaymentInstrument = reader.run {
        PaymentInstrument(
                __typename = h(RESPONSE_FIELDS[0])!!,
                id = a(RESPONSE_FIELDS[1] as l.c_2)!!,
                amount = g(RESPONSE_FIELDS[2]),
                inlineFragment = e(RESPONSE_FIELDS[3],
                        OrderPaymentInstrumentsPaymentInstrumentCompanionInvokeInlineFragmentClosure)
        )
      }
    }
  }

  /**
   * FRAGMENT_DEFINITION's PayPal branch does not select id or amount. They come from the shared
   * selection on paymentInstruments, which applies to every instrument type. payPalToken is the
   * only PayPal field read with !!, so a null token fails the whole instrument.
   */
  data class AsPayPalPaymentInstrument(
    val __typename: String,
    val id: String,
    val amount: Double?,
    val payPalEmail: String?,
    val payPalPayerId: String?,
    val payPalToken: String
  ) : PaymentInstrumentPaymentInstrument {
    override fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        writer.f(RESPONSE_FIELDS[2], amount)
        writer.e(RESPONSE_FIELDS[3], payPalEmail)
        writer.e(RESPONSE_FIELDS[4], payPalPayerId)
        writer.e(RESPONSE_FIELDS[5], payPalToken)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
              l.l("__typename", "__typename", null, false, null),
              l.e("id", "id", null, false, CustomType.ID, null),
              l.f("amount", "amount", null, true, null),
              l.l("payPalEmail", "payPalEmail", null, true, null),
              l.l("payPalPayerId", "payPalPayerId", null, true, null),
              l.l("payPalToken", "payPalToken", null, false, null))

      val POSSIBLE_TYPES: Array<String> = arrayOf("PayPalPaymentInstrument")

      operator fun invoke(reader: o): AsPayPalPaymentInstrument = reader.run {
        AsPayPalPaymentInstrument(
                __typename = h(RESPONSE_FIELDS[0])!!,
                id = a(RESPONSE_FIELDS[1] as l.c_2)!!,
                amount = g(RESPONSE_FIELDS[2]),
                payPalEmail = h(RESPONSE_FIELDS[3]),
                payPalPayerId = h(RESPONSE_FIELDS[4]),
                payPalToken = h(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }

  /**
   * PaymentMethod1 is the VIP instrument's paymentMethod. PaymentMethod2 is Paymetric's and
   * PaymentMethod is the gift card's. The three have identical shapes but are separate types, so a
   * change to one does not reach the others.
   */
  data class PaymentMethod1(
    val __typename: String,
    val id: String,
    val name: String?,
    val description: String?,
    val paymentProcessor: PaymentProcessorType
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        writer.e(RESPONSE_FIELDS[2], name)
        writer.e(RESPONSE_FIELDS[3], description)
        // The enum is written as its rawValue and read back through safeValueOf. A value that
        // round-trips must therefore keep the same rawValue.
        writer.e(RESPONSE_FIELDS[4], paymentProcessor.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
              l.l("__typename", "__typename", null, false, null),
              l.e("id", "id", null, false, CustomType.ID, null),
              l.l("name", "name", null, true, null),
              l.l("description", "description", null, true, null),
              l.g("paymentProcessor", "paymentProcessor", null, false, null))

      /**
       * paymentProcessor is required. The !! throws NullPointerException when it is absent, before
       * safeValueOf sees it.
       */
      operator fun invoke(reader: o): PaymentMethod1 = reader.run {
        PaymentMethod1(
                __typename = h(RESPONSE_FIELDS[0])!!,
                id = a(RESPONSE_FIELDS[1] as l.c_2)!!,
                name = h(RESPONSE_FIELDS[2]),
                description = h(RESPONSE_FIELDS[3]),
                paymentProcessor = h(RESPONSE_FIELDS[4])!!.let(PaymentProcessorType.Companion::safeValueOf)
        )
      }
    }
  }

  data class AsGiftCardPaymentInstrument(
    val __typename: String,
    val id: String,
    val amount: Double?,
    val cardNumber: String?,
    val pin: String?,
    val cardClass: String?,
    val paymentMethod: PaymentMethod?
  ) : PaymentInstrumentPaymentInstrument {
    override fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        writer.f(RESPONSE_FIELDS[2], amount)
        writer.e(RESPONSE_FIELDS[3], cardNumber)
        writer.e(RESPONSE_FIELDS[4], pin)
        writer.e(RESPONSE_FIELDS[5], cardClass)
        writer.g(RESPONSE_FIELDS[6], paymentMethod?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
              l.l("__typename", "__typename", null, false, null),
              l.e("id", "id", null, false, CustomType.ID, null),
              l.f("amount", "amount", null, true, null),
              l.l("cardNumber", "cardNumber", null, true, null),
              l.l("pin", "pin", null, true, null),
              l.l("cardClass", "cardClass", null, true, null),
              l.k("paymentMethod", "paymentMethod", null, true, null))

      val POSSIBLE_TYPES: Array<String> = arrayOf("GiftCardPaymentInstrument")

      /**
       * cardNumber, pin, cardClass and paymentMethod may each be null. Only __typename and id
       * throw when absent.
       */
      operator fun invoke(reader: o): AsGiftCardPaymentInstrument = reader.run {
        AsGiftCardPaymentInstrument(
                __typename = h(RESPONSE_FIELDS[0])!!,
                id = a(RESPONSE_FIELDS[1] as l.c_2)!!,
                amount = g(RESPONSE_FIELDS[2]),
                cardNumber = h(RESPONSE_FIELDS[3]),
                pin = h(RESPONSE_FIELDS[4]),
                cardClass = h(RESPONSE_FIELDS[5]),
                paymentMethod = b(RESPONSE_FIELDS[6],
                        OrderPaymentInstrumentsAsGiftCardPaymentInstrumentCompanionInvokePaymentMethodClosure)
        )
      }
    }
  }

  /**
   * PaymentCard has no id field, unlike the payment method classes. Every field except __typename
   * is nullable, including the expiration month and year.
   */
  data class PaymentCard(
    val __typename: String,
    val holder: String?,
    val cardType: String?,
    val numberLastDigits: String?,
    val creditCardToken: String?,
    val expirationMonth: Int?,
    val expirationYear: Int?
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.e(RESPONSE_FIELDS[1], holder)
        writer.e(RESPONSE_FIELDS[2], cardType)
        writer.e(RESPONSE_FIELDS[3], numberLastDigits)
        writer.e(RESPONSE_FIELDS[4], creditCardToken)
        writer.a(RESPONSE_FIELDS[5], expirationMonth)
        writer.a(RESPONSE_FIELDS[6], expirationYear)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
              l.l("__typename", "__typename", null, false, null),
              l.l("holder", "holder", null, true, null),
              l.l("cardType", "cardType", null, true, null),
              l.l("numberLastDigits", "numberLastDigits", null, true, null),
              l.l("creditCardToken", "creditCardToken", null, true, null),
              l.i("expirationMonth", "expirationMonth", null, true, null),
              l.i("expirationYear", "expirationYear", null, true, null))

      /**
       * expirationMonth and expirationYear are read as Int? through a different reader call than
       * the String fields. Their RESPONSE_FIELDS entries are built with l.i rather than l.l, and
       * the two must change together.
       */
      operator fun invoke(reader: o): PaymentCard = reader.run {
        PaymentCard(
                __typename = h(RESPONSE_FIELDS[0])!!,
                holder = h(RESPONSE_FIELDS[1]),
                cardType = h(RESPONSE_FIELDS[2]),
                numberLastDigits = h(RESPONSE_FIELDS[3]),
                creditCardToken = h(RESPONSE_FIELDS[4]),
                expirationMonth = c(RESPONSE_FIELDS[5]),
                expirationYear = c(RESPONSE_FIELDS[6])
        )
      }
    }
  }

  data class PaymentMethod2(
    val __typename: String,
    val id: String,
    val name: String?,
    val description: String?,
    val paymentProcessor: PaymentProcessorType
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        writer.e(RESPONSE_FIELDS[2], name)
        writer.e(RESPONSE_FIELDS[3], description)
        writer.e(RESPONSE_FIELDS[4], paymentProcessor.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
              l.l("__typename", "__typename", null, false, null),
              l.e("id", "id", null, false, CustomType.ID, null),
              l.l("name", "name", null, true, null),
              l.l("description", "description", null, true, null),
              l.g("paymentProcessor", "paymentProcessor", null, false, null))

      operator fun invoke(reader: o): PaymentMethod2 = reader.run {
        PaymentMethod2(
                __typename = h(RESPONSE_FIELDS[0])!!,
                id = a(RESPONSE_FIELDS[1] as l.c_2)!!,
                name = h(RESPONSE_FIELDS[2]),
                description = h(RESPONSE_FIELDS[3]),
                paymentProcessor = h(RESPONSE_FIELDS[4])!!.let(PaymentProcessorType.Companion::safeValueOf)
        )
      }
    }
  }

  data class PaymentMethod(
    val __typename: String,
    val id: String,
    val name: String?,
    val description: String?,
    val paymentProcessor: PaymentProcessorType
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        writer.e(RESPONSE_FIELDS[2], name)
        writer.e(RESPONSE_FIELDS[3], description)
        writer.e(RESPONSE_FIELDS[4], paymentProcessor.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
              l.l("__typename", "__typename", null, false, null),
              l.e("id", "id", null, false, CustomType.ID, null),
              l.l("name", "name", null, true, null),
              l.l("description", "description", null, true, null),
              l.g("paymentProcessor", "paymentProcessor", null, false, null))

      operator fun invoke(reader: o): PaymentMethod = reader.run {
        PaymentMethod(
                __typename = h(RESPONSE_FIELDS[0])!!,
                id = a(RESPONSE_FIELDS[1] as l.c_2)!!,
                name = h(RESPONSE_FIELDS[2]),
                description = h(RESPONSE_FIELDS[3]),
                paymentProcessor = h(RESPONSE_FIELDS[4])!!.let(PaymentProcessorType.Companion::safeValueOf)
        )
      }
    }
  }

  data class AsVipPaymentInstrument(
    val __typename: String,
    val id: String,
    val amount: Double?,
    val paymentMethod: PaymentMethod1?
  ) : PaymentInstrumentPaymentInstrument {
    override fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        writer.f(RESPONSE_FIELDS[2], amount)
        writer.g(RESPONSE_FIELDS[3], paymentMethod?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
              l.l("__typename", "__typename", null, false, null),
              l.e("id", "id", null, false, CustomType.ID, null),
              l.f("amount", "amount", null, true, null),
              l.k("paymentMethod", "paymentMethod", null, true, null))

      val POSSIBLE_TYPES: Array<String> = arrayOf("VipPaymentInstrument")

      /**
       * paymentMethod is read as PaymentMethod1 through its own closure. Pointing it at another
       * PaymentMethod class would not match the declared property type.
       */
      operator fun invoke(reader: o): AsVipPaymentInstrument = reader.run {
        AsVipPaymentInstrument(
                __typename = h(RESPONSE_FIELDS[0])!!,
                id = a(RESPONSE_FIELDS[1] as l.c_2)!!,
                amount = g(RESPONSE_FIELDS[2]),
                paymentMethod = b(RESPONSE_FIELDS[3],
                        OrderPaymentInstrumentsAsVipPaymentInstrumentCompanionInvokePaymentMethodClosure)
        )
      }
    }
  }

  data class AsKlarnaPaymentInstrument(
    val __typename: String,
    val id: String,
    val amount: Double?,
    val clientToken: String?,
    val paymentCategoryName: String?
  ) : PaymentInstrumentPaymentInstrument {
    override fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        writer.f(RESPONSE_FIELDS[2], amount)
        writer.e(RESPONSE_FIELDS[3], clientToken)
        writer.e(RESPONSE_FIELDS[4], paymentCategoryName)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
              l.l("__typename", "__typename", null, false, null),
              l.e("id", "id", null, false, CustomType.ID, null),
              l.f("amount", "amount", null, true, null),
              l.l("clientToken", "clientToken", null, true, null),
              l.l("paymentCategoryName", "paymentCategoryName", null, true, null))

      val POSSIBLE_TYPES: Array<String> = arrayOf("KlarnaPaymentInstrument")

      /**
       * Only __typename and id are required. clientToken and paymentCategoryName stay null when
       * the response omits them.
       */
      operator fun invoke(reader: o): AsKlarnaPaymentInstrument = reader.run {
        AsKlarnaPaymentInstrument(
                __typename = h(RESPONSE_FIELDS[0])!!,
                id = a(RESPONSE_FIELDS[1] as l.c_2)!!,
                amount = g(RESPONSE_FIELDS[2]),
                clientToken = h(RESPONSE_FIELDS[3]),
                paymentCategoryName = h(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  /**
   * This is the only instrument with two nested objects. Each is nullable and read independently,
   * so either may be present without the other.
   */
  data class AsPaymetricPaymentInstrument(
    val __typename: String,
    val id: String,
    val amount: Double?,
    val paymentMethod: PaymentMethod2?,
    val paymentCard: PaymentCard?
  ) : PaymentInstrumentPaymentInstrument {
    override fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        writer.f(RESPONSE_FIELDS[2], amount)
        writer.g(RESPONSE_FIELDS[3], paymentMethod?.marshaller())
        writer.g(RESPONSE_FIELDS[4], paymentCard?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
              l.l("__typename", "__typename", null, false, null),
              l.e("id", "id", null, false, CustomType.ID, null),
              l.f("amount", "amount", null, true, null),
              l.k("paymentMethod", "paymentMethod", null, true, null),
              l.k("paymentCard", "paymentCard", null, true, null))

      val POSSIBLE_TYPES: Array<String> = arrayOf("PaymetricPaymentInstrument")

      /**
       * The two closures are distinct per field. Swapping them would try to build a PaymentCard
       * from paymentMethod data and the reverse.
       */
      operator fun invoke(reader: o): AsPaymetricPaymentInstrument = reader.run {
        AsPaymetricPaymentInstrument(
                __typename = h(RESPONSE_FIELDS[0])!!,
                id = a(RESPONSE_FIELDS[1] as l.c_2)!!,
                amount = g(RESPONSE_FIELDS[2]),
                paymentMethod = b(RESPONSE_FIELDS[3],
                        OrderPaymentInstrumentsAsPaymetricPaymentInstrumentCompanionInvokePaymentMethodClosure),
                paymentCard = b(RESPONSE_FIELDS[4],
                        OrderPaymentInstrumentsAsPaymetricPaymentInstrumentCompanionInvokePaymentCardClosure)
        )
      }
    }
  }

  /**
   * Each As* variant implements this interface so that PaymentInstrument can marshal whichever one
   * it holds without knowing its type. Adding a variant also needs its type name in the list at
   * PaymentInstrument's RESPONSE_FIELDS[3] and a new as* view.
   */
  interface PaymentInstrumentPaymentInstrument {
    fun marshaller(): n
  }
}
