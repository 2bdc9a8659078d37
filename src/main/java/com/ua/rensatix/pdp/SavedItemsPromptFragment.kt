package com.ua.rensatix.pdp

import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentSavedItemsPromptBinding
import com.ua.rensatix.pdp.viewmodel.SavedItemsPromptViewModel
import timber.log.Timber

class SavedItemsPromptFragment: BottomSheetDialogFragment() {

    /**
     * Scoped to the pdp navigation graph, so this fragment shares the view model instance with
     * other destinations in that graph.
     */
    private val savedItemsPromptViewModel: SavedItemsPromptViewModel by navGraphViewModels(R.id.pdp)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.PromptDialog
        )

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // make sure BottomSheet is expanded
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_saved_items_prompt, container, false)
    }

    /**
     * Every dismissal path ends here: the OK button, back press, swipe down or a tap outside. So
     * the prompt is marked as seen however the user leaves it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        savedItemsPromptViewModel.markPromptAsSeen()
        super.onDismiss(dialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSavedItemsPromptBinding.bind(view)

        Timber.d("SavedItemsPromptFragment.onViewCreated: ")

        // Sets the sheet height to the full display height. Together with the expanded state set
        // in onCreateDialog, the sheet opens fully instead of stopping at the collapsed peek
        // height.
        binding.root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            view.context.resources.displayMetrics.heightPixels
        )

        binding.buttonOk.setOnClickListener {
            dismiss()
        }
    }
}
