/*
 * Wraps the sheet_select_profile_picture layout, whose root is itself the identified
 * viewParentSelectProfile container. It exposes the ConstraintLayout sections named for camera,
 * gallery and delete, plus their image and text views, as final fields. Inflate overloads build
 * the tree and binding together, and bind overloads attach a binding to an existing tree. In both
 * cases a subclass passes the found views into the constructor.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class SheetSelectProfilePictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final MaterialTextView materialTextView28;

  @NonNull
  public final MaterialTextView materialTextView31;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final ConstraintLayout selectCamera;

  @NonNull
  public final ConstraintLayout selectDelete;

  @NonNull
  public final ConstraintLayout selectGallery;

  /**
   * Unlike the other bindings, this one stores its root as a field, because the root view carries
   * an id.
   */
  @NonNull
  public final ConstraintLayout viewParentSelectProfile;

  /**
   * Views arrive in field-name order and are stored after the base class records the component,
   * root and field count.
   */
  public SheetSelectProfilePictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView10, ImageView imageView9,
      MaterialTextView materialTextView28, MaterialTextView materialTextView31,
      ImageView removeImage, ConstraintLayout selectCamera, ConstraintLayout selectDelete,
      ConstraintLayout selectGallery, ConstraintLayout viewParentSelectProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.materialTextView28 = materialTextView28;
    this.materialTextView31 = materialTextView31;
    this.removeImage = removeImage;
    this.selectCamera = selectCamera;
    this.selectDelete = selectDelete;
    this.selectGallery = selectGallery;
    this.viewParentSelectProfile = viewParentSelectProfile;
  }

  @NonNull
  public static SheetSelectProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the root argument only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetSelectProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the two-argument one below name sheet_select_profile_picture for
    // inflation.
    return ViewDataBinding.<SheetSelectProfilePictureBinding>inflateInternal(inflater, R.layout.sheet_select_profile_picture, root, attachToRoot, component);
  }

  @NonNull
  public static SheetSelectProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the sheet's root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetSelectProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetSelectProfilePictureBinding>inflateInternal(inflater, R.layout.sheet_select_profile_picture, null, false, component);
  }

  public static SheetSelectProfilePictureBinding bind(@NonNull View view) {
    // Expects the root of an existing sheet_select_profile_picture tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetSelectProfilePictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the concrete binding by layout id; the cast holds only for a view from
    // this layout.
    return (SheetSelectProfilePictureBinding)bind(component, view, R.layout.sheet_select_profile_picture);
  }
}
