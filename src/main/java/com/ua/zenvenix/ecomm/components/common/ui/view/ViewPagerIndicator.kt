package com.ua.zenvenix.ecomm.components.common.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.ua.zenvenix.ecomm.components.R

/**
 * Shows one dot per ViewPager page, with the current page's dot in the active drawable and all
 * other dots in the inactive drawable.
 */
class ViewPagerIndicator : LinearLayout, ViewPager.OnPageChangeListener {
	private var pager: ViewPager? = null
	private var itemContainer: LinearLayout? = null
	private var activeIndicatorColor = 0
	private var inactiveIndicatorColor = 0
	private var activeLayerDrawable: LayerDrawable? = null
	private var inactiveLayerDrawable: LayerDrawable? = null
	private var fanOutAnim = false
	internal lateinit var context: Context
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		this.context = context
		setup(attrs)
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		this.context = context
		setup(attrs)
	}

	private fun notifyDataSetChanged() {
		if (pager != null && pager!!.adapter != null) {
			itemContainer?.removeAllViews()

			// The dots are built in a posted task, so a redraw that runs at once leaves the
			// container empty until the next frame.
			itemContainer?.post {
				if (pager != null) {
					val count = pager!!.adapter?.count ?:0
					(0 until count).forEach { i ->
						val imgView = ImageView(context)
						if (pager != null && i == pager!!.currentItem) {
							imgView.setImageDrawable(activeLayerDrawable)
						} else {
							imgView.setImageDrawable(inactiveLayerDrawable)
						}

						// With the fan-out animation, each dot stays hidden until it has been
						// moved to the centre, so it never shows at its final place first.
						if (fanOutAnim) {
							imgView.visibility = View.INVISIBLE
						}
						itemContainer?.addView(imgView)
					}
				}
				if (fanOutAnim) {
					// Stack all indicators at the center, then slide them back to their places
					itemContainer?.postDelayed({

							try {
								// With 16 px dots in a 200 px container, every dot is placed at x
								// = 100 - 8 = 92, which centres the first dot.
								val firstChildWidth: Int? = itemContainer?.getChildAt(0)?.run {
									width / 2
								}
								val startXPos: Int? = firstChildWidth?.let { halfWidth ->
									itemContainer?.run {
										(width / 2) - halfWidth
									}
								}
								for (i in 0 until (itemContainer?.childCount ?: 0))
									itemContainer?.getChildAt(i)?.x = startXPos?.toFloat() ?: 0f
								itemContainer?.visibility = View.VISIBLE

								// Setting x only changes translationX, so animating translationX
								// back to 0 returns each dot to its slot in the layout.
								for (i in 0 until (itemContainer?.childCount ?: 0)) {
									itemContainer?.getChildAt(i)?.visibility = View.VISIBLE
									itemContainer?.getChildAt(i)
										?.animate()
										?.setStartDelay(50)
										?.translationX(0f)
										?.setInterpolator(DecelerateInterpolator())
										?.setDuration(300)
								}
							} catch (ex:Exception){}

					}, 200)
				} else {
					itemContainer?.visibility = View.VISIBLE
				}
			}
		}
	}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
	override fun onPageSelected(position: Int) {
		setCurrentItem(position)
	}

	override fun onPageScrollStateChanged(state: Int) {}
	fun setViewPager(pager: ViewPager?) {
		this.pager = pager
		visibility = View.VISIBLE
		this.pager?.addOnPageChangeListener(this)
		// A pager with no adapter, or with one page or fewer, hides the whole indicator and builds
		// no dots.
		val hasAdapter: Boolean = pager?.adapter != null && pager.adapter!!.count > 1
		if (hasAdapter) {
			notifyDataSetChanged()
		} else {
			visibility = View.GONE
		}
	}

	private fun setCurrentItem(currentItem: Int) {
		if (pager != null && pager!!.adapter != null) {
			// Relies on the child count from the last rebuild, so it must be called only after the
			// dots exist.
			val count = itemContainer?.childCount ?: 0
			(0 until count).forEach{ i ->
				val item = itemContainer?.getChildAt(i) as ImageView
				if (i == currentItem) {
					item.setImageDrawable(activeLayerDrawable)
				} else {
					item.setImageDrawable(inactiveLayerDrawable)
				}
			}
		}
	}
	/**
	 * Colours the dots from the pager's own current item, not from the index passed in, and builds
	 * them at once with no animation.
	 */
	fun updatePageIndicators(currentViewPagerItem: Int) {
		itemContainer?.removeAllViews()
		if (pager != null && pager!!.adapter != null) {
			(0 until (pager?.adapter?.count ?:0)).forEach { i ->
				val currentPage = ImageView(context)

				if (pager != null && i == pager!!.currentItem) {
					currentPage.setImageDrawable(activeLayerDrawable)
				} else {
					currentPage.setImageDrawable(inactiveLayerDrawable)
				}
				itemContainer?.addView(currentPage)
			}
		}
	}

	private fun setup(attrs: AttributeSet) {
		val values: TypedArray = context.obtainStyledAttributes(attrs, com.ua.zenvenix.ecomm.components.R.styleable.ViewPagerIndicator, 0, 0)
		try {
			activeIndicatorColor = values.getColor(
					com.ua.zenvenix.ecomm.components.R.styleable.ViewPagerIndicator_activeIndicatorColor,
					ContextCompat.getColor(context, R.color.active_viewpager_indicator)
			)
			inactiveIndicatorColor = values.getColor(
					com.ua.zenvenix.ecomm.components.R.styleable.ViewPagerIndicator_inactiveIndicatorColor,
					ContextCompat.getColor(context, R.color.inactive_viewpager_indicator)
			)
			fanOutAnim = values.getBoolean(com.ua.zenvenix.ecomm.components.R.styleable.ViewPagerIndicator_fanOutAnim, false)
		} finally {
			// Recycled in finally, so the TypedArray is released even if reading an attribute
			// throws.
			values.recycle()
		}

		// The drawable layers are tinted once here, and every dot shares these two drawable
		// instances.
		activeLayerDrawable = ContextCompat.getDrawable(context, R.drawable.active_indicator) as LayerDrawable?
		(activeLayerDrawable?.findDrawableByLayerId(R.id.activeIndicator) as GradientDrawable).setColor(activeIndicatorColor)

		inactiveLayerDrawable = ContextCompat.getDrawable(context, R.drawable.inactive_indicator) as LayerDrawable?
		(inactiveLayerDrawable?.findDrawableByLayerId(R.id.inactiveIndicator) as GradientDrawable).setColor(inactiveIndicatorColor)

		val root: View = inflate(getContext(), R.layout.view_pager_indicator, this)
		itemContainer = root.findViewById<View>(R.id.pager_indicator_container) as LinearLayout

		// With the fan-out animation, a hidden dot is added here before any pager is attached.
		if (fanOutAnim) {
			val indicator: ImageView = ImageView(context)
			indicator.setImageDrawable(inactiveLayerDrawable)
			indicator.visibility = View.INVISIBLE
			itemContainer?.addView(indicator)
		}
	}
}
