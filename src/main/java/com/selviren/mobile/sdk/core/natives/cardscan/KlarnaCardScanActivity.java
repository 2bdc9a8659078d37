package com.selviren.mobile.sdk.core.natives.cardscan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import analytics.AnalyticsLogger;
import analyticsevents.AnalyticsEvent;
import logging.ErrorLogger;
import sdkconfig.ConfigurationProvider;
import sdkresources.Drawables;
import units.Dimensions;

import com.getbouncer.cardscan.base.R;
import com.getbouncer.cardscan.base.ScanActivityImpl;
import com.getbouncer.cardscan.base.k_2;
import com.getbouncer.cardscan.base.m_2;
import com.selviren.mobile.sdk.a.p.e_2;
import com.selviren.mobile.sdk.core.io.configuration.model.config.TextItem;

import java.util.ArrayList;

/**
 * Wraps the card scanner screen with localized hint text and a held, scanning and success state.
 * It hands the scanned card back to the caller through the activity result.
 */
public class KlarnaCardScanActivity extends ScanActivityImpl {
    private String holdKey = "paymentView.card.instructions.hold";
    private String scanningKey = "paymentView.card.instructions.scanning";
    private String successKey = "paymentView.card.instructions.success";
    private String accessTitleKey = "paymentView.card.access.title";
    private String accessDescriptionKey = "paymentView.card.access.description";
    private String accessActionKey = "paymentView.card.access.action";

    /**
     * Moves only forward from HOLD to SCANNING to SUCCESS. Each show method returns early if
     * already in its state, so its views are added at most once.
     */
    private CardScanState state = CardScanState.HOLD;
    /**
     * Keeps the success state on screen for this long before the result is returned.
     */
    private final int resultDelayMillis = 700;

    /**
     * Stays NO_ID until the scanning state creates the loading image. Until then the success state
     * finds no view to stop or hide.
     */
    private int loadingViewId = View.NO_ID;

    private enum CardScanState {
        HOLD,
        SCANNING,
        SUCCESS
    }

    /**
     * Looks a key up in the configuration first, then in a string resource of the same name. Any
     * failure is logged and yields null, never an exception.
     */
    private String getLocalizedText(String key, String... values) {
        String textValue = null;
        try {
            TextItem textItem = ConfigurationProvider.getInstance(null).getConfiguration().readTextObject(key);
            if (textItem != null) {
                textValue = textItem.readLocalizationValue(e_2.a(this));
            }

            // An empty configured value counts as missing, so the resource fallback applies to it
            // too.
            if (textValue == null || textValue.isEmpty()) {
                // Fall back to a bundled string resource; a missing one leaves the value unset
                try {
                    textValue = getString(getResources().getIdentifier(key, "string", getPackageName()));
                } catch (Throwable ignored) {
                }
            }

            if (textValue == null || textValue.isEmpty()) {
                return null;
            }

            // Without configured placeholders the text is returned as is, even when values are
            // passed.
            ArrayList<String> placeholders = getPlaceholders(key);
            if (placeholders == null || placeholders.size() <= 0) return textValue;

            // Values are matched to placeholders by index, so more values than placeholders
            // throws. That is caught and yields null. Placeholders are used as regular
            // expressions, and the values as replacement strings where "$" and "\" are special.
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    textValue = textValue.replaceAll(placeholders.get(i), values[i]);
                }
            }
            return textValue;
        } catch (Throwable t) {
            String message = "Error getting the text value in card scanning. Error: " + t.getMessage();
            AnalyticsLogger.shared.log(AnalyticsEvent.builder.create(null, "failedToSetupCardScanningView", message));
            ErrorLogger.log(this, message);
            return null;
        }
    }

    /**
     * Ends the screen with the custom result code 51000, so the caller can tell a denied camera
     * from a normal cancel.
     */
    private void cancelScan(DialogInterface dialogInterface, int which) {
        setResult(51000);
        finish();
    }

    private ArrayList<String> getPlaceholders(String key) {
        try {
            TextItem textItem = ConfigurationProvider.getInstance(null).getConfiguration().readTextObject(key);
            return textItem != null ? textItem.getPlaceholders() : null;
        } catch (Throwable t) {
            String message = "Error reading the text placeholder from config file in card scanning. Error: " + t.getMessage();
            AnalyticsLogger.shared.log(AnalyticsEvent.builder.create(null, "failedToSetupCardScanningView", message));
            ErrorLogger.log(this, message);
            return null;
        }
    }

    /**
     * Returns RESULT_OK (-1) with the card fields as string extras.
     */
    private void returnCardResult(String cardNumber, String expiryMonth, String expiryYear) {
        Intent intent = new Intent();
        intent.putExtra("cardNumber", cardNumber);
        intent.putExtra("expiryMonth", expiryMonth);
        intent.putExtra("expiryYear", expiryYear);
        setResult(-1, intent);
        finish();
    }

    /**
     * Swaps the loading spinner for the card brand icon and the success text. An unknown brand is
     * named "Card" in the text.
     */
    private void showSuccessState(String cardNumber) {
        try {
            CardScanState cardScanState = this.state;
            CardScanState cardScanState2 = CardScanState.SUCCESS;
            if (cardScanState != cardScanState2) {
                this.state = cardScanState2;
                ImageView imageView = findViewById(loadingViewId);
                if (imageView != null) {
                    Drawable drawable = imageView.getDrawable();
                    if (drawable instanceof Animatable) {
                        ((Animatable) drawable).stop();
                    }
                    imageView.setVisibility(View.GONE);
                }
                // The close button's parent is taken as the root ConstraintLayout that holds the
                // hint text.
                ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.closeButton).getParent();
                TextView textView = (TextView) findViewById(R.id.positionCard);
                TextView textView2 = textView;
                k_2 cardType = m_2.d(cardNumber);
                String cardName = cardType != k_2.UNKNOWN ? cardType.a() : "Card";
                textView2.setText(getLocalizedText(this.successKey, cardName));
                // -2 is WRAP_CONTENT, so the packed chain can center the icon and text together.
                textView2.getLayoutParams().width = -2;
                ConstraintSet constraintSet = new ConstraintSet();
                AppCompatImageView imageView2 = new AppCompatImageView(this);
                imageView2.setId(View.generateViewId());
                // The view must be added before clone() so the cloned set holds constraints for
                // it. applyTo() would otherwise drop it.
                constraintLayout.addView(imageView2);
                constraintSet.clone(constraintLayout);
                imageView2.setImageDrawable(AppCompatResources.getDrawable(this, m_2.c(m_2.d(cardNumber))));
                constraintSet.connect(imageView2.getId(), ConstraintSet.TOP, textView2.getId(), ConstraintSet.TOP);
                constraintSet.connect(imageView2.getId(), ConstraintSet.BOTTOM, textView2.getId(), ConstraintSet.BOTTOM);
                constraintSet.connect(imageView2.getId(), ConstraintSet.END, textView2.getId(), ConstraintSet.START);
                constraintSet.connect(imageView2.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.setHorizontalChainStyle(imageView2.getId(), ConstraintSet.CHAIN_PACKED);
                // Linking both ways forms the horizontal chain. Without this back link the packed
                // style has no effect.
                constraintSet.connect(textView2.getId(), ConstraintSet.START, imageView2.getId(), ConstraintSet.END);
                constraintSet.applyTo(constraintLayout);
            }
        } catch (Throwable t) {
            String message = "Error showing the successful state in card scanning. Error: " + t.getMessage();
            AnalyticsLogger.shared.log(AnalyticsEvent.builder.create(null, "failedToSetupCardScanningView", message));
            ErrorLogger.log(this, message);
        }

    }

    /**
     * Restyles the library layout: it moves the close button to the top end, hides the stock
     * frame, hint and flashlight, and puts in the custom overlay. A failure partway leaves the
     * earlier changes in place.
     */
    private void setupCardScanView() {
        try {
            int closeButtonId = R.id.closeButton;
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(closeButtonId).getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            Button button = (Button) findViewById(closeButtonId);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) button.getLayoutParams();
            // Anchors the button to the parent's end and clears its start, so it sits at the end
            // rather than the start.
            constraintSet.connect(button.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSet.clear(button.getId(), ConstraintSet.START);
            constraintSet.applyTo(constraintLayout);
            // The margins are set after applyTo(), because applyTo() rewrites the layout params
            // from the set.
            layoutParams.setMarginEnd(Dimensions.toPixels(20));
            layoutParams.setMarginStart(0);
            layoutParams.setMargins(0, Dimensions.toPixels(20), 0, 0);
            button.setLayoutParams(layoutParams);

            View cardRectangle = findViewById(R.id.cardRectangle);
            ConstraintLayout.LayoutParams cardRectangleLayoutParams = (ConstraintLayout.LayoutParams) cardRectangle.getLayoutParams();
            cardRectangleLayoutParams.setMarginEnd(Dimensions.toPixels(28));
            cardRectangleLayoutParams.setMarginStart(Dimensions.toPixels(28));
            cardRectangle.setLayoutParams(cardRectangleLayoutParams);
            // INVISIBLE keeps the rectangle's space, so views constrained to it stay in place.
            cardRectangle.setVisibility(View.INVISIBLE);

            findViewById(R.id.scanCard).setVisibility(View.INVISIBLE);

            int positionCardId = R.id.positionCard;
            TextView positionCard = (TextView) findViewById(positionCardId);
            ConstraintLayout.LayoutParams positionCardLayoutParams = (ConstraintLayout.LayoutParams) positionCard.getLayoutParams();
            positionCardLayoutParams.setMargins(positionCardLayoutParams.leftMargin, Dimensions.toPixels(28), positionCardLayoutParams.rightMargin, positionCardLayoutParams.bottomMargin);
            positionCard.setLayoutParams(positionCardLayoutParams);
            positionCard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            positionCard.setText(getLocalizedText(this.holdKey, new String[0]));

            findViewById(R.id.flashlightButton).setVisibility(View.GONE);

            // Replace the shaded background with the custom overlay view
            View view = findViewById(R.id.shadedBackground);
            // The overlay takes the old view's params and id, so constraints that name that id
            // still resolve.
            c_2 customView = new c_2(this, null);
            customView.setLayoutParams(view.getLayoutParams());
            customView.setId(view.getId());
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            viewGroup.removeView(view);
            viewGroup.addView(customView);

            // The overlay was added last and would draw above the hint text. This raises the text
            // again.
            view = findViewById(positionCardId);
            view.bringToFront();
        } catch (Throwable t) {
            String message = "Error setting up the card scanning view. Error: " + t.getMessage();
            AnalyticsLogger.shared.log(AnalyticsEvent.builder.create(null, "failedToSetupCardScanningView", message));
            ErrorLogger.log(this, message);
        }
    }

    /**
     * Adds an animated loading image chained to the left of the hint text. Its id is saved so the
     * success state can remove it.
     */
    private void showScanningState() {
        try {
            CardScanState cardScanState = this.state;
            CardScanState cardScanState2 = CardScanState.SCANNING;
            if (cardScanState != cardScanState2) {
                this.state = cardScanState2;
                ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.closeButton).getParent();
                TextView textView = (TextView) findViewById(R.id.positionCard);
                TextView textView2 = textView;
                textView2.setText(getLocalizedText(this.scanningKey, new String[0]));
                textView2.getLayoutParams().width = -2;
                ConstraintSet constraintSet = new ConstraintSet();
                AppCompatImageView appCompatImageView = new AppCompatImageView(this);
                appCompatImageView.setId(View.generateViewId());
                // Saved before the drawable is set, so the id is kept even if a later step throws.
                this.loadingViewId = appCompatImageView.getId();
                constraintLayout.addView(appCompatImageView);
                constraintSet.clone(constraintLayout);
                appCompatImageView.setImageDrawable(AppCompatResources.getDrawable(this, Drawables.cardscanning_loading_klarna_inapp_sdk));
                Drawable drawable = appCompatImageView.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                constraintSet.connect(appCompatImageView.getId(), ConstraintSet.TOP, textView2.getId(), ConstraintSet.TOP);
                constraintSet.connect(appCompatImageView.getId(), ConstraintSet.BOTTOM, textView2.getId(), ConstraintSet.BOTTOM);
                constraintSet.connect(appCompatImageView.getId(), ConstraintSet.END, textView2.getId(), ConstraintSet.START);
                constraintSet.connect(appCompatImageView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.setHorizontalChainStyle(appCompatImageView.getId(), ConstraintSet.CHAIN_PACKED);
                constraintSet.connect(textView2.getId(), ConstraintSet.START, appCompatImageView.getId(), ConstraintSet.END);
                constraintSet.applyTo(constraintLayout);
            }
        } catch (Throwable t) {
            String message = "Error showing the scanning state in card scanning. Error: " + t.getMessage();
            AnalyticsLogger.shared.log(AnalyticsEvent.builder.create(null, "failedToSetupCardScanningView", message));
            ErrorLogger.log(this, message);
        }
    }

    /**
     * Called when a card is read. It shows the success state first and returns the result after
     * resultDelayMillis on the current thread's looper.
     */
    @Override
    protected void o(String cardNumber, String expiryMonth, String expiryYear) {
        showSuccessState(cardNumber);
        new Handler(Looper.myLooper()).postDelayed(() -> this.returnCardResult(cardNumber, expiryMonth, expiryYear), this.resultDelayMillis);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupCardScanView();
    }

    /**
     * Grant code 0 is PERMISSION_GRANTED. Any other result shows a dialog that cannot be
     * dismissed, and its one button ends the scan with code 51000. An empty results array throws,
     * and the exception is caught and logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (grantResults[0] == 0) {
                this.C = true;
                return;
            }
            this.w = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getLocalizedText(this.accessDescriptionKey, new String[0])).setTitle(getLocalizedText(this.accessTitleKey, new String[0]));
            builder.setPositiveButton(getLocalizedText(this.accessActionKey, new String[0]), (dialogInterface, which) -> this.cancelScan(dialogInterface, which));
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Throwable t) {
            String message = "Error processing the camera permission result in card scanning. Error: " + t.getMessage();
            AnalyticsLogger.shared.log(AnalyticsEvent.builder.create(null, "failedToSetupCardScanningView", message));
            ErrorLogger.log(this, message);
        }

    }

    /**
     * Runs on every processed frame. The state guard makes every call after the first a no-op.
     */
    @Override
    protected void f(long frameTime) {
        showScanningState();
    }
}
