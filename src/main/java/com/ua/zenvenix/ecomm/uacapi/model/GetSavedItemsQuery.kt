package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.c_2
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

import com.ua.zenvenix.ecomm.uacapi.model.fragment.WishListProductItems
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductListType

import java.io.IOException

data class GetSavedItemsQuery(
    val first: Int,
    val after: c_2<Any>
) : j<GetSavedItemsQuery.Data, GetSavedItemsQuery.Data, h.b_2> {

    /**
     * The variables object is derived from this query's own fields, so it is marked transient and
     * kept out of serialization.
     */
    @Transient
    private val variables: h.b_2 = GetSavedItemsQueryVariablesClosure(this)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data): Data = data

    override fun variables(): h.b_2 = variables

    override fun responseFieldMapper(): m<Data> = GetSavedItemsQueryResponseFieldMapperClosure

    @Throws(IOException::class)
    fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> =
        f_2.b(source, this, scalarTypeAdapters)

    /**
     * This overload parses with the default scalar adapters, b.c.a.p.d_2.a; use the two-argument
     * form when custom scalars need their own adapters.
     */
    @Throws(IOException::class)
    fun parse(source: f.h): k<Data> {
        return parse(source, b.c.a.p.d_2.a)
    }

    override fun name(): i = OPERATION_NAME

    data class Data(
        val viewer: Viewer?
    ) : h.a {
        /**
         * RESPONSE_FIELDS indexes line up with the order of fields in the query selection;
         * reordering one without the other mismatches reads and writes.
         */
        override fun marshaller(): n =
            n { writer ->
                writer.g(RESPONSE_FIELDS[0], viewer?.marshaller())
            }

        companion object {
            /**
             * The viewer field is declared nullable, so a missing viewer produces Data with viewer
             * set to null rather than failing.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.k("viewer", "viewer", null, true, null)
            )

            operator fun invoke(
                reader: o
            ): Data {
                return Data(
                    viewer = reader.b(RESPONSE_FIELDS[0], object : o.d_2<Viewer> {
                        override fun read(reader: o): Viewer = Viewer.invoke(reader)
                    })
                )
            }
        }
    }

    data class Viewer(
        val __typename: String,
        val wishList: WishList?
    ){

    fun marshaller(): n =
        n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            // A null wishList is written as an absent object, mirroring the nullable field
            // declaration.
            writer.g(RESPONSE_FIELDS[1], wishList?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.k("wishList", "wishList", null, true, null)
            )

            operator fun invoke(
                reader: o
            ): Viewer {
                // __typename is declared non-nullable, so the reader supplies it as a non-null
                // String for Viewer.
                val __typename = reader.h(RESPONSE_FIELDS[0])
                val wishList = reader.b(RESPONSE_FIELDS[1], object : o.d_2<WishList> {
                    override fun read(reader: o): WishList = WishList.invoke(reader)
                })
                return Viewer(
                    __typename = __typename,
                    wishList = wishList
                )
            }
        }

    }

    data class WishList(
        val __typename: String,
        val id: String,
        val type: ProductListType?,
        val fragments: Fragments
    ) {

        fun marshaller(): n =
            n { writer ->
                writer.e(RESPONSE_FIELDS[0], __typename)
                // The id is written through the CustomType.ID adapter declared in RESPONSE_FIELDS,
                // so the cast to l.c_2 must match the l.e entry at index 1.
                writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
                writer.e(RESPONSE_FIELDS[2], type?.rawValue)
                fragments.marshaller().marshal(writer)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l("__typename", "__typename", null, false, null),
                l.e("id", "id", null, false, CustomType.ID, null),
                l.g("type", "type", null, true, null),
                l.l("__typename", "__typename", null, false, null)
            )

            operator fun invoke(
                reader: o
            ): WishList {
                val __typename = reader.h(RESPONSE_FIELDS[0])
                // Reading id uses the same custom-type field as the marshaller, so reads and
                // writes stay symmetric.
                val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
                // An absent type stays null, and a present string is mapped through
                // ProductListType.safeValueOf rather than read as the raw string.
                val type = reader.h(RESPONSE_FIELDS[2])?.let { ProductListType.safeValueOf(it) }
                // Every fragment read in this file resolves to WishListProductItems whatever the
                // typename, because the selection spreads that fragment on the wish list
                // unconditionally.
                val fragments = reader.e(RESPONSE_FIELDS[3], object : o.a<Fragments> {
                    override fun read(typename: String, reader: o): Fragments =
                        Fragments(WishListProductItems.invoke(reader))
                })
                return WishList(
                    __typename = __typename,
                    id = id,
                    type = type,
                    fragments = fragments
                )
            }
        }

        /**
         * Fragments wraps the spread fragment so its fields are marshalled alongside the wish
         * list's own fields in a single object.
         */
        data class Fragments(
            val wishListProductItems: WishListProductItems
        ) {

            fun marshaller(): n =
                n { writer ->
                    wishListProductItems.marshaller().marshal(writer)
                }
        }
    }

    companion object {
        /**
         * The server may match the query by this id, so it has to change whenever QUERY_DOCUMENT
         * changes, or the two will disagree.
         */
        const val OPERATION_ID: String = "a2e0ddad4a41763c4616c848a349a200b1a7bf0645ec43f592d65f04af26bfdb"
        /**
         * The first and after variables are consumed only inside the WishListProductItems
         * fragment, where they page productListItems; after may be absent to start from the first
         * page.
         */
        val QUERY_DOCUMENT: String = d_2.a(
            """
      |query GetSavedItemsQuery(${'$'}first: Int!, ${'$'}after: PaginationCursor) {
      |  __typename
      |  viewer {
      |    __typename
      |    wishList {
      |      __typename
      |      id
      |      type
      |      ...WishListProductItems
      |    }
      |  }
      |}
      |fragment WishListProductItems on ProductList {
      |  __typename
      |  productListItems(first: ${'$'}first, after: ${'$'}after) {
      |    __typename
      |    totalCount
      |    count
      |    pageInfo {
      |      __typename
      |      hasNextPage
      |      hasPreviousPage
      |      startCursor
      |      endCursor
      |    }
      |    edges {
      |      __typename
      |      node {
      |        __typename
      |        id
      |        quantity
      |        product {
      |          __typename
      |          id
      |          style
      |          copy {
      |            __typename
      |            name
      |          }
      |          ... on VariantProduct {
      |            ...VariantProductDetails
      |          }
      |          ... on MasterProduct {
      |            ...MasterProductDetails
      |          }
      |        }
      |      }
      |    }
      |  }
      |}
      |fragment VariantProductDetails on VariantProduct {
      |  __typename
      |  id
      |  style
      |  sku
      |  giftCardType
      |  color {
      |    __typename
      |    code
      |    colorway
      |    hex
      |  }
      |  size {
      |    __typename
      |    size
      |    baseSizeDisplayName
      |  }
      |  currency
      |  variantProductPrices: prices {
      |    __typename
      |    list
      |    sale
      |  }
      |  inventory {
      |    __typename
      |    orderable
      |    preorderable
      |    stockLevel
      |    exclusiveType
      |    inStockDate
      |  }
      |  ...Asset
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
      |fragment MasterProductDetails on MasterProduct {
      |  __typename
      |  id
      |  primaryCategory {
      |    __typename
      |    name: displayName
      |  }
      |  currency
      |  giftCardType
      |  masterProductPrices: prices {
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
      |  inventory {
      |    __typename
      |    orderable
      |    preorderable
      |    stockLevel
      |    exclusiveType
      |    inStockDate
      |  }
      |  ...ProductColors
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
      """.trimMargin()
        )
        val OPERATION_NAME: i = object : i {
            override fun name(): String = "GetSavedItemsQuery"
        }
    }
}
