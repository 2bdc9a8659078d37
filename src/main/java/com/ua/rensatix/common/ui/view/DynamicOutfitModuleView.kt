/*
 * populate stores the card section, resets the viewed flag, fills the title, description and main
 * image, and then notifies the listener. setListener must therefore be called first for that
 * notification to be heard. Validity needs only the card's content. recordModuleViewedEvent logs
 * once per populate call.
 */
package com.ua.rensatix.common.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Object
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleCompletedListener
import com.ua.zenvenix.ecomm.components.common.ui.view.ModuleValidator
import com.ua.zenvenix.ecomm.dto.product.ProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.ui.injection.component.DaggerViewComponent
import javax.inject.Inject
import timber.log.Timber

/**
 * The outfit module whose looks come from the card's facets: the card's title and description over
 * its first image; the listener hears when the module is laid out.
 */
class DynamicOutfitModuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), ModuleValidator {

    @Inject
    lateinit var lruCache: LruCache<Any, Any>

    @Inject
    lateinit var picasso: Picasso

    private var cardSection: Object? = null
    private var listener: ModuleCompletedListener? = null
    /**
     * Reset on every populate, so a reused view logs its new card once.
     */
    private var moduleViewedEventLogged = false
    private val title: TextView
    private val description: TextView
    private val mainImage: ImageView

    init {
        orientation = VERTICAL
        (context as? Activity)?.application?.let {
            DaggerViewComponent.builder().shopComponent((it as ShopApplication).component()).build().inject(this)
        }
        View.inflate(context, R.layout.module_outfit, this)
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)
        mainImage = findViewById(R.id.main_image)
    }

    fun setListener(listener: ModuleCompletedListener?) {
        this.listener = listener
    }

    fun populate(cardSection: Object?, products: List<ProductDTO>?) {
        this.cardSection = cardSection
        moduleViewedEventLogged = false
        val content = cardSection?.content
        // Null content hides the module, and the texts below are then set to null.
        visibility = if (isModuleValid()) VISIBLE else GONE
        title.text = content?.title
        description.text = content?.description
        // The isInitialized check skips image loading when injection did not run. An empty href
        // skips it too, which leaves any previous image in place.
        content?.mediaHref?.takeIf { it.isNotEmpty() && ::picasso.isInitialized }?.let { picasso.load(it).into(mainImage) }
        // Called even when the module is hidden, so the listener hears every populate.
        listener?.moduleCompleted()
    }

    override fun isModuleValid(): Boolean = cardSection?.content != null

    fun recordModuleViewedEvent() {
        // Later calls do nothing until the next populate resets the flag.
        if (moduleViewedEventLogged) return
        moduleViewedEventLogged = true
        Timber.d("DynamicOutfitModuleView viewed: %s", cardSection?.key)
    }
}
