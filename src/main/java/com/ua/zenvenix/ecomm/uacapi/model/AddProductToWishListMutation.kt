package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.c_2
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

import com.ua.zenvenix.ecomm.uacapi.model.fragment.WishListProductItems
import com.ua.zenvenix.ecomm.uacapi.model.type.AddProductToWishListInput
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductListType

import java.io.IOException

data class AddProductToWishListMutation(
  val first: Int,
  val input: AddProductToWishListInput,
  val after: c_2<Any>
) : g<AddProductToWishListMutation.Data, AddProductToWishListMutation.Data,
    h.b_2> {
  /**
   * Transient keeps this derived object out of serialization; it is built from this instance, so
   * the data class properties stay the only state.
   */
  @Transient
  private val variables: h.b_2 = AddProductToWishListMutationVariablesClosure(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): h.b_2 = variables

  /**
   * The response data is returned unchanged, so the wrapped type and the data type are the same
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): i = OPERATION_NAME

  override fun responseFieldMapper(): m<Data> =
      AddProductToWishListMutationResponseFieldMapperClosure

  @Throws(IOException::class)
  override fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> =
      f_2.b(source, this, scalarTypeAdapters)

  /**
   * This overload always parses with the default adapters, b.c.a.p.d_2.a; call the two-argument
   * form to supply custom scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

  data class Data(
    val addProductToWishList: AddProductToWishList
  ) : h.a {
    override fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.g(RESPONSE_FIELDS.get(0), addProductToWishList.marshaller())
      }
    }

    companion object {
      /**
       * The "input" argument is bound to the operation variable of the same name, so the value
       * comes from the input property at request time.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(l.k("addProductToWishList",
          "addProductToWishList", mapOf("input" to mapOf("kind" to "Variable", "variableName" to
          "input")), false, null))

      operator fun invoke(reader: o): Data = reader.run {
        val addProductToWishList = b(RESPONSE_FIELDS.get(0),
            AddProductToWishListMutationDataCompanionInvokeAddProductToWishListClosure)
        Data(addProductToWishList = addProductToWishList)
      }
    }
  }

  data class AddProductToWishList(
    val __typename: String,
    val clientMutationId: String?,
    val wishList: WishList
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        // clientMutationId is the only nullable field here; its entry is marked nullable to match.
        writer.e(RESPONSE_FIELDS.get(1), clientMutationId)
        writer.g(RESPONSE_FIELDS.get(2), wishList.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("clientMutationId", "clientMutationId", null, true,
          null),
          l.k("wishList", "wishList", null, false, null)
      )

      operator fun invoke(reader: o): AddProductToWishList {
        return reader.run {
          // Values are read in the same index order as RESPONSE_FIELDS and as marshaller writes
          // them.
          val __typename = reader.h(RESPONSE_FIELDS[0])
          val clientMutationId = reader.h(RESPONSE_FIELDS.get(1))
          val wishList = reader.b(RESPONSE_FIELDS.get(2)) { reader ->
            WishList.invoke(reader)
          }
          AddProductToWishList(
			  __typename = __typename,
			  clientMutationId = clientMutationId,
			  wishList = wishList
		  )
        }
      }
    }
  }

  data class WishList(
    val __typename: String,
    val id: String,
    val type: ProductListType?,
    val fragments: Fragments
  ) {
    fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        // The same cast as in invoke lets id go out through the custom-type writer.
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        // A null type is written as null; otherwise its rawValue is written.
        writer.e(RESPONSE_FIELDS.get(2), type?.rawValue)
        // Fragment fields are written after the three direct fields and into the same writer,
        // matching how invoke reads them.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val wishListProductItems: WishListProductItems
    ) {
      fun marshaller(): n = object : n {
        override fun marshal(writer: p) {
          wishListProductItems.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      /**
       * Reads and writes address these entries by position, so reordering this array means
       * changing every index used in invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.e("id", "id", null, false, CustomType.ID, null),
          l.g("type", "type", null, true,
          null),
          l.l("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o): WishList {
        return reader.run {
          val __typename = h(RESPONSE_FIELDS[0])
          // id is declared with CustomType.ID, so this entry is cast to l.c_2 and read through the
          // typed accessor instead of as a plain string.
          val id = a<String>(RESPONSE_FIELDS[1] as l.c_2)
          val type_: String? = h(RESPONSE_FIELDS.get(2))
          // A null raw value stays null; any non-null string goes through safeValueOf rather than
          // a strict lookup.
          val type = type_?.let { ProductListType.Companion.safeValueOf(it) }
          // The fragments are read through index 3, a second "__typename" entry, not a field of
          // their own. Keep it last so that 0 to 2 still line up with __typename, id and type.
          val fragments = e(RESPONSE_FIELDS[3],
              AddProductToWishListMutationWishListCompanionInvokeFragmentsClosure)
          WishList(
			  __typename = __typename,
			  id = id,
			  type = type,
			  fragments = fragments
		  )
        }
      }
    }
  }

  companion object {
    /**
     * This constant must stay in step with QUERY_DOCUMENT; editing the document without changing
     * it leaves the two out of agreement.
     */
    const val OPERATION_ID: String =
        "4927629451132938fc95108634a0c63fcc58f612505ee55c06f0faa19698b593"

    /**
     * $first and $after are declared on the mutation but used only inside the WishListProductItems
     * fragment, which pages productListItems. Removing them from the header leaves the fragment
     * with undeclared variables. $after has no "!", so it may be omitted for the first page.
     */
    val QUERY_DOCUMENT: String = d_2.a(
        """
        |mutation AddProductToWishListMutation(${'$'}first: Int!, ${'$'}input: AddProductToWishListInput!, ${'$'}after: PaginationCursor) {
        |  addProductToWishList(input: ${'$'}input) {
        |    __typename
        |    clientMutationId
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

    val OPERATION_NAME: i = AddProductToWishListMutationCompanionOPERATIONNAMEClosure
  }
}
