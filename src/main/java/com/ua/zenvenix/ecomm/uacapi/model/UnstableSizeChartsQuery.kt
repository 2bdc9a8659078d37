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

import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

import java.io.IOException

/**
 * Typed against Data for both response and wrapped data. The document declares no variables, so
 * the variables type carries nothing.
 */
class UnstableSizeChartsQuery : j<UnstableSizeChartsQuery.Data, UnstableSizeChartsQuery.Data,
        h.b_2> {
  /**
   * This is a fixed literal and is not derived from QUERY_DOCUMENT here. Editing the document text
   * leaves this value unchanged.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun name(): i {
    return OPERATION_NAME
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Returns the parsed data unchanged, since the wrapped type is the same Data class.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * The query takes no arguments, so the same shared empty value is returned on every call.
   */
  override fun variables(): h.b_2 {
    return h.a
  }

  override fun responseFieldMapper(): m<Data> {
    return UnstableSizeChartsQueryResponseFieldMapperClosure
  }

  /**
   * Parses a response from the given source, using the supplied scalar adapters for custom scalars
   * such as the ID field.
   */
  @Throws(IOException::class)
  fun parse(source: f.h, scalarTypeAdapters: b.c.a.p.d_2): k<Data> {
    return f_2.b(source, this, scalarTypeAdapters)
  }

  /**
   * Convenience overload that uses the default adapter set. Use the two-argument form if the ID
   * scalar needs a custom adapter.
   */
  @Throws(IOException::class)
  fun parse(source: f.h): k<Data> {
    return parse(source, b.c.a.p.d_2.a)
  }

  /**
   * Root of the response. unstableSizeCharts is null when the field comes back null, which is
   * separate from an empty list.
   */
  data class Data(
      val unstableSizeCharts: List<UnstableSizeChart>?
  ) : h.a {
    override fun marshaller(): n {
      return n { writer ->
        writer.c(Data.RESPONSE_FIELDS[0], this.unstableSizeCharts,
            UnstableSizeChartsQueryDataMarshallerClosure1x1)
      }
    }

    companion object {
      /**
       * The marshaller and the reader both address this array by position. Keep index 0 on the
       * unstableSizeCharts field.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(l.j("unstableSizeCharts", "unstableSizeCharts",
          null, true, null))

      operator fun invoke(reader: o): Data {
        return Data(reader.d(RESPONSE_FIELDS[0],
            UnstableSizeChartsQueryDataCompanionInvokeUnstableSizeChartsClosure))
      }
    }
  }

  /**
   * One chart. Only __typename and id are declared non-null; every other field may be absent in a
   * response.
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
    fun marshaller(): n {
      return n { writer ->
        writer.e(UnstableSizeChart.RESPONSE_FIELDS[0], this.__typename)
        // Index 1 is built with a CustomType.ID descriptor, so it is cast to that subtype here and
        // in the reader. Moving the entry would break both casts.
        writer.b(UnstableSizeChart.RESPONSE_FIELDS[1] as l.c_2, this.id)
        writer.e(UnstableSizeChart.RESPONSE_FIELDS[2], this.code)
        writer.c(UnstableSizeChart.RESPONSE_FIELDS[3], this.heading,
            UnstableSizeChartsQueryUnstableSizeChartMarshallerClosure1x1)
        writer.e(UnstableSizeChart.RESPONSE_FIELDS[4], this.image)
        writer.e(UnstableSizeChart.RESPONSE_FIELDS[5], this.chartName)
        writer.c(UnstableSizeChart.RESPONSE_FIELDS[6], this.measurements,
            UnstableSizeChartsQueryUnstableSizeChartMarshallerClosure1x2)
        writer.d(UnstableSizeChart.RESPONSE_FIELDS[7], this.twoSizes)
        writer.c(UnstableSizeChart.RESPONSE_FIELDS[8], this.tableData,
            UnstableSizeChartsQueryUnstableSizeChartMarshallerClosure1x3)
        writer.c(UnstableSizeChart.RESPONSE_FIELDS[9], this.childTables,
            UnstableSizeChartsQueryUnstableSizeChartMarshallerClosure1x4)
      }
    }

    companion object {
      /**
       * The field order here defines the indices used by marshaller() and invoke(). Inserting or
       * reordering entries shifts every later index and silently pairs values with the wrong
       * field. Both methods must be updated together.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.e("id", "id", null, false, CustomType.ID, null),
          l.l("code", "code", null, true, null),
          l.j("heading", "heading", null, true, null),
          l.l("image", "image", null, true, null),
          l.l("chartName", "chartName", null, true, null),
          l.j("measurements", "measurements", null, true, null),
          l.d("twoSizes", "twoSizes", null, true, null),
          l.j("tableData", "tableData", null, true, null),
          l.j("childTables", "childTables", null, true, null)
      )

      /**
       * The arguments follow constructor order, which matches RESPONSE_FIELDS order. The id value
       * is cast with a non-null cast, so a null id fails here instead of producing a chart.
       */
      operator fun invoke(reader: o): UnstableSizeChart {
        return UnstableSizeChart(
            reader.h(UnstableSizeChart.RESPONSE_FIELDS[0]),
            reader.a(UnstableSizeChart.RESPONSE_FIELDS[1] as l.c_2) as String,
            reader.h(UnstableSizeChart.RESPONSE_FIELDS[2]),
            reader.d(UnstableSizeChart.RESPONSE_FIELDS[3],
                UnstableSizeChartsQueryUnstableSizeChartCompanionInvokeHeadingClosure),
            reader.h(UnstableSizeChart.RESPONSE_FIELDS[4]),
            reader.h(UnstableSizeChart.RESPONSE_FIELDS[5]),
            reader.d(UnstableSizeChart.RESPONSE_FIELDS[6],
                UnstableSizeChartsQueryUnstableSizeChartCompanionInvokeMeasurementsClosure),
            reader.f(UnstableSizeChart.RESPONSE_FIELDS[7]),
            reader.d(UnstableSizeChart.RESPONSE_FIELDS[8],
                UnstableSizeChartsQueryUnstableSizeChartCompanionInvokeTableDataClosure),
            reader.d(UnstableSizeChart.RESPONSE_FIELDS[9],
                UnstableSizeChartsQueryUnstableSizeChartCompanionInvokeChildTablesClosure)
        )
      }
    }
  }

  /**
   * Nested table inside a chart. It uses TableDatum1 and Row1, not TableDatum and Row, so the two
   * nesting levels stay distinct types.
   */
  data class ChildTable(
      val __typename: String,
      val tableData: List<TableDatum1>?,
      val twoSizes: Boolean?,
      val heading: List<String>?,
      val name: String?
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(ChildTable.RESPONSE_FIELDS[0], this.__typename)
        writer.c(ChildTable.RESPONSE_FIELDS[1], this.tableData,
            UnstableSizeChartsQueryChildTableMarshallerClosure1x1)
        writer.d(ChildTable.RESPONSE_FIELDS[2], this.twoSizes)
        writer.c(ChildTable.RESPONSE_FIELDS[3], this.heading,
            UnstableSizeChartsQueryChildTableMarshallerClosure1x2)
        writer.e(ChildTable.RESPONSE_FIELDS[4], this.name)
      }
    }

    companion object {
      /**
       * Same positional rule as the other field arrays: indices 0 to 4 must line up with
       * marshaller() and invoke().
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.j("tableData", "tableData", null, true, null),
          l.d("twoSizes", "twoSizes", null, true, null),
          l.j("heading", "heading", null, true, null),
          l.l("name", "name", null, true, null)
      )

      operator fun invoke(reader: o): ChildTable {
        return ChildTable(
            reader.h(ChildTable.RESPONSE_FIELDS[0]),
            reader.d(ChildTable.RESPONSE_FIELDS[1],
                UnstableSizeChartsQueryChildTableCompanionInvokeTableDataClosure),
            reader.f(ChildTable.RESPONSE_FIELDS[2]),
            reader.d(ChildTable.RESPONSE_FIELDS[3],
                UnstableSizeChartsQueryChildTableCompanionInvokeHeadingClosure),
            reader.h(ChildTable.RESPONSE_FIELDS[4])
        )
      }
    }
  }

  /**
   * A row under a top-level table. The actual payload is whichever inline fragment matched the
   * returned __typename.
   */
  data class Row(
      val __typename: String,
      val inlineFragment: RowSizeChartRowDatum?
  ) {
    // Typed views of the inline fragment; null when it is of the other kind
    val asSizeChartRowDatum: AsSizeChartRowDatum? = inlineFragment as? AsSizeChartRowDatum
    /**
     * Both views are computed once at construction. At most one is non-null, and both are null
     * when no fragment was read.
     */
    val asSizeChartRowMeasurement: AsSizeChartRowMeasurement? = inlineFragment as?
        AsSizeChartRowMeasurement

    fun marshaller(): n {
      return n { writer ->
        writer.e(Row.RESPONSE_FIELDS[0], this.__typename)
        // A null fragment is passed to the writer as null rather than skipped, so the field
        // position is still written.
        writer.g(Row.RESPONSE_FIELDS[1], this.inlineFragment?.marshaller())
      }
    }

    companion object {
      /**
       * Entry 1 lists the type names whose fragments can be read. They must match the
       * POSSIBLE_TYPES of AsSizeChartRowDatum and AsSizeChartRowMeasurement and the "... on"
       * clauses in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.h("__typename", "__typename", listOf("SizeChartRowDatum",
              "SizeChartRowMeasurement"))
      )

      /**
       * The fragment result is cast to the nullable interface. Any object the closure returns must
       * implement RowSizeChartRowDatum, or this cast throws.
       */
      operator fun invoke(reader: o): Row {
        return Row(
            reader.h(Row.RESPONSE_FIELDS[0]),
            reader.e(Row.RESPONSE_FIELDS[1],
                UnstableSizeChartsQueryRowCompanionInvokeInlineFragmentClosure) as RowSizeChartRowDatum?
        )
      }
    }
  }

  /**
   * Fragment for a text cell. data is nullable even when the type matched.
   */
  data class AsSizeChartRowDatum(
      val __typename: String,
      val `data`: String?
  ) : RowSizeChartRowDatum {
    override fun marshaller(): n {
      return n { writer ->
        writer.e(AsSizeChartRowDatum.RESPONSE_FIELDS[0], this.__typename)
        writer.e(AsSizeChartRowDatum.RESPONSE_FIELDS[1], this.data)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("data", "data", null, true, null)
      )

      val POSSIBLE_TYPES: Array<String> = arrayOf("SizeChartRowDatum")

      operator fun invoke(reader: o): AsSizeChartRowDatum {
        return AsSizeChartRowDatum(
            reader.h(AsSizeChartRowDatum.RESPONSE_FIELDS[0]),
            reader.h(AsSizeChartRowDatum.RESPONSE_FIELDS[1])
        )
      }
    }
  }

  /**
   * Fragment for a measurement cell. inch and cm are kept as strings and each may be null
   * independently.
   */
  data class AsSizeChartRowMeasurement(
      val __typename: String,
      val inch: String?,
      val cm: String?
  ) : RowSizeChartRowDatum {
    override fun marshaller(): n {
      return n { writer ->
        writer.e(AsSizeChartRowMeasurement.RESPONSE_FIELDS[0], this.__typename)
        writer.e(AsSizeChartRowMeasurement.RESPONSE_FIELDS[1], this.inch)
        writer.e(AsSizeChartRowMeasurement.RESPONSE_FIELDS[2], this.cm)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("inch", "inch", null, true, null),
          l.l("cm", "cm", null, true, null)
      )

      val POSSIBLE_TYPES: Array<String> = arrayOf("SizeChartRowMeasurement")

      operator fun invoke(reader: o): AsSizeChartRowMeasurement {
        return AsSizeChartRowMeasurement(
            reader.h(AsSizeChartRowMeasurement.RESPONSE_FIELDS[0]),
            reader.h(AsSizeChartRowMeasurement.RESPONSE_FIELDS[1]),
            reader.h(AsSizeChartRowMeasurement.RESPONSE_FIELDS[2])
        )
      }
    }
  }

  /**
   * Top-level tables and child tables share this shape but are separate classes. A Row1 never
   * appears inside TableDatum, and a Row never appears inside TableDatum1.
   */
  data class TableDatum1(
      val __typename: String,
      val row: List<Row1>?
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(TableDatum1.RESPONSE_FIELDS[0], this.__typename)
        writer.c(TableDatum1.RESPONSE_FIELDS[1], this.row,
            UnstableSizeChartsQueryTableDatum1MarshallerClosure1x1)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.j("row", "row", null, true, null)
      )

      operator fun invoke(reader: o): TableDatum1 {
        return TableDatum1(
            reader.h(TableDatum1.RESPONSE_FIELDS[0]),
            reader.d(TableDatum1.RESPONSE_FIELDS[1],
                UnstableSizeChartsQueryTableDatum1CompanionInvokeRowClosure)
        )
      }
    }
  }

  data class TableDatum(
      val __typename: String,
      val row: List<Row>?
  ) {
    fun marshaller(): n {
      return n { writer ->
        writer.e(TableDatum.RESPONSE_FIELDS[0], this.__typename)
        writer.c(TableDatum.RESPONSE_FIELDS[1], this.row,
            UnstableSizeChartsQueryTableDatumMarshallerClosure1x1)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.j("row", "row", null, true, null)
      )

      operator fun invoke(reader: o): TableDatum {
        return TableDatum(
            reader.h(TableDatum.RESPONSE_FIELDS[0]),
            reader.d(TableDatum.RESPONSE_FIELDS[1],
                UnstableSizeChartsQueryTableDatumCompanionInvokeRowClosure)
        )
      }
    }
  }

  /**
   * Counterpart of Row for child tables. Its fragments implement RowSizeChartRowDatum1, so a Row
   * fragment class cannot be stored here.
   */
  data class Row1(
      val __typename: String,
      val inlineFragment: RowSizeChartRowDatum1?
  ) {
    // Typed views of the inline fragment; null when it is of the other kind
    val asSizeChartRowDatum: AsSizeChartRowDatum1? = inlineFragment as?
        AsSizeChartRowDatum1
    val asSizeChartRowMeasurement: AsSizeChartRowMeasurement1? = inlineFragment as?
        AsSizeChartRowMeasurement1

    fun marshaller(): n {
      return n { writer ->
        writer.e(Row1.RESPONSE_FIELDS[0], this.__typename)
        writer.g(Row1.RESPONSE_FIELDS[1], this.inlineFragment?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.h("__typename", "__typename", listOf("SizeChartRowDatum", "SizeChartRowMeasurement"))
      )

      /**
       * The cast target is RowSizeChartRowDatum1. Returning one of the top-level fragment classes
       * from the closure would fail this cast.
       */
      operator fun invoke(reader: o): Row1 {
        return Row1(
            reader.h(Row1.RESPONSE_FIELDS[0]),
            reader.e(Row1.RESPONSE_FIELDS[1],
                UnstableSizeChartsQueryRow1CompanionInvokeInlineFragmentClosure) as
                RowSizeChartRowDatum1?
        )
      }
    }
  }

  /**
   * Marker for the fragments allowed under Row. It is kept separate from RowSizeChartRowDatum1 so
   * each level's fragments are typed independently.
   */
  interface RowSizeChartRowDatum {
    fun marshaller(): n
  }

  interface RowSizeChartRowDatum1 {
    fun marshaller(): n
  }

  data class AsSizeChartRowDatum1(
      val __typename: String,
      val `data`: String?
  ) : RowSizeChartRowDatum1 {
    override fun marshaller(): n {
      return n { writer ->
        writer.e(AsSizeChartRowDatum1.RESPONSE_FIELDS[0], this.__typename)
        writer.e(AsSizeChartRowDatum1.RESPONSE_FIELDS[1], this.data)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("data", "data", null, true, null)
      )

      val POSSIBLE_TYPES: Array<String> = arrayOf("SizeChartRowDatum")

      operator fun invoke(reader: o): AsSizeChartRowDatum1 {
        return AsSizeChartRowDatum1(
            reader.h(AsSizeChartRowDatum1.RESPONSE_FIELDS[0]),
            reader.h(AsSizeChartRowDatum1.RESPONSE_FIELDS[1])
        )
      }
    }
  }

  data class AsSizeChartRowMeasurement1(
      val __typename: String,
      val inch: String?,
      val cm: String?
  ) : RowSizeChartRowDatum1 {
    override fun marshaller(): n {
      return n { writer ->
        writer.e(AsSizeChartRowMeasurement1.RESPONSE_FIELDS[0], this.__typename)
        writer.e(AsSizeChartRowMeasurement1.RESPONSE_FIELDS[1], this.inch)
        writer.e(AsSizeChartRowMeasurement1.RESPONSE_FIELDS[2], this.cm)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l> = arrayOf(
          l.l("__typename", "__typename", null, false, null),
          l.l("inch", "inch", null, true, null),
          l.l("cm", "cm", null, true, null)
      )

      val POSSIBLE_TYPES: Array<String> = arrayOf("SizeChartRowMeasurement")

      operator fun invoke(reader: o): AsSizeChartRowMeasurement1 {
        return AsSizeChartRowMeasurement1(
            reader.h(AsSizeChartRowMeasurement1.RESPONSE_FIELDS[0]),
            reader.h(AsSizeChartRowMeasurement1.RESPONSE_FIELDS[1]),
            reader.h(AsSizeChartRowMeasurement1.RESPONSE_FIELDS[2])
        )
      }
    }
  }

  /**
   * OPERATION_ID, QUERY_DOCUMENT and OPERATION_NAME are shared by every instance. Instances hold
   * no state.
   */
  companion object {
    const val OPERATION_ID: String =
        "7b3de93e614f5f99742efa07c555a4fb8b920078323b69c8a80a8b446f1a9d99"

    /**
     * Field selections here must stay in step with the RESPONSE_FIELDS arrays. A field requested
     * here but missing from an array is never read, and a field read but not requested comes back
     * absent. The text is passed through d_2.a before it is stored.
     */
    val QUERY_DOCUMENT: String = d_2.a("query UnstableSizeChartsQuery {\n"
        + "  unstableSizeCharts {\n"
        + "    __typename\n"
        + "    id\n"
        + "    code\n"
        + "    heading\n"
        + "    image\n"
        + "    chartName\n"
        + "    measurements\n"
        + "    twoSizes\n"
        + "    tableData {\n"
        + "      __typename\n"
        + "      row {\n"
        + "        __typename\n"
        + "        ... on SizeChartRowDatum {\n"
        + "          __typename\n"
        + "          data\n"
        + "        }\n"
        + "        ... on SizeChartRowMeasurement {\n"
        + "          __typename\n"
        + "          inch\n"
        + "          cm\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    childTables {\n"
        + "      __typename\n"
        + "      tableData {\n"
        + "        __typename\n"
        + "        row {\n"
        + "          __typename\n"
        + "          ... on SizeChartRowDatum {\n"
        + "            __typename\n"
        + "            data\n"
        + "          }\n"
        + "          ... on SizeChartRowMeasurement {\n"
        + "            __typename\n"
        + "            inch\n"
        + "            cm\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "      twoSizes\n"
        + "      heading\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "}")

    /**
     * Returned by name() for every instance.
     */
    val OPERATION_NAME: i = UnstableSizeChartsQueryCompanionOPERATIONNAMEClosure
  }
}
