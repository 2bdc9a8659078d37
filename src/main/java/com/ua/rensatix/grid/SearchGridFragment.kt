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
import com.ua.rensatix.search.data.SearchDataDomainInstance

/**
 * Grid screen for a category search; the category comes from the navigation arguments.
 */
class SearchGridFragment : GridFragmentV2() {

  private val navArgs by navArgs<SearchGridFragmentArgs>()

  override fun onNavigateToPdp(navArg: ProductDetailNavArg) {
    // Navigates only when a controller for the search grid destination is found; otherwise the tap
    // does nothing.
    findSafeNavController(R.id.search_grid)?.navigate(
      SearchGridFragmentDirections.toPdp(
        navArg
      )
    )
  }

  /**
   * The view model is built from the navigation arguments, so a missing category id fails on first
   * access. Absent custom refinements become an empty list.
   */
  override val viewModel by viewModels<GridViewModel> {
    GridViewModel.Factory(
      searchInputValue = SearchInput.Value.Category(navArgs.categoryId),
      customRefinements = navArgs.categoryCustomRefinements.orEmpty().toList(),
      searchDomain = SearchDataDomainInstance,
      viewMetrics = GridViewModel.ViewMetrics(
        screenWidth,
        strokeColor,
        strokeThicknessPixels,
        isInDarkMode,
        tagTextColorAmber,
        tagTextColorAccent,
        tagTextNew,
        ctaImageWidthHeight,
      ),
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = FragmentGridV2Binding.bind(view)
    // Falls back to the default title when the category name is absent.
    binding.setToolbarTitleOrDefault(navArgs.categoryName)
    binding.filter.setOnClickListener {
      findSafeNavController(R.id.search_grid)?.navigate(
        SearchGridFragmentDirections.gridToFilter()
      )
    }
  }
}
