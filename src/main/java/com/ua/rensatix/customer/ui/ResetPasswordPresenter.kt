package com.ua.rensatix.customer.ui

import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.components.common.ui.injection.scope.ActivityScope
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Backs a view for the scene resetting password.
 */
@ActivityScope
internal class ResetPasswordPresenter @Inject constructor(
    private val dataManager: IdentityManager
) {

    /**
     * Passed as the container for the subscription so a completed request can dispose it.
     */
    private val disposable = CompositeDisposable()
    private var viewListener: ResetPasswordContract.View? = null

    /**
     * Set the view. After binding the view the presenter will be able to notify the
     * user of success or failure cases.
     *
     * @param view The view.
     */
    fun bindView(view: ResetPasswordContract.View) {
        viewListener = view
    }

    /**
     * Both callbacks dispose the shared container, so after the first result any later
     * subscription added to it is disposed immediately.
     */
    fun doResetPassword(emailAddress: String) {
        dataManager.forgotPassword(emailAddress)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Notify the view of success.
                    viewListener?.onSuccess()
                    disposable.dispose()
                },
                {
                    // Notify the view of failure.
                    viewListener?.onError()
                    disposable.dispose()
                },
                disposable
            )
    }

    /**
     * Remove reference to the view.
     */
    fun unBindView() {
        // Results arriving after this are dropped silently because the listener is null-checked.
        viewListener = null
    }
}
