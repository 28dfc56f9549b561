/*
 * Holds typed, final references to the views of layout_add_rating and offers static factories that
 * create or attach a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_add_rating, and each bind overload ends in
 * ViewDataBinding.bind. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Because this class is abstract, the returned object is a
 * concrete subclass, whose constructor finds the views and passes them here in a fixed order.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dallatia.R;

public abstract class LayoutAddRatingBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnRate;

  @NonNull
  public final CardView btnRateStatic;

  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final View dividerComments;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView ivEditComments;

  @NonNull
  public final ImageView ivRatingClose;

  @NonNull
  public final ImageView ivTitleImage;

  @NonNull
  public final TextInputLayout mtilComments;

  @NonNull
  public final ConstraintLayout parentComments;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvDummyHeader;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvRatingAction;

  @NonNull
  public final TextView tvSubmitRate;

  @NonNull
  public final TextView tvSubmitRateStatic;

  @NonNull
  public final TextInputEditText userFeedback;

  /**
   * Parameters are positional, so a subclass must pass views in exactly this order. For example,
   * LayoutAddRatingBindingImpl passes bindings[14], the view with R.id.btn_rate, as btnRate.
   */
  public LayoutAddRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnRate, CardView btnRateStatic, MaterialCardView cvParent, View dividerComments,
      View dummyView, ImageView ivEditComments, ImageView ivRatingClose, ImageView ivTitleImage,
      TextInputLayout mtilComments, ConstraintLayout parentComments, RatingBar rating,
      TextView textView, TextView textView5, TextView tvDummyHeader, TextView tvMovieName,
      TextView tvRatingAction, TextView tvSubmitRate, TextView tvSubmitRateStatic,
      TextInputEditText userFeedback) {
    // _localFieldCount sizes the superclass's tracking of observable fields; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRate = btnRate;
    this.btnRateStatic = btnRateStatic;
    this.cvParent = cvParent;
    this.dividerComments = dividerComments;
    this.dummyView = dummyView;
    this.ivEditComments = ivEditComments;
    this.ivRatingClose = ivRatingClose;
    this.ivTitleImage = ivTitleImage;
    this.mtilComments = mtilComments;
    this.parentComments = parentComments;
    this.rating = rating;
    this.textView = textView;
    this.textView5 = textView5;
    this.tvDummyHeader = tvDummyHeader;
    this.tvMovieName = tvMovieName;
    this.tvRatingAction = tvRatingAction;
    this.tvSubmitRate = tvSubmitRate;
    this.tvSubmitRateStatic = tvSubmitRateStatic;
    this.userFeedback = userFeedback;
  }

  @NonNull
  public static LayoutAddRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not provide one; the deprecated overload does
    // the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only if attachToRoot is true.
    // The cast assumes the binding it returns belongs to this layout.
    return (LayoutAddRatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAddRatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_rating, null, false, component);
  }

  public static LayoutAddRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from layout_add_rating; the layout id tells
    // ViewDataBinding which binding class to build.
    return (LayoutAddRatingBinding)ViewDataBinding.bind(component, view, R.layout.layout_add_rating);
  }
}
