package com.ua.velsania.service

import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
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
import java.io.IOException
import java.util.Date
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable

/**
 * Wraps two Retrofit clients. The CMS client uses endpointBaseUrl, adds the configured header and
 * honours logBody. The content client uses cmsPrefsUrl and serves app updates and preferences.
 * Every call passes locale as a path or query argument.
 */
class CmsContentApiRxRetrofit(
    endpointBaseUrl: String,
    cmsPrefsUrl: String,
    private val headerName: String,
    private val headerValue: String,
    private val locale: String,
    logBody: Boolean,
    emptyTrailingSlash: Boolean,
) : CmsContentApiRx {

    /**
     * This is appended to CMS paths. When emptyTrailingSlash is set, it is "" and no slash is
     * sent.
     */
    private var trailingSlash: String = "/"
    private val retrofitForCmsData: Retrofit
    private val retrofitForContentData: Retrofit

    init {
        retrofitForCmsData = retrofitForCmsData(endpointBaseUrl, logBody)

        //	Create a second instance for the preferences.
        retrofitForContentData = retrofitForContentData(cmsPrefsUrl)

        if (emptyTrailingSlash) {
            trailingSlash = ""
        }
    }

    private fun retrofitForCmsData(endpointBaseUrl: String, logBody: Boolean): Retrofit {
        // Non-numeric ints and malformed dates deserialize to null here instead of throwing.
        val cmsApiRxRetrofitGson = GsonBuilder().registerTypeAdapter(
            Int::class.java,
            CmsContentApiRxRetrofitCmsIntDeserializer,
        ).registerTypeAdapter(Date::class.java, CmsContentApiRxRetrofitCmsDateDeserializer).create()

        val logging = HttpLoggingInterceptor()
        if (logBody) {
            logging.level = HttpLoggingInterceptor.Level.BODY
        } else {
            logging.level = HttpLoggingInterceptor.Level.NONE
        }

        // Interceptors run in the order they are added. The logger therefore sees the request
        // before the header interceptor sets headerName.
        val httpClient =
            OkHttpClient.Builder().addInterceptor(logging).addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    val builder = request.newBuilder()
                    // header() replaces any existing value stored under this name, so each request
                    // carries exactly one.
                    builder.header(
                        headerName,
                        headerValue,
                    )
                    // The request is built through the instrumentation helper so that the call is
                    // tracked.
                    val modifiedRequest = OkHttp3Instrumentation.build(builder)
                    return chain.proceed(modifiedRequest)
                }
            }).build()

        return Retrofit.Builder().client(httpClient).baseUrl(endpointBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(cmsApiRxRetrofitGson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
    }

    private fun retrofitForContentData(cmsPrefsUrl: String): Retrofit {
        val cmsApiRxRetrofitGson = GsonBuilder().registerTypeAdapter(
            Int::class.java,
            CmsContentApiRxRetrofitContentIntDeserializer,
        ).registerTypeAdapter(Date::class.java, CmsContentApiRxRetrofitContentDateDeserializer)
            .create()

        // This client always logs full bodies, whatever logBody says, and adds no custom header.
        val httpClient: OkHttpClient =
            OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val builder = chain.request().newBuilder()
                        val modifiedRequest = OkHttp3Instrumentation.build(builder)
                        return chain.proceed(modifiedRequest)
                    }
                }).build()

        return Retrofit.Builder().client(httpClient).baseUrl(cmsPrefsUrl)
            .addConverterFactory(GsonConverterFactory.create(cmsApiRxRetrofitGson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
    }

    override fun browseNavigation(): Observable<BrowseCategoryNavigation> {
        // A new proxy is created on every call. The per-call cost is small, since Retrofit caches
        // the method parsing.
        val cmsApi = retrofitForCmsData.create(CmsRxService::class.java)
        return cmsApi.browseNavigation(locale, trailingSlash)
    }

    override fun buttonStyles(): Observable<ButtonStyles> {
        val cmsApi = retrofitForCmsData.create(CmsRxService::class.java)
        return cmsApi.buttonStyles(locale, trailingSlash)
    }

    override fun defaultGrid(): Observable<Story> {
        val cmsApi = retrofitForCmsData.create(CmsRxService::class.java)
        return cmsApi.defaultGrid(locale, trailingSlash)
    }

    override fun elevatedProductContents(): Observable<ElevatedProductContent> {
        val cmsApi = retrofitForCmsData.create(CmsRxService::class.java)
        return cmsApi.elevatedContents(locale, trailingSlash)
    }

    override fun exploreStories(): Observable<Explore> {
        val cmsApi = retrofitForCmsData.create(CmsRxService::class.java)
        return cmsApi.explore(locale, trailingSlash)
    }

    //  Retrieve the content
    override fun getAppUpdates(fileName: String): Observable<AppUpdates> {
        // Served by the content client, so this request carries no custom header.
        val appUpdatesApi = retrofitForContentData.create(CmsRxService::class.java)
        return appUpdatesApi.appUpdates(locale, fileName)
    }

    override fun gridWithUrlSuffix(gridUrlSuffix: String): Observable<Story> {
        var modifiedSuffix = gridUrlSuffix
        // Only one leading slash is removed. For example, "/grid/1" becomes "grid/1", while "//x"
        // becomes "/x". An empty suffix is left unchanged.
        if (modifiedSuffix.indexOf('/') == 0) {
            modifiedSuffix = modifiedSuffix.substring(1)
        }
        val cmsApi = retrofitForCmsData.create(CmsRxService::class.java)
        // The suffix path is used as given, with no trailingSlash appended.
        return cmsApi.gridWithId(locale, modifiedSuffix)
    }

    override fun grids(): Observable<Grids> {
        val cmsApi = retrofitForCmsData.create(CmsRxService::class.java)
        return cmsApi.grids(locale, trailingSlash)
    }

    override fun keywordZones(): Observable<KeywordZones> {
        val cmsApi = retrofitForCmsData.create(CmsRxService::class.java)
        return cmsApi.keywordZones(locale, trailingSlash)
    }

    override fun preferencesForGroup(groupName: String): Observable<PreferencesGroupResponse> {
        // The preferences come from the content client's base URL, not the CMS one.
        val appUpdatesApi = retrofitForContentData.create(CmsRxService::class.java)
        return appUpdatesApi.getPreferencesForGroup(locale, groupName)
    }

    override fun textStyles(): Observable<TextStyles> {
        val cmsApi = retrofitForCmsData.create(CmsRxService::class.java)
        return cmsApi.textStyles(locale, trailingSlash)
    }

    override fun zones(): Observable<Zones> {
        val cmsApi = retrofitForCmsData.create(CmsRxService::class.java)
        return cmsApi.zones(locale, trailingSlash)
    }
}
