package com.ua.rensatix.misc.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView
import com.ua.rensatix.R

@Deprecated("DONT USE! Remove when updating More -> Saved Items is updated")
class EmptyContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var icon: ImageView? = null
    private var title: ArmourTextView? = null
    private var message: ArmourTextView? = null
    private var startShoppingButton: ArmourButton? = null

    init {
        inflate(context, R.layout.empty_content_view, this)

        icon = findViewById(R.id.empty_content_icon)
        title = findViewById(R.id.empty_content_title)
        message = findViewById(R.id.empty_content_message)
        startShoppingButton = findViewById(R.id.empty_content_start_shopping)
    }

    /**
     * Convenience method to set all needed data at once.
     *
     * @param iconResourceId         The id of the icon resource.
     * @param titleText              The id of the title text string.
     * @param messageText            The id of the message text string.
     * @param displayStartShopping   Signifies whether we should show the start shopping button or not.
     * @param onClickListener        The click listener for when to start the shopping flow.
     * @param isFromActivity         Whether the start shopping button should finish the hosting activity
     *                               with RESULT_OK instead of using onClickListener.
     */
    fun setData(
        @DrawableRes iconResourceId: Int,
        @StringRes titleText: Int,
        @StringRes messageText: Int,
        displayStartShopping: Boolean,
        onClickListener: OnClickListener?,
        isFromActivity: Boolean = false
    ) {
        // A zero or negative id leaves the icon's visibility and image untouched instead of
        // failing on a resource lookup.
        if (iconResourceId > 0) {
            icon?.visibility = View.VISIBLE
            icon?.setImageResource(iconResourceId)
        }
        // Title and message are always made visible, so a title or message id that does not
        // resolve throws from setText.
        title?.visibility = View.VISIBLE
        title?.setText(titleText)
        message?.visibility = View.VISIBLE
        message?.setText(messageText)
        startShoppingButton?.visibility = if (displayStartShopping) View.VISIBLE else View.GONE

        // With isFromActivity set, onClickListener is ignored entirely.
        if (isFromActivity) {
            // Nothing happens on click when the button's context is not an AppCompatActivity, for
            // example a wrapped context.
            startShoppingButton?.setOnClickListener {
                (it.context as? AppCompatActivity)?.let { activity ->
                    activity.setResult(Activity.RESULT_OK)
                    // The result is set before finishing so the caller receives RESULT_OK.
                    activity.finish()
                }
            }
        } else {
            startShoppingButton?.setOnClickListener(onClickListener)
        }
    }
}
