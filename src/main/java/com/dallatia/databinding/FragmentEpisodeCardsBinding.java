/*
 * Holds the views of the episode-cards screen and offers static ways to create it. The inflate
 * overloads inflate R.layout.fragment_episode_cards through inflateInternal, the bind overloads
 * wrap an already inflated view, and each form lacking a component uses
 * DataBindingUtil.getDefaultComponent(). The subclass finds the views, and the constructor stores
 * each in a final field.
 */
package com.dallatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.R;

public abstract class FragmentEpisodeCardsBinding extends ViewDataBinding {
  /**
   * Receives slot 0 from the subclass, which is the root view of the layout itself.
   */
  @NonNull
  public final LinearLayoutCompat parentEpisodes;

  @NonNull
  public final RecyclerView rvEpisodeCards;

  @NonNull
  public final ImageView seasonDropdownIcon;

  @NonNull
  public final AppCompatSpinner spSeason;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final AppCompatTextView tvEpisodesCount;

  @NonNull
  public final AppCompatTextView tvSeriesName;

  /**
   * Parameters follow alphabetical field order, so the caller must pass the views in this
   * sequence. Both text views share a type, so swapping them would still compile.
   */
  public FragmentEpisodeCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat parentEpisodes, RecyclerView rvEpisodeCards, ImageView seasonDropdownIcon,
      AppCompatSpinner spSeason, LinearLayout spinnerLayout, AppCompatTextView tvEpisodesCount,
      AppCompatTextView tvSeriesName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentEpisodes = parentEpisodes;
    this.rvEpisodeCards = rvEpisodeCards;
    this.seasonDropdownIcon = seasonDropdownIcon;
    this.spSeason = spSeason;
    this.spinnerLayout = spinnerLayout;
    this.tvEpisodesCount = tvEpisodesCount;
    this.tvSeriesName = tvSeriesName;
  }

  @NonNull
  public static FragmentEpisodeCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodeCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEpisodeCardsBinding>inflateInternal(inflater, R.layout.fragment_episode_cards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpisodeCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEpisodeCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEpisodeCardsBinding>inflateInternal(inflater, R.layout.fragment_episode_cards, null, false, component);
  }

  public static FragmentEpisodeCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodeCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from this layout, so the binding found for it is of this type.
    return (FragmentEpisodeCardsBinding)bind(component, view, R.layout.fragment_episode_cards);
  }
}
