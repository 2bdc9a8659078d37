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
import b.c.a.h.s.f_2
import b.c.a.m.d_2

import com.ua.zenvenix.ecomm.uacapi.model.fragment.Recommendation as RecommendationFragment
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductRecommendationInput

import java.io.IOException

data class ProductRecommendationsWithStyleQuery(
  val input: ProductRecommendationInput
) : j<ProductRecommendationsWithStyleQuery.Data, ProductRecommendationsWithStyleQuery.Data,
        h.b_2> {
  @Transient private val variables: h.b_2 = ProductRecommendationsWithStyleQueryVariablesClosure(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i = OPERATION_NAME

  override fun variables(): h.b_2 = variables

  override fun responseFieldMapper(): m<Data> = object : m<Data> {
    override fun map(reader: o): Data = Data(reader)
  }

  /**
   * Data is both the response type and the wrapped type, so no conversion happens here.
   */
  override fun wrapData(data: Data?): Data? = data

  @JvmOverloads
  @Throws(IOException::class)
  fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2 = b.c.a.p.d_2.a): k<Data> =
      f_2.b(source, this, scalarTypeAdapters)

  data class Data(
    val productRecommendations: ProductRecommendation?
  ) : h.a {
    override fun marshaller(): n {
      return n { writer ->
          writer.g(RESPONSE_FIELDS[0], productRecommendations?.marshaller())
      }
    }

    companion object {
      /**
       * The field takes one argument, input, bound by name to the $input variable instead of an
       * inline value, so every call reuses one query text.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.k(
          "productRecommendations",
          "productRecommendations",
          mapOf<String, Any>(
              Pair("input", mapOf<String, Any>(
                  Pair("kind", "Variable"),
                  Pair("variableName", "input"))
              )
          ),
          true, null
      )
      )

      operator fun invoke(reader: o)= reader.run {
          Data(
              productRecommendations = b(RESPONSE_FIELDS[0]) { reader ->
                  ProductRecommendation(reader)
              }
          )
      }
    }
  }

  data class ProductRecommendation(
    val __typename: String,
    val recommendations: List<Recommendation>
  ) {
    fun marshaller(): n {
      return n { writer ->
          writer.e(RESPONSE_FIELDS[0], __typename)
          // Writes __typename first, then the list, the same order the fields are read in invoke
          // below.
          writer.c(RESPONSE_FIELDS[1], recommendations, object  : p.b_2<Recommendation> {
            override fun write(
              list: List<Recommendation>?,
              listItemWriter: p.a
            ) {
                // A null list writes no items, but the field itself is declared non-null in
                // RESPONSE_FIELDS.
                if (list != null) for (item: Recommendation in list) {
                    listItemWriter.b(item?.marshaller())
                }
            }
        })
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.j(
          "recommendations",
          "recommendations",
          null,
          false, null
      )
      )

      operator fun invoke(reader: o)= reader.run {
          ProductRecommendation(
              __typename = h(RESPONSE_FIELDS[0]),
              recommendations = d(RESPONSE_FIELDS[1], object  : o.c_2<Recommendation> {
                  override fun read(listItemReader: o.b_2): Recommendation {
                      return listItemReader.a(object  : o.d_2<Recommendation> {
                            override fun read(reader: o): Recommendation = Recommendation(reader)
                        }) as Recommendation
                  }
              })
              )
      }
    }
  }

  data class Recommendation(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into the same writer, not nested, matching how the
        // query spreads ...Recommendation inline.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val recommendation: RecommendationFragment
    ) {
      fun marshaller(): n {
        return n { writer ->
            recommendation.marshaller().marshal(writer)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o)= reader.run {
          // Both fields are named __typename: the first gives the __typename value, the second is
          // the slot the fragment reader is keyed on, so the Recommendation fragment is parsed
          // from the same object.
          Recommendation(__typename = h(RESPONSE_FIELDS[0]), fragments = e<Fragments>(RESPONSE_FIELDS[1]) {s, reader ->
              Fragments(
                  recommendation = RecommendationFragment(reader)
              )
          }
              )
      }
    }
  }

  companion object {
    /**
     * Sent alongside or in place of QUERY_DOCUMENT; it must change whenever the query text
     * changes.
     */
    const val OPERATION_ID =
        "c2317ca109f2e2e0265185e9ed7c8ad9c557dee36b4d55e76112409ea32b0bb1"

    /**
     * The raw text goes through d_2.a before use, so compare against that result rather than the
     * literal.
     */
    val QUERY_DOCUMENT: String = d_2.a(
        "query ProductRecommendationsWithStyleQuery(\$input: ProductRecommendationInput!) {\n"
        + "  productRecommendations(input: \$input) {\n"
        + "    __typename\n"
        + "    recommendations {\n"
        + "      __typename\n"
        + "      ...Recommendation\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment Recommendation on MasterProduct {\n"
        + "  __typename\n"
        + "  style\n"
        + "}")

    val OPERATION_NAME: i = object : i {
      override fun name(): String = "ProductRecommendationsWithStyleQuery"
    }
  }
}
