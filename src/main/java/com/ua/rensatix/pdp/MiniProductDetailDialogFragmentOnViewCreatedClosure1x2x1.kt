package com.ua.rensatix.pdp

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Clears the selected state of the favorite view whenever a value is emitted.
 */
internal class MiniProductDetailDialogFragmentOnViewCreatedClosure1x2x1(private val fav: View) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        fav.isSelected = false
    }
}
