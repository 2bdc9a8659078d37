package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Binds a layout made of a single LoadingIndicatorView, which serves as both root and
 * listMoreLoadingIndicator.
 */
public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final LoadingIndicatorView rootView;

  @NonNull
  public final LoadingIndicatorView listMoreLoadingIndicator;

  private ItemLoadingBinding(@NonNull LoadingIndicatorView rootView,
      @NonNull LoadingIndicatorView listMoreLoadingIndicator) {
    this.rootView = rootView;
    this.listMoreLoadingIndicator = listMoreLoadingIndicator;
  }

  @Override
  @NonNull
  public LoadingIndicatorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail first, so null is rejected up front with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LoadingIndicatorView; any other root type throws ClassCastException here.
    LoadingIndicatorView listMoreLoadingIndicator = (LoadingIndicatorView) rootView;

    return new ItemLoadingBinding((LoadingIndicatorView) rootView, listMoreLoadingIndicator);
  }
}
