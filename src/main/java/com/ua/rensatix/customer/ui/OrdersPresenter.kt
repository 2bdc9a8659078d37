package com.ua.rensatix.customer.ui

import com.ua.zenvenix.ecomm.dto.returns.ReturnDetailDTO
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.data.OrdersDataManager
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Presenter for Orders history page.
 */
class OrdersPresenter(private val dataManager: OrdersDataManager =
    ShopApplication.applicationInstance.component().provideOrdersDataManager() ) {
    private var viewListener: OrdersContract.View? = null
    /**
     * Holds the presenter's subscriptions so unBindView can release them together.
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    fun bindView(view: OrdersContract.View) {
        viewListener = view
    }

    /**
     * Clears subscriptions before dropping the view so no pending result targets a detached view.
     */
    fun unBindView() {
        subscriptions.clear()
        viewListener = null
    }

    /**
     * The observer captures the view bound at call time; a later rebind does not redirect this
     * result, and a null view means the result is dropped.
     */
    fun doGetReturnDetail(rmaNumber: String) {
        dataManager.getReturnDetail(rmaNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { subscriptions.add(it) }
            .subscribe(ReturnDetailSubscriber(viewListener))
    }

    private class ReturnDetailSubscriber internal constructor(private val listener: OrdersContract.View?)
        : SingleObserver<ReturnDetailDTO?> {

        private var disposable: Disposable? = null

        /**
         * Non-API errors are wrapped as an unexpected UacapiApolloException so the view always
         * receives one error type.
         */
        override fun onError(throwable: Throwable) {
            Timber.e(throwable, "Unexpected error when fetching return details")
            if (throwable is UacapiApolloException) {
                listener?.onError(throwable)
            } else {
                listener?.onError(UacapiApolloException.unexpectedError(
                    null,
                    throwable,
                    "Unexpected error when fetching return details"))
            }
            // Disposes after delivery in both outcomes so the observer releases its subscription
            // once done.
            disposable?.dispose()
        }

        override fun onSubscribe(disposable: Disposable) {
            this.disposable = disposable
        }

        override fun onSuccess(value: ReturnDetailDTO?) {
            listener?.onReturnDetail(value)
            disposable?.dispose()
        }
    }
}
