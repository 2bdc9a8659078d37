package com.ua.rensatix.grid

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.rensatix.R
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentGridV2Binding
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.search.data.ForYouSearchDataDomainInstance

class ForYouGridFragment : GridFragmentV2() {

    /**
     * The factory lambda runs only when the view model is first created, so navArgs and the view
     * metrics are read from the arguments and view state at that moment; later changes do not
     * reach an existing view model.
     */
    override val viewModel: GridViewModel by viewModels {
        GridViewModel.Factory(
            SearchInput.Value.Category(navArgs.categoryId),
            navArgs.categoryCustomRefinements.orEmpty().toList(),
            ForYouSearchDataDomainInstance,
            GridViewModel.ViewMetrics(
                screenWidth,
                strokeColor,
                strokeThicknessPixels,
                isInDarkMode,
                tagTextColorAmber,
                tagTextColorAccent,
                tagTextNew,
                ctaImageWidthHeight
            )
        )
    }

    private val navArgs: BrowseGridFragmentArgs by navArgs()

    override fun onNavigateToPdp(navArg: ProductDetailNavArg) {
        // A null controller skips the navigation silently instead of throwing.
        findSafeNavController(R.id.for_you_grid)?.navigate(
            ForYouGridFragmentDirections.toPdp(navArg)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinder = FragmentGridV2Binding.bind(view)

        // Title falls back to a default when the category name is absent.
        viewBinder.setToolbarTitleOrDefault(navArgs.categoryName)
        viewBinder.filter.setOnClickListener {
            findSafeNavController(R.id.for_you_grid)?.navigate(
                ForYouGridFragmentDirections.toForYouGridFilter()
            )
        }
    }
}
