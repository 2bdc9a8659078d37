package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.Input
import b.c.a.h.Mutation
import b.c.a.h.Operation
import b.c.a.h.OperationName
import b.c.a.h.Response
import b.c.a.h.ResponseField
import b.c.a.h.ResponseFieldMapper
import b.c.a.h.ResponseFieldMarshaller
import b.c.a.h.ResponseReader
import b.c.a.h.ResponseWriter
import b.c.a.h.s.SimpleOperationResponseParser
import b.c.a.m.QueryDocumentMinifier
import b.c.a.p.ScalarTypeAdapters
import com.ua.zenvenix.ecomm.uacapi.model.fragment.WishListProductItems
import com.ua.zenvenix.ecomm.uacapi.model.type.CustomType
import com.ua.zenvenix.ecomm.uacapi.model.type.ProductListType
import com.ua.zenvenix.ecomm.uacapi.model.type.RemoveItemFromWishListInput
import f.BufferedSource
import java.io.IOException
import kotlin.jvm.Transient

/**
 * first and after page the returned wish list items, not the removal; after is an Input so it can
 * be left undefined, which the query allows because PaginationCursor is optional.
 */
data class RemoveProductFromWishListMutation(
    val first: Int,
    val input: RemoveItemFromWishListInput,
    val after: Input<Any>
) : Mutation<RemoveProductFromWishListMutation.Data, RemoveProductFromWishListMutation.Data, Operation.Variables> {
    /**
     * Transient keeps the variables closure out of Java serialization; it is rebuilt from this
     * instance's own properties.
     */
    @Transient
    private val variables: Operation.Variables = RemoveProductFromWishListMutationVariablesClosure(this)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is used unchanged as the result type, so wrapping is the identity.
     */
    override fun wrapData(data: Data): Data = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = RemoveProductFromWishListMutationResponseFieldMapperClosure

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    fun parse(source: BufferedSource): Response<Data> {
        // Uses the default scalar adapters; call the two-argument overload when a custom adapter
        // for the ID scalar is needed.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    data class Data(
        val removeProductFromWishList: RemoveProductFromWishList
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(RESPONSE_FIELDS[0], removeProductFromWishList.marshaller())
            }
        }

        companion object {
            /**
             * The input argument is bound as a variable reference named input, so the value comes
             * from variables() at send time, not from a literal here.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "removeProductFromWishList", "removeProductFromWishList", mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), false, null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(
                        RESPONSE_FIELDS[0],
                        RemoveProductFromWishListMutationDataCompanionInvokeRemoveProductFromWishListClosure
                    )
                )
            }
        }
    }

    data class RemoveProductFromWishList(
        val __typename: String,
        val clientMutationId: String?,
        val wishList: WishList
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // clientMutationId is nullable both here and in RESPONSE_FIELDS, so a null is
                // written as null rather than rejected.
                writer.writeString(RESPONSE_FIELDS[1], clientMutationId)
                writer.writeObject(RESPONSE_FIELDS[2], wishList.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("clientMutationId", "clientMutationId", null, true, null),
                ResponseField.forObject("wishList", "wishList", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): RemoveProductFromWishList {
                return RemoveProductFromWishList(
                    __typename = reader.readString(RESPONSE_FIELDS[0]),
                    clientMutationId = reader.readString(RESPONSE_FIELDS[1]),
                    wishList = reader.readObject(
                        RESPONSE_FIELDS[2],
                        RemoveProductFromWishListMutationRemoveProductFromWishListCompanionInvokeWishListClosure
                    )
                )
            }
        }
    }

    data class WishList(
        val __typename: String,
        val id: String,
        val type: ProductListType?,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // id is declared as the custom ID scalar, so it must go through writeCustom with
                // the matching cast; writing it as a plain string would skip any adapter
                // registered for CustomType.ID.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], type?.rawValue)
                // The fragment writes its fields into the same writer as the wishList fields, so
                // the output stays flat, matching how readConditional reads them back.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val wishListProductItems: WishListProductItems
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    wishListProductItems.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            /**
             * Indexes are positional: invoke and marshaller read and write slots 0 to 3 by number,
             * so adding, removing or reordering an entry here must be matched in both places or
             * fields will be read under the wrong name.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("type", "type", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): WishList {
                return WishList(
                    __typename = reader.readString(RESPONSE_FIELDS[0]),
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    type = reader.readString(RESPONSE_FIELDS[2])?.let { ProductListType.safeValueOf(it) },
                    fragments = reader.readConditional(
                        RESPONSE_FIELDS[3],
                        RemoveProductFromWishListMutationWishListCompanionInvokeFragmentsClosure
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Identifies this exact query text; if QUERY_DOCUMENT changes, this id must be regenerated
         * together with it, or a server looking queries up by id will run a different document.
         */
        const val OPERATION_ID: String = "2d239796e67d374234ebc5b0d55eb66270ce564166e7498f5c272f856d3e10a7"
        /**
         * The document declares first and after only for the nested WishListProductItems fragment;
         * the mutation field itself takes just input, so all three variables must still be sent
         * for the fragment's paging to resolve.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation RemoveProductFromWishListMutation(\$first: Int!, \$input: RemoveItemFromWishListInput!, \$after: PaginationCursor) {\n  removeProductFromWishList(input: \$input) {\n    __typename\n    clientMutationId\n    wishList {\n      __typename\n      id\n      type\n      ...WishListProductItems\n    }\n  }\n}\nfragment WishListProductItems on ProductList {\n  __typename\n  productListItems(first: \$first, after: \$after) {\n    __typename\n    totalCount\n    count\n    pageInfo {\n      __typename\n      hasNextPage\n      hasPreviousPage\n      startCursor\n      endCursor\n    }\n    edges {\n      __typename\n      node {\n        __typename\n        id\n        quantity\n        product {\n          __typename\n          id\n          style\n          copy {\n            __typename\n            name\n          }\n          ... on VariantProduct {\n            ...VariantProductDetails\n          }\n          ... on MasterProduct {\n            ...MasterProductDetails\n          }\n        }\n      }\n    }\n  }\n}\nfragment VariantProductDetails on VariantProduct {\n  __typename\n  id\n  style\n  sku\n  giftCardType\n  color {\n    __typename\n    code\n    colorway\n    hex\n  }\n  size {\n    __typename\n    size\n    baseSizeDisplayName\n  }\n  currency\n  variantProductPrices: prices {\n    __typename\n    list\n    sale\n  }\n  inventory {\n    __typename\n    orderable\n    preorderable\n    stockLevel\n    exclusiveType\n    inStockDate\n  }\n  ...Asset\n}\nfragment Asset on VariantProduct {\n  __typename\n  assets {\n    __typename\n    title\n    alt\n    images(viewTypes: [\"pdpMainDesktop\"]) {\n      __typename\n      assetName\n      recipeCode\n      viewType\n    }\n  }\n}\nfragment MasterProductDetails on MasterProduct {\n  __typename\n  id\n  primaryCategory {\n    __typename\n    name: displayName\n  }\n  currency\n  giftCardType\n  masterProductPrices: prices {\n    __typename\n    list {\n      __typename\n      min\n      max\n    }\n    sale {\n      __typename\n      min\n      max\n    }\n  }\n  inventory {\n    __typename\n    orderable\n    preorderable\n    stockLevel\n    exclusiveType\n    inStockDate\n  }\n  ...ProductColors\n}\nfragment ProductColors on MasterProduct {\n  __typename\n  colors {\n    __typename\n    color\n    primaryColorName: name\n    orderable\n    hex\n    assets {\n      __typename\n      images(viewTypes: [\"pdpMainDesktop\"]) {\n        __typename\n        assetName\n        recipeCode\n        viewType\n      }\n    }\n    video360 {\n      __typename\n      video360Url: desktopMP4\n    }\n  }\n}"
        )
        val OPERATION_NAME: OperationName = RemoveProductFromWishListMutationCompanionOPERATIONNAMEClosure
    }
}
