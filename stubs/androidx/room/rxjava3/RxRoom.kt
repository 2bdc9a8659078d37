// Stand-in for androidx.room:room-rxjava3 (not served by the Maven registry): the two factory calls
// that the hand-written DAO implementations make.
package androidx.room.rxjava3

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Callable

object RxRoom {

    /** Runs the query on subscription; a null result fails the Single. */
    @JvmStatic
    fun <T : Any> createSingle(callable: Callable<out T?>): Single<T> =
        Single.create { emitter ->
            try {
                val result = callable.call()
                    ?: throw EmptyResultSetException("Query returned empty result set")
                emitter.onSuccess(result)
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }

    /**
     * Emits the query's result now and again after each change of one of [tableNames], on the
     * database's query (or transaction) executor.
     */
    @JvmStatic
    fun <T : Any> createObservable(
        database: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        callable: Callable<T?>
    ): Observable<T> {
        val executor = if (inTransaction) database.transactionExecutor else database.queryExecutor
        val scheduler = Schedulers.from(executor)
        val changes = Observable.create<Any> { emitter ->
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: Set<String>) {
                    emitter.onNext(Unit)
                }
            }
            database.invalidationTracker.addObserver(observer)
            emitter.setCancellable { database.invalidationTracker.removeObserver(observer) }
            emitter.onNext(Unit)
        }
        return changes.subscribeOn(scheduler)
            .unsubscribeOn(scheduler)
            .observeOn(scheduler)
            .concatMapMaybe { Maybe.fromCallable(callable) }
    }
}
