package com.ua.rensatix.categories

import android.os.Bundle
import android.view.View
import androidx.core.view.addMenuProvider
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.ua.rensatix.R
import com.ua.rensatix.categories.data.CategoriesItem
import com.ua.rensatix.databinding.FragmentCategoriesBinding

class NestedCategoriesFragment : CategoriesFragment(R.id.browse_recursive) {

    private val safeArgs by navArgs<NestedCategoriesFragmentArgs>()

    override val categoriesViewModel: CategoriesViewModel by viewModels {
        NestedCategoriesViewModel.Factory(safeArgs.category)
    }

    /**
     * Appends a comma to existing breadcrumbs so a child title can follow; null when there are
     * none.
     */
    override val breadcrumbs: String? by lazy { safeArgs.breadcrumbs?.run { "$this," }  }

    // nested categories
    override fun getChildCategoryNavDirection(category: CategoriesItem) = NestedCategoriesFragmentDirections
        .browseToNextCategory(category, (breadcrumbs ?: "") + category.title)

    override fun gridDirection(category: CategoriesItem): NavDirections =
        NestedCategoriesFragmentDirections.browseRecurseToGrid(
            categoryId = category.sfId,
            categoryName = category.sfName,
            categoryCustomRefinements = category.refinements.toTypedArray(),
            breadcrumbs = (breadcrumbs ?: "") + category.title
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCategoriesBinding.bind(view)
        NavigationUI.setupWithNavController(binding.toolbar, findNavController())
        // A blank sfName falls back to the category title for the toolbar.
        binding.toolbar.title = safeArgs.category.sfName.takeUnless { it.isBlank() } ?: safeArgs.category.title
        // Tying the menu provider to the view lifecycle removes it when the view is destroyed.
        binding.toolbar.addMenuProvider(this, viewLifecycleOwner)
    }
}
