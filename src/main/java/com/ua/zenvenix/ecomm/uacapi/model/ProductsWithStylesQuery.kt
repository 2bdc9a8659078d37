package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.h
import b.c.a.h.i
import b.c.a.h.j
import b.c.a.h.k
import b.c.a.h.l
import b.c.a.h.m
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p

import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductBadges
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductBaseSizes
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductColors
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductDetails
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductFit
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductInventory
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductLengths
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductSizes
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductUiHints
import com.ua.zenvenix.ecomm.uacapi.model.fragment.ProductVariants
import com.ua.zenvenix.ecomm.uacapi.model.type.AlternativeProductIDInput

import kotlin.jvm.Transient

data class ProductsWithStylesQuery(
    val ids: List<AlternativeProductIDInput>
) : j<ProductsWithStylesQuery.Data, ProductsWithStylesQuery.Data, h.b> {
    /**
     * The variables are excluded from Java serialization and rebuilt from this instance. Because
     * the closure reads the ids from this instance, they always match the constructor argument.
     */
    @Transient
    private val variables: h.b = ProductsWithStylesQueryVariablesClosure(this)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): i = OPERATION_NAME

    /**
     * The raw data is returned unchanged, so the wrapped and unwrapped data types are the same
     * class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): h.b = variables

    override fun responseFieldMapper(): m<Data> = ProductsWithStylesQueryResponseFieldMapperClosure

    /**
     * This overload uses the library's default scalar adapters. Call the two-argument form when
     * custom scalars need their own adapters.
     */
    fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d.a)

    fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d): k<Data> =
            b.c.a.h.s.f.b(source, this, scalarTypeAdapters)

    data class ProductsById(
        val __typename: String,
        val fragments: Fragments
    ) {
        // The typename is written first, then the fragment fields into the same writer. This
        // mirrors the order used when reading in invoke.
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], this@ProductsById.__typename)
            this@ProductsById.fragments.marshaller().marshal(writer)
        }

        // The nullability of each field follows the type condition of its fragment. ProductBadges
        // and ProductFit are on Product, so they apply to every result. The other fragments are on
        // MasterProduct, so they are null for other product types.
        data class Fragments(
            val productDetails: ProductDetails?,
            val productBadges: ProductBadges,
            val productFit: ProductFit,
            val productInventory: ProductInventory?,
            val productColors: ProductColors?,
            val productBaseSizes: ProductBaseSizes?,
            val productSizes: ProductSizes?,
            val productLengths: ProductLengths?,
            val productVariants: ProductVariants?,
            val productUiHints: ProductUiHints?
        ) {
            /**
             * The fragments are written to the same writer in the order they appear in the query
             * document. Only productBadges and productFit are non-null here, and they are always
             * written. Each nullable fragment is skipped when it is null, so a product whose type
             * a fragment does not match writes nothing for that fragment.
             */
            fun marshaller(): n = n { writer ->
                this@Fragments.productDetails?.marshaller()?.marshal(writer)
                this@Fragments.productBadges.marshaller().marshal(writer)
                this@Fragments.productFit.marshaller().marshal(writer)
                this@Fragments.productInventory?.marshaller()?.marshal(writer)
                this@Fragments.productColors?.marshaller()?.marshal(writer)
                this@Fragments.productBaseSizes?.marshaller()?.marshal(writer)
                this@Fragments.productSizes?.marshaller()?.marshal(writer)
                this@Fragments.productLengths?.marshaller()?.marshal(writer)
                this@Fragments.productVariants?.marshaller()?.marshal(writer)
                this@Fragments.productUiHints?.marshaller()?.marshal(writer)
            }
        }

        companion object {
            /**
             * The two entries are identical on purpose. Index 0 reads the typename string, and
             * index 1 is the key the fragment reader is handed so that it can see that same
             * typename.
             */
            private val RESPONSE_FIELDS = arrayOf<l>(
                l.l("__typename", "__typename", null, false, null),
                l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: o): ProductsById {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // Both response fields are "__typename", so the fragments are read against the
                // same typename that was read one step earlier. The closure picks which fragments
                // apply to that type.
                val fragments = reader.e(RESPONSE_FIELDS[1],
                        ProductsWithStylesQueryProductsByIdCompanionInvokeFragmentsClosure)
                return ProductsById(__typename = __typename, fragments = fragments)
            }
        }
    }

    /**
     * This is the root of the response. The list is declared non-null in the query, so an empty
     * list, rather than null, means no product matched the ids.
     */
    data class Data(
        val productsById: List<ProductsById>
    ) : h.a {
        /**
         * The list is written under the same field key that invoke reads from, so marshalled
         * output can be read back with invoke.
         */
        override fun marshaller(): n = n { writer ->
            writer.c(RESPONSE_FIELDS[0], this@Data.productsById, ProductsWithStylesQueryDataMarshallerClosure1x1)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<l>(
                l.j("productsById", "productsById", mapOf<String, Any>(
                    "ids" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "ids")), false, null)
            )

            operator fun invoke(reader: o): Data {
                // Each list element is mapped through the ProductsById reader, so every entry must
                // carry a typename for its fragments to resolve.
                val productsById = reader.d(RESPONSE_FIELDS[0],
                        ProductsWithStylesQueryDataCompanionInvokeProductsByIdClosure)
                return Data(productsById = productsById)
            }
        }
    }

    companion object {
        /**
         * This hash identifies the query text. If QUERY_DOCUMENT is edited without changing this
         * value to match, lookups by id will no longer correspond to the document that is sent.
         */
        const val OPERATION_ID = "1b998c21ac89c24149b8ef7bc8f18ca912a9cfeb94853b8daac6c13789706c4f"

        /**
         * The string passes through trimMargin first, which removes everything up to and including
         * each leading "|". It is then passed to the library call, which receives the text as a
         * single normalized string. The "${'$'}" form inserts a literal dollar sign, so that
         * "$ids" is not treated as a Kotlin template.
         */
        val QUERY_DOCUMENT: String = b.c.a.m.d.a(
                """query ProductsWithStylesQuery(${'$'}ids: [AlternativeProductIDInput!]!) {
          |  productsById(ids: ${'$'}ids) {
          |    __typename
          |    ... ProductDetails
          |    ... ProductBadges
          |    ... ProductFit
          |    ... ProductInventory
          |    ... ProductColors
          |    ... ProductBaseSizes
          |    ... ProductSizes
          |    ... ProductLengths
          |    ... ProductVariants
          |    ... ProductUiHints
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
          |}""".trimMargin()
        )

        val OPERATION_NAME: i = ProductsWithStylesQueryCompanionOPERATIONNAMEClosure
    }
}
