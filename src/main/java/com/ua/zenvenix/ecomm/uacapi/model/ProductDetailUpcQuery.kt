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
import b.c.a.h.e_2
import b.c.a.h.s.f_2
import b.c.a.m.d_2

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

import java.io.IOException

data class ProductDetailUpcQuery(
  val upc: String
) : j<ProductDetailUpcQuery.Data, ProductDetailUpcQuery.Data, h.b_2> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i = OPERATION_NAME

  @Throws(IOException::class)
  fun parse(source: f.h): k<Data> = parse(source, b.c.a.p.d_2.a)

  @Throws(IOException::class)
  fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> =
      f_2.b(source, this, scalarTypeAdapters)

  override fun responseFieldMapper(): m<Data> = object : m<Data> {
    override fun map(reader: o): Data = Data.invoke(reader)
  }

  /**
   * No wrapping is needed because the query's data and variable types are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: h.b_2 = object : h.b_2() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["upc"] = upc
      return result
    }

    override fun marshaller(): b.c.a.h.d_2 = object : b.c.a.h.d_2 {
      @Throws(IOException::class)
      override fun marshal(writer: e_2) {
        writer.writeString("upc", upc) }
    }
  }

  override fun variables(): h.b_2 = variables

  data class Data(
    val product: Product?
  ) : h.a {
    override fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.g(RESPONSE_FIELDS[0], product?.marshaller()) }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.k("product", "product", mapOf("id" to mapOf("upc" to mapOf(
              "kind" to "Variable",
              "variableName" to "upc"
          ))), true, null)
      )

      operator fun invoke(reader: o): Data {
        val _product = reader.b<Product>(RESPONSE_FIELDS[0], object : o.d_2<Product> {
          override fun read(reader: o): Product = Product.invoke(reader)
        })

        return Data(_product)
      }
    }
  }

  data class Product(
    val __typename: String,
    val inlineFragment: ProductProduct?
  ) {
    /**
     * Null when the server returns a product type other than VariantProduct, even though
     * __typename is still set.
     */
    val asVariantProduct: AsVariantProduct? = inlineFragment as? AsVariantProduct

    fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.g(RESPONSE_FIELDS[1], inlineFragment?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.h("__typename", "__typename", listOf("VariantProduct"))
      )

      operator fun invoke(reader: o): Product {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        val _inlineFragment = reader.e<AsVariantProduct>(RESPONSE_FIELDS[1],
            object : o.a<AsVariantProduct> {
          // Only known fragment types are read; any other type name yields null.
          override fun read(__typename: String?, reader: o): AsVariantProduct? =
              if (AsVariantProduct.POSSIBLE_TYPES.contains(__typename)) {
            AsVariantProduct.invoke(reader)
          } else {
            null
          }
        })

        return Product(__typename, _inlineFragment)
      }
    }
  }

  interface ProductProduct {
    fun marshaller(): n
  }

  data class AsVariantProduct(
    val __typename: String,
    val id: String,
    val style: String?,
    val sku: String?
  ) : ProductProduct {
    override fun marshaller(): n = object : n {
      override fun marshal(writer: p) {
        writer.e(RESPONSE_FIELDS[0], __typename)
        // The id is a custom scalar, so the field must be written through its custom-type form to
        // use the scalar adapter.
        writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
        writer.e(RESPONSE_FIELDS[2], style)
        writer.e(RESPONSE_FIELDS[3], sku)
      }
    }

    companion object {
      /**
       * Must list every type name the "... on VariantProduct" fragment covers; a type missing here
       * makes the fragment read as null.
       */
      val POSSIBLE_TYPES: Array<String> = arrayOf("VariantProduct")

      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.e("id", "id", null, false,
          CustomType.ID, null),
          l.l("style", "style", null, true, null),
          l.l("sku", "sku", null, true, null)
      )

      operator fun invoke(reader: o): AsVariantProduct {
        val __typename = reader.h(RESPONSE_FIELDS[0])
        // Same cast as the marshaller: the custom ID field is read through the custom-type reader.
        val id = reader.a<String>(RESPONSE_FIELDS[1] as l.c_2)
        val style = reader.h(RESPONSE_FIELDS[2])
        val sku = reader.h(RESPONSE_FIELDS[3])
        return AsVariantProduct(__typename, id, style, sku)
      }
    }
  }

  companion object {
    /**
     * Sent in place of the full query text when the server supports persisted queries, so it must
     * change whenever QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "7f90830c1dbde223a5574ab726a38ff1804ae4743391231b89a9d18a6150b9e3"

    /**
     * Field order here must match the RESPONSE_FIELDS arrays below, since readers and marshallers
     * address fields by array index.
     */
    val QUERY_DOCUMENT: String = d_2.a(
        """
        |query ProductDetailUpcQuery(${'$'}upc: String!) {
        |  product(id: {upc: ${'$'}upc}) {
        |    __typename
        |    ... on VariantProduct {
        |      __typename
        |      id
        |      style
        |      sku
        |    }
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: i = object : i {
      override fun name(): String = "ProductDetailUpcQuery"
    }
  }
}
