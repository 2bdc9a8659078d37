package com.ua.rensatix.pdp

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ua.rensatix.R
import com.ua.rensatix.databinding.FragmentProductDnaBinding
import timber.log.Timber

/**
 * Bottom sheet that shows the product DNA, specs and fit-and-care text passed in through the
 * navigation arguments.
 */
class ProductDnaDialogFragment : BottomSheetDialogFragment() {

    private val safeArgs: ProductDnaDialogFragmentArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Sets the peek height to the screen height minus the account top margin so the sheet
        // opens almost fully expanded; the cast is checked because only a BottomSheetDialog has a
        // behavior.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)?.behavior?.peekHeight = context.resources.displayMetrics.heightPixels - context.resources.getDimension(R.dimen.account_top_margin).toInt()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_product_dna, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentProductDnaBinding.bind(view)
        Timber.d("ProductDnaDialogFragment.onViewCreated: ")
        // The arguments are read when the view is built, so a missing or null view_data fails
        // here, when fromBundle throws.
        val (productDna, productSpecs, fitAndCare) = safeArgs.viewData
        binding.productDna.text = productDna
        binding.productSpecs.text = productSpecs
        binding.fitAndCare.text = fitAndCare
    }

}
