package com.ua.zenvenix.ecomm.components.common.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.ua.zenvenix.ecomm.components.R

import java.util.Calendar

class DatePickerFragment : DialogFragment() {
    /**
     * Both fields are set only through newInstance and are not stored in the fragment arguments,
     * so they are null if the system recreates the fragment. The dialog then restores the date it
     * showed from its own saved state, and a listener that is a fragment is found again as the
     * target fragment.
     */
    private var onDateSetListener: DatePickerDialog.OnDateSetListener? = null
    private var calendarToUse: Calendar? = null

    companion object {
        /**
         * Function to return a date picker dialog
         *
         * @param onDateSetListener listener that handles the user's date selection event.
         * @param overrideCalendar initial date that needs to be shown on the date picker.
         */
        @JvmStatic
        fun newInstance(
            onDateSetListener: DatePickerDialog.OnDateSetListener,
            overrideCalendar: Calendar
        ): DatePickerFragment {
            val newDatePickerFragment = DatePickerFragment()
            newDatePickerFragment.onDateSetListener = onDateSetListener
            newDatePickerFragment.calendarToUse = overrideCalendar
            (onDateSetListener as? Fragment)?.let { newDatePickerFragment.setTargetFragment(it, 0) }

            return newDatePickerFragment
        }
    }

    /**
     * When no calendar was given, or it was lost on recreation, the picker opens on today's date.
     * Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val year: Int
        val month: Int
        val day: Int
        val calendarToUse = this.calendarToUse
        if (calendarToUse != null) {
            year = calendarToUse[Calendar.YEAR]
            month = calendarToUse[Calendar.MONTH]
            day = calendarToUse[Calendar.DAY_OF_MONTH]
        } else {
            val calendar = Calendar.getInstance()
            year = calendar[Calendar.YEAR]
            month = calendar[Calendar.MONTH]
            day = calendar[Calendar.DAY_OF_MONTH]
        }
        // Throws if the fragment is not attached to an activity. A null listener gives a dialog
        // that reports no selection.
        return DatePickerDialog(
            activity!!,
            R.style.date_picker,
            onDateSetListener ?: targetFragment as? DatePickerDialog.OnDateSetListener,
            year,
            month,
            day
        )
    }
}
