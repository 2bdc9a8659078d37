/*
 * Retrofit route definitions for the versioned content endpoints, each keyed by locale and each
 * returning an RxJava 1 Observable. With the usual RxJava adapter, the request is sent on each
 * subscription, not when the method is called.
 */
package com.ua.velsania.service

import com.ua.velsania.model.browse.BrowseCategoryNavigation
import com.ua.velsania.model.buttonstyle.ButtonStyles
import com.ua.velsania.model.common.AppUpdates
import com.ua.velsania.model.common.Story
import com.ua.velsania.model.common.Zones
import com.ua.velsania.model.elevatedcontent.ElevatedProductContent
import com.ua.velsania.model.explore.Explore
import com.ua.velsania.model.grid.Grids
import com.ua.velsania.model.keywordzone.KeywordZones
import com.ua.velsania.model.preferences.PreferencesGroupResponse
import com.ua.velsania.model.textstyle.TextStyles
import retrofit2.http.GET
import retrofit2.http.Path
import rx.Observable

/**
 * The RxJava 1 routes that [CmsContentApiRxRetrofit] creates; the same paths as [CmsService] and
 * [ContentService].
 */
interface CmsRxService {
    /**
     * trailingSlash is encoded = true, so a "/" passed in stays a literal slash; passing "" or "/"
     * chooses between ".../text_color" and ".../text_color/".
     */
    @GET("v2/{locale}/text_color{trailingSlash}")
    fun textStyles(@Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String): Observable<TextStyles>

    @GET("v2/{locale}/button_style{trailingSlash}")
    fun buttonStyles(@Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String): Observable<ButtonStyles>

    @GET("v2/{locale}/navigation{trailingSlash}")
    fun browseNavigation(@Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String): Observable<BrowseCategoryNavigation>

    @GET("v2/{locale}/grid{trailingSlash}")
    fun grids(@Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String): Observable<Grids>

    /**
     * Same trailing-slash rule as above, under the grid path's default segment.
     */
    @GET("v2/{locale}/grid/default{trailingSlash}")
    fun defaultGrid(@Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String): Observable<Story>

    @GET("v2/{locale}/explore{trailingSlash}")
    fun explore(@Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String): Observable<Explore>

    @GET("v2/{locale}/elevated_content{trailingSlash}")
    fun elevatedContents(@Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String): Observable<ElevatedProductContent>

    /**
     * gridId is encoded, so a value with slashes such as "grid/x" makes the path
     * v2/{locale}/grid/x rather than one escaped segment.
     */
    @GET("v2/{locale}/{gridId}")
    fun gridWithId(@Path("locale") locale: String, @Path(value = "gridId", encoded = true) gridId: String): Observable<Story>

    @GET("v2/{locale}/zone{trailingSlash}")
    fun zones(@Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String): Observable<Zones>

    @GET("v2/{locale}/keyword_zone{trailingSlash}")
    fun keywordZones(@Path("locale") locale: String, @Path(value = "trailingSlash", encoded = true) slash: String): Observable<KeywordZones>

    /**
     * groupName is not encoded, so a slash in it would be escaped as %2F; the trailing slash here
     * is always added.
     */
    @GET("v2/{locale}/preferences/{groupName}/")
    fun getPreferencesForGroup(@Path("locale") locale: String, @Path("groupName") groupName: String): Observable<PreferencesGroupResponse>

    /**
     * The trailing slash is not optional here, and fileName is escaped like groupName.
     */
    @GET("v2/{locale}/version_status/{fileName}")
    fun appUpdates(@Path("locale") locale: String, @Path("fileName") fileName: String): Observable<AppUpdates>
}
