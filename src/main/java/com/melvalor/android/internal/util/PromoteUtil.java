package com.melvalor.android.internal.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Internal utilities class. Not part of the public API.
 */
public class PromoteUtil {
    private static final Set<String> requiredItemFields;
    private static final Set<String> categoryFields;
    private static final Set<String> tagFields;
    private static final Set<String> sparseItemFields;
    private static final Set<String> fullItemFields;
    private static final Set<String> fullItemWithCategoriesFields;
    private static final Set<String> articleFields;
    private static final Set<String> productFields;
    private static final Set<String> categoryItemFields;
    private static final Set<String> tagItemFields;
    private static final Set<String> lineItemFields;
    private static final Set<String> orderFields;
    private static final Set<String> reviewFields;
    /**
     * Counts validation problems across all calls until resetErrorCount. The ++ updates are not
     * atomic, so concurrent validations can lose counts.
     */
    private static volatile int errorCount;

    /**
     * Returns true when the value is missing, meaning an error was found. This is the reverse of
     * validateRequiredFields.
     */
    public static boolean checkRequired(@Nullable JSONObject jsonObject, @NonNull String propertyName) {
        if(jsonObject == null) {
            ++errorCount;
            MelvalorLogger.log(MelvalorLogger.ERROR, "PromoteUtil", null, new Object[]{"Required ", propertyName, " was not provided"});
            return true;
        } else {
            return false;
        }
    }

    private static boolean checkType(@Nullable Object value, @NonNull String propertyName, @NonNull Class expectedType) {
        // Checks the exact class, so subclasses of the expected type are reported as wrong. A null
        // value passes.
        if(value != null && value.getClass() != expectedType) {
            ++errorCount;
            MelvalorLogger.log(MelvalorLogger.ERROR, "PromoteUtil", null, new Object[]{propertyName, " should be class ", expectedType.getCanonicalName(), " but was ", value.getClass().getCanonicalName()});
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when every required field is a non-empty String. Type "c" uses category
     * fields, type "t" uses tag fields, and any other type uses the base fields, _id and type.
     */
    public static boolean validateRequiredFields(@Nullable JSONObject item, @NonNull String itemDescription) {
        if(item == null) {
            ++errorCount;
            MelvalorLogger.log(MelvalorLogger.ERROR, "PromoteUtil", null, new Object[]{itemDescription, " to be serialized was null"});
            return false;
        } else {
            String type = JSONUtil.getObjectString(item, "type");
            Set<String> requiredFields = requiredItemFields;
            if(type != null) {
                switch(type) {
                    case "c":
                        requiredFields = categoryFields;
                        break;
                    case "t":
                        requiredFields = tagFields;
                        break;
                }
            }

            for(String fieldName : requiredFields) {
                Object value = JSONUtil.getObjectValue(item, fieldName);
                if(checkType(value, fieldName, String.class)) {
                    return false;
                }

                if(!StringUtil.hasLength((String)value)) {
                    ++errorCount;
                    MelvalorLogger.log(MelvalorLogger.ERROR, "PromoteUtil", null, new Object[]{itemDescription, " was missing the required field ", fieldName});
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Unknown fields are only logged and counted. The object itself is never changed.
     */
    private static void checkUnknownFields(@Nullable JSONObject jsonObject, @NonNull String itemDescription, @NonNull Set<String> knownFields) {
        if(jsonObject == null) {
            return;
        }
        else {
            Iterator keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (!knownFields.contains(key)) {
                    ++errorCount;
                    MelvalorLogger.log(MelvalorLogger.WARN, "PromoteUtil", null, new Object[]{"Item ID [", JSONUtil.getObjectString(jsonObject, "_id"), "]: Unknown field [", key, "] for [", itemDescription, "]"});
                }
            }
        }
    }

    /**
     * Product, article, category, tag and blog types each have their own allowed field set. A
     * missing or unrecognised type is counted as an error.
     */
    public static void validateItem(@Nullable JSONObject jsonObject) {
        String type = jsonObject != null?JSONUtil.getObjectString(jsonObject, "type"):null;
        if(type != null) {
            switch(type) {
                case "p":
                    checkUnknownFields(jsonObject, "Product", productFields);
                    return;
                case "a":
                    checkUnknownFields(jsonObject, "Article", articleFields);
                    return;
                case "c":
                    checkUnknownFields(jsonObject, "Category", categoryItemFields);
                    return;
                case "t":
                    checkUnknownFields(jsonObject, "Tag", tagItemFields);
                    return;
                case "b":
                    checkUnknownFields(jsonObject, "Blog", articleFields);
                    return;
            }
        }

        ++errorCount;
        MelvalorLogger.log(MelvalorLogger.WARN, "PromoteUtil", null, new Object[]{"Items: from JSON, invalid item type ", type});
    }

    public static void validateLineItem(@Nullable JSONObject lineItemObject) {
        checkUnknownFields(lineItemObject, "LineItem", lineItemFields);
    }

    public static void validateOrder(@Nullable JSONObject orderObject) {
        checkUnknownFields(orderObject, "Order", orderFields);
    }

    @NonNull
    private static JSONObject copyFields(@Nullable JSONObject item, @NonNull Set<String> validFields) {
        JSONObject newItem = new JSONObject();
        if(item != null) {
            Iterator<String> iterator = validFields.iterator();

            while(iterator.hasNext()) {
                String validField = iterator.next();
                Object val = JSONUtil.getObjectValue(item, validField);
                if(val != null) {
                    JSONUtil.putObjectValue(newItem, validField, val);
                }
            }
        }

        return newItem;
    }

    public static void resetErrorCount() {
        errorCount = 0;
    }

    @Nullable
    public static JSONObject toSparseItem(@NonNull JSONObject fullItem) {
        if(fullItem == null) {
            return null;
        } else if(checkType(fullItem, "item", JSONObject.class)) {
            return null;
        } else {
            JSONObject sparseItem = copyFields(fullItem, sparseItemFields);
            if(!validateRequiredFields(sparseItem, "sparseItem")) {
                return null;
            } else {
                Object categoriesValue = JSONUtil.getObjectValue(sparseItem, "categories");
                if(checkType(categoriesValue, "categories", JSONArray.class)) {
                    return null;
                } else {
                    JSONArray categories = (JSONArray)categoriesValue;
                    // The raw array is removed first and only added back when at least one reduced
                    // entry remains, so an empty array is never sent.
                    sparseItem.remove("categories");
                    int i;
                    JSONArray sparseCategory;
                    if(categories != null) {
                        sparseCategory = new JSONArray();

                        for(i = 0; i < categories.length(); ++i) {
                            JSONObject category = JSONUtil.getArrayJSONObject(categories, i);
                            if(checkType(category, "category", JSONObject.class)) {
                                return null;
                            }

                            JSONObject sparseCategorytemp = copyFields(category, categoryFields);
                            if(!validateRequiredFields(sparseCategorytemp, "sparseCategory")) {
                                return null;
                            }

                            validateItem(sparseCategorytemp);
                            JSONUtil.putArrayValue(sparseCategory, sparseCategorytemp, true);
                        }

                        if(sparseCategory.length() > 0) {
                            JSONUtil.putObjectValue(sparseItem, "categories", sparseCategory);
                        }
                    }

                    Object tagsValue = JSONUtil.getObjectValue(sparseItem, "tags");
                    if(checkType(tagsValue, "tags", JSONArray.class)) {
                        return null;
                    } else {
                        JSONArray tags = (JSONArray)tagsValue;
                        sparseItem.remove("tags");
                        if(tags != null) {
                            // The sparseCategory variable is reused here to collect the reduced
                            // tags.
                            sparseCategory = new JSONArray();

                            for(i = 0; i < tags.length(); ++i) {
                                JSONObject sparseTag = JSONUtil.getArrayJSONObject(tags, i);
                                if(checkType(sparseTag, "tag", JSONObject.class)) {
                                    return null;
                                }

                                JSONObject sparseTagCopy = copyFields(sparseTag, tagFields);
                                if(!validateRequiredFields(sparseTagCopy, "sparseTag")) {
                                    return null;
                                }

                                validateItem(sparseTagCopy);
                                JSONUtil.putArrayValue(sparseCategory, sparseTagCopy, true);
                            }

                            if(sparseCategory.length() > 0) {
                                JSONUtil.putObjectValue(sparseItem, "tags", sparseCategory);
                            }
                        }

                        return sparseItem;
                    }
                }
            }
        }
    }

    @Nullable
    public static JSONObject toSparseLineItem(@NonNull JSONObject fullLineItem) {
        JSONObject sparseLineItem;
        if(fullLineItem == null) {
            return null;
        } else if(checkType(fullLineItem, "lineItem", JSONObject.class)) {
            return null;
        } else {
            // The copy is shallow, so only the "item" key is replaced and the caller's line item
            // is left unchanged.
            sparseLineItem = JSONUtil.shallowCopy(fullLineItem);
            if(sparseLineItem == null) {
                return null;
            } else {
                JSONObject fullItem = JSONUtil.getObjectJSONObject(sparseLineItem, "item");
                if(fullItem == null) {
                    return null;
                } else {
                    JSONObject sparseItem = toSparseItem(fullItem);
                    if(sparseItem == null) {
                        return null;
                    } else {
                        JSONUtil.putObjectValue(sparseLineItem, "item", sparseItem);
                        return sparseLineItem;
                    }
                }
            }
        }
    }

    @Nullable
    public static JSONObject toSparseOrder(@NonNull JSONObject fullOrder) {
        // Unlike toSparseItem, an invalid line item is dropped while the rest of the order is
        // kept.
        JSONObject sparseOrder = JSONUtil.shallowCopy(fullOrder);
        if(sparseOrder == null) {
            return null;
        } else {
            Object lineItemsValue = JSONUtil.getObjectValue(sparseOrder, "lineItems");
            if(checkType(lineItemsValue, "lineItems", JSONArray.class)) {
                return null;
            } else {
                JSONArray fullLineItems = (JSONArray)lineItemsValue;
                sparseOrder.remove("lineItems");
                if(fullLineItems != null) {
                    JSONArray sparseLineItems = new JSONArray();

                    for(int i = 0; i < fullLineItems.length(); ++i) {
                        // An entry that is not a JSON object is reported and skipped.
                        Object lineItemValue = JSONUtil.getArrayValue(fullLineItems, i);
                        if(checkType(lineItemValue, "lineItem", JSONObject.class)) {
                            continue;
                        }

                        JSONObject fullLineItem = (JSONObject)lineItemValue;
                        JSONObject sparseLineItem = toSparseLineItem(fullLineItem);
                        if(sparseLineItem != null) {
                            JSONUtil.putArrayValue(sparseLineItems, sparseLineItem, true);
                        }
                    }

                    if(sparseLineItems.length() > 0) {
                        JSONUtil.putObjectValue(sparseOrder, "lineItems", sparseLineItems);
                    }
                }

                return sparseOrder;
            }
        }
    }

    static {
        HashSet<String> requiredSet = new HashSet<String>();
        requiredSet.add("_id");
        requiredSet.add("type");
        requiredItemFields = Collections.unmodifiableSet(requiredSet);
        // Categories share the same required fields as the base items, _id and type.
        categoryFields = requiredItemFields;
        HashSet<String> tagSet = new HashSet<String>();
        tagSet.add("_id");
        tagSet.add("type");
        tagSet.add("tagType");
        tagFields = Collections.unmodifiableSet(tagSet);
        HashSet<String> sparseItemSet = new HashSet<String>();
        sparseItemSet.add("_id");
        sparseItemSet.add("type");
        sparseItemSet.add("price");
        sparseItemSet.add("currency");
        sparseItemSet.add("categories");
        sparseItemSet.add("tags");
        sparseItemSet.add("tagType");
        sparseItemFields = Collections.unmodifiableSet(sparseItemSet);
        HashSet<String> fullItemSet = new HashSet<String>();
        fullItemSet.add("_id");
        fullItemSet.add("type");
        fullItemSet.add("name");
        fullItemSet.add("description");
        fullItemSet.add("url");
        fullItemSet.add("imageUrl");
        fullItemSet.add("tags");
        fullItemSet.add("promotionState");
        fullItemSet.add("published");
        fullItemSet.add("expiration");
        fullItemSet.add("location");
        fullItemSet.add("rating");
        fullItemSet.add("numRatings");
        fullItemFields = Collections.unmodifiableSet(fullItemSet);
        // The broader field sets are built on top of the full item fields, so a field added to the
        // base set also appears in every set derived from it.
        HashSet<String> fullItemWithCategoriesSet = new HashSet<String>(fullItemFields);
        fullItemWithCategoriesSet.add("categories");
        fullItemWithCategoriesFields = Collections.unmodifiableSet(fullItemWithCategoriesSet);
        HashSet<String> articleSet = new HashSet<String>(fullItemWithCategoriesFields);
        articleSet.add("modifiedDate");
        articleSet.add("subtitle");
        articleFields = Collections.unmodifiableSet(articleSet);
        HashSet<String> productSet = new HashSet<String>(fullItemWithCategoriesFields);
        productSet.add("price");
        productSet.add("priceDescription");
        productSet.add("listPrice");
        productSet.add("currency");
        productSet.add("inventoryCount");
        productSet.add("alternateId");
        productSet.add("isProduct");
        productFields = Collections.unmodifiableSet(productSet);
        HashSet<String> categoryItemSet = new HashSet<String>(fullItemFields);
        categoryItemSet.add("isDepartment");
        categoryItemFields = Collections.unmodifiableSet(categoryItemSet);
        HashSet<String> tagItemSet = new HashSet<String>(fullItemFields);
        tagItemSet.add("tagType");
        tagItemFields = Collections.unmodifiableSet(tagItemSet);
        HashSet<String> lineItemSet = new HashSet<String>();
        lineItemSet.add("item");
        lineItemSet.add("quantity");
        lineItemSet.add("attributedTerm");
        lineItemFields = Collections.unmodifiableSet(lineItemSet);
        HashSet<String> orderSet = new HashSet<String>();
        orderSet.add("orderId");
        orderSet.add("lineItems");
        orderSet.add("totalValue");
        orderSet.add("totalValueCurrency");
        orderFields = Collections.unmodifiableSet(orderSet);
        HashSet<String> reviewSet = new HashSet<String>();
        reviewSet.add("date");
        reviewSet.add("itemId");
        reviewSet.add("rating");
        reviewSet.add("title");
        reviewSet.add("content");
        reviewSet.add("userDisplayName");
        reviewSet.add("purchased");
        reviewFields = Collections.unmodifiableSet(reviewSet);
    }
}
