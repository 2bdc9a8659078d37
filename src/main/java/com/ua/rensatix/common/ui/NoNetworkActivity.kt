package com.ua.rensatix.common.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.adobe.marketing.mobile.MobileCore
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.util.ShopUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import timber.log.Timber

/**
 * Display any time network is lost in the app.
 *
 * Checks for network connectivity and closes
 * the activity if connectivity is restored.
 */
class NoNetworkActivity : AppCompatActivity() {

    private var disposable: Disposable? = null

    private var isFirstActivity = false

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_network)

        // Marks that this screen was opened in place of the first activity, so a restored
        // connection restarts the app.
        isFirstActivity = intent.getBooleanExtra("first_activity", false)

        if (isFirstActivity) {
            findViewById<LinearLayoutCompat>(R.id.background)?.apply {
                setBackgroundColor(ContextCompat.getColor(this@NoNetworkActivity, R.color.black_800))
            }
        }

        // The listener may emit many times; each emission with connectivity closes or restarts,
        // until onDestroy disposes it.
        disposable = ShopApplication.getApplicationInstance().component().provideNetworkListener().isConnected
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasConnectivity ->
                Timber.d("NoNetworkActivity.onCreate:$hasConnectivity")
                // As first activity there is nothing underneath to return to, so the whole task is
                // cleared and the app restarted.
                if (hasConnectivity && isFirstActivity) {
                    finishAffinity()
                    ShopUtils.restartApp(this)
                } else if (hasConnectivity && !isFinishing) {
                    finish()
                }
            }, { throwable -> Timber.e(throwable, "NoNetworkActivity.onCreate:") })
    }

    override fun onDestroy() {
        // Disposed before super so no emission reaches an activity that is being destroyed.
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * Back goes to the home screen in a fresh, cleared task instead of returning to screens that
     * need the network.
     */
    override fun onBackPressed() {
        Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }.let {
            startActivity(it)
        }
    }

    override fun onPause() {
        MobileCore.lifecyclePause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
    }
}
