// Stand-in for androidx.paging:paging-rxjava3 (not served by the Maven registry): a PagingSource that loads its
// pages as an RxJava Single.
package androidx.paging.rxjava3

import androidx.paging.PagingSource
import kotlinx.coroutines.rx3.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    abstract fun loadSingle(params: LoadParams<Key>): io.reactivex.rxjava3.core.Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> = loadSingle(params).await()
}
