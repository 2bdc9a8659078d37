package com.ua.rensatix.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentAthleteTypeDialogBinding

import kotlin.Pair

internal class AthleteTypeSelectionFragment : BottomSheetDialogFragment() {

    private val safeArgs: AthleteTypeSelectionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_athlete_type_dialog, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentAthleteTypeDialogBinding.bind(view).apply {
            // An id that matches no button in the group leaves nothing checked.
            athleteTypeRadioGroup.check(safeArgs.initialTypeId)

            clear.setOnClickListener { athleteTypeRadioGroup.clearCheck() }

            save.setOnClickListener {

                val checked = athleteTypeRadioGroup.checkedRadioButtonId

                // With no checked button, clearing and saving passes a null title.
                val title: String? = if (checked != View.NO_ID) {
                    val radioButton: TextView? = athleteTypeRadioGroup.findViewById<AppCompatRadioButton>(checked)
                    radioButton?.text?.toString()
                } else null

                // Hands the checked id and label back to the previous back stack entry; the result
                // is silently dropped if no controller is found.
                findSafeNavController(this@AthleteTypeSelectionFragment,
                    R.id.athlete_type_selection)
                    ?.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("ATHLETE_TYPE_KEY", Pair( athleteTypeRadioGroup.checkedRadioButtonId, title))
                // Dismisses even when the result could not be delivered.
                dismiss()
            }
        }
    }
}
