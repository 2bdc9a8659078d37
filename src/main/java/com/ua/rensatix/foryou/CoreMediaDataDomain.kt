package com.ua.rensatix.foryou

import com.ua.rensatix.foryou.data.CmsListData

import io.reactivex.rxjava3.core.Observable

interface CoreMediaDataDomain {
    /**
     * Observable that emits when new and updated [CmsListData] items are made available.
     *
     * @return Observable of [CmsListData] lists
     */
    fun getCoreMediaContentObservable(): Observable<List<CmsListData>>

    /**
     * Called from CmsViewModel.onCleared once its subscriptions have been disposed.
     */
    fun clear()
}
