package com.ua.rensatix.pdp

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ua.rensatix.R
import com.ua.rensatix.databinding.LayoutFitScaleBinding
import com.ua.rensatix.pdp.viewmodel.ProductFitViewModel

/** Shows a product's fit on a left/center/right scale with an indicator at the selected label */
class FitScale @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defaultStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defaultStyle) {

  private val indicator: View
  private val leftLabel: AppCompatTextView
  private val centerLabel: AppCompatTextView
  private val rightLabel: AppCompatTextView
  private val fitMessage: AppCompatTextView
  private val modelFitMessage: AppCompatTextView

  init {
    val binding = LayoutFitScaleBinding.inflate(LayoutInflater.from(context), this)
    indicator = binding.fitScaleIndicator
    leftLabel = binding.fitScaleLabelLeft
    centerLabel = binding.fitScaleLabelCenter
    rightLabel = binding.fitScaleLabelRight
    fitMessage = binding.scaleFitMessage
    modelFitMessage = binding.scaleFitModel
  }

  fun setData(fitType: ProductFitViewModel.FitType) {
    // The whole scale is hidden when no label is selected, although the other fields are still
    // filled in.
    visibility = if (fitType.selectedLabel != null) View.VISIBLE else View.GONE
    modelFitMessage.visibility = if (fitType.modelFit != null) View.VISIBLE else View.GONE
    modelFitMessage.text = fitType.modelFit?.let { modelFit ->
      context?.getString(R.string.model_fitting)
        ?.format(modelFit.modelHeightFtIn, modelFit.modelSize)
    }
    leftLabel.setText(fitType.leftLabel)
    rightLabel.setText(fitType.rightLabel)
    // The message and center label hold numeric string resource ids, and a null id leaves the text
    // empty.
    fitMessage.text = fitType.fitMessage?.toInt()?.let { context?.resources?.getString(it) }
    centerLabel.text = fitType.centerLabel?.toInt()?.let { context?.resources?.getString(it) }
    // The selected label is matched by value, with center checked first and anything unmatched
    // treated as left. When centerLabel is null, a null selection would also match center, but
    // that case is already hidden.
    val selectedLabel: AppCompatTextView = when (fitType.selectedLabel) {
      fitType.centerLabel -> centerLabel
      fitType.rightLabel -> rightLabel
      else -> leftLabel
    }
    with(selectedLabel) {
      setTextColor(ContextCompat.getColor(context, R.color.primary_foreground))
      setTypeface(typeface, Typeface.BOLD)
    }
    (indicator.layoutParams as LayoutParams).apply {
      // Without a center label the indicator is half width, so a bias of 0 or 1 covers exactly the
      // left or right half.
      if (fitType.centerLabel == null) {
        matchConstraintPercentWidth = .5f
      }
      horizontalBias = when (fitType.selectedLabel) {
        fitType.centerLabel -> 0.5f
        fitType.rightLabel -> 1f
        else -> 0f
      }
      // The changed params are assigned back so the layout picks up the new bias and width.
      indicator.layoutParams = this
    }
  }

}
