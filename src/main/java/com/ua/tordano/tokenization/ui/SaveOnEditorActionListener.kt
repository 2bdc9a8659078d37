package com.ua.tordano.tokenization.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class SaveOnEditorActionListener(private val activity: PciNewCardActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Masking with IME_MASK_ACTION strips flag bits from actionId, so Done still matches when
        // flags are set; returning true consumes the action.
        if (actionId and EditorInfo.IME_MASK_ACTION == EditorInfo.IME_ACTION_DONE) {
            activity.onSave()
            return true
        }
        return false
    }
}
