package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.forEach
import com.ua.zenvenix.ecomm.components.R
import com.ua.zenvenix.ecomm.components.common.util.CustomTypefaceSpan

/**
 * The two-argument constructor leaves listener, giftCardNumber and giftCardPaymentInstrumentId
 * uninitialized. Opening the overflow menu then throws, so create the view through the
 * four-argument constructor.
 */
class GiftCardView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet?,
                                             defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private val card: TextView
    private val availableBalance: TextView
    private val overflow: ImageView
    private val checkmark: ImageView
    private val loadingIndicator: LoadingIndicatorView
    lateinit var listener: GiftCardViewListener
    lateinit var giftCardNumber: String
    lateinit var giftCardPaymentInstrumentId: String

    constructor(context: Context,
                listener: GiftCardViewListener,
                giftCardNumber: String,
                giftCardPaymentInstrumentId: String) : this(context, null, 0) {
        this.listener = listener
        this.giftCardNumber = giftCardNumber
        this.giftCardPaymentInstrumentId = giftCardPaymentInstrumentId
    }

    init {
        // The layout root must be a RelativeLayout or this cast throws. It is inflated detached
        // and then added, so the lookups below find its children.
        val layout = LayoutInflater.from(context).inflate(R.layout.item_gift_card, this, false) as RelativeLayout
        addView(layout)

        card = findViewById(R.id.card_number)
        availableBalance = findViewById(R.id.available_balance)
        overflow = findViewById(R.id.overflow)
        checkmark = findViewById(R.id.checkmark)
        loadingIndicator = findViewById(R.id.loading_indicator)

        overflow.setOnClickListener { view -> showOverflowMenu(view) }
    }

    private fun showLoadingIndicator() {
        checkmark.visibility = View.GONE
        overflow.visibility = View.GONE
        loadingIndicator.visibility = View.VISIBLE
    }

    private fun showOverflowMenu(overflowIcon: View) {
        val popupMenu = PopupMenu(context, overflowIcon)
        val menuInflater = popupMenu.menuInflater
        val menu = popupMenu.menu
        menuInflater.inflate(R.menu.giftcard_promo_overflow_menu, menu)

        // The font is loaded from assets each time the menu opens.
        val font = Typeface.createFromAsset(context.assets, context.getString(R.string.neue_plak_ua_text))
        menu.forEach {
            val spannableString = SpannableString(it.title)
            spannableString.setSpan(CustomTypefaceSpan("", font, context.resources.getDimension(R.dimen.overflow_menu_text)),
                    0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            it.title = spannableString
        }

        menu.forEach {
            it.setOnMenuItemClickListener {
                // The loading indicator is shown before the callback, so a synchronous call to
                // showCheckAndOverflow from the listener is not overwritten.
                showLoadingIndicator()
                // Every menu item removes the card, and the listener receives the payment
                // instrument id, not the card number.
                listener.removeGiftCard(giftCardPaymentInstrumentId)
                true
            }
        }
        popupMenu.show()
    }

    fun setAvailableBalance(availableBalance: String) {
        this.availableBalance.text = availableBalance
    }

    fun setCard(cardNumber: String) {
        this.card.text = cardNumber
    }

    /**
     * This is the only call that hides the loading indicator again.
     */
    fun showCheckAndOverflow() {
        checkmark.visibility = View.VISIBLE
        overflow.visibility = View.VISIBLE
        loadingIndicator.visibility = View.GONE
    }

    interface GiftCardViewListener {
        fun removeGiftCard(giftCardNumber: String)
    }
}
