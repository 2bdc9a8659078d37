package com.ua.rensatix.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Keeps the GlideRequest type through chains of RequestBuilder calls. Each override casts the
 * parent's return value, which holds as long as the parent returns this builder or a copy of it.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Package-private, so requests are created only through GlideRequests in this package.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
    // Adds to any listeners already set rather than replacing them.
    return (GlideRequest) super.addListener(listener);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
    return (GlideRequest) super.decode(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequest) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest) super.dontAnimate();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest) super.downsample(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
    return (GlideRequest) super.fallback(resourceId);
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> lock() {
    // Without @CheckResult, since the builder's own state is changed and the result does not have
    // to be used.
    return (GlideRequest) super.lock();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest) super.override(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (GlideRequest) super.placeholder(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
    return (GlideRequest) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> GlideRequest<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
    return (GlideRequest) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> signature(@NonNull Key key) {
    return (GlideRequest) super.signature(key);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
    // The multiplier must lie between 0.0 and 1.0; 0.25 on a 400-pixel view decodes to 100 pixels.
    return (GlideRequest) super.sizeMultiplier(multiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    return (GlideRequest) super.skipMemoryCache(skip);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
    return (GlideRequest) super.theme(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    // The thumbnail must share this request's transcode type, so a Drawable request cannot take a
    // Bitmap thumbnail.
    return (GlideRequest) super.thumbnail(thumbnailRequest);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (GlideRequest) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transition(
      @NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // The wildcard accepts transitions written for any supertype of the transcode type.
    return (GlideRequest) super.transition(transitionOptions);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequest) super.useAnimationPool(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
    return (GlideRequest) super.apply(options);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    return (GlideRequest) super.error(drawable);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    // Returns a separate GlideRequest, so changing the clone leaves this builder as it was.
    return (GlideRequest) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
    return (GlideRequest) super.error(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // The model may be null; the three load overloads differ only in the declared model type, and
    // each is narrowed to GlideRequest.
    return (GlideRequest) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    return (GlideRequest) super.load(string);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
    // The resource id may be either a drawable or a raw resource, as the annotations allow.
    return (GlideRequest) super.load(resourceId);
  }
}
