package com.ua.rensatix.misc.ui

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Position 0 spans both columns. The item at listSize also spans both when listSize is odd; with
 * listSize 5, position 5 is full width.
 */
internal class OnboardingVideoActivitySetLayoutManagerClosure(private val listSize: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0 || (position == listSize && position % 2 == 1)) 2 else 1
    }
}
