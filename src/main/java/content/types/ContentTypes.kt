/*
 * Fixed value sets for content blocks: their kind, their layout, their link target and their
 * top-or-bottom placement.
 */
package content.types

enum class ContentType { BITE_SIZE, CAROUSEL, UNKNOWN }

enum class LayoutType { TEASER, IMAGE_MAP, PRODUCT_TEASER, UNKNOWN }

enum class LinkType { CATEGORY, PRODUCT, EXPERIENCE, STORY, URL, QATB, NONE }

enum class Position { TOP, BOTTOM }
