package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.LoadingIndicatorView;
import com.ua.rensatix.R;

/**
 * Binding for the messages layout. There is no inflate here, so callers bind a root view that was
 * already inflated.
 */
public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final AppCompatTextView inboxEmptyHeader;

  @NonNull
  public final AppCompatTextView inboxEmptyMessage;

  @NonNull
  public final Group inboxEmptyViews;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final AppCompatButton startExploringButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton deleteButton, @NonNull AppCompatTextView inboxEmptyHeader,
      @NonNull AppCompatTextView inboxEmptyMessage, @NonNull Group inboxEmptyViews,
      @NonNull LoadingIndicatorView loadingIndicator, @NonNull RecyclerView messageList,
      @NonNull AppCompatButton startExploringButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.inboxEmptyHeader = inboxEmptyHeader;
    this.inboxEmptyMessage = inboxEmptyMessage;
    this.inboxEmptyViews = inboxEmptyViews;
    this.loadingIndicator = loadingIndicator;
    this.messageList = messageList;
    this.startExploringButton = startExploringButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in declaration order; the first null one stops the search and its id
    // is reported.
    missingId: {
      id = R.id.delete_button;
      AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.inbox_empty_header;
      AppCompatTextView inboxEmptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (inboxEmptyHeader == null) {
        break missingId;
      }

      id = R.id.inbox_empty_message;
      AppCompatTextView inboxEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (inboxEmptyMessage == null) {
        break missingId;
      }

      id = R.id.inbox_empty_views;
      // The Group that gathers the empty-inbox views is required just like the views it gathers;
      // without it bind throws.
      Group inboxEmptyViews = ViewBindings.findChildViewById(rootView, id);
      if (inboxEmptyViews == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.start_exploring_button;
      AppCompatButton startExploringButton = ViewBindings.findChildViewById(rootView, id);
      if (startExploringButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentMessagesBinding((ConstraintLayout) rootView, deleteButton, inboxEmptyHeader,
          inboxEmptyMessage, inboxEmptyViews, loadingIndicator, messageList, startExploringButton,
          toolbar);
    }
    // Converts the failing id into its resource name so the error says which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
