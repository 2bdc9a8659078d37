package com.ua.velsania.service

import com.ua.velsania.data.remote.dtos.ButtonStylesContainerDTO
import com.ua.velsania.data.remote.dtos.TextColorsContainerDTO
import com.ua.velsania.model.browse.BrowseCategoryNavigation
import com.ua.velsania.model.buttonstyle.ButtonStyles
import com.ua.velsania.model.common.AppUpdates
import com.ua.velsania.model.common.Story
import com.ua.velsania.model.common.Zones
import com.ua.velsania.model.commonV2.StoryV2
import com.ua.velsania.model.elevatedcontent.ElevatedContentCollection
import com.ua.velsania.model.elevatedcontent.ElevatedProductContent
import com.ua.velsania.model.explore.Explore
import com.ua.velsania.model.grid.Grids
import com.ua.velsania.model.keywordzone.KeywordZones
import com.ua.velsania.model.preferences.PreferencesGroupResponse
import com.ua.velsania.model.textstyle.TextStyles
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit
import java.util.Locale

/**
 * Every call is sent with the same locale; the default is built with Locale.ROOT so the
 * lowercasing is not affected by the device locale.
 */
class CmsContentApi(
    isNonCdnBranch: Boolean,
    private val locale: String = Locale.US.toString().lowercase(Locale.ROOT),
    cmsRetrofit: Retrofit,
    private val contentService: ContentService
) {
    /**
     * The Retrofit proxy is created once per instance, so it is reused for every request.
     */
    private val cmsService: CmsService = cmsRetrofit.create(CmsService::class.java)

    // Non-CDN branches are requested without a trailing slash
    private val trailingSlash: String = if (isNonCdnBranch) "" else "/"

    /**
     * Goes through contentService, so the trailing slash setting does not apply; that route ends
     * in a slash of its own.
     */
    fun preferencesForGroup(groupName: String): Observable<PreferencesGroupResponse> {
        return contentService.getPreferencesForGroup(locale, groupName)
    }

    fun getAppUpdates(fileName: String): Single<AppUpdates> {
        return contentService.appUpdates(locale, fileName)
    }

    fun browseNavigation(): Observable<BrowseCategoryNavigation> {
        return cmsService.browseNavigation(locale, trailingSlash)
    }

    fun buttonStyles(): Observable<ButtonStyles> {
        return cmsService.buttonStyles(locale, trailingSlash)
    }

    internal fun buttonStylesV2(): Single<ButtonStylesContainerDTO> {
        return cmsService.buttonStylesV2(locale, trailingSlash)
    }

    fun defaultGrid(): Observable<Story> {
        return cmsService.defaultGrid(locale, trailingSlash)
    }

    /**
     * No slash argument here because the route always ends in a slash, whatever the branch
     * setting.
     */
    fun defaultGridV2(): Single<StoryV2> {
        return cmsService.defaultGridV2(locale)
    }

    fun elevatedProductContentV2(): Single<ElevatedContentCollection> {
        return cmsService.elevatedContentV2(locale, trailingSlash)
    }

    fun elevatedProductContents(): Observable<ElevatedProductContent> {
        return cmsService.elevatedContents(locale, trailingSlash)
    }

    fun textStyles(): Observable<TextStyles> {
        return cmsService.textStyles(locale, trailingSlash)
    }

    internal fun textStylesV2(): Single<TextColorsContainerDTO> {
        return cmsService.textStylesV2(locale, trailingSlash)
    }

    fun exploreStories(): Observable<Explore> {
        return cmsService.explore(locale, trailingSlash)
    }

    fun grids(): Observable<Grids> {
        return cmsService.grids(locale, trailingSlash)
    }

    fun gridsV2(): Single<Grids> {
        return cmsService.gridsV2(locale, trailingSlash)
    }

    /**
     * Only a single leading slash is dropped, so "/grid/x" becomes "grid/x" and the path does not
     * get a double slash after the locale. The suffix is used without this instance's trailing
     * slash setting.
     */
    fun gridWithUrlSuffixV2(gridUrlSuffix: String): Single<StoryV2> {
        // An empty suffix has no index 0 and passes through as it is.
        val fixedSuffix =
            if (gridUrlSuffix.indexOf('/') == 0) gridUrlSuffix.substring(1) else gridUrlSuffix
        return cmsService.gridWithIdV2(locale, fixedSuffix)
    }

    /** A grid by its path (a leading slash dropped), as gridWithUrlSuffixV2 reads it. */
    fun gridWithUrlSuffix(gridUrlSuffix: String): Observable<Story> =
        cmsService.gridWithId(locale, if (gridUrlSuffix.indexOf('/') == 0) gridUrlSuffix.substring(1) else gridUrlSuffix)

    fun zones(): Observable<Zones> {
        return cmsService.zones(locale, trailingSlash)
    }

    fun keywordZones(): Observable<KeywordZones> {
        return cmsService.keywordZones(locale, trailingSlash)
    }
}
