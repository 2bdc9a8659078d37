package com.ua.rensatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose header grows while the user pulls down at its top: the header container stretches
 * and the zoom view inside it scales with it, and both spring back on release.
 */
class PullZoomRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var recyclerView: RecyclerView? = RecyclerView(context).also {
        it.clipToPadding = false
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
        private set

    var layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView?.layoutManager
        set(value) { recyclerView?.layoutManager = value }

    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView?.adapter
        set(value) { recyclerView?.adapter = value }

    private var zoomView: View? = null
    private var headerContainer: ViewGroup? = null
    private var headerHeight = 0
    private var lastY = -1f

    fun setZoomView(view: View?) { zoomView = view }

    fun setHeaderContainer(container: ViewGroup) { headerContainer = container }

    fun setHeaderHeight(height: Int) { headerHeight = height }

    fun setPaddingTop(top: Int) {
        recyclerView?.let { it.setPadding(it.paddingLeft, top, it.paddingRight, it.paddingBottom) }
    }

    private val atTop: Boolean get() = recyclerView?.canScrollVertically(-1) == false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val header = headerContainer
        if (header != null && headerHeight > 0) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> lastY = event.y
                MotionEvent.ACTION_MOVE -> {
                    val pulled = header.layoutParams.height.coerceAtLeast(headerHeight) - headerHeight
                    val dy = ((event.y - lastY) / 2).toInt()
                    lastY = event.y
                    if (atTop && (dy > 0 || pulled > 0)) {
                        zoom((pulled + dy).coerceAtLeast(0))
                        if (pulled + dy > 0) return true
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> zoom(0)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun zoom(pulled: Int) {
        val header = headerContainer ?: return
        header.layoutParams = header.layoutParams.also { it.height = headerHeight + pulled }
        val scale = 1f + pulled.toFloat() / headerHeight
        zoomView?.let { it.scaleX = scale; it.scaleY = scale }
    }
}
