/*
 * Holds typed references to the widgets of the fragment_search layout and offers static factories
 * that either inflate that layout or wrap a view that already holds it. Each factory ends in a
 * ViewDataBinding helper, inflateInternal or bind, and that helper returns the concrete subclass
 * whose constructor fills the public fields. Overloads without a component first fetch
 * DataBindingUtil's default component and forward it, so a registered default applies unless a
 * caller passes its own.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dallatia.R;

/**
 * Abstract, so callers obtain a concrete subclass through the inflate and bind factories below
 * instead of constructing one directly.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allSelector;

  @NonNull
  public final RadioButton audioSelector;

  @NonNull
  public final RadioButton channelSelector;

  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView icVoice;

  @NonNull
  public final ImageView icVoiceClose;

  @NonNull
  public final ImageView imageSpeckAgain;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout ivVoiceText;

  @NonNull
  public final LottieAnimationView listeningView;

  @NonNull
  public final RadioButton liveSelector;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvTrendingTitles;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final ConstraintLayout searchListenerView;

  @NonNull
  public final ConstraintLayout searchListenerViewError;

  @NonNull
  public final LinearLayout searchTitleParent;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final HorizontalScrollView selectorLayout;

  @NonNull
  public final RadioButton seriesSelector;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout trendingListParent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtVoice1;

  @NonNull
  public final TextView txtVoice2;

  @NonNull
  public final RadioButton videoSelector;

  /**
   * Receives views the subclass has already cast, in this fixed parameter order. Swapping two
   * arguments of the same type, such as two RadioButtons, still compiles but wires the wrong
   * widget to the field.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allSelector, RadioButton audioSelector, RadioButton channelSelector,
      View emptyView, AppCompatEditText etSearch, ImageView icVoice, ImageView icVoiceClose,
      ImageView imageSpeckAgain, ImageView ivClearText, LinearLayout ivVoiceText,
      LottieAnimationView listeningView, RadioButton liveSelector, RadioGroup radioGroup,
      RelativeLayout rlSearchLayout, RecyclerView rvSearch, RecyclerView rvTrendingTitles,
      RelativeLayout searchBar, ConstraintLayout searchListenerView,
      ConstraintLayout searchListenerViewError, LinearLayout searchTitleParent,
      ConstraintLayout searchView, HorizontalScrollView selectorLayout,
      RadioButton seriesSelector, Toolbar toolbar, ConstraintLayout trendingListParent,
      TextView tvTitle, TextView txtVoice1, TextView txtVoice2, RadioButton videoSelector) {
    // The superclass keeps the component, the root view and the number of observable local fields.
    // The subclasses shown pass 0 here, matching their onFieldChange, which never reacts.
    super(_bindingComponent, _root, _localFieldCount);
    this.allSelector = allSelector;
    this.audioSelector = audioSelector;
    this.channelSelector = channelSelector;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.icVoice = icVoice;
    this.icVoiceClose = icVoiceClose;
    this.imageSpeckAgain = imageSpeckAgain;
    this.ivClearText = ivClearText;
    this.ivVoiceText = ivVoiceText;
    this.listeningView = listeningView;
    this.liveSelector = liveSelector;
    this.radioGroup = radioGroup;
    this.rlSearchLayout = rlSearchLayout;
    this.rvSearch = rvSearch;
    this.rvTrendingTitles = rvTrendingTitles;
    this.searchBar = searchBar;
    this.searchListenerView = searchListenerView;
    this.searchListenerViewError = searchListenerViewError;
    this.searchTitleParent = searchTitleParent;
    this.searchView = searchView;
    this.selectorLayout = selectorLayout;
    this.seriesSelector = seriesSelector;
    this.toolbar = toolbar;
    this.trendingListParent = trendingListParent;
    this.tvTitle = tvTitle;
    this.txtVoice1 = txtVoice1;
    this.txtVoice2 = txtVoice2;
    this.videoSelector = videoSelector;
  }

  /**
   * Inflates fragment_search and adds it to root only when attachToRoot is true. Root may be null,
   * in which case no parent layout params are applied to the new root view.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id and the caller's component to inflateInternal. A null component is
   * accepted, and it is what the shorter overloads forward when no default component has been set.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root carries no container layout params until the
   * caller attaches it somewhere.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, with an explicit component. The null root and false attach flag
   * are fixed.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Wraps a view that already holds the fragment_search hierarchy instead of inflating a new one.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from the fragment_search
    // layout.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
