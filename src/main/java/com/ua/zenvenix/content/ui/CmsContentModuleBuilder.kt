package com.ua.zenvenix.content.ui

import android.content.Context
import android.util.DisplayMetrics
import android.util.LruCache
import android.view.View
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.ua.velsania.model.common.Modules
import com.ua.velsania.model.common.Object
import com.ua.zenvenix.content.ui.view.EditorialCopyModuleView
import com.ua.zenvenix.content.ui.view.HeroMiniModuleView
import com.ua.zenvenix.content.ui.view.HeroModuleView
import com.ua.zenvenix.content.ui.view.MacroDetailCarouselModuleView
import com.ua.zenvenix.ecomm.components.scene7.Scene7UrlBuilder
import com.ua.zenvenix.ecomm.components.shop.persona.ShopPersonaRepo
import timber.log.Timber

/**
 * Turns a CMS Modules list into views appended to one LinearLayout, in list order. Each call to
 * buildContent replaces all stored dependencies, so one instance serves one build at a time.
 */
class CmsContentModuleBuilder {

    private lateinit var context: Context
    private lateinit var lruCache: LruCache<Any, Any>
    private lateinit var picasso: Picasso
    private lateinit var scene7UrlBuilder: Scene7UrlBuilder
    private lateinit var shopPersonaRepo: ShopPersonaRepo
    private lateinit var displayMetrics: DisplayMetrics
    private lateinit var buttonlessCtaProcessor: ButtonlessCtaProcessor
    private lateinit var parentContainer: LinearLayout

    /**
     * Every dependency must be assigned before processModules runs, since the lateinit fields
     * throw if read unset. Views are only appended, so calling this twice on the same container
     * adds a second copy of every module.
     */
    fun buildContent(
        context: Context,
        modules: Modules,
        lruCache: LruCache<Any, Any>,
        picasso: Picasso,
        scene7UrlBuilder: Scene7UrlBuilder,
        buttonlessCtaProcessor: ButtonlessCtaProcessor,
        parentContainer: LinearLayout,
        shopPersonaRepo: ShopPersonaRepo
    ) {
        this.context = context
        this.lruCache = lruCache
        this.picasso = picasso
        this.scene7UrlBuilder = scene7UrlBuilder
        this.shopPersonaRepo = shopPersonaRepo
        this.buttonlessCtaProcessor = buttonlessCtaProcessor
        this.parentContainer = parentContainer
        // Display metrics come from the passed context, so the hero views are sized for that
        // context's screen.
        this.displayMetrics = context.resources.displayMetrics
        processModules(modules)
    }

    private fun processModules(modules: Modules) {
        val listSize = modules.objects.size
        // The index passed on is the position in the full module list, not in the container.
        // Skipped modules leave gaps, so with modules [hero-mini, editorial-unknown,
        // carousel-macro_detail] the views get listIndex 0 and 2.
        for (i in 0 until listSize) {
            val module = modules.objects[i]
            buildModule(module, i)
        }
    }

    /**
     * Type is checked here and again in createModuleView and populateModuleView. A new type or
     * subtype has to be added in all three places or it is logged and dropped.
     */
    private fun buildModule(module: Object, i: Int) {
        Timber.d("Processing module type %s subtype %s", module.type, module.subtype)
        when (module.type) {
            // Hero has no subtype check at this level; a null or unknown hero subtype is rejected
            // in createModuleView.
            HERO_MODULE -> addModuleToContainer(module, i)
            EDITORIAL_MODULE -> buildEditorialSections(module, i)
            CAROUSEL_MODULE -> buildCarouselSections(module, i)
            else -> Timber.e("Unsupported content type: %s subtype: %s", module.type, module.subtype)
        }
    }

    private fun buildEditorialSections(module: Object, i: Int) {
        //if our subtype value is null there's no way we can determine which type of module to inflate so determine early and exit function
        if (module.subtype == null) {
            Timber.e("Invalid %s module - has no sub type", module.type)
        } else {
            when (module.subtype) {
                COPY_SUBTYPE -> {
                    addModuleToContainer(module, i)
                }
                else -> Timber.e("Unsupported subtype: %s for editorial module.", module.subtype)
            }
        }
    }

    private fun buildCarouselSections(module: Object, i: Int) {
        //if our subtype value is null there's no way we can determine which type of module to inflate so determine early and exit function
        if (module.subtype == null) {
            Timber.e("Invalid %s module - has no sub type", module.type)
        } else {
            when (module.subtype) {
                MACRO_DETAIL_SUBTYPE -> {
                    addModuleToContainer(module, i)
                }
                else -> Timber.e("Unsupported subtype: %s for carousel module.", module.subtype)
            }
        }
    }

    /**
     * A module with no matching view is logged and skipped, so one bad module never stops the rest
     * of the list from rendering.
     */
    private fun addModuleToContainer(module: Object, listIndex: Int) {
        val moduleView = createModuleView(module, listIndex)
        if (moduleView == null) {
            Timber.e("Unsupported %s module", module.type)
        } else {
            val populatedView = populateModuleView(module, moduleView, listIndex)
            parentContainer.addView(populatedView)
        }
    }

    /**
     * Returns null for every unknown or null type or subtype. The concrete class returned here
     * decides which cast populateModuleView performs.
     */
    private fun createModuleView(module: Object, listIndex: Int): View? {
        when (module.type) {
            HERO_MODULE -> {
                // A null subtype falls into the else branch and returns null, the same as an
                // unknown one.
                val heroModuleView: View? = when (module.subtype) {
                    MINI_SUBTYPE -> {
                        HeroMiniModuleView(context)
                    }
                    else -> {
                        Timber.e("Unsupported hero module subtype: %s", module.subtype)
                        null
                    }
                }
                return heroModuleView
            }
            EDITORIAL_MODULE -> {
                if (module.subtype == null) {
                    Timber.e("Editorial module with no subtype defined, will not create new editorial module view")
                    return null
                }
                val editorialView = when (module.subtype) {
                    COPY_SUBTYPE -> EditorialCopyModuleView(context)
                    else -> {
                        Timber.e("Unsupported editorial module subtype: %s", module.subtype)
                        null
                    }
                }

                return editorialView
            }
            CAROUSEL_MODULE -> {
                if (module.subtype == null) {
                    Timber.e("Carousel module with no subtype defined, will not create new carousel module view")
                    return null
                }
                val carouselView = when (module.subtype) {
                    MACRO_DETAIL_SUBTYPE -> MacroDetailCarouselModuleView(context)
                    else -> {
                        Timber.e("Unsupported carousel module subtype: %s", module.subtype)
                        null
                    }
                }

                return carouselView
            }
            else -> {
                Timber.e("Unsupported module type: %s", module.type)
            }
        }
        return null
    }

    /**
     * The casts rely on createModuleView having made the matching class for the same type and
     * subtype pair; changing one without the other throws ClassCastException.
     */
    private fun populateModuleView(module: Object, moduleView: View, listIndex: Int): View {
        when (module.type) {
            HERO_MODULE -> {
                when (module.subtype) {
                    MINI_SUBTYPE -> {
                        // Held as HeroModuleView, which HeroMiniModuleView is assignable to, so
                        // the populateHeroModule declared there is called.
                        val miniHero: HeroModuleView = moduleView as HeroMiniModuleView
                        miniHero.populateHeroModule(
                            cardSection = module,
                            picasso = picasso,
                            displayMetrics = displayMetrics,
                            lruCache = lruCache,
                            storyId = null,
                            cardName = null,
                            nextCardSectionToProcess = listIndex,
                            ctaProcessor = buttonlessCtaProcessor
                        )
                    }
                    else -> Timber.e("Unsupported hero module subtype - %s", module.subtype)
                }
            }
            EDITORIAL_MODULE -> {
                when (module.subtype) {

                    COPY_SUBTYPE -> {
                        // The content-page flag is set to true only for editorial copy; the hero
                        // and carousel calls pass no such flag.
                        val copyEditorialModuleView = moduleView as EditorialCopyModuleView
                        copyEditorialModuleView.populateEditorialCopyModule(
                            editorialCopyModule = module,
                            picasso = picasso,
                            lruCache = lruCache,
                            storyId = null,
                            cardName = null,
                            nextCardSectionToProcess = listIndex,
                            buttonlessCtaProcessor = buttonlessCtaProcessor,
                            contentPageAnalytics = true
                        )
                    }
                    else -> Timber.e("Unsupported editorial module subtype - %s", module.subtype)
                }
            }
            CAROUSEL_MODULE -> {
                when (module.subtype) {
                    MACRO_DETAIL_SUBTYPE -> {
                        val macroDetailCarouselModuleView = moduleView as MacroDetailCarouselModuleView
                        macroDetailCarouselModuleView.populate(
                            module = module,
                            picasso = picasso,
                            scene7UrlBuilder = scene7UrlBuilder,
                            lruCache = lruCache,
                            buttonlessCtaProcessor = buttonlessCtaProcessor
                        )
                    }
                    else -> Timber.e("Unsupported hero module subtype - %s", module.subtype)
                }
            }
            else -> {
                Timber.e("Unsupported module type: %s", module.type)
            }
        }
        // The view comes back even when no branch populated it, but addModuleToContainer only
        // reaches this for pairs createModuleView accepted.
        return moduleView
    }

    /**
     * These strings are compared with equality against the type and subtype values of each CMS
     * module, so they must match the values the CMS sends.
     */
    private companion object {
        private const val HERO_MODULE = "hero"
        private const val EDITORIAL_MODULE = "editorial"
        private const val CAROUSEL_MODULE = "carousel"
        private const val MINI_SUBTYPE = "mini"
        private const val COPY_SUBTYPE = "copy"
        private const val MACRO_DETAIL_SUBTYPE = "macro_detail"
    }
}
