package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.h
import b.c.a.h.i
import b.c.a.h.j
import b.c.a.h.k
import b.c.a.h.l
import b.c.a.h.m
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.s.f_2
import b.c.a.m.d_2

import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductBadges
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductBaseSizes
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductColors
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductDetails
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductFit
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductInventory
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductLengths
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductPromotions
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductSizeChart
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductSizes
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductUiHints
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductVariants

import java.io.IOException

data class ProductDetailStyleQuery(
        val styleCode: String
) : j<ProductDetailStyleQuery.Data, ProductDetailStyleQuery.Data, h.b_2> {
  @Transient
  private val variables: h.b_2 = ProductDetailStyleQueryVariablesClosure(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i = OPERATION_NAME

  /**
   * The data type and the wrapped type are the same, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data): Data = data

  override fun variables(): h.b_2 = variables

  override fun responseFieldMapper(): m<Data> = ProductDetailStyleQueryResponseFieldMapperClosure

  /**
   * Uses the default scalar adapters. Use the two-argument form when custom scalars need their own
   * adapters.
   */
  @Throws(IOException::class)
  fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

  @Throws(IOException::class)
  fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2):
      k<Data> = f_2.b(source, this, scalarTypeAdapters)

  data class Data(
      val product: Product?
  ) : h.a {
    // A null product is passed through as null rather than dropping the field, so a missing
    // product still marshals its "product" key.
    override fun marshaller(): n = n { writer ->
      writer.g(RESPONSE_FIELDS[0], product?.marshaller())
    }

    companion object {
      /**
       * The argument map describes the query's product(id: {style: $styleCode}) argument. The
       * "Variable" kind with variableName "styleCode" refers to the query variable, so renaming
       * the constructor's styleCode variable means changing this name too.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.k("product", "product", mapOf<String, Any>(
                "id" to mapOf<String, Any>(
                      "style" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "styleCode"
                        )
                  )
            ), true, null)
      )
      operator fun invoke(reader: o): Data {
        // The field is nullable because the product may be absent for an unknown styleCode; Data
        // then holds null rather than failing.
        val product = reader.b<Product?>(RESPONSE_FIELDS[0],
            ProductDetailStyleQueryDataCompanionInvokeProductClosure)
        return Data(
          product
        )
      }
    }
  }

  data class Product(
      val __typename: String,
      val fragments: Fragments
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Only ProductBadges and ProductFit have the type condition "on Product", so they apply to
     * every result and are non-null. All other fragments are "on MasterProduct" and stay null when
     * the returned product is of another type.
     */
    data class Fragments(
        val productDetails: ProductDetails?,
        val productBadges: ProductBadges,
        val productFit: ProductFit,
        val productSizeChart: ProductSizeChart?,
        val productInventory: ProductInventory?,
        val productColors: ProductColors?,
        val productBaseSizes: ProductBaseSizes?,
        val productSizes: ProductSizes?,
        val productLengths: ProductLengths?,
        val productVariants: ProductVariants?,
        val productPromotions: ProductPromotions?,
        val productUiHints: ProductUiHints?
    ) {
      /**
       * No field key is written for the fragments. Each fragment writes its own fields beside
       * __typename, matching how they were spread into the product selection. Null fragments write
       * nothing.
       */
      fun marshaller(): n {
        // The write order follows the spread order in QUERY_DOCUMENT. Keep the two in step when
        // adding or removing a fragment.
        return n { writer ->
          productDetails?.marshaller()?.marshal(writer)
          productBadges.marshaller().marshal(writer)
          productFit.marshaller().marshal(writer)
          productSizeChart?.marshaller()?.marshal(writer)
          productInventory?.marshaller()?.marshal(writer)
          productColors?.marshaller()?.marshal(writer)
          productBaseSizes?.marshaller()?.marshal(writer)
          productSizes?.marshaller()?.marshal(writer)
          productLengths?.marshaller()?.marshal(writer)
          productVariants?.marshaller()?.marshal(writer)
          productPromotions?.marshaller()?.marshal(writer)
          productUiHints?.marshaller()?.marshal(writer)
        }
      }
    }

    companion object {
      /**
       * Both entries describe "__typename" on purpose. Index 0 is read as the plain type name, and
       * index 1 is the position from which the fragments are read, so removing the second entry
       * breaks the read at RESPONSE_FIELDS[1].
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("__typename", "__typename", null, false, null)
      )
      operator fun invoke(reader: o): Product {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // The fragments are read at the duplicate "__typename" entry rather than at a field of
        // their own. The response has no separate fragments object; each fragment's fields sit
        // inline on the product.
        val fragments = reader.e<Fragments>(RESPONSE_FIELDS[1],
            ProductDetailStyleQueryProductCompanionInvokeFragmentsClosure)
        return Product(
          __typename,
          fragments
        )
      }
    }
  }

  companion object {
    /**
     * This identifier is returned unchanged by operationId(); it is kept separate from the query
     * text, so editing QUERY_DOCUMENT without also updating this value leaves the two describing
     * different operations.
     */
    const val OPERATION_ID: String = "565fe29a861befafb932a4695f6d9c9537e7577106e5aa1f21fc1be37c91fee0"

    /**
     * Every fragment the operation uses, including nested ones such as PreOrderMessage, ColorChip,
     * Asset and VariantProductInventory, must appear in this one document, because the fragments
     * are spread by name. trimMargin strips everything up to "|", and ${"$"} produces a literal
     * dollar sign for the GraphQL variable.
     */
    val QUERY_DOCUMENT: String = d_2.a(
        """
        |query ProductDetailStyleQuery(${"$"}styleCode: String!) {
        |  product(id: {style: ${"$"}styleCode}) {
        |    __typename
        |    ...ProductDetails
        |    ...ProductBadges
        |    ...ProductFit
        |    ...ProductSizeChart
        |    ...ProductInventory
        |    ...ProductColors
        |    ...ProductBaseSizes
        |    ...ProductSizes
        |    ...ProductLengths
        |    ...ProductVariants
        |    ...ProductPromotions
        |    ...ProductUiHints
        |  }
        |}
        |fragment ProductDetails on MasterProduct {
        |  __typename
        |  id
        |  style
        |  gender
        |  copy {
        |    __typename
        |    name
        |    sizeCalloutMessage
        |    ...ProductCopyContent
        |  }
        |  primaryCategory {
        |    __typename
        |    name: displayName
        |    description
        |  }
        |  isMadeForOutlet
        |  giftCardType
        |  prices {
        |    __typename
        |    list {
        |      __typename
        |      min
        |      max
        |    }
        |    sale {
        |      __typename
        |      min
        |      max
        |    }
        |  }
        |  currency
        |  exemptions
        |  sizePreferenceType {
        |    __typename
        |    gender
        |    productType
        |  }
        |}
        |fragment ProductBadges on Product {
        |  __typename
        |  badges {
        |    __typename
        |    bottomLeft
        |    upperLeft
        |    upperLeftFlameIcon
        |  }
        |}
        |fragment ProductFit on Product {
        |  __typename
        |  fitType
        |}
        |fragment ProductSizeChart on MasterProduct {
        |  __typename
        |  unstableSizeChart {
        |    __typename
        |    id
        |    code
        |    heading
        |    image
        |    chartName
        |    measurements
        |    twoSizes
        |    tableData {
        |      __typename
        |      row {
        |        __typename
        |        ... on SizeChartRowDatum {
        |          __typename
        |          data
        |        }
        |        ... on SizeChartRowMeasurement {
        |          __typename
        |          inch
        |          cm
        |        }
        |      }
        |    }
        |    childTables {
        |      __typename
        |      tableData {
        |        __typename
        |        row {
        |          __typename
        |          ... on SizeChartRowDatum {
        |            __typename
        |            data
        |          }
        |          ... on SizeChartRowMeasurement {
        |            __typename
        |            inch
        |            cm
        |          }
        |        }
        |      }
        |      twoSizes
        |      heading
        |      name
        |    }
        |  }
        |}
        |fragment ProductInventory on MasterProduct {
        |  __typename
        |  inventory {
        |    __typename
        |    orderable
        |    preorderable
        |    stockLevel
        |    exclusiveType
        |    inStockDate
        |  }
        |}
        |fragment ProductColors on MasterProduct {
        |  __typename
        |  colors {
        |    __typename
        |    color
        |    primaryColorName: name
        |    orderable
        |    hex
        |    assets {
        |      __typename
        |      images(viewTypes: ["pdpMainDesktop"]) {
        |        __typename
        |        assetName
        |        recipeCode
        |        viewType
        |      }
        |    }
        |    video360 {
        |      __typename
        |      video360Url: desktopMP4
        |    }
        |  }
        |}
        |fragment ProductBaseSizes on MasterProduct {
        |  __typename
        |  baseSizes
        |}
        |fragment ProductSizes on MasterProduct {
        |  __typename
        |  sizes {
        |    __typename
        |    size
        |    name
        |    orderable
        |    baseSizeDisplayName
        |  }
        |}
        |fragment ProductLengths on MasterProduct {
        |  __typename
        |  lengths {
        |    __typename
        |    length
        |    name
        |    orderable
        |  }
        |}
        |fragment ProductVariants on MasterProduct {
        |  __typename
        |  variants {
        |    __typename
        |    price
        |    orderable
        |    baseSizeDisplayName
        |    variationValues {
        |      __typename
        |      color
        |      size
        |      length
        |    }
        |    product {
        |      __typename
        |      id
        |      sku
        |      upc
        |      style
        |      isMadeForOutlet
        |      ...ColorChip
        |      ...Asset
        |      ...VariantProductInventory
        |      prices {
        |        __typename
        |        sale
        |        list
        |      }
        |      copy {
        |        __typename
        |        ...PreOrderMessage
        |      }
        |      sizePreferenceOption {
        |        __typename
        |        size
        |        sizeType
        |        extendedSize
        |      }
        |    }
        |  }
        |}
        |fragment ProductPromotions on MasterProduct {
        |  __typename
        |  productPromotions {
        |    __typename
        |    promotionMsg: calloutMsg
        |  }
        |}
        |fragment ProductUiHints on MasterProduct {
        |  __typename
        |  uiHints {
        |    __typename
        |    hideKlarna
        |  }
        |}
        |fragment ProductCopyContent on ProductCopy {
        |  __typename
        |  techBannerHeader
        |  techBannerSubHeader
        |  dna
        |  specs
        |  whatsItDo
        |  ...PreOrderMessage
        |}
        |fragment PreOrderMessage on ProductCopy {
        |  __typename
        |  preorderCopy {
        |    __typename
        |    pdpMessage
        |  }
        |}
        |fragment ColorChip on VariantProduct {
        |  __typename
        |  color {
        |    __typename
        |    code
        |    hex
        |    secondaryHex
        |    logoHex
        |    colorway
        |  }
        |}
        |fragment Asset on VariantProduct {
        |  __typename
        |  assets {
        |    __typename
        |    title
        |    alt
        |    images(viewTypes: ["pdpMainDesktop"]) {
        |      __typename
        |      assetName
        |      recipeCode
        |      viewType
        |    }
        |  }
        |}
        |fragment VariantProductInventory on VariantProduct {
        |  __typename
        |  inventory {
        |    __typename
        |    orderable
        |    preorderable
        |    stockLevel
        |    exclusiveType
        |    inStockDate
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: i = ProductDetailStyleQueryCompanionOPERATIONNAMEClosure
  }
}
