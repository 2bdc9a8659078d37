package com.ua.velsania.service

import com.ua.velsania.data.remote.dtos.ButtonStylesContainerDTO
import com.ua.velsania.data.remote.dtos.TextColorsContainerDTO
import com.ua.velsania.model.browse.BrowseCategoryNavigation
import com.ua.velsania.model.buttonstyle.ButtonStyles
import com.ua.velsania.model.common.Categories
import com.ua.velsania.model.common.Story
import com.ua.velsania.model.common.Zones
import com.ua.velsania.model.commonV2.StoryV2
import com.ua.velsania.model.elevatedcontent.ElevatedContentCollection
import com.ua.velsania.model.elevatedcontent.ElevatedProductContent
import com.ua.velsania.model.explore.Explore
import com.ua.velsania.model.grid.Grids
import com.ua.velsania.model.keywordzone.KeywordZones
import com.ua.velsania.model.textstyle.TextStyles
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Most routes take the trailing slash as an encoded path value, so "/" is inserted literally
 * rather than escaped as %2F, and an empty value leaves the path with no ending slash.
 */
interface CmsService {
    /**
     * textStyles and textStylesV2 hit the same path and differ only in the response type and
     * stream type.
     */
    @GET("v2/{locale}/text_color{trailingSlash}")
    fun textStyles(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Observable<TextStyles>

    @GET("v2/{locale}/text_color{trailingSlash}")
    fun textStylesV2(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Single<TextColorsContainerDTO>

    @GET("v2/{locale}/button_style{trailingSlash}")
    fun buttonStyles(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Observable<ButtonStyles>

    @GET("v2/{locale}/button_style{trailingSlash}")
    fun buttonStylesV2(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Single<ButtonStylesContainerDTO>

    @GET("v2/{locale}/navigation{trailingSlash}")
    fun browseNavigation(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Observable<BrowseCategoryNavigation>

    @GET("v2/{locale}/tag{trailingSlash}")
    fun categories(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Observable<Categories>

    @GET("v2/{locale}/grid{trailingSlash}")
    fun grids(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Observable<Grids>

    @GET("v2/{locale}/grid{trailingSlash}")
    fun gridsV2(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Single<Grids>

    @GET("v2/{locale}/grid/default{trailingSlash}")
    fun defaultGrid(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Observable<Story>

    /**
     * The slash here is fixed, unlike the defaultGrid route, so the branch setting has no effect
     * on it.
     */
    @GET("v2/{locale}/grid/default/")
    fun defaultGridV2(@Path("locale") locale: String): Single<StoryV2>

    @GET("v2/{locale}/explore{trailingSlash}")
    fun explore(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Observable<Explore>

    @GET("v2/{locale}/elevated_content{trailingSlash}")
    fun elevatedContents(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Observable<ElevatedProductContent>

    @GET("v2/{locale}/elevated_content{trailingSlash}")
    fun elevatedContentV2(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Single<ElevatedContentCollection>

    /**
     * gridId is encoded, so slashes inside it remain path separators and one id can cover several
     * segments, for example "grid/abc".
     */
    @GET("v2/{locale}/{gridId}")
    fun gridWithId(
        @Path("locale") locale: String, @Path(value = "gridId", encoded = true) gridId: String
    ): Observable<Story>

    /**
     * Same path as gridWithId, returning StoryV2 instead.
     */
    @GET("v2/{locale}/{gridId}")
    fun gridWithIdV2(
        @Path("locale") locale: String, @Path(value = "gridId", encoded = true) gridId: String
    ): Single<StoryV2>

    @GET("v2/{locale}/zone{trailingSlash}")
    fun zones(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Observable<Zones>

    @GET("v2/{locale}/keyword_zone{trailingSlash}")
    fun keywordZones(
        @Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String
    ): Observable<KeywordZones>
}
