package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

/**
 * Fragment model of a wish list's paged product items, read from a response reader and written
 * back through marshaller().
 */
data class WishListProductItems (
  val __typename: String,
  val productListItems: ProductListItem
) {
  fun marshaller(): n {
    return n { writer ->
      writer.e(RESPONSE_FIELDS[0], this.__typename)
      writer.g(RESPONSE_FIELDS[1], this.productListItems.marshaller())
    }
  }

  data class ProductListItem (
    val __typename: String,
    val totalCount: Int,
    val count: Int,
    val pageInfo: PageInfo,
    val edges: List<Edge>
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], this.__typename)
        writer.a(RESPONSE_FIELDS[1], this.totalCount)
        writer.a(RESPONSE_FIELDS[2], this.count)
        writer.g(RESPONSE_FIELDS[3], this.pageInfo.marshaller())
        // Each edge is written as its own nested object, in the same order as the list.
        writer.c(RESPONSE_FIELDS[4], this.edges) { value, listItemWriter -> listItemWriter.e(value.marshaller()) }
      }
    }

    companion object {
      /**
       * Field order here must match the index used for each field in marshaller() and invoke();
       * totalCount, count, pageInfo and edges are all declared non-null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.i("totalCount", "totalCount", null, false, null),
        l.i("count", "count", null, false, null),
        l.k("pageInfo", "pageInfo", null, false, null),
        l.j("edges", "edges", null, false, null)
      )

      operator fun invoke(reader: o): ProductListItem {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val totalCount = reader.c(RESPONSE_FIELDS[1])
        val count = reader.c(RESPONSE_FIELDS[2])
        val pageInfo = reader.b<PageInfo>(RESPONSE_FIELDS[3]){reader ->
          PageInfo.invoke(
            reader
          )
        }
        // Edges keep the order in which they appear in the response.
        val edges = reader.d(RESPONSE_FIELDS[4]) { reader -> Edge.invoke(reader)}
        return ProductListItem(
          __typename = __typename,
          totalCount = totalCount,
          count = count,
          pageInfo = pageInfo,
          edges = edges
        )
      }
    }
  }

  data class Edge (
    val __typename: String,
    val node: Node
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], this.__typename)
        writer.g(RESPONSE_FIELDS[1], this.node.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.k("node", "node", null, false, null)
      )

      operator fun invoke(reader: o): Edge {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val node = reader.b<Node>(RESPONSE_FIELDS[1]) { reader -> Node.invoke(reader)}
        return Edge(
          __typename = __typename,
          node = node
        )
      }
    }
  }

  data class Node (
    val __typename: String,
    val id: String,
    val quantity: Int?,
    val product: Product?
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], this.__typename)
        // The id is declared with CustomType.ID, so it must be written through the custom-scalar
        // overload; that is why the field is cast to l.c_2.
        writer.b(RESPONSE_FIELDS[1] as l.c_2, this.id)
        // quantity and product are declared nullable, so null is written as null and never
        // defaults to zero or an empty object.
        writer.a(RESPONSE_FIELDS[2], this.quantity)
        writer.g(RESPONSE_FIELDS[3], this.product?.marshaller())
      }
    }

    companion object {
      /**
       * Index 1 is built with l.e, so it is a custom-scalar field; the cast to l.c_2 in
       * marshaller() and invoke() depends on that.
       */
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.e("id", "id", null, false, CustomType.ID, null),
        l.i("quantity", "quantity", null, true, null),
        l.k("product", "product", null, true, null)
      )

      operator fun invoke(reader: o): Node {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // Reading a custom scalar needs the same l.c_2 cast as writing it; the cast holds because
        // RESPONSE_FIELDS[1] is built with l.e.
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
        val quantity = reader.c(RESPONSE_FIELDS[2])
        val product = reader.b<Product>(RESPONSE_FIELDS[3]) { reader -> Product.invoke(reader)}
        return Node(
          __typename = __typename,
          id = id,
          quantity = quantity,
          product = product
        )
      }
    }
  }

  data class Product (
    val __typename: String,
    val id: String,
    val style: String?,
    val copy: Copy2?,
    val inlineFragment: ProductProduct?
  ) {
    /**
     * Only one of asVariantProduct and asMasterProduct can be non-null, since both are derived
     * from the same inlineFragment by type check; if the type name matched neither, both are null.
     */
    val asVariantProduct: AsVariantProduct? = if (inlineFragment is AsVariantProduct) { inlineFragment } else { null }
    val asMasterProduct: AsMasterProduct? = if (inlineFragment is AsMasterProduct) { inlineFragment } else { null }

    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], this.__typename)
        writer.b(RESPONSE_FIELDS[1] as l.c_2, this.id)
        writer.e(RESPONSE_FIELDS[2], this.style)
        writer.g(RESPONSE_FIELDS[3], this.copy?.marshaller())
        // Writes the type-specific fields for VariantProduct or MasterProduct; when the type name
        // matched neither, inlineFragment is null and nothing extra is written.
        writer.g(RESPONSE_FIELDS[4], this.inlineFragment?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.e("id", "id", null, false, CustomType.ID, null),
        l.l("style", "style", null, true, null),
        l.k("copy", "copy", null, true, null),
        l.h("__typename", "__typename", listOf("VariantProduct", "MasterProduct"))
      )

      operator fun invoke(reader: o): Product {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
        val style = reader.h(RESPONSE_FIELDS[2])
        val copy = reader.b<Copy2>(RESPONSE_FIELDS[3]) { reader -> Copy2.invoke(reader)}
        // Picks the concrete product type from the reported type name
        val inlineFragment = reader.e<ProductProduct>(RESPONSE_FIELDS[4]) { conditionalType, reader ->
          when (conditionalType) {
            in AsVariantProduct.POSSIBLE_TYPES -> AsVariantProduct.invoke(reader)
            in AsMasterProduct.POSSIBLE_TYPES -> AsMasterProduct.invoke(reader)
            else -> null
          }
        }
        return Product(
          __typename = __typename,
          id = id,
          style = style,
          copy = copy,
          inlineFragment = inlineFragment
        )
      }
    }
  }

  /**
   * Copy2, Copy and Copy1 share the same shape but are separate types: Copy2 belongs to Product,
   * Copy to AsVariantProduct and Copy1 to AsMasterProduct.
   */
  data class Copy2 (
    val __typename: String,
    val name: String?
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], this.__typename)
        writer.e(RESPONSE_FIELDS[1], this.name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("name", "name", null, true, null)
      )

      operator fun invoke(reader: o): Copy2 {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val name = reader.h(RESPONSE_FIELDS[1])
        return Copy2(
          __typename = __typename,
          name = name
        )
      }
    }
  }

  data class Copy (
    val __typename: String,
    val name: String?
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], this.__typename)
        writer.e(RESPONSE_FIELDS[1], this.name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("name", "name", null, true, null)
      )

      operator fun invoke(reader: o): Copy {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val name = reader.h(RESPONSE_FIELDS[1])
        return Copy(
          __typename = __typename,
          name = name
        )
      }
    }
  }

  data class AsVariantProduct (
    val __typename: String,
    val id: String,
    val style: String?,
    val copy: Copy?,
    val fragments: Fragments
  ) : ProductProduct {
    override fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], this.__typename)
        writer.b(RESPONSE_FIELDS[1] as l.c_2, this.id)
        writer.e(RESPONSE_FIELDS[2], this.style)
        writer.g(RESPONSE_FIELDS[3], this.copy?.marshaller())
        // Fragment fields are written straight into this writer, not under a nested key, which
        // mirrors how they were read alongside the parent's fields.
        this.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments (
      val variantProductDetails: VariantProductDetails
    ) {
      fun marshaller(): n {
        return n { writer ->
          this.variantProductDetails.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.e("id", "id", null, false, CustomType.ID, null),
        l.l("style", "style", null, true, null),
        l.k("copy", "copy", null, true, null),
        l.l("__typename", "__typename", null, false, null)
      )
      val POSSIBLE_TYPES = arrayOf("VariantProduct")

      operator fun invoke(reader: o): AsVariantProduct {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
        val style = reader.h(RESPONSE_FIELDS[2])
        val copy = reader.b<Copy>(RESPONSE_FIELDS[3]){reader -> Copy.invoke(
          reader
        )}
        // The fragment fields are read from the same object as the parent, so
        // VariantProductDetails is built from this reader rather than from a nested object; the
        // type name passed in is ignored because this class only exists for VariantProduct.
        val fragments = reader.e<Fragments>(RESPONSE_FIELDS[4]) { _, reader -> Fragments(VariantProductDetails.invoke(reader))}
        return AsVariantProduct(
          __typename = __typename,
          id = id,
          style = style,
          copy = copy,
          fragments = fragments
        )
      }
    }
  }

  data class Copy1 (
    val __typename: String,
    val name: String?
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], this.__typename)
        writer.e(RESPONSE_FIELDS[1], this.name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.l("name", "name", null, true, null)
      )

      operator fun invoke(reader: o): Copy1 {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val name = reader.h(RESPONSE_FIELDS[1])
        return Copy1(
          __typename = __typename,
          name = name
        )
      }
    }
  }

  data class AsMasterProduct (
    val __typename: String,
    val id: String,
    val style: String?,
    val copy: Copy1?,
    val fragments: Fragments
  ) : ProductProduct {
    override fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], this.__typename)
        writer.b(RESPONSE_FIELDS[1] as l.c_2, this.id)
        writer.e(RESPONSE_FIELDS[2], this.style)
        writer.g(RESPONSE_FIELDS[3], this.copy?.marshaller())
        this.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments (
      val masterProductDetails: MasterProductDetails
    ) {
      fun marshaller(): n {
        return n { writer ->
          this.masterProductDetails.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.e("id", "id", null, false, CustomType.ID, null),
        l.l("style", "style", null, true, null),
        l.k("copy", "copy", null, true, null),
        l.l("__typename", "__typename", null, false, null)
      )
      val POSSIBLE_TYPES = arrayOf("MasterProduct")

      operator fun invoke(reader: o): AsMasterProduct {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
        val style = reader.h(RESPONSE_FIELDS[2])
        val copy = reader.b<Copy1>(RESPONSE_FIELDS[3]){reader -> Copy1.invoke(
          reader
        )}
        // As in AsVariantProduct, MasterProductDetails is read from the same object, and the type
        // name is ignored because this class is only built when it matched MasterProduct.
        val fragments = reader.e<Fragments>(RESPONSE_FIELDS[4]) { _, reader -> Fragments(MasterProductDetails.invoke(reader))}
        return AsMasterProduct(
          __typename = __typename,
          id = id,
          style = style,
          copy = copy,
          fragments = fragments
        )
      }
    }
  }

  data class PageInfo (
    val __typename: String,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: Any?,
    val endCursor: Any?
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], this.__typename)
        writer.d(RESPONSE_FIELDS[1], this.hasNextPage)
        writer.d(RESPONSE_FIELDS[2], this.hasPreviousPage)
        // Cursors are PAGINATIONCURSOR custom scalars kept as Any?, so their runtime type depends
        // on the adapter registered for that scalar; both may be null.
        writer.b(RESPONSE_FIELDS[3] as l.c_2, this.startCursor)
        writer.b(RESPONSE_FIELDS[4] as l.c_2, this.endCursor)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.d("hasNextPage", "hasNextPage", null, false, null),
        l.d("hasPreviousPage", "hasPreviousPage", null, false, null),
        l.e("startCursor", "startCursor", null, true, CustomType.PAGINATIONCURSOR, null),
        l.e("endCursor", "endCursor", null, true, CustomType.PAGINATIONCURSOR, null)
      )

      operator fun invoke(reader: o): PageInfo {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val hasNextPage = reader.f(RESPONSE_FIELDS[1])
        val hasPreviousPage = reader.f(RESPONSE_FIELDS[2])
        // Either cursor may be null, since both fields are declared nullable.
        val startCursor = reader.a<Any>(RESPONSE_FIELDS[3] as l.c_2)
        val endCursor = reader.a<Any>(RESPONSE_FIELDS[4] as l.c_2)
        return PageInfo(
          __typename = __typename,
          hasNextPage = hasNextPage,
          hasPreviousPage = hasPreviousPage,
          startCursor = startCursor,
          endCursor = endCursor
        )
      }
    }
  }

  /**
   * Common type of the two inline variants, so Product can hold and marshal either one without
   * knowing which it is.
   */
  interface ProductProduct {
    fun marshaller(): n
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf(
      l.l("__typename", "__typename", null, false, null),
      l.k("productListItems", "productListItems", mapOf(Pair("first", mapOf(Pair("kind", "Variable"), Pair("variableName", "first"))), Pair("after", mapOf(Pair("kind", "Variable"), Pair("variableName", "after")))), false, null)
    )
    /**
     * This fragment applies only to objects whose type is ProductList.
     */
    val POSSIBLE_TYPES = arrayOf("ProductList")
    /**
     * This text must stay in step with every RESPONSE_FIELDS array, since the readers and writers
     * match fields by these names; it also refers to the VariantProductDetails and
     * MasterProductDetails fragments, which have to be sent along with it.
     */
    val FRAGMENT_DEFINITION =
      """fragment WishListProductItems on ProductList {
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
  |}""".trimMargin()

    operator fun invoke(reader: o): WishListProductItems {
      val __typename = reader.h(RESPONSE_FIELDS[0])
      val productListItems = reader.b<ProductListItem>(RESPONSE_FIELDS[1]){reader -> ProductListItem.invoke(reader)}
      return WishListProductItems(
        __typename = __typename,
        productListItems = productListItems
      )
    }
  }
}
