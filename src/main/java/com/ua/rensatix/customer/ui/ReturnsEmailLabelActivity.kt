package com.ua.rensatix.customer.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.Bind
import butterknife.ButterKnife
import butterknife.OnClick

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourButton
import com.ua.zenvenix.ecomm.components.common.ui.view.EmailEditText
import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView
import com.ua.zenvenix.ecomm.dto.order.OrderHistoryDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnDetailDTO
import com.ua.zenvenix.ecomm.dto.returns.ReturnHistoryDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.R
import com.ua.rensatix.common.ui.BaseActivity

import javax.inject.Inject

class ReturnsEmailLabelActivity : BaseActivity(), OrdersContract.View {

    @Bind(R.id.toolbar)
    @JvmField var toolbar: Toolbar? = null

    @Bind(R.id.return_email_label_input)
    @JvmField var inputEmail : EmailEditText? = null

    @Bind(R.id.loading_indicator_view)
    @JvmField var loadingIndicatorView : LoadingIndicatorView? = null

    @Bind(R.id.return_email_label_submit_return_button)
    @JvmField var submitReturnButton : ArmourButton? = null

    @Inject
    lateinit var presenter : OrdersPresenter

    /**
     * Order matters: injection before presenter use, and setContentView before ButterKnife.bind,
     * which needs the inflated views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        component().inject(this)
        setContentView(R.layout.activity_returns_email_label)
        ButterKnife.bind(this)

        // Fields are null until ButterKnife.bind runs, so every !! in this class requires bind to
        // have succeeded first.
        setSupportActionBar(toolbar!!)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        setToolbarTitle()

        loadingIndicatorView!!.visibility = View.GONE
        inputEmail!!.setImeOptionWithListener(EditorInfo.IME_ACTION_DONE, editorActionListener)
        inputEmail!!.addTextChangedListener(mTextEditorWatcher)
        analyticsManager.returnsEmailLabelScreenViewed()

    }

    /**
     * Unbinds before super.onPause so the presenter stops calling back into a view that is leaving
     * the foreground.
     */
    override fun onPause() {
        presenter.unBindView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
    }

    override fun onReturnDetail(orderDetail: ReturnDetailDTO?) {
    }

    override fun onOrderHistory(orderHistory: OrderHistoryDTO?) {
    }

    override fun onReturnHistory(returnHistory: ReturnHistoryDTO?) {
    }

    override fun setToolbarTitle() {
    }

    override fun onError() {
    }

    @OnClick(R.id.return_email_label_submit_return_button)
    fun submitReturnButtonClicked() {

        // The spinner shows only after valid input; nothing here hides it again or sends the
        // request.
        if (inputEmail!!.validate()) {
            loadingIndicatorView!!.visibility = View.VISIBLE
        }
    }

    override fun onReturnsError() {

    }

    override fun onError(e: UacapiApolloException) {
    }

    private val editorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // The mask removes flag bits such as IME_FLAG_NO_ENTER_ACTION, so Done is detected
            // even when flags are combined.
            val isMaskedActionId = actionId and EditorInfo.IME_MASK_ACTION
            if (isMaskedActionId == EditorInfo.IME_ACTION_DONE) {
                submitReturnButtonClicked()
                // Returning true consumes Done; other actions go back to the default handling.
                return true
            } else {
                return false
            }
        }
    }

    private val mTextEditorWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            val inputCount = s.length
            // Empty input disables the button and greys it. Enabling happens only when it was
            // disabled, so each keystroke does not reset the colour.
            if (inputCount == 0) {
                submitReturnButton!!.isEnabled = false
                submitReturnButton!!.setBackgroundColor(resources.getColor(R.color.quinary_background, null))
            } else if (s.length > 0 && !submitReturnButton!!.isEnabled) {
                submitReturnButton!!.isEnabled = true
                submitReturnButton!!.setBackgroundColor(getColor(R.color.red))
            }

        }

        override fun afterTextChanged(s: Editable) {}
    }


}
