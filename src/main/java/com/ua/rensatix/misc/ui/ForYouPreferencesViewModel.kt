package com.ua.rensatix.misc.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.shop.scene7.ImageOption
import com.shop.scene7.ImageRequestFactory
import com.shop.scene7.ImageUrlBuilder
import com.ua.velsania.model.preferences.PreferencesGroupResponse
import com.ua.velsania.service.CmsContentApi
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.sfmc.SFMCManager
import com.ua.rensatix.common.util.ShopUtils
import com.ua.rensatix.misc.ui.ForYouPreferencesAdapter.PreferenceItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Locale
import kotlinx.coroutines.rx3.rxCompletable
import recipe.models.ImageRequest
import timber.log.Timber

class ForYouPreferencesViewModel(
    private val imageHeight: Int,
    cmsContentApi: CmsContentApi = ShopApplication.applicationInstance.component().provideCmsContentApi(),
    private val scheduler: Scheduler = Schedulers.io(),
    private val identityManager: IdentityManager = ShopApplication.applicationInstance.component()
        .provideIdentityManager(),
    private val preferenceManager: ShopPreferenceManager = ShopApplication.applicationInstance.component()
        .provideShopPreferenceManager(),
    private val scene7UrlBuilder: ImageRequestFactory = ImageRequestFactory(),
    private val sfmcManager: SFMCManager = ShopApplication.applicationInstance.component().provideSFMCManager(),
) : ViewModel() {

    private lateinit var preferencesGroup: PreferencesGroupResponse
    private var selections: List<String> = listOf()
    private var adapterItems: List<PreferenceItem> = listOf()
    private val compositeDisposable = CompositeDisposable()

    private val forYouPreferencesSubject = BehaviorSubject.create<List<PreferenceItem>>()
    val forYouPreferencesObservable: Observable<List<PreferenceItem>> =
        forYouPreferencesSubject.subscribeOn(scheduler).doOnNext { Timber.d("ForYouPreferencesViewModel.forYouPreferencesObservable.onNext:$it") }

    init {
        compositeDisposable.add(
            cmsContentApi.preferencesForGroup("onboarding")
                .doOnNext { preferencesGroup = it }
                .doOnNext {
                    val loggedIn = identityManager.isUserLoggedIn()
                    selections = if (loggedIn) {
                        identityManager.getUserShoppingPreferences().orEmpty()
                    } else {
                        preferenceManager.getSelectedUserPreferenceOptions()
                    }
                }
                .map { getAdapterItemsFY(it) }
                .subscribeOn(scheduler)
                .subscribe(
                    {
                        Timber.d("ForYouPreferencesViewModel.getSelectedPreferences: $it")
                        this.adapterItems = it
                        forYouPreferencesSubject.onNext(it)
                    },
                    {
                        Timber.e(it, "ForYouPreferencesViewModel.getSelectedPreferences: ")
                        // An error terminates the subject, so later subscribers receive only the
                        // error and toggles no longer emit.
                        forYouPreferencesSubject.onError(it)
                    },
                )
        )
    }

    private fun getAdapterItemsFY(preferencesGroup: PreferencesGroupResponse): List<PreferenceItem> {

        //Group categories by their message
        val groupedCategories = preferencesGroup.categories.groupBy { it.message }
        val adapterItems = mutableListOf<PreferenceItem>()

        // groupBy keeps first-seen order of messages, so each title appears once, followed by the
        // options of all categories sharing that message. A null message gives a title with empty
        // text.
        groupedCategories.forEach { (message, categories) ->

            val title: MutableList<PreferenceItem> = mutableListOf(
                PreferenceItem.CategoryTitle(message ?: ""),
            )

            val optionItems = mutableListOf<PreferenceItem>()

            categories.forEach { category ->
                optionItems.addAll(category.options.map { option ->

                    PreferenceItem.PreferenceOption(
                        optionId = option.id ?: "",
                        title = option.title ?: "",
                        scene7Url = option.imageUrl?.let { imageUrl ->
                            getScene7Url(imageUrl).url
                        } ?: "",
                        isSelected = selections.contains(option.id),
                        categories = option.categories,
                    )
                })
            }

            adapterItems += title + optionItems
        }

        return adapterItems
    }

    /**
     * Requests a square JPEG of imageHeight by imageHeight, e.g. 300 gives 300x300.
     */
    private fun getScene7Url(imageUrl: String): ImageUrlBuilder = ImageRequest.Scene7ImageRequest(
        imageUrl,
        "",
        imageHeight,
        imageHeight,
        listOf(ImageOption.FormatOption.Jpeg),
    )
        .let { scene7UrlBuilder.buildRecipe(it) }

    private fun getSfmcTags(): Set<String> {

        val tags: MutableSet<String> = mutableSetOf()
        // Each selected id is matched against every option in every category; an id present in
        // several categories contributes each match. Tags are lowercased with Locale.ROOT so
        // results do not depend on the device locale, and the set drops duplicates, so an option
        // title equal to a category name yields one tag.
        selections.map { selection ->
            preferencesGroup.categories
                .flatMap { category -> category.options }
                .filter { option ->
                    option.id == selection
                }
        }.map { options ->
            options.map { option ->
                option.title?.let {
                    tags.add(
                        it.lowercase(
                            Locale.ROOT
                        )
                    )
                }
                option.categories.map { category ->
                    category.name?.let {
                        tags.add(it.lowercase(Locale.ROOT))
                    }
                }
            }
        }

        return tags
    }

    /**
     * Partitions the same selections used for tags so both SFMC writes describe one state.
     */
    private fun savePersonalizationPreferencesAttributes(): Completable {

        val (activities, athletes, genders) = ShopUtils.partitionUserShoppingPreferencesByCategory(
            categories = preferencesGroup.categories,
            selections = selections,
        )

        return sfmcManager.saveUserShoppingPreferencesAttributes(
            athletes,
            activities,
            genders,
        )
            .doOnSubscribe(ForYouPreferencesViewModelSavePersonalizationPreferencesAttributesClosure(athletes, activities, genders))
            .doOnComplete {
                Timber.d(
                    "ForYouPreferencesViewModel.savePersonalizationPreferencesAttributes: " +
                        "athletes=$athletes, activities=$activities, genders=$genders"
                )
            }
            .doOnError(ForYouPreferencesViewModelSavePersonalizationPreferencesAttributesClosure3)
    }

    private fun savePersonalizationPreferencesTags(): Completable {

        val tags = getSfmcTags().toTypedArray()
        // The first argument is passed as true with the whole tag set; an empty selection sends no
        // tags.
        return sfmcManager.savePersonalizationPreferencesTags(true, *tags)
            .doOnSubscribe(ForYouPreferencesViewModelSavePersonalizationPreferencesTagsClosure1x1(tags))
            .doOnComplete { Timber.d("ForYouPreferencesViewModel.savePersonalizationPreferencesTags: ${tags.contentToString()}") }
            .doOnError(ForYouPreferencesViewModelSavePersonalizationPreferencesTagsClosure1x3)
    }

    override fun onCleared() {
        // Disposes the load subscription so a late response does not touch a cleared ViewModel.
        compositeDisposable.clear()
    }

    fun saveForYouPreferences(): Completable {

        // Equality here compares the list built at load time with the subject's current list; any
        // toggle replaces the subject value with a mapped copy, so an unchanged state means no
        // toggles or toggles that cancelled out. If loading failed or has not finished, the subject
        // has no value and nothing was loaded, so that counts as unchanged too.
        val saveSelections: Completable = if (adapterItems == (forYouPreferencesSubject.value ?: adapterItems)) {
            // Items are unchanged since loading, or none loaded, so there is nothing to save.
            Completable.complete()
        } else {
            if (identityManager.isUserLoggedIn()) {
                // User is logged in, so save shopping preferences through the identity manager.
                rxCompletable {
                    val (activities, athletes, genders) = ShopUtils.partitionUserShoppingPreferencesByCategory(
                        categories = preferencesGroup.categories,
                        selections = selections,
                    )
                    identityManager.saveUserShoppingPreferences(genders, activities, athletes)
                }
                    .andThen(savePersonalizationPreferencesTags())
                    .andThen(savePersonalizationPreferencesAttributes())
            } else {
                // User is not logged in, so save shopping preferences through the preference manager.
                Completable
                    .fromCallable {
                        // Stores a copy so later toggles reassigning selections do not affect what
                        // was handed to the preference manager.
                        selections.toMutableList()
                            .also { preferenceManager.setSelectedUserPreferenceOptions(it) }
                    }
                    .andThen(savePersonalizationPreferencesTags())
                    .andThen(savePersonalizationPreferencesAttributes())
            }
        }

        return saveSelections
            .observeOn(scheduler)
            .doOnSubscribe { Timber.d("ForYouPreferencesViewModel.saveForYouPreferences: ") }
            .doOnComplete {
                Timber.d("ForYouPreferencesViewModel.saveForYouPreferences: ")
                // Only set after every save step completes, including the no-change path, so the
                // feed reloads even when nothing was saved.
                preferenceManager.setReloadForYouFeed(true)
            }
            .doOnError(ForYouPreferencesViewModelSaveForYouPreferencesClosure5)
    }

    fun updateUserPreferenceSelections(preferenceOption: PreferenceItem.PreferenceOption) {

        // Selections is the source of truth for saving; the subject only mirrors it for display.
        // Toggling the same id twice restores the original list contents, though order may change.
        selections =
            if (selections.contains(preferenceOption.optionId)) {
                selections.minus(preferenceOption.optionId)
            } else {
                selections.plus(preferenceOption.optionId)
            }

        // Before the first load emits there is no value, so the toggle updates selections but
        // nothing is re-emitted.
        forYouPreferencesSubject.value?.run {
            forYouPreferencesSubject.onNext(
                this.map {
                    if (it is PreferenceItem.PreferenceOption && it.optionId == preferenceOption.optionId) {
                        Timber.d("ForYouPreferencesViewModel.updateUserPreferenceSelections: ")
                        // Toggles against the option passed in, not the stored item, so a caller
                        // must pass the option with its current isSelected or the UI state drifts
                        // from selections.
                        it.copy(isSelected = preferenceOption.isSelected.not())
                    } else {
                        it
                    }
                },
            )
        }
    }

    class Factory(
        private val imageHeight: Int,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(
            modelClass: Class<T>,
        ): T = when {
            // Only this ViewModel type is supported; other classes throw with their simple name.
            modelClass.isAssignableFrom(ForYouPreferencesViewModel::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                ForYouPreferencesViewModel(
                    imageHeight = imageHeight,
                ) as T
            }
            else -> {
                throw IllegalArgumentException("ForYouPreferencesViewModel.Factory:${modelClass.simpleName}")
            }
        }
    }
}
