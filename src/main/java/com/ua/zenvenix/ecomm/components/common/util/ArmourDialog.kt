package com.ua.zenvenix.ecomm.components.common.util

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView

/**
 * Utility object used for building AlertDialogs with the special
 * padding, margins and text attributes used for alert dialogs appearing in our
 * library.
 */
@Deprecated(
  replaceWith = ReplaceWith("AlertDialog.Builder(context, R.style.AlertDialogTheme)", "import androidx.appcompat.app.AlertDialog"),
  message = "See Above, Do not use"
)
object ArmourDialog {
  /**
   * Helper method to convert dp to px in runtime based on screen density.
   */
  private fun dpToPx(context: Context, dp: Int): Int {
    return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      dp.toFloat(),
      context.resources.displayMetrics
    ).toInt()
  }

  /**
   * Builds a custom alert dialog with the given context and attributes
   */
  @JvmStatic
  @JvmOverloads
  @Suppress("LongParameterList")
  fun show(
    context: Context,
    title: CharSequence?,
    message: CharSequence?,
    showCancelButton: Boolean,
    okClickListener: OkClickListener? = null,
    cancelClickListener: CancelClickListener? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    stackButtonsVertical: Boolean = false
  ): AlertDialog {
    // Inflates with a null parent because the dialog window supplies the layout params once shown.
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val dialogView = inflater.inflate(R.layout.armour_dialog, null)
    // Cancelable only when a cancel button is shown, so back or outside touches cancel exactly
    // when the user could also tap cancel.
    val dialog = AlertDialog.Builder(context)
      .setView(dialogView)
      .setCancelable(showCancelButton)
      .setOnCancelListener {
        // Runs for the cancel button too, since its click calls cancel() rather than dismiss().
        cancelClickListener?.cancelClicked()
      }
      .create()

    val titleView = dialogView.findViewById<ArmourTextView>(R.id.armour_dialog_title)
    val messageView = dialogView.findViewById<ArmourTextView>(R.id.armour_dialog_message)
    var okButton = dialogView.findViewById<ArmourButton>(R.id.armour_dialog_ok)
    var cancelButton = dialogView.findViewById<ArmourButton>(R.id.armour_dialog_cancel)

    // Swaps to the vertical button row and rebinds both button references, so every later text and
    // listener goes to the visible buttons.
    if (stackButtonsVertical) {
      dialogView.findViewById<View>(R.id.buttons_horizontal).visibility = View.GONE
      dialogView.findViewById<View>(R.id.buttons_vertical).visibility = View.VISIBLE

      okButton = dialogView.findViewById(R.id.armour_dialog_ok_vertical)
      cancelButton = dialogView.findViewById(R.id.armour_dialog_cancel_vertical)
    }

    // Empty or null title hides the view so it takes no space.
    if (!TextUtils.isEmpty(title)) {
      titleView.text = title
    } else {
      titleView.visibility = View.GONE
    }

    if (!TextUtils.isEmpty(message)) {
      messageView.text = message
    } else {
      messageView.visibility = View.GONE
    }

    // Without custom text the layout's default button labels stay.
    if (!TextUtils.isEmpty(positiveButtonText)) {
      okButton.text = positiveButtonText
    }

    if (!TextUtils.isEmpty(negativeButtonText)) {
      cancelButton.text = negativeButtonText
    }

    if (showCancelButton) {
      cancelButton.setOnClickListener {
        if (dialog.isShowing) {
          dialog.cancel()
        }
      }
    } else {
      cancelButton.visibility = View.GONE
    }
    // Calls the listener before dismissing; dismiss() does not trigger the cancel listener.
    okButton.setOnClickListener {
      okClickListener?.okClicked()
      if (dialog.isShowing) {
        dialog.dismiss()
      }
    }

    // Width is set after show() because the window attributes are applied to the shown window; 310
    // dp is about 930 px on a density 3 screen.
    dialog.show()

    val layoutParams: WindowManager.LayoutParams? = dialog.window?.attributes
    layoutParams?.width = dpToPx(context, 310)
    dialog.window?.attributes = layoutParams

    return dialog
  }

  fun interface OkClickListener {
    fun okClicked()
  }

  fun interface CancelClickListener {
    fun cancelClicked()
  }
}
