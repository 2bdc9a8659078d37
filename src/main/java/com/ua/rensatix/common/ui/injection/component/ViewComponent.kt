package com.ua.rensatix.common.ui.injection.component

import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import com.ua.rensatix.common.app.injection.component.ShopComponent
import com.ua.rensatix.common.ui.ModuleBuilder
import com.ua.rensatix.common.ui.view.CartBadgeView
import com.ua.rensatix.common.ui.view.DynamicOutfitModuleView
import com.ua.rensatix.common.ui.view.EditorialProductMiniModuleView
import com.ua.rensatix.common.ui.view.EditorialProductModuleView
import com.ua.rensatix.common.ui.view.OneUpProductModuleView
import com.ua.rensatix.common.ui.view.ProductCategoryModuleView
import com.ua.rensatix.common.ui.view.ProductRecommendationMiniModuleView
import com.ua.rensatix.common.ui.view.ProductRecommendationModuleView
import com.ua.rensatix.common.ui.view.TwoUpProductModuleView

import dagger.Component

/**
 * The Dagger Component to inject into Custom Views.
 */
@ActivityScope
@Component(
        dependencies = [ShopComponent::class]
)
/**
 * This is a separate component from ActivityComponent but shares the same scope and ShopComponent
 * dependency, so each instance built for a view holds its own scoped objects.
 */
interface ViewComponent {
    /**
     * Several parameters share the name view. Dagger overloads by parameter type, so the names do
     * not matter.
     */
    fun inject(view: ModuleBuilder)
    fun inject(cartBadgeView: CartBadgeView)
    fun inject(dynamicOutfitModuleView: DynamicOutfitModuleView)
    fun inject(editorialProductMiniModuleView: EditorialProductMiniModuleView)
    fun inject(view: EditorialProductModuleView)
    fun inject(view: OneUpProductModuleView)
    fun inject(view: ProductCategoryModuleView)
    fun inject(view: ProductRecommendationModuleView)
    fun inject(view: ProductRecommendationMiniModuleView)
    fun inject(view: TwoUpProductModuleView)
}
