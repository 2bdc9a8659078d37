package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * Binds a layout whose root is itself the single ArmourTextView, so the binding exposes no child
 * fields and the root is the only view.
 */
public final class SizeChartTableNameBinding implements ViewBinding {
  @NonNull
  private final ArmourTextView rootView;

  private SizeChartTableNameBinding(@NonNull ArmourTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ArmourTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeChartTableNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeChartTableNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first so layout params come from the parent; attaching here would return
    // the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.size_chart_table_name, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws here, so attaching needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeChartTableNameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view's root is not an ArmourTextView.
    return new SizeChartTableNameBinding((ArmourTextView) rootView);
  }
}
