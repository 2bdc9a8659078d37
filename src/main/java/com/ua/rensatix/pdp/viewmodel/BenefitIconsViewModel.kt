package com.ua.rensatix.pdp.viewmodel

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailDataDomain
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

/*
 * Observes the product details and exposes up to three benefit icons
 * as view state. The mapping runs on the given dispatcher.
 */
internal class BenefitIconsViewModel(
    domain: ProductDetailDataDomain,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {

    class Factory(private val domain: ProductDetailDataDomain) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only BenefitIconsViewModel or its supertypes can be built here. This factory always
            // uses the default dispatcher, and any other class throws.
            if (modelClass.isAssignableFrom(BenefitIconsViewModel::class.java)) {
                return BenefitIconsViewModel(domain) as T
            }
            throw IllegalArgumentException("BenefitIconsViewModel.Factory:" + modelClass.simpleName)
        }
    }
    data class BenefitIconViewData(
        val displayName: String,
        @DrawableRes val drawableRes: Int
    )

    data class ViewState(
        val benefitIcon1: BenefitIconViewData? = null,
        val benefitIcon2: BenefitIconViewData? = null,
        val benefitIcon3: BenefitIconViewData? = null
    ) {
        /**
         * The group shows only when the first slot is filled. If the first icon is unmapped and
         * the second is mapped, the whole group stays hidden.
         */
        val isGroupVisible = benefitIcon1 != null
        val isBenefitIcon1Invisible = benefitIcon1 == null
        val isBenefitIcon2Invisible = benefitIcon2 == null
        val isBenefitIcon3Invisible = benefitIcon3 == null
    }

    private val _viewStateFlow = MutableStateFlow(ViewState())
    val viewStateFlow: StateFlow<ViewState> = _viewStateFlow.asStateFlow()

    /**
     * Keys are matched after upper-casing, so each key here must be upper case to be found.
     */
    private val iconMap = hashMapOf(
        "4-WAY-STRETCH" to R.drawable.ic_4way_stretch,
        "ADAPTABLE-3-IN-1" to R.drawable.ic_adaptable3in1,
        "ANTI-GLARE" to R.drawable.ic_anti_glare,
        "ANTI-ODOR" to R.drawable.ic_anti_odor,
        "CHAFE-FREE" to R.drawable.ic_chafe_free,
        "EASY-ACCESS-POCKETS" to R.drawable.ic_easy_access_pockets,
        "FAST-DRYING" to R.drawable.ic_fast_drying,
        "INSULATED" to R.drawable.ic_insulated,
        "KEEPS-YOU-COOL" to R.drawable.ic_keeps_you_cool,
        "KEEPS-YOU-WARM" to R.drawable.ic_keeps_you_warm,
        "MOISTURE-WICKING" to R.drawable.ic_moisture_wicking,
        "PACKABLE" to R.drawable.ic_packable,
        "REACTIVE-INSULATION" to R.drawable.ic_reactive_insulation,
        "REFLECTIVE-DETAILS" to R.drawable.ic_reflective_details,
        "REMOVABLE-SOCKLINER" to R.drawable.ic_removable_sockliner,
        "SCENT-CONTROL" to R.drawable.ic_scent_control,
        "STRETCHY-UPPER" to R.drawable.ic_stretchy_upper,
        "ULTRA-CUSHIONED" to R.drawable.ic_ultra_cushioned,
        "UPF-30-SUN-PROTECTION" to R.drawable.ic_upf30,
        "UPF-45-SUN-PROTECTION" to R.drawable.ic_upf45_plus,
        "UPF50-SUN-PROTECTION" to R.drawable.ic_upf50_plus,
        "VENTILATED" to R.drawable.ic_ventilated,
        "WATER-RESISTANT" to R.drawable.ic_water_resistant,
        "WATERPROOF" to R.drawable.ic_waterproof,
        "WINDPROOF" to R.drawable.ic_windproof
    )

    init {
        domain.productDetailsObservable
            .asFlow()
            .map {
                // Only the first three entries are used. Entries past index 2 are ignored, and a
                // shorter list leaves the later slots null.
                it.benefitIcons
            }
            .onEach { benefitIcons ->
                ViewState(
                    benefitIcon1 = benefitIcons.getOrNull(0)?.toViewData(),
                    benefitIcon2 = benefitIcons.getOrNull(1)?.toViewData(),
                    benefitIcon3 = benefitIcons.getOrNull(2)?.toViewData(),
                ).also {
                    // Each product emission replaces the whole state. Slots not filled this time
                    // return to null rather than keeping earlier icons.
                    _viewStateFlow.emit(it)
                }
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    private fun Product.BenefitIcon.toViewData(): BenefitIconViewData? {
        // Locale.ROOT keeps upper-casing independent of the device language. A null value becomes
        // "", which matches no key and yields null.
        val drawableRes = iconMap[this.value?.uppercase(Locale.ROOT).orEmpty()]

        // An unknown value leaves its slot empty. It is not skipped in favour of a later icon, so
        // a gap can appear, for example with slots 1 and 3 filled and slot 2 empty.
        return if (drawableRes == null) {
            null
        } else {
            BenefitIconViewData(
                displayName = this.displayName.orEmpty(),
                drawableRes = drawableRes
            )
        }
    }
}
