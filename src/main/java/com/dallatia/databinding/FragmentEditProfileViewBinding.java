/*
 * Declares the view handles for the edit-profile screen and the static entry points that produce
 * them. The inflate overloads end in inflateInternal with R.layout.fragment_edit_profile_view, and
 * the bind overloads wrap a view that already exists. Each overload without a component argument
 * fills one in from DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views
 * and passes them to the constructor, which stores each in a final field, so the handles are fixed
 * once the object is built.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;
import com.dallatia.views.customview.SwitchButton;

/**
 * Abstract: the rebind logic and the work of finding each view sit in the subclass, and this class
 * only holds the results.
 */
public abstract class FragmentEditProfileViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final View divider5;

  @NonNull
  public final View dividerPlay;

  @NonNull
  public final View dividerPreview;

  @NonNull
  public final View dividerRate;

  @NonNull
  public final LinearLayout editNameLayout;

  @NonNull
  public final ImageView editProfileImage;

  @NonNull
  public final ImageView editSelectPicture;

  @NonNull
  public final LinearLayout editUploadProfile;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView maturityTxt;

  @NonNull
  public final ConstraintLayout pinLayer;

  @NonNull
  public final ConstraintLayout playLayer;

  @NonNull
  public final ConstraintLayout previewLayer;

  @NonNull
  public final ConstraintLayout ratingLayer;

  /**
   * The three SwitchButton fields use the app's own widget type from its customview package, while
   * swRate is declared as a plain ImageView.
   */
  @NonNull
  public final SwitchButton swPin;

  @NonNull
  public final SwitchButton swPlay;

  @NonNull
  public final SwitchButton swPreview;

  @NonNull
  public final ImageView swRate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView tvPinSetting;

  @NonNull
  public final MaterialTextView tvPlaySetting;

  @NonNull
  public final MaterialTextView tvPreviewSetting;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final MaterialTextView tvRatingSetting;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextInputEditText userName;

  /**
   * Parameters are in alphabetical order of field name rather than screen order, so a caller must
   * match this sequence exactly. A swapped pair of same-typed views, such as two
   * ConstraintLayouts, would still compile and store the wrong view in each field.
   */
  public FragmentEditProfileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView background, ConstraintLayout clProfile,
      View divider5, View dividerPlay, View dividerPreview, View dividerRate,
      LinearLayout editNameLayout, ImageView editProfileImage, ImageView editSelectPicture,
      LinearLayout editUploadProfile, ImageView ivBackPress, LinearLayout llConfirm,
      TextView maturityTxt, ConstraintLayout pinLayer, ConstraintLayout playLayer,
      ConstraintLayout previewLayer, ConstraintLayout ratingLayer, SwitchButton swPin,
      SwitchButton swPlay, SwitchButton swPreview, ImageView swRate, Toolbar toolbar,
      MaterialTextView toolbarTitle, MaterialTextView tvPinSetting, MaterialTextView tvPlaySetting,
      MaterialTextView tvPreviewSetting, TextView tvPrice, MaterialTextView tvRatingSetting,
      TextView tvRemove, TextInputEditText userName) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.background = background;
    this.clProfile = clProfile;
    this.divider5 = divider5;
    this.dividerPlay = dividerPlay;
    this.dividerPreview = dividerPreview;
    this.dividerRate = dividerRate;
    this.editNameLayout = editNameLayout;
    this.editProfileImage = editProfileImage;
    this.editSelectPicture = editSelectPicture;
    this.editUploadProfile = editUploadProfile;
    this.ivBackPress = ivBackPress;
    this.llConfirm = llConfirm;
    this.maturityTxt = maturityTxt;
    this.pinLayer = pinLayer;
    this.playLayer = playLayer;
    this.previewLayer = previewLayer;
    this.ratingLayer = ratingLayer;
    this.swPin = swPin;
    this.swPlay = swPlay;
    this.swPreview = swPreview;
    this.swRate = swRate;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPinSetting = tvPinSetting;
    this.tvPlaySetting = tvPlaySetting;
    this.tvPreviewSetting = tvPreviewSetting;
    this.tvPrice = tvPrice;
    this.tvRatingSetting = tvRatingSetting;
    this.tvRemove = tvRemove;
    this.userName = userName;
  }

  @NonNull
  public static FragmentEditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true the inflated tree is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the type argument.
    return ViewDataBinding.<FragmentEditProfileViewBinding>inflateInternal(inflater, R.layout.fragment_edit_profile_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false are fixed here, matching the single-argument form.
    return ViewDataBinding.<FragmentEditProfileViewBinding>inflateInternal(inflater, R.layout.fragment_edit_profile_view, null, false, component);
  }

  public static FragmentEditProfileViewBinding bind(@NonNull View view) {
    // The view should be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view being of this layout's type.
    return (FragmentEditProfileViewBinding)bind(component, view, R.layout.fragment_edit_profile_view);
  }
}
