/*
 * Builds a Retrofit service on the auth component's base URL and OkHttpClient with a default Gson
 * converter, creating a new Retrofit instance on each call.
 */
package norvario;

import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Written in Java: the auth component's base URL and HTTP client are Kotlin-internal members of the
 * auth SDK.
 */
final class AuthApiFactory {
    private AuthApiFactory() {
    }

    /**
     * Requests share the component's client and its settings.
     */
    static <T> T create(AuthCoreComponent authCoreComponent, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(authCoreComponent.getClientConfig().getBaseUrl())
                .client(authCoreComponent.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
