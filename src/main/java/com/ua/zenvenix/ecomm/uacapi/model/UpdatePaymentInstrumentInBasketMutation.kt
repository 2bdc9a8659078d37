package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.g
import b.c.a.h.h
import b.c.a.h.i
import b.c.a.h.k
import b.c.a.h.l
import b.c.a.h.m
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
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
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdatePaymetricPaymentInstrumentInput

import java.io.IOException

data class UpdatePaymentInstrumentInBasketMutation(
  val input: UpdatePaymetricPaymentInstrumentInput
) : g<UpdatePaymentInstrumentInBasketMutation.Data, UpdatePaymentInstrumentInBasketMutation.Data, h.b_2> {
  @Transient
  private val variables: h.b_2 = UpdatePaymentInstrumentInBasketMutationVariablesClosure(this)

  override fun variables(): h.b_2 = variables

  /**
   * The response data is returned unchanged; this operation adds no wrapping to it.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val updatePaymetricPaymentInstrumentInBasket: UpdatePaymetricPaymentInstrumentInBasket) :
      h.a {
    override fun marshaller(): n {
      return object : n {
        override fun marshal(writer: p) {
          writer.g(RESPONSE_FIELDS[0], updatePaymetricPaymentInstrumentInBasket.marshaller())
        }
      }
    }

    companion object {
      /**
       * The mutation argument is sent as a variable reference ("kind" Variable, "variableName"
       * input), which links it to the $input declared in QUERY_DOCUMENT; renaming either one
       * breaks that link.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.k(
          "updatePaymetricPaymentInstrumentInBasket",
          "updatePaymetricPaymentInstrumentInBasket",
          mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
          false,
          null
        )
      )

      fun invoke(reader: o): Data {
        // The field is declared non-nullable (false), so a response that lacks this object cannot
        // yield a valid Data.
        val updatePaymetricPaymentInstrumentInBasket = reader.b<UpdatePaymetricPaymentInstrumentInBasket>(RESPONSE_FIELDS[0],
            UpdatePaymentInstrumentInBasketMutationDataCompanionInvokeUpdatePaymetricPaymentInstrumentInBasketClosure)
  
        return Data(
          updatePaymetricPaymentInstrumentInBasket = updatePaymetricPaymentInstrumentInBasket
        )
      }
    }
  }

  data class UpdatePaymetricPaymentInstrumentInBasket(
    val __typename: String,
    val clientMutationId: String?,
    val basket: Basket
  ) {
    fun marshaller(): n {
      return object : n {
        override fun marshal(writer: p) {
          writer.e(RESPONSE_FIELDS[0], __typename)
          writer.e(RESPONSE_FIELDS[1], clientMutationId)
          writer.g(RESPONSE_FIELDS[2], basket.marshaller())
        }
      }
    }

    companion object {
      /**
       * Only clientMutationId is marked nullable (true); __typename and basket are required, so
       * the model types them as non-null.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        l.l(
          "clientMutationId",
          "clientMutationId",
          null,
          true,
          null
        ),
        l.k(
          "basket",
          "basket",
          null,
          false,
          null
        )
      )

      /**
       * The reads follow the RESPONSE_FIELDS order 0, 1, 2, which is the same order the marshaller
       * writes them.
       */
      fun invoke(reader: o): UpdatePaymetricPaymentInstrumentInBasket {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val clientMutationId = reader.h(RESPONSE_FIELDS[1])
        val basket = reader.b<Basket>(RESPONSE_FIELDS[2],
            UpdatePaymentInstrumentInBasketMutationUpdatePaymetricPaymentInstrumentInBasketCompanionInvokeBasketClosure)
  
        return UpdatePaymetricPaymentInstrumentInBasket(
          __typename = __typename,
          clientMutationId = clientMutationId,
          basket = basket
        )
      }
    }
  }

  data class Basket(
    val __typename: String,
    val id: String,
    val currency: CurrencyCode?,
    val idMeScope: IdMeScope?,
    val isCommercialPickup: Boolean?,
    val fragments: Fragments
  ) {
    fun marshaller(): n {
      return object : n {
        override fun marshal(writer: p) {
          writer.e(RESPONSE_FIELDS[0], __typename)
          // The cast to l.c_2 holds only while entry 1 is built with l.e and CustomType.ID; if
          // that entry is changed to a plain string field, this cast and the one in invoke fail at
          // runtime.
          writer.b(RESPONSE_FIELDS[1] as l.c_2,
              id)
          // Enums are written back as their rawValue, the same string safeValueOf accepted, so a
          // marshal then parse round trip keeps the value; a null enum is written as null.
          writer.e(RESPONSE_FIELDS[2], currency?.rawValue)
          writer.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
          writer.d(RESPONSE_FIELDS[4], isCommercialPickup)
          // The fragment fields are written straight into the current basket object with no
          // wrapping field, which mirrors how invoke reads them back through the trailing
          // __typename entry.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      /**
       * The order of this array is load-bearing: invoke and the marshaller index it by position,
       * so entry 5 must stay the fragment anchor and entries 0 to 4 must match the scalar reads
       * and writes.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
        l.l(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        l.e(
          "id",
          "id",
          null,
          false,
          CustomType.ID,
          null
        ),
        l.g(
          "currency",
          "currency",
          null,
          true,
          null
        ),
        l.g(
          "idMeScope",
          "idMeScope",
          null,
          true,
          null
        ),
        l.d(
          "isCommercialPickup",
          "isCommercialPickup",
          null,
          true,
          null
        ),
        l.l(
          "__typename",
          "__typename",
          null,
          false,
          null
        )
      )

      fun invoke(reader: o): Basket {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // The id is read through the custom-type path so that the scalar adapter registered for
        // CustomType.ID performs the conversion; the type argument here must agree with that
        // adapter's output.
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
  
        val currency = reader.h(RESPONSE_FIELDS[2])
        // A missing currency stays null, while a present string goes through safeValueOf, so a
        // value the enum does not know does not end up in the plain valueOf path.
        val optional_currency: CurrencyCode? = if (currency != null) CurrencyCode.safeValueOf(currency)
            else null
  
        val idMeScope = reader.h(RESPONSE_FIELDS[3])
        // This follows the same rule as currency: null stays null and any other string goes
        // through IdMeScope.safeValueOf.
        val optional_idMeScope: IdMeScope? = if (idMeScope != null) IdMeScope.safeValueOf(idMeScope)
            else null
  
        val isCommercialPickup = reader.f(RESPONSE_FIELDS[4])
  
        // The fragment spreads are read through the trailing __typename field
        val fragments = reader.e<Fragments>(RESPONSE_FIELDS[5],
            UpdatePaymentInstrumentInBasketMutationBasketCompanionInvokeFragmentsClosure)
  
        return Basket(
          __typename = __typename,
          id = id,
          currency = optional_currency,
          idMeScope = optional_idMeScope,
          isCommercialPickup = isCommercialPickup,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val basketLineItems: BasketLineItems,
      val basketCoupons: BasketCoupons,
      val basketPriceAdjustments: BasketPriceAdjustments,
      val basketTotals: BasketTotals,
      val basketPaymentInstruments: BasketPaymentInstruments,
      val basketUiHints: BasketUiHints,
      val basketShipments: BasketShipments,
      val basketBillingAddress: BasketBillingAddress,
      val basketCustomerInfo: BasketCustomerInfo,
      val basketLimitExceededItems: BasketLimitExceededItems
    ) {
      /**
       * Each fragment writes into the same writer, so one fragment's field can be written again by
       * a later one. The order matches the fragment spreads in QUERY_DOCUMENT.
       */
      fun marshaller(): n {
        return object : n {
          override fun marshal(writer: p) {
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
    }
  }

  override fun name(): i = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): m<Data> = UpdatePaymentInstrumentInBasketMutationResponseFieldMapperClosure

  /**
   * This parses a raw response source into a k<Data> using the given scalar adapters, which decide
   * how custom scalars such as ID are converted; it throws IOException when the source cannot be
   * read.
   */
  @Throws(IOException::class)
  fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> =
      f_2.b(source, this, scalarTypeAdapters)

  /**
   * This overload uses the default adapter set b.c.a.p.d_2.a.
   */
  @Throws(IOException::class)
  fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

  companion object {
    // This hash identifies the operation text; it has to change together with any edit to
    // QUERY_DOCUMENT, or the server may tie this id to a different query.
    const val OPERATION_ID: String =
        "bc6e0624bd2f12f655edbb88c7cafe6b57673a3ca6b512616fe9f53101203ed8"

    // The document is passed through d_2.a after trimIndent; every fragment used in a spread,
    // including the nested BasketProduct and BasketProductDetails, must be defined in this same
    // string.
    val QUERY_DOCUMENT: String = d_2.a(
          """
        mutation updatePaymentInstrumentInBasketMutation(${'$'}input: UpdatePaymetricPaymentInstrumentInput!) {
          updatePaymetricPaymentInstrumentInBasket(input: ${'$'}input) {
            __typename
            clientMutationId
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
        }
        """.trimIndent()
        )

    val OPERATION_NAME: i = UpdatePaymentInstrumentInBasketMutationCompanionOPERATIONNAMEClosure
  }
}
