/*
 * Extends Glide's request builder so that every option, transformation, listener and load call
 * hands back a GlideRequest instead of the base type, which keeps long call chains typed. Each
 * override only delegates to the base method and casts the result, so behaviour is the base
 * class's. The casts rely on the base methods returning this builder or a copy of the same runtime
 * class. New requests come from GlideRequests.as through the four-argument constructor, while the
 * two-argument constructor copies an existing builder, as the download-only path does.
 */
package com.velveza.aidata.phone.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Provides a {@link RequestBuilder} API that allows applications to extend {@link GlideOptions}.
 *
 * @param <TranscodeType> The type of resource that will be transcoded from the decoded and
 *                        downsampled original data (for example, {@link android.graphics.Bitmap} or
 *                        {@link android.graphics.drawable.Drawable}).
 */
// All public methods from RequestBuilder are overridden here to return GlideRequest instead,
// so that callers can chain any RequestBuilder method on a GlideRequest.
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {

  // Casting necessary to avoid generic type incompatibilities in return types.
  @SuppressWarnings("unchecked")
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // Builds a File-typed request that starts from this request's settings and then applies the
    // inherited download-only option set, so the copy loads to a file rather than to the transcode
    // type.
    return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  // Used when calling something like GlideRequest<Drawable> d = glideRequests
  // .as(Drawable.class); and by GlideRequest#clone().
  @SuppressWarnings("unchecked")
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
      @NonNull RequestBuilder<?> other) {
    // Copies the state of the given builder into a new request with a different transcode class;
    // getDownloadOnlyRequest uses it with File.class.
    super(transcodeClass, other);
  }

  // Used when a GlideRequests instance creates a new request.
  @SuppressWarnings("unchecked")
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    // GlideRequests.as calls this with itself as the request manager, so requests made through as
    // are GlideRequest instances.
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // The annotation limits the multiplier to 0.0 through 1.0 of the target size; with 0.5 and a
    // 200 by 100 target, the image loads at 100 by 50.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    // With true, source loads run on an executor with no fixed thread limit rather than the
    // default source pool.
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
    // With true, the request runs on the separate executor Glide keeps for animated resources.
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    // With true, the request is served only from memory or disk cache and fails instead of
    // fetching the source.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    // Chooses which data, source or decoded, is written to the disk cache for this request.
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> priority(Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    // placeholder shows while loading, fallback when the model is null and error when the load
    // fails; each comes in a resource-id and a Drawable form.
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.fallback(resourceId);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    // Only the memory cache is bypassed; disk caching is set separately through diskCacheStrategy.
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Fixes the decoded size in pixels, for example 300 by 200, instead of taking it from the
    // target view.
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> override(int size) {
    // The single-value form uses the same number for width and height, so 128 means 128 by 128.
    return (GlideRequest<TranscodeType>) super.override(size);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> signature(Key key) {
    // The key is mixed into the cache key, so changing it makes a cached result for the same model
    // miss.
    return (GlideRequest<TranscodeType>) super.signature(key);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
    // The type parameter Y ties the value to the option, so an Option<Integer> only accepts an
    // Integer.
    return (GlideRequest<TranscodeType>) super.set(option, y);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> decode(Class<?> clazz) {
    return (GlideRequest<TranscodeType>) super.decode(clazz);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> encodeQuality(int quality) {
    return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
    // The time is in microseconds, so 2000000 asks for the frame at two seconds into a video.
    return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
    // Sets the bitmap configuration decoders prefer, such as ARGB_8888 or RGB_565.
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    // Keeps decoders from producing hardware bitmaps for this request.
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> timeout(int value) {
    return (GlideRequest<TranscodeType>) super.timeout(value);
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // Each optional variant below applies its transformation only to resource types it can handle
    // and skips the rest, while the matching plain variant makes the transformation required for
    // the request.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }


  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
    // Several transformations are applied one after another in the given order.
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  /**
   * {@inheritDoc}
   */

  @CheckResult
  @Deprecated
  @Override
  public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
    // Deprecated form of the varargs transform, taking the same arguments.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    // Removes transformations set earlier in the chain for this request.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  /**
   * {@inheritDoc}
   */
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
    // Merges the given options into this request; values set in requestOptions replace matching
    // values already on the builder.
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // The transition runs when the resource is set on its target; its type must accept
    // TranscodeType.
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
    // listener replaces any listeners added before, while addListener below keeps them and appends
    // one more.
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
    // The error builder is started only when this request fails, and its result is shown in place
    // of the failed one.
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailBuilder) {
    // The thumbnail request runs alongside the main one and is shown until the main result
    // arrives.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailBuilder);
  }

  /**
   * {@inheritDoc}
   */
  @SafeVarargs
  @SuppressWarnings("varargs")
  @Override
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... builders) {
    // Java allows @SafeVarargs only on final, static or private methods, which is why this
    // override is final and cannot be overridden again.
    return (GlideRequest<TranscodeType>) super.thumbnail(builders);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    // Loads the same model at a fraction of the size as the thumbnail, for example 0.1 for a tenth
    // of the width and height.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // The load overloads differ only in model type; the Object form takes any model Glide has a
    // loader for.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    // The id may name a raw or a drawable resource, as both annotations allow.
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  /**
   * {@inheritDoc}
   */
  @Deprecated
  @Override
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GlideRequest<TranscodeType> clone() {
    // Returns a separate copy, so options set on the copy do not change this builder; the cast
    // holds because Object.clone keeps the runtime class.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
