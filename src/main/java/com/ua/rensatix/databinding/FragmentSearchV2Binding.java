package com.ua.rensatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ua.rensatix.common.ui.view.AnimatedImageView;
import com.ua.rensatix.R;

/**
 * Holds this layout's views; five included layouts are held as their own bindings, not as raw
 * views.
 */
public final class FragmentSearchV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DividerBinding divider;

    @NonNull
    public final Group emptySearchResultsGroup;

    @NonNull
    public final AppCompatTextView emptySearchSuggestionsMessage;

    @NonNull
    public final AppCompatImageButton filter;

    @NonNull
    public final AppBarLayout filterAppBar;

    @NonNull
    public final AppCompatTextView filterIndicator;

    @NonNull
    public final GlobalMessageBannerBinding globalMessageBanner;

    @NonNull
    public final CoordinatorLayout gridContainer;

    @NonNull
    public final AnimatedImageView loadingIndicator;

    @NonNull
    public final AppCompatTextView searchNoResultText;

    @NonNull
    public final AppCompatTextView searchResults;

    @NonNull
    public final RecyclerView searchResultsRecyclerView;

    @NonNull
    public final RecyclerView searchSuggestionsRecycler;

    @NonNull
    public final AppCompatTextView searchTipContentText;

    @NonNull
    public final AppCompatTextView searchTipTitleText;

    @NonNull
    public final Group suggestionsGroup;

    @NonNull
    public final RecentSearchHeaderBinding suggestionsHeader;

    @NonNull
    public final SearchToolbarBinding toolbarContainer;

    /**
     * Private so that instances come only from bind(), which has already checked all nineteen
     * views.
     */
    private FragmentSearchV2Binding(@NonNull ConstraintLayout rootView,
                                    @NonNull DividerBinding divider,
                                    @NonNull Group emptySearchResultsGroup,
                                    @NonNull AppCompatTextView emptySearchSuggestionsMessage,
                                    @NonNull AppCompatImageButton filter,
                                    @NonNull AppBarLayout filterAppBar,
                                    @NonNull AppCompatTextView filterIndicator,
                                    @NonNull GlobalMessageBannerBinding globalMessageBanner,
                                    @NonNull CoordinatorLayout gridContainer,
                                    @NonNull AnimatedImageView loadingIndicator,
                                    @NonNull AppCompatTextView searchNoResultText,
                                    @NonNull AppCompatTextView searchResults,
                                    @NonNull RecyclerView searchResultsRecyclerView,
                                    @NonNull RecyclerView searchSuggestionsRecycler,
                                    @NonNull AppCompatTextView searchTipContentText,
                                    @NonNull AppCompatTextView searchTipTitleText,
                                    @NonNull Group suggestionsGroup, @NonNull RecentSearchHeaderBinding suggestionsHeader,
                                    @NonNull SearchToolbarBinding toolbarContainer) {
        this.rootView = rootView;
        this.divider = divider;
        this.emptySearchResultsGroup = emptySearchResultsGroup;
        this.emptySearchSuggestionsMessage = emptySearchSuggestionsMessage;
        this.filter = filter;
        this.filterAppBar = filterAppBar;
        this.filterIndicator = filterIndicator;
        this.globalMessageBanner = globalMessageBanner;
        this.gridContainer = gridContainer;
        this.loadingIndicator = loadingIndicator;
        this.searchNoResultText = searchNoResultText;
        this.searchResults = searchResults;
        this.searchResultsRecyclerView = searchResultsRecyclerView;
        this.searchSuggestionsRecycler = searchSuggestionsRecycler;
        this.searchTipContentText = searchTipContentText;
        this.searchTipTitleText = searchTipTitleText;
        this.suggestionsGroup = suggestionsGroup;
        this.suggestionsHeader = suggestionsHeader;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Runs nineteen required lookups in order; the first missing id ends the block and is reported
     * by resource name.
     */
    @NonNull
    public static FragmentSearchV2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every break leaves this block with id set to the failed lookup, which the error path
        // below reads.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // Nested binds run in lookup order, so a missing child inside the divider layout
            // throws before the later views here are checked.
            DividerBinding binding_divider = DividerBinding.bind(divider);

            // Groups only toggle the visibility of the views they reference, but they are still
            // required, so removing one from the layout makes bind() throw.
            id = R.id.empty_search_results_group;
            Group emptySearchResultsGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptySearchResultsGroup == null) {
                break missingId;
            }

            id = R.id.empty_search_suggestions_message;
            AppCompatTextView emptySearchSuggestionsMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptySearchSuggestionsMessage == null) {
                break missingId;
            }

            id = R.id.filter;
            AppCompatImageButton filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.filter_appBar;
            AppBarLayout filterAppBar = ViewBindings.findChildViewById(rootView, id);
            if (filterAppBar == null) {
                break missingId;
            }

            id = R.id.filter_indicator;
            AppCompatTextView filterIndicator = ViewBindings.findChildViewById(rootView, id);
            if (filterIndicator == null) {
                break missingId;
            }

            // The banner is looked up as a plain View and then wrapped; its own bind() may throw
            // for an id inside the banner layout.
            id = R.id.global_message_banner;
            View globalMessageBanner = ViewBindings.findChildViewById(rootView, id);
            if (globalMessageBanner == null) {
                break missingId;
            }
            GlobalMessageBannerBinding binding_globalMessageBanner = GlobalMessageBannerBinding.bind(globalMessageBanner
            );

            id = R.id.grid_container;
            CoordinatorLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
            if (gridContainer == null) {
                break missingId;
            }

            // This layout's loading indicator is the app's AnimatedImageView; the declared class
            // in the layout must match for the assignment to succeed.
            id = R.id.loading_indicator;
            AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.search_no_result_text;
            AppCompatTextView searchNoResultText = ViewBindings.findChildViewById(rootView, id);
            if (searchNoResultText == null) {
                break missingId;
            }

            id = R.id.search_results;
            AppCompatTextView searchResults = ViewBindings.findChildViewById(rootView, id);
            if (searchResults == null) {
                break missingId;
            }

            id = R.id.search_results_recycler_view;
            RecyclerView searchResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsRecyclerView == null) {
                break missingId;
            }

            id = R.id.search_suggestions_recycler;
            RecyclerView searchSuggestionsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (searchSuggestionsRecycler == null) {
                break missingId;
            }

            id = R.id.search_tip_content_text;
            AppCompatTextView searchTipContentText = ViewBindings.findChildViewById(rootView, id);
            if (searchTipContentText == null) {
                break missingId;
            }

            id = R.id.search_tip_title_text;
            AppCompatTextView searchTipTitleText = ViewBindings.findChildViewById(rootView, id);
            if (searchTipTitleText == null) {
                break missingId;
            }

            id = R.id.suggestions_group;
            Group suggestionsGroup = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsGroup == null) {
                break missingId;
            }

            // The header and the toolbar container are included layouts, each checked in turn by
            // its own binding class.
            id = R.id.suggestions_header;
            View suggestionsHeader = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsHeader == null) {
                break missingId;
            }
            RecentSearchHeaderBinding binding_suggestionsHeader = RecentSearchHeaderBinding.bind(suggestionsHeader);

            id = R.id.toolbar_container;
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            SearchToolbarBinding binding_toolbarContainer = SearchToolbarBinding.bind(toolbarContainer);

            // The cast expects a ConstraintLayout root. The argument order must match the
            // constructor, since several neighbouring parameters share a type.
            return new FragmentSearchV2Binding((ConstraintLayout) rootView, binding_divider, emptySearchResultsGroup,
                    emptySearchSuggestionsMessage, filter, filterAppBar, filterIndicator, binding_globalMessageBanner,
                    gridContainer, loadingIndicator, searchNoResultText, searchResults, searchResultsRecyclerView,
                    searchSuggestionsRecycler, searchTipContentText, searchTipTitleText, suggestionsGroup,
                    binding_suggestionsHeader, binding_toolbarContainer);
        }
        // The resource name of the failed id is resolved only here, so that the lookup cost falls
        // only on failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
