package com.ua.rensatix.common.ui

import android.os.Bundle

import androidx.annotation.IdRes

data class Deeplink(
    @IdRes val deeplinkDestination: Int,
    val arguments: Bundle
) : MainNavigationData
