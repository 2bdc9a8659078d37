package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class ProductSizeChart(
  val __typename: String,
  val unstableSizeChart: UnstableSizeChart?
) {
  /**
   * unstableSizeChart is written through g, so a null chart is written as an absent object rather
   * than failing.
   */
  fun marshaller(): n = n { writer ->
    writer.e(RESPONSE_FIELDS[0], __typename)
    writer.g(RESPONSE_FIELDS[1], unstableSizeChart?.marshaller())
  }

  /**
   * Common parent of the two inline-fragment shapes a size-chart row can take, so Row can hold
   * either and marshal it without knowing which.
   */
  interface RowSizeChartRowDatum {
    fun marshaller(): n
  }

  data class AsSizeChartRowDatum(
    val __typename: String,
    val `data`: String?
  ) : RowSizeChartRowDatum {
    override fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], `data`)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("data", "data", null, true, null)
      )

      /**
       * Names the schema type this fragment applies to; it must agree with the type condition in
       * the row selection list.
       */
      val POSSIBLE_TYPES = arrayOf("SizeChartRowDatum")

      operator fun invoke(reader: o): AsSizeChartRowDatum = reader.let { reader ->
        AsSizeChartRowDatum(
            reader.h(RESPONSE_FIELDS[0]),
            reader.h(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  data class AsSizeChartRowMeasurement(
    val __typename: String,
    val inch: String?,
    val cm: String?
  ) : RowSizeChartRowDatum {
    override fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], inch)
      writer.e(RESPONSE_FIELDS[2], cm)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("inch", "inch", null, true, null),
          l.l("cm", "cm", null, true, null)
      )

      val POSSIBLE_TYPES = arrayOf("SizeChartRowMeasurement")

      operator fun invoke(reader: o): AsSizeChartRowMeasurement = reader.let { reader ->
        AsSizeChartRowMeasurement(
            reader.h(RESPONSE_FIELDS[0]),
            reader.h(RESPONSE_FIELDS[1]),
            reader.h(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  data class Row(
    val __typename: String,
    val inlineFragment: RowSizeChartRowDatum?
  ) {
    /**
     * Only one of these two casts is non-null for a given row; both are null when the row type
     * matched neither fragment.
     */
    val asSizeChartRowDatum: AsSizeChartRowDatum? = inlineFragment as? AsSizeChartRowDatum
    val asSizeChartRowMeasurement: AsSizeChartRowMeasurement? = inlineFragment as?
        AsSizeChartRowMeasurement
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], inlineFragment?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.h("__typename", "__typename", listOf(
              "SizeChartRowDatum",
              "SizeChartRowMeasurement"
          ))
      )

      operator fun invoke(reader: o): Row = reader.let { reader ->
        Row(
            reader.h(RESPONSE_FIELDS[0]),
            reader.e(RESPONSE_FIELDS[1], ProductSizeChartRowCompanionInvokeInlineFragmentClosure)
        )
      }
    }
  }

  data class TableDatum(
    val __typename: String,
    val row: List<Row>?
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // A null row list is passed through, so the written response keeps null rather than an empty
      // list.
      writer.c(RESPONSE_FIELDS[1], row, ProductSizeChartTableDatumMarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.j("row", "row", null, true, null)
      )

      /**
       * Rows are read one by one through the closure; a null list in the response stays null here.
       */
      operator fun invoke(reader: o): TableDatum = reader.let { reader ->
        TableDatum(
            reader.h(RESPONSE_FIELDS[0]),
            reader.d(RESPONSE_FIELDS[1], ProductSizeChartTableDatumCompanionInvokeRowClosure)
        )
      }
    }
  }

  /**
   * Mirrors RowSizeChartRowDatum for rows nested under childTables; the two hierarchies are kept
   * separate, so a Row cannot be used where a Row1 is expected even though both hold the same
   * fields.
   */
  interface RowSizeChartRowDatum1 {
    fun marshaller(): n
  }

  data class AsSizeChartRowDatum1(
    val __typename: String,
    val `data`: String?
  ) : RowSizeChartRowDatum1 {
    override fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], `data`)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("data", "data", null, true, null)
      )

      val POSSIBLE_TYPES = arrayOf("SizeChartRowDatum")

      operator fun invoke(reader: o): AsSizeChartRowDatum1 = reader.let { reader ->
        AsSizeChartRowDatum1(
            reader.h(RESPONSE_FIELDS[0]),
            reader.h(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  data class AsSizeChartRowMeasurement1(
    val __typename: String,
    val inch: String?,
    val cm: String?
  ) : RowSizeChartRowDatum1 {
    override fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], inch)
      writer.e(RESPONSE_FIELDS[2], cm)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("inch", "inch", null, true, null),
          l.l("cm", "cm", null, true, null)
      )

      val POSSIBLE_TYPES = arrayOf("SizeChartRowMeasurement")

      operator fun invoke(reader: o): AsSizeChartRowMeasurement1 = reader.let {
          reader ->
        AsSizeChartRowMeasurement1(
            reader.h(RESPONSE_FIELDS[0]),
            reader.h(RESPONSE_FIELDS[1]),
            reader.h(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  data class Row1(
    val __typename: String,
    val inlineFragment: RowSizeChartRowDatum1?
  ) {
    val asSizeChartRowDatum: AsSizeChartRowDatum1? = inlineFragment as? AsSizeChartRowDatum1
    val asSizeChartRowMeasurement: AsSizeChartRowMeasurement1? = inlineFragment as?
        AsSizeChartRowMeasurement1
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], inlineFragment?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.h("__typename", "__typename", listOf(
              "SizeChartRowDatum",
              "SizeChartRowMeasurement"
          ))
      )

      operator fun invoke(reader: o): Row1 = reader.let { reader ->
        Row1(
            reader.h(RESPONSE_FIELDS[0]),
            reader.e(RESPONSE_FIELDS[1], ProductSizeChartRow1CompanionInvokeInlineFragmentClosure)
        )
      }
    }
  }

  data class TableDatum1(
    val __typename: String,
    val row: List<Row1>?
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.c(RESPONSE_FIELDS[1], row, ProductSizeChartTableDatum1MarshallerClosure1x1)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.j("row", "row", null, true, null)
      )

      operator fun invoke(reader: o): TableDatum1 = reader.let { reader ->
        TableDatum1(
            reader.h(RESPONSE_FIELDS[0]),
            reader.d(RESPONSE_FIELDS[1], ProductSizeChartTableDatum1CompanionInvokeRowClosure)
        )
      }
    }
  }

  /**
   * A sub-table inside the size chart; every field but __typename is nullable, so callers must
   * handle a table with no data, heading or name.
   */
  data class ChildTable(
    val __typename: String,
    val tableData: List<TableDatum1>?,
    val twoSizes: Boolean?,
    val heading: List<String>?,
    val name: String?
  ) {
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      writer.c(RESPONSE_FIELDS[1], tableData, ProductSizeChartChildTableMarshallerClosure1x1)
      // twoSizes stays nullable; null means the response did not say, which is distinct from
      // false.
      writer.d(RESPONSE_FIELDS[2], twoSizes)
      writer.c(RESPONSE_FIELDS[3], heading, ProductSizeChartChildTableMarshallerClosure1x2)
      writer.e(RESPONSE_FIELDS[4], name)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.j("tableData", "tableData", null, true, null),
          l.d("twoSizes", "twoSizes", null, true, null),
          l.j("heading", "heading", null, true, null),
          l.l("name", "name", null, true, null)
      )

      operator fun invoke(reader: o): ChildTable = reader.let { reader ->
        ChildTable(
            reader.h(RESPONSE_FIELDS[0]),
            reader.d(RESPONSE_FIELDS[1], ProductSizeChartChildTableCompanionInvokeTableDataClosure),
            reader.f(RESPONSE_FIELDS[2]),
            reader.d(RESPONSE_FIELDS[3], ProductSizeChartChildTableCompanionInvokeHeadingClosure),
            reader.h(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  /**
   * The chart itself; tableData uses Row while childTables hold TableDatum1 with Row1, matching
   * the two separate selection sets in FRAGMENT_DEFINITION.
   */
  data class UnstableSizeChart(
    val __typename: String,
    val id: String,
    val code: String?,
    val heading: List<String>?,
    val image: String?,
    val chartName: String?,
    val measurements: List<String>?,
    val twoSizes: Boolean?,
    val tableData: List<TableDatum>?,
    val childTables: List<ChildTable>?
  ) {
    /**
     * Writes fields in the same index order as RESPONSE_FIELDS; the array indexes here and in
     * invoke must stay in step if a field is added or reordered.
     */
    fun marshaller(): n = n { writer ->
      writer.e(RESPONSE_FIELDS[0], __typename)
      // id is declared with CustomType.ID, so it goes through the custom-scalar path and needs the
      // cast to l.c_2; a plain string write would bypass the ID adapter.
      writer.b(RESPONSE_FIELDS[1] as l.c_2, id)
      writer.e(RESPONSE_FIELDS[2], code)
      writer.c(RESPONSE_FIELDS[3], heading, ProductSizeChartUnstableSizeChartMarshallerClosure1x1)
      writer.e(RESPONSE_FIELDS[4], image)
      writer.e(RESPONSE_FIELDS[5], chartName)
      writer.c(RESPONSE_FIELDS[6], measurements, ProductSizeChartUnstableSizeChartMarshallerClosure1x2)
      writer.d(RESPONSE_FIELDS[7], twoSizes)
      writer.c(RESPONSE_FIELDS[8], tableData, ProductSizeChartUnstableSizeChartMarshallerClosure1x3)
      writer.c(RESPONSE_FIELDS[9], childTables, ProductSizeChartUnstableSizeChartMarshallerClosure1x4)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.e("id", "id", null, false, CustomType.ID,
              null),
          l.l("code", "code", null, true, null),
          l.j("heading", "heading", null, true, null),
          l.l("image", "image", null, true, null),
          l.l("chartName", "chartName", null, true, null),
          l.j("measurements", "measurements", null, true, null),
          l.d("twoSizes", "twoSizes", null, true, null),
          l.j("tableData", "tableData", null, true, null),
          l.j("childTables", "childTables", null, true, null)
      )

      operator fun invoke(reader: o): UnstableSizeChart = reader.let { reader ->
        UnstableSizeChart(
            reader.h(RESPONSE_FIELDS[0]),
            reader.a(RESPONSE_FIELDS[1] as l.c_2),
            reader.h(RESPONSE_FIELDS[2]),
            reader.d(RESPONSE_FIELDS[3], ProductSizeChartUnstableSizeChartCompanionInvokeHeadingClosure),
            reader.h(RESPONSE_FIELDS[4]),
            reader.h(RESPONSE_FIELDS[5]),
            reader.d(RESPONSE_FIELDS[6], ProductSizeChartUnstableSizeChartCompanionInvokeMeasurementsClosure),
            reader.f(RESPONSE_FIELDS[7]),
            reader.d(RESPONSE_FIELDS[8], ProductSizeChartUnstableSizeChartCompanionInvokeTableDataClosure),
            reader.d(RESPONSE_FIELDS[9], ProductSizeChartUnstableSizeChartCompanionInvokeChildTablesClosure)
        )
      }
    }
  }

  /**
   * RESPONSE_FIELDS for the top level; __typename is required and unstableSizeChart is optional,
   * so only a missing __typename can make reading fail.
   */
  companion object {
    private val RESPONSE_FIELDS = arrayOf(
        l.l("__typename", "__typename", null, false, null),
        l.k("unstableSizeChart", "unstableSizeChart", null, true, null)
    )

    val POSSIBLE_TYPES = arrayOf("MasterProduct")

    /**
     * Query text for this fragment; every field selected here must have a matching entry in the
     * RESPONSE_FIELDS arrays below, or the reader and marshaller will not see it.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ProductSizeChart on MasterProduct {\n" +
        "  __typename\n" +
        "  unstableSizeChart {\n" +
        "    __typename\n" +
        "    id\n" +
        "    code\n" +
        "    heading\n" +
        "    image\n" +
        "    chartName\n" +
        "    measurements\n" +
        "    twoSizes\n" +
        "    tableData {\n" +
        "      __typename\n" +
        "      row {\n" +
        "        __typename\n" +
        "        ... on SizeChartRowDatum {\n" +
        "          __typename\n" +
        "          data\n" +
        "        }\n" +
        "        ... on SizeChartRowMeasurement {\n" +
        "          __typename\n" +
        "          inch\n" +
        "          cm\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "    childTables {\n" +
        "      __typename\n" +
        "      tableData {\n" +
        "        __typename\n" +
        "        row {\n" +
        "          __typename\n" +
        "          ... on SizeChartRowDatum {\n" +
        "            __typename\n" +
        "            data\n" +
        "          }\n" +
        "          ... on SizeChartRowMeasurement {\n" +
        "            __typename\n" +
        "            inch\n" +
        "            cm\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "      twoSizes\n" +
        "      heading\n" +
        "      name\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * Builds the fragment from a response reader; fields are read in RESPONSE_FIELDS order, and
     * unstableSizeChart is null when the response omits it, since that field is declared optional.
     */
    operator fun invoke(reader: o): ProductSizeChart = reader.let { reader ->
      ProductSizeChart(
          reader.h(RESPONSE_FIELDS[0]),
          reader.b<UnstableSizeChart>(RESPONSE_FIELDS[1], ProductSizeChartCompanionInvokeUnstableSizeChartClosure)
      )
    }
  }
}
