package com.velveza.aidata.phone.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * A Glide extension that allows applications to extend {@link RequestManager}.
 */
// All public RequestManager methods that return a RequestBuilder are overridden here to
// return a GlideRequest, so callers can use any public RequestManager method on GlideRequests.
public class GlideRequests extends RequestManager {
  /**
   * Bound to a lifecycle, so requests made here follow the owner's start, stop and destroy events.
   */
  public GlideRequests(@NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode,
      @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  @Override
  public  <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Every typed request made by this manager goes through here, which makes all of them
    // GlideRequest.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions defaultOptions) {
    return (GlideRequests) super.applyDefaultRequestOptions(defaultOptions);
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions overrideOptions) {
    // Stored options are always GlideOptions; plain options are wrapped first.
    if (overrideOptions instanceof GlideOptions) {
      super.setRequestOptions(overrideOptions);
    } else {
      // Plain RequestOptions are wrapped in GlideOptions so the stored options keep the extended
      // type.
      super.setRequestOptions(new GlideOptions().apply(overrideOptions));
    }
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions defaultOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(defaultOptions);
  }

  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    // The cast holds because the parent builds the request through as(), which returns a
    // GlideRequest.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  // Overridden to return a more specific type.
  @Deprecated
  @SuppressWarnings("deprecation")
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(@Nullable Object model) {
    // Loading without asX() gives a Drawable request.
    return (GlideRequest<Drawable>) super.load(model);
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  // Overridden to return a more specific type.
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }
}
