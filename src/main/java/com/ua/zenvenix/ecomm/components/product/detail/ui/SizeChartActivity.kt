package com.ua.zenvenix.ecomm.components.product.detail.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.zenvenix.ecomm.components.databinding.ActivitySizeChartBinding
import com.ua.zenvenix.ecomm.components.databinding.SizeChartTableBinding
import com.ua.zenvenix.ecomm.components.databinding.SizeChartTableHeadingBinding
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.zenvenix.ecomm.dto.product.SizeTableDTO
import com.ua.zenvenix.ecomm.dto.product.TableDataDTO

abstract class SizeChartActivity : AppCompatActivity() {

    protected var binding: ActivitySizeChartBinding? = null
    private var displayInchesData = true
    private var sizeChart: SizeChartDTO? = null
    private var displayExtendedSizingInfo = false

    private fun populateExtendedSizingInfo(showCm: Boolean) {
        binding?.let {
            if (displayExtendedSizingInfo) {
                it.sizeChartExtendedSizeInfo.visibility = View.VISIBLE

                if (!showCm) {
                    // "bottoms" is checked before "top", so a code containing both picks the
                    // bottoms text; a code matching neither leaves whatever text the view already
                    // had.
                    if (sizeChart?.sizeChartCode?.contains("bottoms") == true) {
                        it.sizeChartExtendedSizeInfo.setText(R.string.size_chart_extended_size_bottoms_inches_info)
                    } else if (sizeChart?.sizeChartCode?.contains("top") == true) {
                        it.sizeChartExtendedSizeInfo.setText(R.string.size_chart_extended_size_tops_inches_info)
                    }
                } else {
                    if (sizeChart?.sizeChartCode?.contains("bottoms") == true) {
                        it.sizeChartExtendedSizeInfo.setText(R.string.size_chart_extended_size_bottoms_cm_info)
                    } else if (sizeChart?.sizeChartCode?.contains("top") == true) {
                        it.sizeChartExtendedSizeInfo.setText(R.string.size_chart_extended_size_tops_cm_info)
                    }
                }
            }
        }
    }

    private fun populateSizeChartHeadings(
        headingsLayout: LinearLayout,
        headings: List<String?>,
        longestStringLength: Int?,
    ) {
        for (headerText in headings) {
            if (headerText != null) {
                val header = TextView(this)
                setHeadingTextStyle(header, longestStringLength)
                header.text = headerText
                headingsLayout.addView(header)
            }
        }
    }

    private fun populateSizeChartMeasurements(displayInchesData: Boolean) {
        binding?.let { activityBinding ->
            if (sizeChart?.twoSizes == true) {
                activityBinding.sizeChartMeasurements.visibility = View.VISIBLE
                activityBinding.sizeChartMeasurementsBar.visibility = View.VISIBLE

                val layoutParams = activityBinding.sizeChartMeasurementsSelector
                    .layoutParams as ConstraintLayout.LayoutParams
                if (displayInchesData) {
                    activityBinding.sizeChartMeasurementsInches.setTextColor(getColor(R.color.white))
                    activityBinding.sizeChartMeasurementsCms.setTextColor(getColor(R.color.secondary_foreground))
                    // The selector bar slides by changing its constraints: left half for inches,
                    // right half from the middle guideline for cm.
                    layoutParams.endToEnd = R.id.guidelineMid
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    activityBinding.sizeChartMeasurementsInches.setTextColor(getColor(R.color.secondary_foreground))
                    activityBinding.sizeChartMeasurementsCms.setTextColor(getColor(R.color.white))
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.startToStart = R.id.guidelineMid
                }
                // Setting the params again makes the layout apply the changed constraints.
                activityBinding.sizeChartMeasurementsSelector.layoutParams = layoutParams
            } else {
                activityBinding.sizeChartMeasurements.visibility = View.GONE
                activityBinding.sizeChartMeasurementsBar.visibility = View.GONE
            }
        }
    }

    private fun populateSizeChartTables(sizeTables: List<SizeTableDTO>?, displayInchesData: Boolean) {
        // Each call rebuilds every table from scratch, so switching units never stacks duplicate
        // tables in the container.
        binding?.sizeChartTablesContainer?.removeAllViews()

        if (sizeTables != null) {
            for (sizeTable in sizeTables) {
                val tableDataItems = sizeTable.tableDataItems
                val allValues = ArrayList<String?>()

                val heading = sizeTable.heading
                val titleValues = heading?.titles
                if (titleValues != null) {
                    allValues.addAll(titleValues)
                }

                for (tableData in tableDataItems) {
                    val tableDatumList = tableData.tableDatum
                    for (item: TableDataDTO in tableDatumList) {
                        // Only unit-free data joins the width measure; inch and cm values are not
                        // counted.
                        item.data?.let { allValues.add(it) }
                    }
                }

                binding?.let { activityBinding ->
                    val sizeTableBinding = SizeChartTableBinding.inflate(
                        layoutInflater,
                        activityBinding.sizeChartTablesContainer,
                        false
                    )
                    val sizeTableView = sizeTableBinding.root

                    sizeTable.tableTitle?.let { sizeTitle ->
                        val sizeChartTableTitle = layoutInflater.inflate(
                            R.layout.size_chart_table_name,
                            activityBinding.sizeChartTablesContainer,
                            false
                        ) as ArmourTextView
                        sizeChartTableTitle.layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1.0f
                            )
                        sizeChartTableTitle.text = sizeTitle
                        sizeTableView.addView(sizeChartTableTitle)
                    }

                    // A heading object with null titles still adds an empty heading row.
                    if (sizeTable.heading != null) {
                        val sizeChartTableHeadingBinding = SizeChartTableHeadingBinding.inflate(
                            layoutInflater,
                            activityBinding.sizeChartTablesContainer,
                            false
                        )
                        val sizeTableHeadingView = sizeChartTableHeadingBinding.root
                        val headings = sizeTable.heading?.titles
                        if (headings != null) {
                            // The longest string across titles and data cells sizes every heading,
                            // so all columns share one minimum width; null when the table has no
                            // titles or data at all.
                            val longestStringLength = allValues.maxByOrNull { it?.length ?: 0 }?.length
                            populateSizeChartHeadings(sizeTableHeadingView, headings, longestStringLength)
                        }

                        sizeTableView.addView(sizeTableHeadingView)
                    }

                    var rowCount = 0
                    for (tableData in tableDataItems) {
                        val row = LinearLayout(this)
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            resources.getDimension(R.dimen.size_chart_table_data_height).toInt()
                        )
                        row.layoutParams = layoutParams
                        for (rowData in tableData.tableDatum) {
                            val rowDataTextView = TextView(this)
                            // Alternating rows take white or secondary colour; rowCount restarts
                            // at zero for each table, so each table's first row is white.
                            setTextStyle(rowDataTextView, rowCount % 2 == 0)
                            val values = rowData
                            // Unit-free data wins over inch and cm values; if the chosen unit is
                            // missing too, the cell stays blank but still takes up a column.
                            if (values.data != null) {
                                rowDataTextView.text = values.data
                            } else if (displayInchesData && values.inch != null) {
                                rowDataTextView.text = values.inch
                            } else if (!displayInchesData && values.cm != null) {
                                rowDataTextView.text = values.cm
                            }
                            row.addView(rowDataTextView)
                        }
                        sizeTableView.addView(row)
                        rowCount++
                    }
                    activityBinding.sizeChartTablesContainer.addView(sizeTableView)
                }
            }
        }
    }

    private fun populateView(displayInchesData: Boolean) {
        val chart = sizeChart ?: return
        loadSizeChartImage(chart)
        binding?.sizeChartName?.text = sizeChart?.chartName
        populateSizeChartMeasurements(displayInchesData)
        populateExtendedSizingInfo(!displayInchesData)
        populateSizeChartTables(sizeChart?.sizeTables, displayInchesData)

        // Sections are separated by a blank line; a null or empty list hides nothing, it only
        // leaves the how-to-measure views untouched.
        val howToMeasure = chart.measurements?.joinToString("\n\n") ?: ""
        if (!TextUtils.isEmpty(howToMeasure)) {
            binding?.let {
                it.sizeChartHowToMeasure.visibility = View.VISIBLE
                it.sizeChartHowToMeasureContent.visibility = View.VISIBLE
                it.sizeChartHowToMeasureContent.text = howToMeasure
            }
        }
    }

    abstract fun loadSizeChartImage(sizeChart: SizeChartDTO?)

    private fun setHeadingTextStyle(headerView: TextView, longestStringLength: Int?) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        )
        headerView.layoutParams = layoutParams
        headerView.gravity = Gravity.CENTER
        // Minimum width grows with the longest value in the table
        headerView.minEms = when (longestStringLength) {
            in 0..7 -> 5
            in 8..12 -> 6
            else -> 8
        }
        // The font is loaded from assets again for every header and cell the tables build.
        headerView.typeface = Typeface.createFromAsset(assets, getString(R.string.neue_plak_ua_text_sm_bd))
        headerView.setTextColor(getColor(R.color.white))
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setLetterSpacing(headerView, R.dimen.size_chart_heading_letter_spacing)
    }

    private fun setLetterSpacing(textView: TextView, @DimenRes dimensId: Int) {
        val typedValue = TypedValue()
        // Resolves the dimen resource as a raw float, so letter spacing is read as ems, not
        // pixels.
        resources.getValue(dimensId, typedValue, true)
        textView.letterSpacing = typedValue.float
    }

    private fun setTextStyle(textview: TextView, isRowEven: Boolean) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1.0f
        )
        textview.layoutParams = layoutParams
        textview.gravity = Gravity.CENTER
        textview.typeface = Typeface.createFromAsset(assets, getString(R.string.neue_plak_ua_text))
        setLetterSpacing(textview, R.dimen.size_chart_table_text_letter_spacing)

        if (isRowEven) {
            textview.setTextColor(getColor(R.color.white))
        } else {
            textview.setTextColor(getColor(R.color.secondary_foreground))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val newBinding = ActivitySizeChartBinding.inflate(layoutInflater)
        setContentView(newBinding.root)
        newBinding.sizeChartMeasurementsInches.setOnClickListener {
            displayInchesData = true
            populateExtendedSizingInfo(false)
            populateSizeChartMeasurements(displayInchesData)
            populateSizeChartTables(sizeChart?.sizeTables, displayInchesData)
        }
        newBinding.sizeChartMeasurementsCms.setOnClickListener {
            displayInchesData = false
            populateExtendedSizingInfo(true)
            populateSizeChartMeasurements(displayInchesData)
            populateSizeChartTables(sizeChart?.sizeTables, displayInchesData)
        }

        binding = newBinding

        // Both extras are read after the click listeners are set, which is fine because nothing is
        // drawn until onResume calls populateView.
        sizeChart = intent.getParcelableExtra("size_chart")
        displayExtendedSizingInfo = intent.getBooleanExtra("product_has_extended_sizes", false)
    }

    override fun onDestroy() {
        // Drops the binding so later callbacks find null and skip their view work.
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here keeps the unit the user last chose, since displayInchesData survives
        // pause and resume; a missing chart leaves the screen empty.
        populateView(displayInchesData)
    }
}
