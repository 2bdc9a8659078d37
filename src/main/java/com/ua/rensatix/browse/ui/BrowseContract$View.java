package com.ua.rensatix.browse.ui;

import com.ua.zenvenix.ecomm.dto.product.ProductDTO;

import java.util.List;

/**
 * Callbacks the browse screen receives, one per result kind; errors arrive through onError instead
 * of a result callback.
 */
public interface BrowseContract$View {
    void onMerchandisingZones(List<com.ua.velsania.model.common.Object> zoneList);

    void onBrowseResponse(BrowseCategory category);

    void onRecommendedProducts(List<ProductDTO> products);

    void onError(Throwable error);
}
