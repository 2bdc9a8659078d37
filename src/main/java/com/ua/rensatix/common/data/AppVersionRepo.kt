package com.ua.rensatix.common.data

import com.ua.velsania.model.common.AppUpdates
import io.reactivex.rxjava3.core.Single

/**
 * Source of the app update status.
 */
interface AppVersionRepo {
    fun getAppVersion(): Single<AppUpdates>

}
