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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dallatia.R;

/**
 * This class holds all View objects for the corresponding layout resource file 'fragment_private_screening_see_all.xml'.
 */
public abstract class FragmentPrivateScreeningSeeAllBinding extends ViewDataBinding {
	/**
	 * Fields are final and set only by the constructor. Each refers to a view of the inflated
	 * fragment_private_screening_see_all.
	 */
	@NonNull
	public final AppBarLayout appBarLayout;
	@NonNull
	public final View emptySeeAll;
	@NonNull
	public final TextView emptyView;
	@NonNull
	public final ImageView ivBackPress;
	@NonNull
	public final LinearLayout linearLayout2;
	@NonNull
	public final LinearLayout linearLayout3;
	@NonNull
	public final LinearLayout linearLayout7;
	@NonNull
	public final RecyclerView rvSeeAll;
	@NonNull
	public final ShimmerFrameLayout shimmerSeeAllContinueWatching;
	/**
	 * shimmerSeeall is a RecyclerView and shimmerSeeAllContinueWatching is a ShimmerFrameLayout.
	 * Go by these types, not the names.
	 */
	@NonNull
	public final RecyclerView shimmerSeeall;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final MaterialTextView toolbarTitle;


	/**
	 * This constructor requires all views that are being bound.
	     */
	public FragmentPrivateScreeningSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, View emptySeeAll, TextView emptyView, ImageView ivBackPress, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout7, RecyclerView rvSeeAll, ShimmerFrameLayout shimmerSeeAllContinueWatching, RecyclerView shimmerSeeall, Toolbar toolbar, MaterialTextView toolbarTitle) {
				// Arguments are positional, and several share a type, such as the three
				// LinearLayouts and the two RecyclerViews. A caller that swaps them still compiles
				// but fills the wrong fields.
				super(_bindingComponent, _root, _localFieldCount);
				this.appBarLayout = appBarLayout;
				this.emptySeeAll = emptySeeAll;
				this.emptyView = emptyView;
				this.ivBackPress = ivBackPress;
				this.linearLayout2 = linearLayout2;
				this.linearLayout3 = linearLayout3;
				this.linearLayout7 = linearLayout7;
				this.rvSeeAll = rvSeeAll;
				this.shimmerSeeAllContinueWatching = shimmerSeeAllContinueWatching;
				this.shimmerSeeall = shimmerSeeall;
				this.toolbar = toolbar;
				this.toolbarTitle = toolbarTitle;
	}
    
	/**
	 * This method returns the ViewBinding for the provided LayoutInflater.
	* @param inflater The LayoutInflater used to inflate the Layout.
	 * @param parent An optional view to be the parent of the generated hierarchy (if attachToParent is true)
	* @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML
	* @return The ViewBinding that is associated with the Layout.
	 */
	@NonNull
	public static FragmentPrivateScreeningSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
				// Delegates with the default component, which is null unless one was registered
				// through DataBindingUtil.
				return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method LayoutInflater as well as the Data Binding Component for the provided LayoutInflater.
	* @param inflater The LayoutInflater used to inflate the Layout.
	 * @param parent An optional view to be the parent of the generated hierarchy (if attachToParent is true)
	* @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If false, parent is only used to create the correct subclass of LayoutParams for the root view in the XML
	* @param bindingComponent Binding component for the data binding.
	* @return The ViewBinding that is associated with the Layout.
	 */
	@Deprecated
	@NonNull
	public static FragmentPrivateScreeningSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
				// The result is cast from the base type. This holds as long as the layout id maps
				// to a subclass of this class.
				return ((FragmentPrivateScreeningSeeAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_private_screening_see_all, parent, attachToParent, bindingComponent));
	}
    
	/**
	 * This method returns the ViewBinding for the provided LayoutInflater.
	* @param inflater The LayoutInflater used to inflate the Layout.
	* @return The ViewBinding that is associated with the Layout.
	 */
	@NonNull
	public static FragmentPrivateScreeningSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
				// No parent is given, so this form suits callers that attach the root themselves.
				return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method returns the ViewBinding and DataBinding Component for the provided LayoutInflater.
	* @param inflater The LayoutInflater used to inflate the Layout.
	* @param bindingComponent Binding component for the data binding.
	* @return The ViewBinding that is associated with the Layout.
	 */
	@Deprecated
	@NonNull
	public static FragmentPrivateScreeningSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
				// parent is null and attachToParent is false, so the root's layout_ attributes get
				// no LayoutParams until it joins a container.
				return ((FragmentPrivateScreeningSeeAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_private_screening_see_all, null, false, bindingComponent));
	}
    
	/**
	 * This method returns the ViewBinding for the provided View and DataBindingComponent
     * @param _root The View that holds all Views belonging to this ViewBinding. This must match what is returned from 'getRoot()' of this object.
	 */
	public static FragmentPrivateScreeningSeeAllBinding bind(@NonNull View _root) {
				// Binds to a hierarchy that is already inflated instead of creating one.
				return bind(_root, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method returns the ViewBinding for the provided View and DataBindingComponent
	 * @param _root The View that holds all Views belonging to this ViewBinding. This must match what is returned from 'getRoot()' of this object.
	 * @param _bindingComponent Binding component for the data binding.
	 */
	@Deprecated
	public static FragmentPrivateScreeningSeeAllBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
				// _root must be the root of this layout, since the layout id passed here is what
				// the lookup checks against.
				return (FragmentPrivateScreeningSeeAllBinding)bind(_bindingComponent, _root, R.layout.fragment_private_screening_see_all);
	}
}
