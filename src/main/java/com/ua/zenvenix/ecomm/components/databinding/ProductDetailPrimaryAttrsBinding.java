/*
 * Binds the primary attributes section of the product detail screen. inflate builds the view tree
 * and passes its root to bind, which finds two included containers and binds each one with its own
 * binding class. The two nested bindings are exposed as public fields, so callers reach the
 * containers' views through them rather than through this class.
 */
package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.zenvenix.ecomm.components.R;

/**
 * A view holder for the "product_detail_primary_attrs.xml" layout file
 */
public final class ProductDetailPrimaryAttrsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProductDetailActionContainerBinding productDetailActionContainer;

  @NonNull
  public final ProductDetailSaveItemActionContainerBinding productDetailSaveItemActionContainer;

  private ProductDetailPrimaryAttrsBinding(@NonNull View rootView, @NonNull ProductDetailActionContainerBinding productDetailActionContainer, @NonNull ProductDetailSaveItemActionContainerBinding productDetailSaveItemActionContainer) {
    this.rootView = rootView;
    this.productDetailActionContainer = productDetailActionContainer;
    this.productDetailSaveItemActionContainer = productDetailSaveItemActionContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailPrimaryAttrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailPrimaryAttrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's root and not the
    // parent. Attaching to the parent happens afterwards by hand.
    View root = inflater.inflate(R.layout.product_detail_primary_attrs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailPrimaryAttrsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every missing child to one error path. id always holds the last id
    // looked up, so the message names exactly the missing view. For example, if the action
    // container is found and the save item container is not, the message names the save item
    // container.
    missingId: {
      id = R.id.product_detail_action_container;
      View productDetailActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailActionContainer == null) {
        break missingId;
      }
      // The action container is bound before the save item container is looked up, so anything
      // this nested bind throws stops the call before the second lookup.
      ProductDetailActionContainerBinding binding_productDetailActionContainer = ProductDetailActionContainerBinding.bind(productDetailActionContainer);

      id = R.id.product_detail_save_item_action_container;
      View productDetailSaveItemActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSaveItemActionContainer == null) {
        break missingId;
      }
      ProductDetailSaveItemActionContainerBinding binding_productDetailSaveItemActionContainer = ProductDetailSaveItemActionContainerBinding.bind(productDetailSaveItemActionContainer);

      // Unlike the loading binding, the root is kept as a plain View, so no cast is needed here.
      return new ProductDetailPrimaryAttrsBinding(rootView, binding_productDetailActionContainer, binding_productDetailSaveItemActionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
