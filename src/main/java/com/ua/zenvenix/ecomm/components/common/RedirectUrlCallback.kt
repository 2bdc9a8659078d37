package com.ua.zenvenix.ecomm.components.common

import com.ua.zenvenix.ecomm.models.RedirectUrlResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedirectUrlCallback(private val listener: DeepLinkRedirectUrlListener) : Callback<RedirectUrlResponse> {
    override fun onResponse(call: Call<RedirectUrlResponse>, response: Response<RedirectUrlResponse>) {
        // Only a non-null body reaches onSuccess; an empty or error response reports nothing to
        // the listener.
        if (response.body() != null) listener.onSuccess(response.body()!!)
    }

    override fun onFailure(call: Call<RedirectUrlResponse>, t: Throwable) {
        // Network or conversion failures always report onError, without the cause.
        listener.onError()
    }
}
