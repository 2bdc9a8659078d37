package com.ua.velsania.service

import com.ua.velsania.model.common.AppUpdates
import com.ua.velsania.model.preferences.PreferencesGroupResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Unlike CmsService, these path values are not marked encoded, so any slash in them is escaped and
 * stays within one segment.
 */
interface ContentService {
    /**
     * The path ends in a fixed trailing slash.
     */
    @GET("v2/{locale}/preferences/{groupName}/")
    fun getPreferencesForGroup(
        @Path("locale") locale: String,
        @Path("groupName") groupName: String
    ): Observable<PreferencesGroupResponse>

    /**
     * No trailing slash is added here; fileName is the last segment exactly as passed.
     */
    @GET("v2/{locale}/version_status/{fileName}")
    fun appUpdates(
        @Path("locale") locale: String,
        @Path("fileName") fileName: String
    ): Single<AppUpdates>
}
