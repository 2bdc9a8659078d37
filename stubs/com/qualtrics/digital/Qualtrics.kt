// Stand-in for the Qualtrics digital intercept SDK (not served on Maven Central): a survey service,
// so a plain stand-in. It keeps the brand, project and intercept it is initialised with and the
// views visited; initialisation passes once brand, project and intercept are given, and targeting
// answers that no survey is set up for the intercept (no survey URL), so nothing is shown.
package com.qualtrics.digital

import android.content.Context

fun interface IQualtricsInitializationCallback {
    fun run(initializationResult: InitializationResult)
}

fun interface IQualtricsCallback {
    fun run(targetingResult: TargetingResult)
}

class InitializationResult(private val passed: Boolean, val message: String) {
    fun passed() = passed
}

class TargetingResult(private val passed: Boolean, val surveyUrl: String) {
    fun passed() = passed
}

class Qualtrics private constructor() {
    var interceptId: String? = null
        private set
    val viewVisits = mutableListOf<String>()

    fun initialize(brandId: String, projectId: String, interceptId: String, context: Context, callback: IQualtricsInitializationCallback) {
        val passed = brandId.isNotBlank() && projectId.isNotBlank() && interceptId.isNotBlank()
        this.interceptId = interceptId.takeIf { passed }
        // The callback runs before initialize returns, whereas the SDK answers only after loading
        // the project over the network.
        callback.run(InitializationResult(passed, if (passed) "initialized" else "brand, project and intercept are required"))
    }

    fun registerViewVisit(viewName: String) {
        viewVisits += viewName
    }

    fun evaluateTargetingLogic(callback: IQualtricsCallback) {
        callback.run(TargetingResult(false, ""))
    }

    companion object {
        private val instance = Qualtrics()

        @JvmStatic
        fun instance(): Qualtrics = instance
    }
}
