package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.g as Mutation
import b.c.a.h.h as Operation
import b.c.a.h.i as OperationName
import b.c.a.h.k as Response
import b.c.a.h.l as ResponseField
import b.c.a.h.m as ResponseFieldMapper
import b.c.a.h.n as ResponseFieldMarshaller
import b.c.a.h.o as ResponseReader
import b.c.a.h.s.f_2 as SimpleOperationResponseParser
import b.c.a.m.d_2 as QueryDocumentMinifier
import b.c.a.p.d_2 as ScalarTypeAdapters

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
import com.ua.zenvenix.ecomm.uacapi.model.type.UpdateShippingAddressByIdInBasketInput

import f.h as BufferedSource

import java.io.IOException

data class UpdateShippingAddressByIdOnBasketMutation(
  val input: UpdateShippingAddressByIdInBasketInput
) : Mutation<UpdateShippingAddressByIdOnBasketMutation.Data, UpdateShippingAddressByIdOnBasketMutation.Data, Operation.b_2> {
  // Exposes the mutation input as the "input" variable
  @Transient
  private val variables: Operation.b_2 = object : Operation.b_2() {
    // The key must be "input" because the query document and the field arguments both name the
    // variable that way.
    override fun valueMap(): Map<String, Any?> =
        mapOf("input" to this@UpdateShippingAddressByIdOnBasketMutation.input)
  }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.a)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  @Throws(IOException::class)
  fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.b(source, this, scalarTypeAdapters)

  /**
   * Data is returned unchanged. Data and the wrapped type are the same class, so no conversion is
   * needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Each response is mapped by constructing Data from the reader through the companion invoke().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data(it) }

  /**
   * Always the single instance created with this mutation, exposing only "input".
   */
  override fun variables(): Operation.b_2? = variables

  data class Data(val updateShippingAddressByIdInBasket: UpdateShippingAddressByIdInBasket) :
      Operation.a {
    companion object {
      /**
       * The argument map refers to the operation variable by name. "input" here must match both
       * the key in variables() and the $input variable declared in QUERY_DOCUMENT, or the field is
       * requested without its argument.
       */
      private val RESPONSE_FIELDS =
          arrayOf(ResponseField.k("updateShippingAddressByIdInBasket",
              "updateShippingAddressByIdInBasket",
              mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")),
              false, null)
          )

      operator fun invoke(reader: ResponseReader): Data {
        // The single top-level field is non-null. The cast assumes the reader returns the object
        // built by the lambda.
        return Data(reader.b(RESPONSE_FIELDS[0],
            { UpdateShippingAddressByIdInBasket(it) }) as UpdateShippingAddressByIdInBasket)
      }
    }

    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // Writes the nested payload under the same field descriptor it was read from, so
        // marshalled output keeps the response shape.
        it.g(RESPONSE_FIELDS[0], updateShippingAddressByIdInBasket.marshaller())
      }
    }
  }

  data class UpdateShippingAddressByIdInBasket(
    val __typename: String,
    val clientMutationId: String?,
    val basket: Basket
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.e(RESPONSE_FIELDS[0], __typename)
        it.e(RESPONSE_FIELDS[1], clientMutationId)
        it.g(RESPONSE_FIELDS[2], basket.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS =
          arrayOf(ResponseField.l("__typename", "__typename", null, false, null),
              ResponseField.l("clientMutationId", "clientMutationId", null, true, null),
              ResponseField.k("basket", "basket", null, false, null))

      operator fun invoke(reader: ResponseReader): UpdateShippingAddressByIdInBasket {
        // The reads follow the constructor order: __typename, clientMutationId, then the nested
        // basket object.
        return UpdateShippingAddressByIdInBasket(reader.h(RESPONSE_FIELDS[0]), reader.h(
            RESPONSE_FIELDS[1]), reader.b(RESPONSE_FIELDS[2],
            { Basket(it) }) as Basket)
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
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.e(RESPONSE_FIELDS[0], __typename)
        // "id" is declared with CustomType.ID, so it goes through the custom-scalar path and needs
        // the ResponseField.c_2 cast. A plain string write would bypass the scalar adapters.
        it.b(RESPONSE_FIELDS[1] as ResponseField.c_2, id)
        // Enums are written back as their rawValue, so a round trip emits the same strings that
        // were read.
        it.e(RESPONSE_FIELDS[2], currency?.rawValue)
        it.e(RESPONSE_FIELDS[3], idMeScope?.rawValue)
        it.d(RESPONSE_FIELDS[4], isCommercialPickup)
        // Fragment fields are written into the same basket object after its own scalars, mirroring
        // how they were read in invoke().
        fragments.marshaller().marshal(it)
      }
    }

    companion object {
      /**
       * The trailing "__typename" entry is not a second scalar. It is the slot the fragments are
       * read through, so it must stay last and stay at index 5.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.l("__typename", "__typename", null, false, null),
          ResponseField.e("id", "id", null, false, CustomType.ID, null),
          ResponseField.g("currency", "currency", null, true, null),
          ResponseField.g("idMeScope", "idMeScope", null, true, null),
          ResponseField.d("isCommercialPickup", "isCommercialPickup", null, true, null),
          ResponseField.l("__typename", "__typename", null, false, null))

      /**
       * Field reads run in RESPONSE_FIELDS order, and the array index is the only link between a
       * field and its constructor argument. Inserting or reordering a field means updating the
       * reads here, the writes in marshaller(), and the selection in QUERY_DOCUMENT together.
       */
      operator fun invoke(reader: ResponseReader): Basket {
        return Basket(reader.h(RESPONSE_FIELDS[0]), reader.a(
            RESPONSE_FIELDS[1] as ResponseField.c_2) as String, reader.h(
            RESPONSE_FIELDS[2])?.let {
        CurrencyCode.Companion.safeValueOf(
            it
        )
      }, reader.h(RESPONSE_FIELDS[3])?.let {
            IdMeScope.Companion.safeValueOf(it)
          }, reader.f(RESPONSE_FIELDS[4]), reader.e(RESPONSE_FIELDS[5],
            // All fragments are read from the basket object itself
            { Fragments(BasketLineItems(it), BasketCoupons(it), BasketPriceAdjustments(it),
                BasketTotals(it), BasketPaymentInstruments(it), BasketUiHints(it),
                BasketShipments(it), BasketBillingAddress(it), BasketCustomerInfo(it),
                BasketLimitExceededItems(it)) }) as Fragments)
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
      fun marshaller(): ResponseFieldMarshaller {
        // The write order follows the order of the spreads in the query. The fragments share one
        // object, so order affects output layout, not which values are written.
        return ResponseFieldMarshaller {
          basketLineItems.marshaller().marshal(it)
          basketCoupons.marshaller().marshal(it)
          basketPriceAdjustments.marshaller().marshal(it)
          basketTotals.marshaller().marshal(it)
          basketPaymentInstruments.marshaller().marshal(it)
          basketUiHints.marshaller().marshal(it)
          basketShipments.marshaller().marshal(it)
          basketBillingAddress.marshaller().marshal(it)
          basketCustomerInfo.marshaller().marshal(it)
          basketLimitExceededItems.marshaller().marshal(it)
        }
      }
    }
  }

  companion object {
    /**
     * This id is returned by operationId() alongside QUERY_DOCUMENT. Edits to the document do not
     * change this constant automatically.
     */
    const val OPERATION_ID = "2ba6284ac1e3e07a343d7f7ab9c46ffcb62ad25fc698c7e21718c4db7af1212d"

    /**
     * The document is minified once when the companion is initialized, and that minified text is
     * what queryDocument() returns. Fragment names spread here must match the fragment classes
     * used to read the basket.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.a(
        """
        mutation UpdateShippingAddressByIdOnBasket(${'$'}input: UpdateShippingAddressByIdInBasketInput!) {
          updateShippingAddressByIdInBasket(input: ${'$'}input) {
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

    /**
     * This name must equal the name after "mutation" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object :
        OperationName {
      override fun name(): String = "UpdateShippingAddressByIdOnBasket"
    }
  }
}
