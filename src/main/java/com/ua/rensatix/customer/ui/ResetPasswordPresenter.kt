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
     * Passed as the container for the subscription so a completed request can clear it.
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
     * Both callbacks clear the shared container, which stays open for a later try on the same
     * screen.
     */
    fun doResetPassword(emailAddress: String) {
        dataManager.forgotPassword(emailAddress)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Notify the view of success.
                    viewListener?.onSuccess()
                    disposable.clear()
                },
                {
                    // Notify the view of failure.
                    viewListener?.onError()
                    disposable.clear()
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
