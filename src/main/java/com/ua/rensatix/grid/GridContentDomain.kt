package com.ua.rensatix.grid

import android.content.Context

import com.ua.velsania.data.ContentRepository
import com.ua.velsania.data.shared.ButtonStylesV2
import com.ua.velsania.data.shared.TextColorsV2
import com.ua.velsania.model.commonV2.MiniProductEditorial
import com.ua.velsania.model.commonV2.ModuleV2
import com.ua.rensatix.R
import com.ua.rensatix.browse.ui.StoryRepo
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.util.toValidHex

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function4

import okhttp3.internal.toHexString

import timber.log.Timber

class GridContentDomain(
    context: Context = ShopApplication.applicationInstance,
    private val defaultForegroundColor: String = context.getColor(R.color.primary_foreground).toHexString().toValidHex(),
    private val defaultBackgroundColor: String = context.getColor(R.color.primary_background).toHexString().toValidHex(),
    private val storyRepo: StoryRepo = ShopApplication.applicationInstance.component().provideStoryRepository(),
    private val contentRepository: ContentRepository = ShopApplication.applicationInstance.component().provideContentRepository()
) {

    /**
     * styledEditorialMini is null when there is no editorial or when its styling could not be
     * matched; modules are delivered either way.
     */
    data class GridContentData(
        val modules: List<ModuleV2>,
        val styledEditorialMini: StyledMiniProductEditorial?
    )

    /**
     * Holds an editorial only together with both its resolved text colors and button styles, never
     * partly styled.
     */
    data class StyledMiniProductEditorial(
        val editorialMini: MiniProductEditorial,
        val textColors: TextColorsV2,
        val buttonStyles: ButtonStylesV2
    )

    /**
     * Emits GridContentData built from the story for the category; with a single-emission source
     * this is one item, otherwise one per new combination of the four branches.
     */
    fun getGridContentByCategoryId(categoryId: String): Observable<GridContentData> {
        Timber.d("GridContentDomain.getGridContentByCategoryId: $categoryId")
        /**
         * Not shared or cached, so every branch that builds on storyObservable subscribes again
         * and calls storyBasedOnCategoryId once per subscription; the combined result below makes
         * several such calls for one subscriber.
         */
        val storyObservable = storyRepo.storyBasedOnCategoryId(categoryId)
            .toObservable()
            .map(GridContentDomainGetGridContentByCategoryIdStoryObservableClosure)
            .doOnSubscribe(GridContentDomainGetGridContentByCategoryIdStoryObservableClosure2)
            .doOnNext(GridContentDomainGetGridContentByCategoryIdStoryObservableClosure3)
            .doOnError(GridContentDomainGetGridContentByCategoryIdStoryObservableClosure4)

        val modulesObservable = storyObservable
            .map(GridContentDomainGetGridContentByCategoryIdModulesObservableClosure)
            .map(GridContentDomainGetGridContentByCategoryIdModulesObservableClosure2)
            .doOnSubscribe(GridContentDomainGetGridContentByCategoryIdModulesObservableClosure3)
            .doOnNext(GridContentDomainGetGridContentByCategoryIdModulesObservableClosure4)
            .doOnError(GridContentDomainGetGridContentByCategoryIdModulesObservableClosure5)

        val editorialObservable = storyObservable
            .map(GridContentDomainGetGridContentByCategoryIdEditorialMiniObservableClosure)
            .doOnSubscribe(GridContentDomainGetGridContentByCategoryIdEditorialMiniObservableClosure2)
            .doOnNext(GridContentDomainGetGridContentByCategoryIdEditorialMiniObservableClosure3)
            .doOnError(GridContentDomainGetGridContentByCategoryIdEditorialMiniObservableClosure4)

        /**
         * flatMapSingle does not keep source order, so with two or more editorials the first color
         * in this list may belong to a later module; with exactly one editorial the pairing below
         * is exact.
         */
        val textColorsObservable = editorialObservable
            .flatMapIterable(GridContentDomainGetGridContentByCategoryIdTextColorObservableClosure)
            .flatMapSingle { module ->
                contentRepository.getTextColorById(
                    module.content.textColorId ?: "",
                    defaultForegroundColor
                )
            }
            .toList()
            .toObservable()
            .doOnSubscribe(GridContentDomainGetGridContentByCategoryIdTextColorObservableClosure3)
            .doOnNext(GridContentDomainGetGridContentByCategoryIdTextColorObservableClosure4)
            .doOnError(GridContentDomainGetGridContentByCategoryIdTextColorObservableClosure5)

        /**
         * Same shape as the text colors: one lookup per editorial, an empty id when no CTA button
         * style is set, defaults for both colors, and results collected in completion order.
         */
        val buttonStyleObservable = editorialObservable
            .flatMapIterable { modules -> modules }
            .flatMapSingle { module ->
                contentRepository.getButtonStyleById(
                    module.content.links?.cta?.buttonStyleId ?: "",
                    defaultForegroundColor,
                    defaultBackgroundColor
                )
            }
            .toList()
            .toObservable()
            .doOnSubscribe { Timber.d("GridContentDomain.getGridContentByCategoryId.buttonStyleObservable:") }
            .doOnNext { Timber.d("GridContentDomain.getGridContentByCategoryId.buttonStyleObservable: $it ") }
            .doOnError(GridContentDomainGetGridContentByCategoryIdButtonStyleObservableClosure5)

        /**
         * combineLatest emits only after all four sources have emitted at least once, so if any
         * branch never emits, nothing is delivered and the caller waits; an error in any branch
         * terminates the result.
         */
        val combinedObservable = Observable
            .combineLatest(
                modulesObservable,
                editorialObservable,
                textColorsObservable,
                buttonStyleObservable,
                Function4 { modules, editorialMini, textColor, buttonStyle ->
                    Timber.d("GridContentDomain.getGridContentByCategoryId: modules:$modules, editorialMini:$editorialMini, textColor:$textColor, buttonStyle:$buttonStyle")
                    return@Function4 GridContentData(
                        modules = modules,
                        styledEditorialMini = editorialMini.firstOrNull()?.let { miniEditorial ->
                            val textColors = textColor.firstOrNull()
                            // Styling is all or nothing: if either the first text color or the
                            // first button style is missing, styledEditorialMini is null even when
                            // an editorial exists.
                            if (textColors != null) {
                                val buttonStyles = buttonStyle.firstOrNull()
                                if (buttonStyles != null) {
                                    StyledMiniProductEditorial(miniEditorial, textColors, buttonStyles)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                    )
                }
            )
            .doOnSubscribe { Timber.d("GridContentDomain.getGridContentByCategoryId.combineLatestObservable:") }
            .doOnNext { Timber.d("GridContentDomain.getGridContentByCategoryId.combineLatestObservable: $it ") }
            .doOnError { Timber.e(it, "GridContentDomain.getGridContentByCategoryId.combineLatestObservable:") }

        return combinedObservable
    }

    /**
     * Same pipeline as the category lookup, but sourced from the module list for the search term;
     * each branch resubscribes to that source independently, so the search request may run several
     * times per subscriber.
     */
    fun getGridContentBySearchTerm(searchTerm: String): Observable<GridContentData> {
        Timber.d("GridContentDomain.getGridContentBySearchTerm: $searchTerm")
        val modulesListObservable = storyRepo.getModulesListBasedOnSearchTerm(searchTerm)
            .toObservable()
            .doOnSubscribe(GridContentDomainGetGridContentBySearchTermModuleListObservableClosure)
            .doOnNext(GridContentDomainGetGridContentBySearchTermModuleListObservableClosure2)
            .doOnError(GridContentDomainGetGridContentBySearchTermModuleListObservableClosure3)

        val modulesObservable = modulesListObservable
            .map(GridContentDomainGetGridContentBySearchTermModulesObservableClosure)
            .map(GridContentDomainGetGridContentBySearchTermModulesObservableClosure2)
            .doOnSubscribe(GridContentDomainGetGridContentBySearchTermModulesObservableClosure3)
            .doOnNext(GridContentDomainGetGridContentBySearchTermModulesObservableClosure4)
            .doOnError(GridContentDomainGetGridContentBySearchTermModulesObservableClosure5)

        val editorialObservable = modulesListObservable
            .map(GridContentDomainGetGridContentBySearchTermEditorialMiniObservableClosure)
            .doOnSubscribe(GridContentDomainGetGridContentBySearchTermEditorialMiniObservableClosure2)
            .doOnNext(GridContentDomainGetGridContentBySearchTermEditorialMiniObservableClosure3)
            .doOnError(GridContentDomainGetGridContentBySearchTermEditorialMiniObservableClosure4)

        val textColorsObservable = editorialObservable
            .flatMapIterable(GridContentDomainGetGridContentBySearchTermTextColorObservableClosure)
            .flatMapSingle { module ->
                contentRepository.getTextColorById(
                    module.content.textColorId ?: "",
                    defaultForegroundColor
                )
            }
            .toList()
            .toObservable()
            .doOnSubscribe(GridContentDomainGetGridContentBySearchTermTextColorObservableClosure3)
            .doOnNext(GridContentDomainGetGridContentBySearchTermTextColorObservableClosure4)
            .doOnError(GridContentDomainGetGridContentBySearchTermTextColorObservableClosure5)

        val buttonStyleObservable = editorialObservable
            .flatMapIterable(GridContentDomainGetGridContentBySearchTermButtonStyleObservableClosure)
            .flatMapSingle { module ->
                contentRepository.getButtonStyleById(
                    module.content.links?.cta?.buttonStyleId ?: "",
                    defaultForegroundColor,
                    defaultBackgroundColor
                )
            }
            .toList()
            .toObservable()
            .doOnSubscribe(GridContentDomainGetGridContentBySearchTermButtonStyleObservableClosure3)
            .doOnNext(GridContentDomainGetGridContentBySearchTermButtonStyleObservableClosure4)
            .doOnError(GridContentDomainGetGridContentBySearchTermButtonStyleObservableClosure5)

        // Needs every branch to emit before anything is delivered; an empty editorial list still
        // emits empty style lists, so modules still come through.
        val combinedObservable = Observable
            .combineLatest(
                modulesObservable,
                editorialObservable,
                textColorsObservable,
                buttonStyleObservable,
                GridContentDomainGetGridContentBySearchTermClosure
            )
            .doOnSubscribe(GridContentDomainGetGridContentBySearchTermClosure2)
            .doOnNext(GridContentDomainGetGridContentBySearchTermClosure3)
            .doOnError(GridContentDomainGetGridContentBySearchTermClosure4)

        return combinedObservable
    }

}
