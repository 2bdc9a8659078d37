package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.l
import b.c.a.h.n
import b.c.a.h.o
import b.c.a.h.p
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType

data class ProductItemAssets(
    val __typename: String,
    val assets: Asset
) {
    /**
     * Writes __typename first and then assets, in the same order as RESPONSE_FIELDS.
     */
    fun marshaller(): n = n { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        writer.g(RESPONSE_FIELDS[1], assets.marshaller())
    }
    
    data class Asset(
        val __typename: String,
        val images: List<Image>
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            // A null images list writes nothing through forEach, and each null element is passed
            // on as a null item.
            writer.c(RESPONSE_FIELDS[1], images, p.b_2<Image> { value, listItemWriter ->
                value?.forEach { image ->
                    listItemWriter.b(image?.marshaller())
                }
            })
        }
        companion object {
            operator fun invoke(reader: o): Asset{
                return ProductItemAssets.Asset(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    images = reader.d<Image>(RESPONSE_FIELDS[1])
                    {
                        it.a<Image> { reader ->
                            Image(reader)
                        }
                    }
                )
            }
            /**
             * images is built with l.j, assets with l.k and scalars with l.l, matching the reader
             * calls d, b and h used for each.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                l.j(
                    "images",
                    "images",
                    null,
                    false,
                    null
                )
            )
        }
    }
    
    data class Image(
        val __typename: String,
        val assetName: String?,
        val baseUrl: Any?,
        val url: Any?,
        val recipeCode: String?,
        val viewType: String?
    ) {
        fun marshaller(): n = n { writer ->
            writer.e(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], assetName)
            // The cast to l.c_2 holds because entries 2 and 3 are built with l.e and
            // CustomType.OIS_URI; changing either entry to l.l would make this cast fail at
            // runtime.
            writer.b(RESPONSE_FIELDS[2] as l.c_2, baseUrl)
            writer.b(RESPONSE_FIELDS[3] as l.c_2, url)
            writer.e(RESPONSE_FIELDS[4], recipeCode)
            writer.e(RESPONSE_FIELDS[5], viewType)
        }
        companion object {
            operator fun invoke(reader: o): Image{
                return ProductItemAssets.Image(
                    __typename = reader.h(RESPONSE_FIELDS[0]),
                    assetName = reader.h(RESPONSE_FIELDS[1]),
                    baseUrl = reader.a(RESPONSE_FIELDS[2] as l.c_2),
                    url = reader.a(RESPONSE_FIELDS[3] as l.c_2),
                    recipeCode = reader.h(RESPONSE_FIELDS[4]),
                    viewType = reader.h(RESPONSE_FIELDS[5])
                )
            }
            /**
             * Indices are positional: the marshaller and reader above address fields by position,
             * so reordering this array swaps which value is written or read for each field.
             */
            private val RESPONSE_FIELDS: Array<l> = arrayOf(
                l.l(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                l.l(
                    "assetName",
                    "assetName",
                    null,
                    true,
                    null
                ),
                l.e(
                    "baseUrl",
                    "baseUrl",
                    null,
                    true,
                    CustomType.OIS_URI,
                    null
                ),
                l.e(
                    "url",
                    "url",
                    null,
                    true,
                    CustomType.OIS_URI,
                    null
                ),
                l.l(
                    "recipeCode",
                    "recipeCode",
                    null,
                    true,
                    null
                ),
                l.l(
                    "viewType",
                    "viewType",
                    null,
                    true,
                    null
                )
            )
        }
    }
    
    companion object {
        /**
         * The field selection here must match every RESPONSE_FIELDS array, or reads will look up
         * keys the response never carries.
         */
        val FRAGMENT_DEFINITION: String = """fragment ProductItemAssets on OIS_VariantProduct {
          |  __typename
          |  assets {
          |    __typename
          |    images {
          |      __typename
          |      assetName
          |      baseUrl
          |      url
          |      recipeCode
          |      viewType
          |    }
          |  }
          |}""".trimMargin()
        
        /**
         * The fragment is declared on OIS_VariantProduct, but only these two concrete type names
         * are listed as possible matches.
         */
        val POSSIBLE_TYPES: Array<String> = arrayOf("OIS_VariantProductRegular", "OIS_VariantProductEGiftCard")
        
        operator fun invoke(reader: o): ProductItemAssets{
            return ProductItemAssets(
                __typename = reader.h(RESPONSE_FIELDS[0]),
                assets = reader.b<Asset>(RESPONSE_FIELDS[1])
                {
                    // The nested reader passed in is scoped to the assets object, so Asset
                    // resolves its own fields relative to it.
                    Asset(it)
                }
            )
        }
        
        private val RESPONSE_FIELDS: Array<l> = arrayOf(
            l.l(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            l.k(
                "assets",
                "assets",
                null,
                false,
                null
            )
        )
    }
}
