/*
 * Gives typed access to the views of the Paytm payment layout: the pay button, logo image,
 * selection highlight, card container and notes text. Instances come from an inflate overload,
 * which inflates R.layout.fragment_paytm, or from bind on a view that is already inflated. Both
 * routes go through ViewDataBinding, which builds the concrete subclass and passes the found views
 * to the constructor. Each overload without a component forwards with
 * DataBindingUtil.getDefaultComponent().
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.R;

public abstract class FragmentPaytmBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonPayPaytm;

  @NonNull
  public final ImageView paytmImageView;

  @NonNull
  public final RelativeLayout paytmPay;

  @NonNull
  public final ImageView selectedPaytmHighlght;

  @NonNull
  public final ConstraintLayout tvPaytmCard;

  @NonNull
  public final TextView tvPaytmNotes;

  /**
   * Each argument is stored unchanged in the field of the same name, so a subclass must match this
   * order. Swapping paytmImageView and selectedPaytmHighlght, which are both ImageViews, would
   * compile and then show the wrong view.
   */
  public FragmentPaytmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonPayPaytm, ImageView paytmImageView, RelativeLayout paytmPay,
      ImageView selectedPaytmHighlght, ConstraintLayout tvPaytmCard, TextView tvPaytmNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPayPaytm = buttonPayPaytm;
    this.paytmImageView = paytmImageView;
    this.paytmPay = paytmPay;
    this.selectedPaytmHighlght = selectedPaytmHighlght;
    this.tvPaytmCard = tvPaytmCard;
    this.tvPaytmNotes = tvPaytmNotes;
  }

  @NonNull
  public static FragmentPaytmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPaytmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the layout is added to root. If it is false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentPaytmBinding>inflateInternal(inflater, R.layout.fragment_paytm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaytmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPaytmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentPaytmBinding>inflateInternal(inflater, R.layout.fragment_paytm, null, false, component);
  }

  public static FragmentPaytmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPaytmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_paytm.
    return (FragmentPaytmBinding)bind(component, view, R.layout.fragment_paytm);
  }
}
