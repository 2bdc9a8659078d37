package com.ua.rensatix.browse.ui

import com.ua.velsania.model.commonV2.ModuleV2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

// Falls back to the hardcoded default modules when loading fails.
internal class HardcodedModulesFallback(
    private val repository: StoryRepository,
    private val searchTerm: String
) : Function<Throwable, SingleSource<out List<ModuleV2>>> {
    /**
     * getHardcodedDefaultModules runs when apply is called, so its exceptions are thrown from
     * apply and never reach the error logger.
     */
    override fun apply(it: Throwable): SingleSource<out List<ModuleV2>> = Single.just(repository.getHardcodedDefaultModules())
        .doOnSubscribe(HardcodedModulesSubscribeLogger)
        .doOnSuccess(HardcodedModulesSuccessLogger)
        .doOnError(HardcodedModulesErrorLogger(searchTerm))
}
