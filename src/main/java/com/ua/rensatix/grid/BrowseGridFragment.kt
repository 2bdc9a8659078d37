package com.ua.rensatix.grid

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.rensatix.R
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentGridV2Binding
import com.ua.rensatix.pdp.data.ProductDetailNavArg
import com.ua.rensatix.search.data.GridSearchDataDomainInstance

/**
 * Grid for one category, driven by navigation arguments; built on the base grid.
 */
class BrowseGridFragment : GridFragmentV2() {
    private val navArgs: BrowseGridFragmentArgs by navArgs()

    /**
     * The factory reads navArgs and view metrics lazily on first access, which must happen after
     * the fragment is attached and has arguments.
     */
    override val viewModel: GridViewModel by viewModels {
        GridViewModel.Factory(
            SearchInput.Value.Category(navArgs.categoryId),
            navArgs.categoryCustomRefinements?.toList().orEmpty(),
            GridSearchDataDomainInstance,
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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the grid load trace at attach time, before any view exists.
        PerformanceMonitoringCustomTraces.gridFragmentLoadTraceStart()
    }

    override fun onNavigateToPdp(navArg: ProductDetailNavArg) {
        // Navigation is skipped when no controller for the browse_grid destination is found, so
        // repeated taps do not crash.
        findSafeNavController(R.id.browse_grid)?.navigate(
            BrowseGridFragmentDirections.toPdp(
                navArg = navArg
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentGridV2Binding.bind(view)

        // Falls back to a default title when categoryName is null or empty.
        binding.setToolbarTitleOrDefault(
            navArgs.categoryName
        )

        binding.filter.setOnClickListener {
            findSafeNavController(R.id.browse_grid)?.navigate(
                BrowseGridFragmentDirections.gridToFilter()
            )
        }
    }
}
