package com.ua.rensatix.persona

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ua.velsania.model.common.Story
import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo
import com.ua.rensatix.common.app.ShopApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import timber.log.Timber

/**
 * The default reads the repository from the application component, so construction needs
 * ShopApplication already initialised.
 */
class ShopPersonaViewModel(
    shopPersonaRepo: ShopPersonaRepo = ShopApplication.applicationInstance.component().provideShopPersonaRepository()
) : ViewModel() {

    /**
     * flowOn moves only the upstream repository work to IO; the logging in onEach and LiveData
     * delivery stay on the collecting context.
     */
    val personalizedStories: LiveData<List<Story>> = shopPersonaRepo.personalizedStories.asFlow().flowOn(Dispatchers.IO)
        .onEach { Timber.d("ShopPersonaViewModel.personalizedStories: $it") }
        .asLiveData(viewModelScope.coroutineContext)

    override fun onCleared() {
        // Cancelling the scope stops collection of personalizedStories, so the upstream flow is
        // not kept running after clearing.
        viewModelScope.cancel()
    }
}
