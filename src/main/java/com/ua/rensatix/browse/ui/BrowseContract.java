/*
 * Declares the callbacks through which the browse screen gets merchandising zones, the category
 * tree and recommended products, with failures arriving through onError.
 */
package com.ua.rensatix.browse.ui;

import com.ua.zenvenix.ecomm.dto.product.ProductDTO;

import java.util.List;

public interface BrowseContract {
    /**
     * Callbacks the browse screen receives, one per result kind; errors arrive through onError instead
     * of a result callback.
     */
    interface View {
        void onMerchandisingZones(List<com.ua.velsania.model.common.Object> zoneList);

        void onBrowseResponse(BrowseCategory category);

        void onRecommendedProducts(List<ProductDTO> products);

        void onError(Throwable error);
    }
}
