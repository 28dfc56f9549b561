/*
 * Exposes the views of the home_page_banner layout as final fields: three ConstraintLayouts, three
 * ImageViews, two MaterialTextViews and a RelativeLayout. Static factories inflate the layout or
 * bind to a view already inflated from it. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to their component twins, which hand
 * R.layout.home_page_banner to ViewDataBinding. A concrete subclass supplies the views through the
 * constructor.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class HomePageBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerParent;

  @NonNull
  public final ConstraintLayout cvPlayTriler;

  @NonNull
  public final ImageView ivMovieTitleImage;

  @NonNull
  public final ImageView ivStudioImage;

  @NonNull
  public final MaterialTextView movieTitleName;

  @NonNull
  public final RelativeLayout nameSection;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ConstraintLayout rlMovieTitleImage;

  @NonNull
  public final MaterialTextView tvStdioName;

  /**
   * Arguments of the same type can be swapped without a compile error and would then fill the
   * wrong field, so the subclass must keep this order. This applies to the three
   * ConstraintLayouts, the three ImageViews and the two MaterialTextViews.
   */
  public HomePageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerParent, ConstraintLayout cvPlayTriler, ImageView ivMovieTitleImage,
      ImageView ivStudioImage, MaterialTextView movieTitleName, RelativeLayout nameSection,
      ImageView posterImage, ConstraintLayout rlMovieTitleImage, MaterialTextView tvStdioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerParent = bannerParent;
    this.cvPlayTriler = cvPlayTriler;
    this.ivMovieTitleImage = ivMovieTitleImage;
    this.ivStudioImage = ivStudioImage;
    this.movieTitleName = movieTitleName;
    this.nameSection = nameSection;
    this.posterImage = posterImage;
    this.rlMovieTitleImage = rlMovieTitleImage;
    this.tvStdioName = tvStdioName;
  }

  @NonNull
  public static HomePageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root may be null and only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageBannerBinding>inflateInternal(inflater, R.layout.home_page_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached banner whose getRoot() the caller must add to a parent, as with an
    // adapter item.
    return ViewDataBinding.<HomePageBannerBinding>inflateInternal(inflater, R.layout.home_page_banner, null, false, component);
  }

  public static HomePageBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id back to this class.
    return (HomePageBannerBinding)bind(component, view, R.layout.home_page_banner);
  }
}
