/*
 * Exposes the named views of the delete/pause bottom layout as final typed fields, including five
 * constraint Groups and a Guideline alongside the buttons, icons and texts. Instances are created
 * through the static inflate and bind methods, which route through ViewDataBinding with
 * R.layout.fragment_deletepause_bottom and return the concrete subclass. That subclass fills the
 * fields through the positional constructor.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

public abstract class FragmentDeletepauseBottomBinding extends ViewDataBinding {
  /**
   * A constraint Group applies its visibility to every view it references, so changing this one
   * affects several views at once.
   */
  @NonNull
  public final Group disablePauseChange;

  @NonNull
  public final AppCompatButton dumpSpaceOffdownload;

  @NonNull
  public final AppCompatButton dumpSpaceQualitydownload;

  /**
   * A Guideline only positions constrained views and draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineDeletepause;

  @NonNull
  public final View lineViewOffdownload;

  @NonNull
  public final AppCompatButton offdownloadCancelButton;

  @NonNull
  public final ImageView offdownloadDelete;

  @NonNull
  public final AppCompatButton offdownloadDeleteButton;

  @NonNull
  public final MaterialTextView offdownloadDeleteTitle;

  @NonNull
  public final ImageView offdownloadPause;

  @NonNull
  public final MaterialTextView offdownloadTitle;

  /**
   * Like disablePauseChange, this is a Group whose visibility carries over to the views it
   * references; the same holds for the three Groups below.
   */
  @NonNull
  public final Group selectCancelDelete;

  @NonNull
  public final Group selectDeleteDownload;

  @NonNull
  public final Group selectPauseDownload;

  @NonNull
  public final Group selectQuality;

  @NonNull
  public final MaterialTextView tvOffdownloadDelete;

  @NonNull
  public final MaterialTextView tvOffdownloadPause;

  /**
   * Parameters are positional and several share a type: four AppCompatButton, five Group and four
   * MaterialTextView. A swap between two of the same type compiles but binds the wrong view.
   */
  public FragmentDeletepauseBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group disablePauseChange, AppCompatButton dumpSpaceOffdownload,
      AppCompatButton dumpSpaceQualitydownload, Guideline guidelineDeletepause,
      View lineViewOffdownload, AppCompatButton offdownloadCancelButton, ImageView offdownloadDelete,
      AppCompatButton offdownloadDeleteButton, MaterialTextView offdownloadDeleteTitle,
      ImageView offdownloadPause, MaterialTextView offdownloadTitle, Group selectCancelDelete,
      Group selectDeleteDownload, Group selectPauseDownload, Group selectQuality,
      MaterialTextView tvOffdownloadDelete, MaterialTextView tvOffdownloadPause) {
    // _localFieldCount is the number of observable fields the superclass tracks for rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.disablePauseChange = disablePauseChange;
    this.dumpSpaceOffdownload = dumpSpaceOffdownload;
    this.dumpSpaceQualitydownload = dumpSpaceQualitydownload;
    this.guidelineDeletepause = guidelineDeletepause;
    this.lineViewOffdownload = lineViewOffdownload;
    this.offdownloadCancelButton = offdownloadCancelButton;
    this.offdownloadDelete = offdownloadDelete;
    this.offdownloadDeleteButton = offdownloadDeleteButton;
    this.offdownloadDeleteTitle = offdownloadDeleteTitle;
    this.offdownloadPause = offdownloadPause;
    this.offdownloadTitle = offdownloadTitle;
    this.selectCancelDelete = selectCancelDelete;
    this.selectDeleteDownload = selectDeleteDownload;
    this.selectPauseDownload = selectPauseDownload;
    this.selectQuality = selectQuality;
    this.tvOffdownloadDelete = tvOffdownloadDelete;
    this.tvOffdownloadPause = tvOffdownloadPause;
  }

  @NonNull
  public static FragmentDeletepauseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the root is inflated without a parent and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeletepauseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentDeletepauseBottomBinding>inflateInternal(inflater, R.layout.fragment_deletepause_bottom, null, false, component);
  }

  @NonNull
  public static FragmentDeletepauseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeletepauseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking overloads are marked deprecated; the overloads without it supply the
    // default component here.
    return ViewDataBinding.<FragmentDeletepauseBottomBinding>inflateInternal(inflater, R.layout.fragment_deletepause_bottom, root, attachToRoot, component);
  }

  public static FragmentDeletepauseBottomBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_deletepause_bottom layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeletepauseBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the library's bind returns.
    return (FragmentDeletepauseBottomBinding)bind(component, view, R.layout.fragment_deletepause_bottom);
  }
}
