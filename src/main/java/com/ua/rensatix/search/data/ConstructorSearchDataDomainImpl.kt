package com.ua.rensatix.search.data

import androidx.paging.PagingData
import androidx.paging.map
import com.ua.zenvenix.ecomm.dto.common.CustomRefinementDTO
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.product.v2.Product
import com.ua.zenvenix.ecomm.dto.search.SearchSortOption
import com.ua.zenvenix.ecomm.dto.search.SearchSortOptionsAndRefinements
import com.ua.zenvenix.ecomm.models.SearchInput
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber

internal class ConstructorSearchDataDomainImpl(
    private val searchRepos: SearchRepos,
    customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    private val scheduler: Scheduler = Schedulers.computation()
) : SearchDataDomain {

    private data class SelectedPrices(val low: Int, val high: Int)
    /**
     * Written on every combineLatest emission and read by applyFilterState, possibly from another
     * thread, hence the atomic holder.
     */
    private val customerGroups = AtomicReference<List<String>?>()

    override val pagingDataObservable: Observable<PagingData<Product>> by lazy {
        Observable.combineLatest(
            customerRepos.customerObservable.distinctUntilChanged(),
            searchRepos.pagingDataObservable
        ) { customer: Customer,
            pageData: PagingData<Product> ->
            customerGroups.set(customer.getOrNull()?.groups)
            // Keep only the promotions matching the customer's groups and apply their group pricing
            pageData.map { originalProduct ->
                val promotions = originalProduct.promotions.filter { !it.id.isNullOrEmpty() }
                if (promotions.isEmpty()) {
                    return@map originalProduct
                }
                // Products that had promotions with ids keep only the applicable ones, so the list
                // may become empty while the original prices stay.
                val applicablePromotions =
                    promotions.filter { customer.getOrNull()?.groups?.any { group -> it.customerGroups.contains(group) } == true }
                val applicablePromotion = applicablePromotions.firstOrNull()
                // Only the first applicable promotion drives pricing. Its non-empty groups select
                // the first matching groupPricing entry, whose value replaces salePrices; with no
                // match the original prices are kept.
                val pricesDTO = applicablePromotion?.customerGroups?.filter { it.isNotEmpty() }
                    ?.takeIf { it.isNotEmpty() }?.let { groups ->
                        originalProduct.groupPricing
                            .filterKeys { it in groups }
                            .values
                            .firstOrNull()
                            ?.let {
                                originalProduct.prices.copy(salePrices = it)
                            }
                    } ?: originalProduct.prices
                // Falls back to the unmodified product when copyPromotionData returns null.
                originalProduct.copyPromotionData(
                    promotions = applicablePromotions,
                    promoPrices = pricesDTO
                ) ?: originalProduct
            }
        }
            .subscribeOn(scheduler)
            .doOnNext { Timber.d("ConstructorSearchDataDomainImpl.domainPagingDataObservable.combineLatest: $it") }
            .doOnError {
                Timber.e(
                    it,
                    "ConstructorSearchDataDomainImpl.domainPagingDataObservable.combineLatest: "
                )
            }
    }


    override val sortOptionsAndRefinementsObservable: Observable<SearchSortOptionsAndRefinements> =
        searchRepos.sortOptionsAndRefinementsObservable
            .subscribeOn(scheduler)
            .doOnNext { Timber.d("ConstructorSearchDataDomainImpl.domainSortOptionsAndRefinementsObservable: $it") }
            .doOnError {
                Timber.e(
                    it,
                    "ConstructorSearchDataDomainImpl.domainSortOptionsAndRefinementsObservable: "
                )
            }


    /**
     * Builds a pre-filter restricting the selected price range on the "Price <group>" field
     * of every customer group and on "salePriceLow".
     */
    private fun getConstructorPreFilterExpression(
        groups: List<String>,
        prices: SelectedPrices
    ): SearchInput.SearchPreFilterExpression {
        val customerCatalogExpressions = groups.map { group ->
            SearchInput.SearchFilterExpression(
                name = "Price $group",
                range = listOf(
                    prices.low,
                    prices.high
                )
            )
        }
        // Ends with one "Price <group>" expression per customer group plus a final "salePriceLow"
        // expression. For groups [A, B] and a range of 10 to 50 there are three expressions, each
        // with values [10, 50].
        val pricingExpressionDTOS = ArrayList(customerCatalogExpressions).apply {
            add(
                SearchInput.SearchFilterExpression(
                    name = "salePriceLow",
                    range = listOf(
                        prices.low,
                        prices.high
                    )
                )
            )
        }
        return SearchInput.SearchPreFilterExpression(pricingExpressionDTOS)
    }

    private fun getFilterRefinementPrices(
        filtersMap: Map<String, List<String>>
    ): SelectedPrices? {
        // Takes the last "salePriceLow" value and splits it on double quotes, keeping only the
        // parts that parse as Int or mention inf. Only exactly two surviving parts give a range,
        // so a value whose bounds are not quoted yields null and no pre-filter is built.
        return filtersMap["salePriceLow"]?.last()?.split("\"")?.mapNotNull {
            // "-inf" is checked before "inf" because "-inf" also contains "inf"; reversing the
            // order would turn an open lower bound into 9999.
            if (it.contains("-inf")) {
                0 // open lower bound starts at 0
            } else if (it.contains("inf")) {
                9999 // open upper bound is represented as 9999
            } else {
                it.toIntOrNull()
            }
        }?.takeIf { it.size == 2 }?.let {
            SelectedPrices(it.first(), it.last())
        }
    }

    private fun getFiltersMap(filterState: String): Map<String, MutableList<String>> {
        val filtersMap = mutableMapOf<String, MutableList<String>>()
        // Duplicate segments are removed before grouping, so a repeated "key=value" pair is added
        // only once. A segment without "=" is stored under its whole text as both key and value.
        filterState.split('|').distinct().forEach {
            val key = it.substringBefore("=")
            filtersMap.getOrPut(key) { mutableListOf() }.add(it.substringAfter("="))
        }
        return filtersMap
    }

    override fun applyFilterState(filterState: String?): Completable {
        // Reads the groups cached by the paging stream, so before that stream has emitted a
        // customer, or for a customer with no groups, the filter state is applied with a null
        // pre-filter.
        val preFilterExpression = customerGroups.get()
            ?.takeIf { it.isNotEmpty() }
            ?.let { groups ->
                filterState
                    ?.let { getFiltersMap(it) }
                    ?.let { getFilterRefinementPrices(it) }
                    ?.let { getConstructorPreFilterExpression(groups, it) }
            }

        return searchRepos.applyFilterState(
            filterState,
            preFilterExpression
        )
            .doOnSubscribe {
                Timber.d("ConstructorSearchDataDomainImpl.applyFilterState: filterState:$filterState, preFilterExpression:$preFilterExpression")
            }
            .doOnError {
                Timber.e(
                    it,
                    "ConstructorSearchDataDomainImpl.applyFilterState: filterState:$filterState, preFilterExpression:$preFilterExpression"
                )
            }
    }

    override fun applySortOption(sortOption: SearchSortOption?): Completable {
        return searchRepos.applySortOption(sortOption)
    }

    override fun clear(): Completable {
        return searchRepos.clear()
    }

    override fun clearSortOptionAndFilterState(): Completable {
        return searchRepos.clearSortOptionAndFilterState()
    }

    override fun doSearch(
        input: SearchInput,
        customRefinements: List<CustomRefinementDTO>
    ): Completable {
        return searchRepos.search(input, customRefinements)
            .subscribeOn(scheduler)
    }
}
