package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ua.zenvenix.ecomm.components.R;

/**
 * A view holder for the "size_chart_table.xml" layout file
 */
public final class SizeChartTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No child views are bound for this layout, only its root.
   */
  private SizeChartTableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeChartTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeChartTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below if asked.
    View root = inflater.inflate(R.layout.size_chart_table, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeChartTableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout or this cast throws.
    return new SizeChartTableBinding((LinearLayout) rootView);
  }
}
