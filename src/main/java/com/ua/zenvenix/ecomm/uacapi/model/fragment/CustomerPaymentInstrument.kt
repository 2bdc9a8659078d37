package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.PaymentProcessorType

data class CustomerPaymentInstrument(
		val __typename: String,
		val id: String,
		val amount: Double?,
		val paymentMethod: PaymentMethod?,
		val paymentCard: PaymentCard?
) {
	fun marshaller(): n = n { writer ->
		writer.e(CustomerPaymentInstrument.RESPONSE_FIELDS[0], __typename)
		// The id entry is built with CustomType.ID, so it must be cast to l.c_2 for the
		// custom-scalar write; the matching read returns an untyped value cast back to String.
		writer.b(CustomerPaymentInstrument.RESPONSE_FIELDS[1] as l.c_2, id)
		writer.f(CustomerPaymentInstrument.RESPONSE_FIELDS[2], amount)
		// A missing nested object is written as null through the safe call, matching the nullable
		// declaration of paymentMethod and paymentCard.
		writer.g(CustomerPaymentInstrument.RESPONSE_FIELDS[3], paymentMethod?.marshaller())
		writer.g(CustomerPaymentInstrument.RESPONSE_FIELDS[4], paymentCard?.marshaller())
	}

	data class PaymentMethod(
			val __typename: String,
			val id: String,
			val description: String?,
			val paymentProcessor: PaymentProcessorType,
			val name: String?
	) {
		fun marshaller(): n = n { writer ->
			writer.e(CustomerPaymentInstrument.PaymentMethod.RESPONSE_FIELDS[0], this@PaymentMethod.__typename)
			writer.b(CustomerPaymentInstrument.PaymentMethod.RESPONSE_FIELDS[1] as l.c_2, this@PaymentMethod.id)
			writer.e(CustomerPaymentInstrument.PaymentMethod.RESPONSE_FIELDS[2], this@PaymentMethod.description)
			// The enum is written as its rawValue, the same string that safeValueOf turns back
			// into a PaymentProcessorType on read.
			writer.e(CustomerPaymentInstrument.PaymentMethod.RESPONSE_FIELDS[3], this@PaymentMethod.paymentProcessor.rawValue)
			writer.e(CustomerPaymentInstrument.PaymentMethod.RESPONSE_FIELDS[4], this@PaymentMethod.name)
		}

		companion object {
			/**
			 * Indexes 0 to 4 are shared by the marshaller and invoke below; the two must keep the
			 * same order as this array.
			 */
			private val RESPONSE_FIELDS: Array<l> = arrayOf(
					l.l("__typename", "__typename", null,
							false, null),
					l.e("id", "id", null,
							false, CustomType.ID, null),
					l.l("description", "description", null,
							true, null),
					l.g("paymentProcessor", "paymentProcessor", null,
							false, null),
					l.l("name", "name", null, true, null)
			)

			/**
			 * paymentProcessor is declared non-nullable, so the raw string is always passed
			 * through safeValueOf rather than stored directly.
			 */
			operator fun invoke(reader: o): PaymentMethod = PaymentMethod(
					reader.h(PaymentMethod.RESPONSE_FIELDS[0]),
					reader.a(PaymentMethod.RESPONSE_FIELDS[1] as l.c_2) as String,
					reader.h(PaymentMethod.RESPONSE_FIELDS[2]),
					PaymentProcessorType.safeValueOf(reader.h(PaymentMethod.RESPONSE_FIELDS[3])),
					reader.h(PaymentMethod.RESPONSE_FIELDS[4])
			)
		}
	}

	data class PaymentCard(
			val __typename: String,
			val holder: String?,
			val cardType: String?,
			val numberLastDigits: String?,
			val creditCardToken: String?,
			val expirationMonth: Int?,
			val expirationYear: Int?
	) {
		fun marshaller(): n = n { writer ->
			writer.e(CustomerPaymentInstrument.PaymentCard.RESPONSE_FIELDS[0], this@PaymentCard.__typename)
			writer.e(CustomerPaymentInstrument.PaymentCard.RESPONSE_FIELDS[1], this@PaymentCard.holder)
			writer.e(CustomerPaymentInstrument.PaymentCard.RESPONSE_FIELDS[2], this@PaymentCard.cardType)
			writer.e(CustomerPaymentInstrument.PaymentCard.RESPONSE_FIELDS[3], this@PaymentCard.numberLastDigits)
			writer.e(CustomerPaymentInstrument.PaymentCard.RESPONSE_FIELDS[4], this@PaymentCard.creditCardToken)
			writer.a(CustomerPaymentInstrument.PaymentCard.RESPONSE_FIELDS[5], this@PaymentCard.expirationMonth)
			writer.a(CustomerPaymentInstrument.PaymentCard.RESPONSE_FIELDS[6], this@PaymentCard.expirationYear)
		}

		companion object {
			/**
			 * Order is positional for both the marshaller and invoke; indexes 5 and 6 are the
			 * integer fields, read with a different reader call than the strings.
			 */
			private val RESPONSE_FIELDS: Array<l> = arrayOf(
					l.l("__typename", "__typename", null,
							false, null),
					l.l("holder", "holder", null, true, null),
					l.l("cardType", "cardType", null, true, null),
					l.l("numberLastDigits", "numberLastDigits", null, true, null),
					l.l("creditCardToken", "creditCardToken", null, true, null),
					l.i("expirationMonth", "expirationMonth", null, true, null),
					l.i("expirationYear", "expirationYear", null, true, null)
			)

			operator fun invoke(reader: o): PaymentCard = PaymentCard(
					reader.h(PaymentCard.RESPONSE_FIELDS[0]),
					reader.h(PaymentCard.RESPONSE_FIELDS[1]),
					reader.h(PaymentCard.RESPONSE_FIELDS[2]),
					reader.h(PaymentCard.RESPONSE_FIELDS[3]),
					reader.h(PaymentCard.RESPONSE_FIELDS[4]),
					reader.c(PaymentCard.RESPONSE_FIELDS[5]),
					reader.c(PaymentCard.RESPONSE_FIELDS[6])
			)
		}
	}

	companion object {
		/**
		 * Marshaller and invoke address these entries by position, so reordering or inserting an
		 * entry shifts every index and misreads fields on both paths.
		 */
		private val RESPONSE_FIELDS: Array<l> = arrayOf(
				l.l("__typename", "__typename", null,
						false, null),
				l.e("id", "id", null,
						false, CustomType.ID, null),
				l.f("amount", "amount", null,
						true, null),
				l.k("paymentMethod", "paymentMethod", null,
						true, null),
				l.k("paymentCard", "paymentCard", null,
						true, null)
		)

		/**
		 * name and paymentCard are selected only inside the inline spread, and the outer
		 * paymentMethod selection omits name; the merged result still carries every field the
		 * readers expect.
		 */
		val FRAGMENT_DEFINITION: String = "fragment CustomerPaymentInstrument on PaymetricPaymentInstrument {\n" +
				"  __typename\n" +
				"  id\n" +
				"  amount\n" +
				"  paymentMethod {\n" +
				"    __typename\n" +
				"    id\n" +
				"    description\n" +
				"    paymentProcessor\n" +
				"  }\n" +
				"  ... on PaymetricPaymentInstrument {\n" +
				"    id\n" +
				"    amount\n" +
				"    paymentMethod {\n" +
				"      __typename\n" +
				"      name\n" +
				"      description\n" +
				"    }\n" +
				"    paymentCard {\n" +
				"      __typename\n" +
				"      holder\n" +
				"      cardType\n" +
				"      numberLastDigits\n" +
				"      creditCardToken\n" +
				"      expirationMonth\n" +
				"      expirationYear\n" +
				"    }\n" +
				"  }\n" +
				"}"

		/**
		 * Only one concrete type is listed, which is the same type the fragment is declared on.
		 */
		val POSSIBLE_TYPES: Array<String> = arrayOf("PaymetricPaymentInstrument")

		operator fun invoke(reader: o): CustomerPaymentInstrument {
			val __typename = reader.h(RESPONSE_FIELDS[0])
			val id = reader.a(RESPONSE_FIELDS[1] as l.c_2) as String
			val amount = reader.g(RESPONSE_FIELDS[2])
			// Nested objects are read through closures, and the result is cast to a nullable type
			// because both fields are declared optional.
			val paymentMethod = reader.b(RESPONSE_FIELDS[3],
					CustomerPaymentInstrumentCompanionInvokePaymentMethodClosure) as PaymentMethod?
			val paymentCard = reader.b(RESPONSE_FIELDS[4],
					CustomerPaymentInstrumentCompanionInvokePaymentCardClosure) as PaymentCard?
			return CustomerPaymentInstrument(
					__typename,
					id,
					amount,
					paymentMethod,
					paymentCard
			)
		}
	}
}
