package servers

import com.ua.rensatix.ContentEnvironmentEnum
import com.ua.velsania.service.CmsContentApi
import com.ua.velsania.service.ContentService
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The start-up content (navigation, grids, zones) from the content files, at the CMS host the app names. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ContentStandInTest {
    companion object {
        private lateinit var running: Running
        @BeforeClass @JvmStatic fun start() { running = StandIns.start() }
        @AfterClass @JvmStatic fun stop() = StandIns.stop(running)
    }

    @Test
    fun navigationGridsAndZonesComeFromTheContentFiles() {
        val retrofit = Retrofit.Builder().baseUrl(ContentEnvironmentEnum.PROD.cmsBaseUrl.toHttpUrl().newBuilder().port(running.httpsPort).build())
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
        val api = CmsContentApi(false, cmsRetrofit = retrofit, contentService = retrofit.create(ContentService::class.java))
        assertEquals(listOf("Men", "Women", "Accessories"), api.browseNavigation().blockingFirst().navigationList.map { it.title })
        assertEquals("grid/new-arrivals", api.gridsV2().blockingGet().grids[0].href)
        assertEquals("home", api.zones().blockingFirst().zones.single().key)
    }
}
