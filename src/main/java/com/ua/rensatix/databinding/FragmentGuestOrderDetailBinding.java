package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ua.rensatix.R;


/**
 * Holds the views of the guest order detail layout, resolved once by bind so callers skip repeated
 * lookups.
 */
public final class FragmentGuestOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderListRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  private FragmentGuestOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView orderListRecyclerview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.orderListRecyclerview = orderListRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root is never added twice; when attaching is
    // requested it is added explicitly below, and parent must then be non-null despite the
    // annotation.
    View root = inflater.inflate(R.layout.fragment_guest_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.order_list_recyclerview;
      RecyclerView orderListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderListRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type fails here
      // with ClassCastException, not the missing-view error.
      return new FragmentGuestOrderDetailBinding((ConstraintLayout) rootView, orderListRecyclerview,
          toolbar);
    }
    // Runs only after a break and reports the resource name, which is easier to trace than the raw
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
