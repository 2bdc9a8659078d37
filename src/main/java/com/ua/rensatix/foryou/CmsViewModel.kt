package com.ua.rensatix.foryou

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import com.ua.velsania.model.common.Story
import com.ua.velsania.model.preferences.PreferencesGroupResponse
import com.ua.velsania.model.preferences.PreferencesOption
import com.ua.velsania.service.CmsContentApi
import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.FYFBiteSizedModuleExploreCardViewed
import com.ua.rensatix.common.ui.view.NestedRecyclerViewStateRecoverAdapter
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import com.ua.rensatix.foryou.data.CmsDataContainer
import com.ua.rensatix.foryou.data.CmsListData
import com.ua.rensatix.persona.data.ShopPersonaProvider
import com.ua.rensatix.social.data.CaldetorRepo
import com.ua.rensatix.social.data.SocialPost

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import content.types.Position

import timber.log.Timber

class CmsViewModel(private val savedStateHandle: SavedStateHandle,
                   private val coreMediaDataDomain: CoreMediaDataDomain,
                   private val shopPersonaRepository: ShopPersonaRepo = ShopPersonaProvider.shopPersonaRepo,
                   private val cmsContentApi: CmsContentApi = ShopApplication.applicationInstance.component().provideCmsContentApi(),
                   private val sfmcManager: SFMCManager = ShopApplication.applicationInstance.component().provideSFMCManager(),
                   private val caldetorRepo: CaldetorRepo = ShopApplication.applicationInstance.component().provideCaldetorRepo(),
                   private val customerRepo: CustomerRepos = CustomerRepositoryProvider.instance,
                   private val shopConfig: ShopConfig = ShopApplication.applicationInstance.component()
                       .provideShopConfig(),
                   private val scheduler: Scheduler = Schedulers.io(),
) : ViewModel() {

    /**
     * A value of -1 means nothing has been viewed yet.
     */
    private var lastItemRepeatedlyViewed: Int = -1

    private val cmsViewModelSubject: BehaviorSubject<CmsDataContainer> = BehaviorSubject.create()
    /**
     * distinctUntilChanged compares containers with equals, so a recombination with equal content
     * is not re-emitted.
     */
    val cmsViewModelObservable = cmsViewModelSubject
        .subscribeOn(scheduler)
        .distinctUntilChanged()

    private val contentFetchTriggeredSubject = BehaviorSubject.createDefault(false)
    val contentFetchTriggeredObservable: Observable<Boolean> = contentFetchTriggeredSubject
        .subscribeOn(scheduler)
        .distinctUntilChanged()


    fun getCmsContent() {
        // combineLatest emits nothing until all four sources have emitted at least once, and then
        // again whenever any of them emits. The first three sources fall back to an empty list on
        // error, so a failure there does not end the whole stream.
        val cmsContent = Observable.combineLatest(
            coreMediaDataDomain.getCoreMediaContentObservable().onErrorReturn { listOf() },
            caldetorRepo.getCaldetorDataCacheObservable().onErrorReturn { listOf() },
            shopPersonaRepository.personalizedStories
                .onErrorReturn { listOf() }
                .doOnNext { emission ->
                    // Every persona emission signals that there is content to observe
                    contentFetchTriggeredSubject.onNext(true)
                },
            customerRepo.customerObservable.ofType(CustomerDTO::class.java),
            { coreMediaContentList: List<CmsListData>,
              caldetorDataList: List<SocialPost>,
              cloudCmsContent: List<Story>, customerDTO: CustomerDTO ->

                // Guests get a guest item at the top of the CMS data
                var cmsList = if (customerDTO.isGuest) {
                    // The guest item goes first, so it comes before any TOP item in the fixed
                    // list.
                    listOf(CmsListData.Guest()) + coreMediaContentList
                } else {
                    coreMediaContentList
                }

                // used to add Caldetor Social Content
                if (shopConfig.showCaldetorSocialShoppingOnForYouV2) {
                    // Social content is always appended last. It only reaches the fixed list if
                    // its placement is TOP.
                    cmsList = cmsList + CmsListData.SocialContent(
                        caldetorDataList,
                        shopConfig.socialShoppingHeadline.orEmpty()
                    )
                }

                val fixedCmsList = arrayListOf<CmsListData>()
                val nonFixedCmsList = arrayListOf<CmsListData>()

                // This split keeps the relative order within each list. For example, [Guest(TOP),
                // A, B(TOP)] becomes fixed [Guest, B] and non-fixed [A].
                cmsList.forEach { cmsItem ->
                    if (cmsItem.placement == Position.TOP) {
                        fixedCmsList.add(cmsItem)
                    } else {
                        nonFixedCmsList.add(cmsItem)
                    }
                }

                 CmsDataContainer(fixedCmsList, nonFixedCmsList, cloudCmsContent)
            })
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                { cmsUiStateData ->
                    Timber.d("CmsViewModel.getCmsContent: $cmsUiStateData")
                    // Each result replaces the last cached value in the BehaviorSubject, so late
                    // subscribers get the most recent container.
                    cmsViewModelSubject.onNext(cmsUiStateData)
                },
                { err: Throwable ->
                    Timber.e(err, "CmsViewModel.getCmsContent: ")
                })

        compositeDisposable.add(cmsContent)

        // Until this request succeeds, the subject keeps its default empty
        // PreferencesGroupResponse. On error it keeps that default.
        cmsContentApi.preferencesForGroup("onboarding")
            .subscribeOn(scheduler)
            .subscribe(
                { preferenceGroupResponse: PreferencesGroupResponse ->
                    Timber.d("CmsViewModel.init: CmsContentApi.preferencesForGroup: preferenceGroupResponse=$preferenceGroupResponse")
                    onboardingPreferencesGroupResponseSubject.onNext(preferenceGroupResponse)
                },
                { err: Throwable ->
                    Timber.e(err, "CmsViewModel.init: CmsContentApi.preferencesForGroup")
                },
                {
                    Timber.d("CmsViewModel.init: CmsContentApi.preferencesForGroup onComplete")
                },
                compositeDisposable
            )
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * The default value means firstOrError in sendUserShoppingPreferenceAttributesToSFMC always
     * finds a value immediately, even before the onboarding group has loaded.
     */
    private val onboardingPreferencesGroupResponseSubject: BehaviorSubject<PreferencesGroupResponse> =
        BehaviorSubject.createDefault(PreferencesGroupResponse())

    /**
     * This block must stay below the compositeDisposable and onboarding subject declarations,
     * because property initializers and init blocks run top to bottom and getCmsContent uses both.
     */
    init {
        getCmsContent()
    }

    /**
     * Holds Nested [RecyclerView] layout manager scroll state
     */
    var topCmsNestedLayoutManagerStates: HashMap<Int, NestedRecyclerViewStateRecoverAdapter.RecyclerState>
        get() = savedStateHandle["layoutManagerStates"] ?: HashMap()
        set(value) {
            // The map is stored under a fixed key, so it is restored after process recreation. Its
            // values must therefore be storable in a SavedStateHandle.
            savedStateHandle["layoutManagerStates"] = value
        }

    override fun onCleared() {
        // Disposing first stops the upstream subscriptions before the domain is cleared.
        compositeDisposable.dispose()
        coreMediaDataDomain.clear()
        super.onCleared()
    }

    fun sendUserShoppingPreferenceAttributesToSFMC(
        selectedOptions: List<PreferencesOption>
    ) {
        Timber.i("CmsViewModel.sendUserShoppingPreferenceAttributesToSFMC: selectedOptions=$selectedOptions")
        // This reads whichever response is current at call time. It does not wait for the network
        // result.
        onboardingPreferencesGroupResponseSubject
            .firstOrError()
            .map { preferenceGroupResponse: PreferencesGroupResponse ->
                ShopUtils.partitionUserShoppingPreferencesByCategory(
                    preferenceGroupResponse.categories,
                    selectedOptions.mapNotNull { it.id })
            }
            .flatMapCompletable { (activities, athletes, genders) ->
                Timber.d("CmsViewModel.sendUserShoppingPreferenceAttributesToSFMC: athletes=$athletes, activities=$activities, genders=$genders")
                // The destructured order is activities, athletes, genders, but this call takes
                // athletes, activities, genders.
                sfmcManager.saveUserShoppingPreferencesAttributes(
                    athletes, activities, genders
                )
            }
            .subscribe(
                {
                    Timber.d("CmsViewModel.sendUserShoppingPreferenceAttributesToSFMC: saveUserShoppingPreferencesAttributes")
                },
                { err: Throwable ->
                    Timber.e(err, "CmsViewModel.sendUserShoppingPreferenceAttributesToSFMC: saveUserShoppingPreferencesAttributes")
                },
                compositeDisposable
            )
    }

    fun setContentFetchTriggered(triggered: Boolean) {
        contentFetchTriggeredSubject.onNext(triggered)
    }

    fun trackListScrolledForBiteSizedContent(title: String, itemPosition: Int) {
        // Only a position that differs from the previous one is logged, so repeated reports of the
        // same card log once. The start value of -1 lets the first real position log.
        if (lastItemRepeatedlyViewed != itemPosition) {
            AnalyticEvent.logEvent(
                FYFBiteSizedModuleExploreCardViewed(
                    title, itemPosition
                )
            )
            lastItemRepeatedlyViewed = itemPosition
        }
    }

    class Factory(private val domain: CoreMediaDataDomain) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Any class that CmsViewModel can be assigned to is accepted. That makes the unchecked
            // cast below hold.
            if (!modelClass.isAssignableFrom(CmsViewModel::class.java)) {
                throw IllegalArgumentException("CmsViewModel.Factory:" + modelClass.simpleName)
            }

            // Every dependency other than the saved state and the domain comes from the
            // constructor defaults.
            return CmsViewModel(
                extras.createSavedStateHandle(),
                domain
            ) as T
        }
    }
}
