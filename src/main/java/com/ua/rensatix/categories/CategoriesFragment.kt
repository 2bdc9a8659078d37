/*
 * Base for the category screens: it binds the view model's categories to a CategoriesAdapter and
 * routes each tap through the navigation controller that findSafeNavController returns for navId.
 * Subclasses supply the view model, the breadcrumbs and both directions. The tap subscription is
 * kept in compositeDisposable and ends with the view.
 */
package com.ua.rensatix.categories

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.ua.rensatix.R
import com.ua.rensatix.categories.data.CategoriesItem
import com.ua.rensatix.common.util.findSafeNavController
import com.ua.rensatix.databinding.FragmentCategoriesBinding
import com.ua.rensatix.search.SearchMenuProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Base of the category screens (the root list and each nested level): lists the view model's
 * categories; a category with children opens the next level, one without opens its product grid.
 * [navId] is the destination the screen stands on, so a tap that comes after it navigated away does
 * nothing.
 */
abstract class CategoriesFragment(@IdRes private val navId: Int) :
    Fragment(R.layout.fragment_categories), SearchMenuProvider {

    abstract val categoriesViewModel: CategoriesViewModel

    /** The parent titles, each followed by a comma, or null at the root. */
    abstract val breadcrumbs: String?

    abstract fun getChildCategoryNavDirection(category: CategoriesItem): NavDirections

    /**
     * Used for a category whose hasChildren is false.
     */
    abstract fun gridDirection(category: CategoriesItem): NavDirections

    /** Holds the view's subscriptions; cleared when the view goes. */
    protected val compositeDisposable = CompositeDisposable()

    /**
     * Supplies SearchMenuProvider's controller without the navId check that category taps go
     * through.
     */
    override val navController: NavController
        get() = findNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built once per view from the categories the view model holds at that
        // moment.
        val adapter = CategoriesAdapter(categoriesViewModel.categories)
        FragmentCategoriesBinding.bind(view).categoriesList.adapter = adapter
        compositeDisposable.add(adapter.categoryClickListener.subscribe { category ->
            Timber.d("CategoriesFragment.categoryClickListener: $category")
            // When findSafeNavController gives null, the tap is dropped instead of navigating.
            findSafeNavController(navId)?.navigate(
                if (category.hasChildren) getChildCategoryNavDirection(category) else gridDirection(category)
            )
        })
    }

    override fun onDestroyView() {
        // clear, not dispose, so the same container can take new subscriptions when the view is
        // created again while the fragment instance lives on.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
