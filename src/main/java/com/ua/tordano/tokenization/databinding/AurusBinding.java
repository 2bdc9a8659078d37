/*
 * Gives typed access to the aurus layout's root FrameLayout and its WebView. The inflate overloads
 * inflate the layout and then bind it. bind looks up the required WebView and fails immediately if
 * the layout lacks it, so a built binding always holds both views.
 */
package com.ua.tordano.tokenization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.tordano.tokenization.R;

/**
 * View binding for aurus: a FrameLayout root holding the hosted card page's WebView.
 */
public final class AurusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private AurusBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AurusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AurusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's root and not
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.aurus, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AurusBinding bind(@NonNull View rootView) {
    int id = R.id.web_view;
    // findChildViewById searches the root's descendants for the id.
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      // A missing WebView becomes an exception that names the missing resource id rather than a
      // null field.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout, so binding a view whose root is another type throws
    // ClassCastException.
    return new AurusBinding((FrameLayout) rootView, webView);
  }
}
