package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.g
import b.c.a.h.h
import b.c.a.h.i
import b.c.a.h.k
import b.c.a.h.l
import b.c.a.h.m
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.s.f_2
import b.c.a.m.d_2

import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketBillingAddress
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketCoupons
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketCustomerInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketLimitExceededItems
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketLineItems
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketPaymentInstruments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketPriceAdjustments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketShipments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketTotals
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketUiHints
import com.ua.zenvenix.ecomm.uacapi.model.type.CurrencyCode
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.IdMeScope
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateBillingAddressByIdInBasketInput
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateShippingAddressByIdInBasketInput

import java.io.IOException

/**
 * Sends both address updates in one request; the server runs the two root mutation fields in
 * order, shipping before billing, as listed in the document.
 */
data class UpdateShippingBillingAddressByIdOnBasketMutation(val shippingAddressInput: UpdateShippingAddressByIdInBasketInput, val billingAddressInput: UpdateBillingAddressByIdInBasketInput) : g<UpdateShippingBillingAddressByIdOnBasketMutation.Data, UpdateShippingBillingAddressByIdOnBasketMutation.Data, h.b_2> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): i = OPERATION_NAME

    override fun variables(): h.b_2 = variables

    override fun responseFieldMapper(): m<Data> = m { Data(it) }

    /**
     * Data is both the parsed and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> = f_2.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

    /**
     * Transient so this anonymous object is skipped by Java serialization; it is rebuilt from the
     * two constructor properties.
     */
    @Transient
    private val variables: h.b_2 = object : h.b_2() {
        // Keys must match the $-variables declared in QUERY_DOCUMENT exactly; both inputs are
        // always sent, since the mutation marks them non-null.
        override fun valueMap(): Map<String, Any?> = mapOf(
                "shippingAddressInput" to this@UpdateShippingBillingAddressByIdOnBasketMutation.shippingAddressInput,
                "billingAddressInput" to this@UpdateShippingBillingAddressByIdOnBasketMutation.billingAddressInput)
    }

    data class Data(val updateShippingAddressByIdInBasket: UpdateShippingAddressByIdInBasket, val updateBillingAddressByIdInBasket: UpdateBillingAddressByIdInBasket) : h.a {
        override fun marshaller(): n {
            return n { writer ->
                writer.g(RESPONSE_FIELDS[0], updateShippingAddressByIdInBasket.marshaller())
                writer.g(RESPONSE_FIELDS[1], updateBillingAddressByIdInBasket.marshaller())
            }
        }

        companion object {
            /**
             * The argument maps point each field's "input" at a variable by name; these names must
             * match the keys in valueMap and the variable names in QUERY_DOCUMENT, or the server
             * receives no input.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                    l.k("updateShippingAddressByIdInBasket", "updateShippingAddressByIdInBasket", mapOf<String, @JvmSuppressWildcards Any>("input" to mapOf<String, @JvmSuppressWildcards Any>("kind" to "Variable", "variableName" to "shippingAddressInput")), false, null),
                    l.k("updateBillingAddressByIdInBasket", "updateBillingAddressByIdInBasket", mapOf<String, @JvmSuppressWildcards Any>("input" to mapOf<String, @JvmSuppressWildcards Any>("kind" to "Variable", "variableName" to "billingAddressInput")), false, null)
            )

            operator fun invoke(reader: o): Data {
                // Both root fields are declared non-null, so the casts assume the reader never
                // returns null here; a missing field surfaces as an error rather than a null Data.
                return Data(reader.b(RESPONSE_FIELDS[0]) { UpdateShippingAddressByIdInBasket(it) } as UpdateShippingAddressByIdInBasket,
                        reader.b(RESPONSE_FIELDS[1]) { UpdateBillingAddressByIdInBasket(it) } as UpdateBillingAddressByIdInBasket)
            }
        }
    }

    data class UpdateShippingAddressByIdInBasket(val __typename: String, val basket: Basket) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.g(RESPONSE_FIELDS[1], basket.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                    l.l("__typename", "__typename", null, false, null),
                    l.k("basket", "basket", null, false, null)
            )

            operator fun invoke(reader: o): UpdateShippingAddressByIdInBasket {
                // "__typename" is read with the plain string reader and is required, so a response
                // lacking it fails to parse.
                return UpdateShippingAddressByIdInBasket(reader.h(RESPONSE_FIELDS[0]), reader.b(RESPONSE_FIELDS[1]) { Basket(it) } as Basket)
            }
        }
    }

    data class UpdateBillingAddressByIdInBasket(val __typename: String, val basket: Basket1) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.g(RESPONSE_FIELDS[1], basket.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                    l.l("__typename", "__typename", null, false, null),
                    l.k("basket", "basket", null, false, null)
            )

            operator fun invoke(reader: o): UpdateBillingAddressByIdInBasket {
                return UpdateBillingAddressByIdInBasket(reader.h(RESPONSE_FIELDS[0]), reader.b(RESPONSE_FIELDS[1]) { Basket1(it) } as Basket1)
            }
        }
    }

    /**
     * Twin of Basket for the billing root field; both roots return the same basket shape and are
     * parsed independently, so the two results can differ if the server state changed between the
     * two mutations.
     */
    data class Basket1(val __typename: String, val id: String, val currency: CurrencyCode?, val idMeScope: IdMeScope?, val isCommercialPickup: Boolean?, val fragments: Fragments) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                // The cast selects the custom-scalar write path so "id" is encoded through the
                // CustomType.ID adapter instead of as a plain string.
                writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
                // Enums are written back as their raw server strings; a null enum writes a null
                // field, matching the nullable flag in RESPONSE_FIELDS.
                writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
                writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
                writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
                // Fragment fields are written into the same object as the basket fields, not
                // nested, mirroring how they were read from one reader.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds one parsed view per fragment spread in the query document; every fragment is
         * required, so parsing fails if any is missing.
         */
        data class Fragments(val basketLineItems: BasketLineItems, val basketCoupons: BasketCoupons, val basketPriceAdjustments: BasketPriceAdjustments, val basketTotals: BasketTotals, val basketPaymentInstruments: BasketPaymentInstruments, val basketUiHints: BasketUiHints, val basketShipments: BasketShipments, val basketBillingAddress: BasketBillingAddress, val basketCustomerInfo: BasketCustomerInfo, val basketLimitExceededItems: BasketLimitExceededItems) {
            fun marshaller(): n {
                return n { writer ->
                    basketLineItems.marshaller().marshal(writer)
                    basketCoupons.marshaller().marshal(writer)
                    basketPriceAdjustments.marshaller().marshal(writer)
                    basketTotals.marshaller().marshal(writer)
                    basketPaymentInstruments.marshaller().marshal(writer)
                    basketUiHints.marshaller().marshal(writer)
                    basketShipments.marshaller().marshal(writer)
                    basketBillingAddress.marshaller().marshal(writer)
                    basketCustomerInfo.marshaller().marshal(writer)
                    basketLimitExceededItems.marshaller().marshal(writer)
                }
            }

        }

        companion object {
            /**
             * Indexes here are positional and shared by invoke and marshaller; reordering this
             * array without updating both silently swaps fields. Index 5 repeats "__typename" only
             * to anchor the fragment read.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf<l>(
                    l.l("__typename", "__typename", null, false, null),
                    l.e("id", "id", null, false, CustomType.ID, null),
                    l.g("currency", "currency", null, true, null),
                    l.g("idMeScope", "idMeScope", null, true, null),
                    l.d("isCommercialPickup", "isCommercialPickup", null, true, null),
                    l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): Basket1 {
                // The sixth field is a second "__typename" entry, not a data field; the fragment
                // lambda receives a reader over the same basket object, so each fragment class
                // re-reads its own fields from it. Dropping that entry or moving it out of index 5
                // breaks the fragment read.
                return Basket1(reader.h(RESPONSE_FIELDS[0]), reader.a(RESPONSE_FIELDS[1] as l.c_2) as String, reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }, reader.h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }, reader.f(RESPONSE_FIELDS[4]), reader.e(RESPONSE_FIELDS[5]) { _, fragmentReader ->
                    Fragments(BasketLineItems(fragmentReader), BasketCoupons(fragmentReader), BasketPriceAdjustments(fragmentReader), BasketTotals(fragmentReader), BasketPaymentInstruments(fragmentReader), BasketUiHints(fragmentReader), BasketShipments(fragmentReader), BasketBillingAddress(fragmentReader), BasketCustomerInfo(fragmentReader), BasketLimitExceededItems(fragmentReader))
                } as Fragments)
            }
        }
    }

    data class Basket(val __typename: String, val id: String, val currency: CurrencyCode?, val idMeScope: IdMeScope?, val isCommercialPickup: Boolean?, val fragments: Fragments) {
        fun marshaller(): n {
            return n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
                writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
                writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
                writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Same fragment set and order as Basket1.Fragments; the marshal order below follows the
         * constructor order.
         */
        data class Fragments(val basketLineItems: BasketLineItems, val basketCoupons: BasketCoupons, val basketPriceAdjustments: BasketPriceAdjustments, val basketTotals: BasketTotals, val basketPaymentInstruments: BasketPaymentInstruments, val basketUiHints: BasketUiHints, val basketShipments: BasketShipments, val basketBillingAddress: BasketBillingAddress, val basketCustomerInfo: BasketCustomerInfo, val basketLimitExceededItems: BasketLimitExceededItems) {
            fun marshaller(): n {
                return n { writer ->
                    basketLineItems.marshaller().marshal(writer)
                    basketCoupons.marshaller().marshal(writer)
                    basketPriceAdjustments.marshaller().marshal(writer)
                    basketTotals.marshaller().marshal(writer)
                    basketPaymentInstruments.marshaller().marshal(writer)
                    basketUiHints.marshaller().marshal(writer)
                    basketShipments.marshaller().marshal(writer)
                    basketBillingAddress.marshaller().marshal(writer)
                    basketCustomerInfo.marshaller().marshal(writer)
                    basketLimitExceededItems.marshaller().marshal(writer)
                }
            }

        }

        companion object {
            /**
             * Kept identical to Basket1's table; the two classes differ only so each root field
             * has its own type, so any change must be mirrored there.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf<l>(
                    l.l("__typename", "__typename", null, false, null),
                    l.e("id", "id", null, false, CustomType.ID, null),
                    l.g("currency", "currency", null, true, null),
                    l.g("idMeScope", "idMeScope", null, true, null),
                    l.d("isCommercialPickup", "isCommercialPickup", null, true, null),
                    l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): Basket {
                // Same layout as Basket1: index 5 is the extra "__typename" entry that drives the
                // fragment read, and all ten fragments are built from the one fragmentReader, in
                // the order their constructors declare.
                return Basket(reader.h(RESPONSE_FIELDS[0]), reader.a(RESPONSE_FIELDS[1] as l.c_2) as String, reader.h(RESPONSE_FIELDS[2])?.let { CurrencyCode.safeValueOf(it) }, reader.h(RESPONSE_FIELDS[3])?.let { IdMeScope.safeValueOf(it) }, reader.f(RESPONSE_FIELDS[4]), reader.e(RESPONSE_FIELDS[5]) { _, fragmentReader ->
                    Fragments(BasketLineItems(fragmentReader), BasketCoupons(fragmentReader), BasketPriceAdjustments(fragmentReader), BasketTotals(fragmentReader), BasketPaymentInstruments(fragmentReader), BasketUiHints(fragmentReader), BasketShipments(fragmentReader), BasketBillingAddress(fragmentReader), BasketCustomerInfo(fragmentReader), BasketLimitExceededItems(fragmentReader))
                } as Fragments)
            }
        }
    }

    companion object {
        /**
         * Identifier sent in place of or alongside the document; it must change whenever
         * QUERY_DOCUMENT changes, or the server may run a different stored operation.
         */
        const val OPERATION_ID: String = "75b30efaa15b666221ff79a6cf3e0981e3231d49ab39d668e803fc800ad32b12"

        /**
         * The document is minified by d_2.a before use; trimIndent runs first so the raw text
         * carries no leading indentation. The '$' escapes keep Kotlin from treating variable names
         * as string templates.
         */
        val QUERY_DOCUMENT: String = d_2.a("""
        mutation UpdateShippingBillingAddressByIdOnBasketMutation(${'$'}shippingAddressInput: UpdateShippingAddressByIdInBasketInput!, ${'$'}billingAddressInput: UpdateBillingAddressByIdInBasketInput!) {
          updateShippingAddressByIdInBasket(input: ${'$'}shippingAddressInput) {
            __typename
            basket {
              __typename
              id
              currency
              idMeScope
              isCommercialPickup
              ...BasketLineItems
              ...BasketCoupons
              ...BasketPriceAdjustments
              ...BasketTotals
              ...BasketPaymentInstruments
              ...BasketUiHints
              ...BasketShipments
              ...BasketBillingAddress
              ...BasketCustomerInfo
              ...BasketLimitExceededItems
            }
          }
          updateBillingAddressByIdInBasket(input: ${'$'}billingAddressInput) {
            __typename
            basket {
              __typename
              id
              currency
              idMeScope
              isCommercialPickup
              ...BasketLineItems
              ...BasketCoupons
              ...BasketPriceAdjustments
              ...BasketTotals
              ...BasketPaymentInstruments
              ...BasketUiHints
              ...BasketShipments
              ...BasketBillingAddress
              ...BasketCustomerInfo
              ...BasketLimitExceededItems
            }
          }
        }
        fragment BasketLineItems on Basket {
          __typename
          productItems {
            __typename
            noOfItems: totalCount
            products: edges {
              __typename
              node {
                __typename
                id
                quantity
                prices {
                  __typename
                  totalAfterOrderDiscount
                }
                ...BasketProduct
              }
            }
          }
        }
        fragment BasketCoupons on Basket {
          __typename
          couponItems {
            __typename
            id
            code
            statusCode
            valid
          }
        }
        fragment BasketPriceAdjustments on Basket {
          __typename
          orderPriceAdjustments {
            __typename
            adjustmentDetails: itemText
            appliedDiscount {
              __typename
              discountType: type
              discountAmount: amount
            }
            couponCode
            discountPrice: price
          }
        }
        fragment BasketTotals on Basket {
          __typename
          totals {
            __typename
            productTotal: productSub
            subTotal: product
            orderTotal: order
            shipping
            tax
          }
        }
        fragment BasketPaymentInstruments on Basket {
          __typename
          paymentInstruments {
            __typename
            id
            amount
            paymentMethod {
              __typename
              id
              description
              paymentProcessor
            }
            ... on GiftCardPaymentInstrument {
              id
              cardNumber
              pin
              cardClass
              amount
              availableBalance
            }
            ... on PaymetricPaymentInstrument {
              id
              amount
              paymentMethod {
                __typename
                name
                description
              }
              paymentCard {
                __typename
                holder
                cardType
                numberLastDigits
                creditCardToken
                expirationMonth
                expirationYear
              }
            }
            ... on PayPalPaymentInstrument {
              payPalEmail
              payPalPayerId
              payPalToken
              payPalTokenExpiration
            }
            ... on KlarnaPaymentInstrument {
              id
              paymentMethod {
                __typename
                name
                description
              }
              clientToken
              sessionId
              amount
              paymentData
              paymentCategoryId
              paymentCategoryName
            }
          }
        }
        fragment BasketUiHints on Basket {
          __typename
          uiHints {
            __typename
            giftcardsHide
            idMeHide
            paymentPayPalHide
            paymentKlarnaHide
            paymentsHide
            promoCodeHide
            shippingAddressesHide
            shippingOptionsHide
          }
        }
        fragment BasketShipments on Basket {
          __typename
          shipments {
            __typename
            id
            isGift
            giftMessage
            totals {
              __typename
              shipmentTotal: shipment
              shippingAmount: shipping
            }
            shippingMethod {
              __typename
              id
              description
              name
              price
              methodType
              cStorePickupEnabled
              estimatedArrivalDate {
                __typename
                min
                max
              }
              estimatedArrivalDays {
                __typename
                min
                max
              }
            }
            shippingAddress {
              __typename
              id
              firstName
              lastName
              address1
              address2
              city
              stateCode
              countryCode
              postBox
              postalCode
            }
            availableShippingMethods {
              __typename
              id
              description
              name
              price
              methodType
              estimatedArrivalDate {
                __typename
                min
                max
              }
              estimatedArrivalDays {
                __typename
                min
                max
              }
            }
          }
        }
        fragment BasketBillingAddress on Basket {
          __typename
          billingAddress {
            __typename
            id
            firstName
            lastName
            address1
            address2
            postBox
            city
            stateCode
            postalCode
            countryCode
          }
        }
        fragment BasketCustomerInfo on Basket {
          __typename
          customerInfo {
            __typename
            customerNo
            customerName
            email
          }
        }
        fragment BasketLimitExceededItems on Basket {
          __typename
          limitExceededItems {
            __typename
            itemId
            limitExceededBy
            correctQuantity
          }
        }
        fragment BasketProduct on ProductItem {
          __typename
          product {
            __typename
            ...BasketProductDetails
          }
          eGiftCardDetails {
            __typename
            from
            recipientName
            recipientEmail
            message
            deliveryDate
            amount
          }
        }
        fragment BasketProductDetails on VariantProduct {
          __typename
          id
          style
          sku
          gender
          lineItemQuantityLimit
          copy {
            __typename
            name
          }
          isMadeForOutlet
          giftCardType
          color {
            __typename
            colorway
            code
          }
          size {
            __typename
            size
            baseSizeDisplayName
          }
          currency
          prices {
            __typename
            list
            sale
          }
          inventory {
            __typename
            orderable
            stockLevel
            exclusiveType
          }
          assets {
            __typename
            images(viewTypes: ["gridTileDesktop"]) {
              __typename
              assetName
              recipeCode
              viewType
            }
          }
        }"""
                .trimIndent())
        /**
         * Name reported for logging and caching; kept equal to the operation name inside
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: i = object : i {
            override fun name() = "UpdateShippingBillingAddressByIdOnBasketMutation"
        }
    }
}
