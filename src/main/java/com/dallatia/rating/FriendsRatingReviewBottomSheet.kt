/*
 * Shows friends' ratings and comments for one title in a bottom-sheet dialog, with a star filter
 * and paged loading. newInstance packs the title's id, type, name, image and rating into
 * arguments, and onCreate copies them into fields. onViewCreated builds the view model, starts
 * observing it, asks for the first page and wires up the filter drop-down. Each result reaches
 * ratingResponse through LiveData, which fills the adapter and moves the page counter. onPaginate
 * then requests the next page with the same filter. pageNumber, totalPage and filterPosition are
 * shared by the filter handlers, the response handler and onPaginate, and each new filter resets
 * them.
 */
package com.dallatia.rating

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.LayoutFriendsRatingReviewBinding
import com.dallatia.extentions.setImageResource as setImageResourceExt
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.shodetailpage.view.DetailPageBaseView

class FriendsRatingReviewBottomSheet : BottomSheetDialogFragment(), OnScrollPagination {

    private lateinit var viewModel: RatingViewModel
    private lateinit var viewModelFactory: RatingViewModelFactory
    /**
     * Filled once in onCreate from the fragment arguments; titleName and titleImage feed the
     * header, and masterId is the id sent with every ratings request.
     */
    private var masterId: String? = null
    private var shoType: String? = null
    private var titleName: String? = null
    private var titleImage: String? = null
    /**
     * Starts as the rating passed to newInstance and is replaced by the friends' overall rating
     * from each non-empty response.
     */
    private var ratingCount:String?=null
    /**
     * Page count from the last non-empty response; onPaginate compares pageNumber against it.
     */
    private var totalPage: Int = 0
    /**
     * Next page to request; reset to 1 whenever the filter changes.
     */
    private var pageNumber: Int = 1
    /**
     * Star filter sent with paged requests: "" for all ratings, or "1" to "5".
     */
    private var filterPosition: String = ""
    /**
     * Last seen orientation and night mode, compared in onConfigurationChanged to decide whether
     * the view must be rebuilt.
     */
    private var defaultOrientationConfiguration:Int = Configuration.ORIENTATION_PORTRAIT
    private var defaultNightMode = Configuration.UI_MODE_NIGHT_UNDEFINED
    private lateinit var friendsAdapter: FriendsRatingAdapter
    /**
     * Internal rather than private, so other code in the module can reach the sheet's views.
     */
    internal lateinit var addRatingBinding: LayoutFriendsRatingReviewBinding

    companion object {
        /**
         * Argument keys shared by newInstance and onCreate; the rating passed to newInstance is
         * stored under TOTALRATING.
         */
        const val MASTER_ID = "masterid"
        const val SHO_TYPE = "shotype"
        const val MOVIE_NAME = "name"
        const val TITLE_IMAGE = "titleImage"
        const val AUDIENCETOTALRATING = "audiencetotalrating"
        const val TOTALRATING = "totalrating"
        /**
         * Always returns a new instance despite the nullable return type; null id or type values
         * are stored as they are.
         */
        fun newInstance(
            id: String?,
            shoType: String?,
            title: String,
            image: String,
            audienceRating: String
        ): FriendsRatingReviewBottomSheet? {
            val friendsRatingDialog = FriendsRatingReviewBottomSheet()
            val bundle = Bundle()
            bundle.putString(MASTER_ID, id)
            bundle.putString(SHO_TYPE, shoType)
            bundle.putString(MOVIE_NAME, title)
            bundle.putString(TITLE_IMAGE, image)
            bundle.putString(TOTALRATING, audienceRating)
            friendsRatingDialog.arguments = bundle
            return friendsRatingDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for RatingDialogStyle to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
        // Records the starting configuration so later changes can be told apart from the initial
        // state.
        defaultOrientationConfiguration = resources.configuration.orientation
        defaultNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // toString on a missing argument gives the text "null", so these fields are non-null from
        // here on and the masterId?.let calls below always run.
        masterId = arguments?.getString(MASTER_ID).toString()
        shoType = arguments?.getString(SHO_TYPE).toString()
        titleName = arguments?.getString(MOVIE_NAME).toString()
        titleImage = arguments?.getString(TITLE_IMAGE).toString()
        ratingCount = arguments?.getString(TOTALRATING).toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        addRatingBinding = LayoutFriendsRatingReviewBinding.inflate(inflater, container, false)
        // The listener is set on the dialog before it is shown; posting to the Handler defers the
        // lookup until the show callback has returned.
        dialog?.setOnShowListener {
            Handler().post {
                val bottomSheetDialog = dialog as? BottomSheetDialog
                val bottomSheetLayout =
                    bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                // bottomSheetLayout is the bottom sheet layout element;
                // we get this element and fully expand the collapsed state.
                if (bottomSheetLayout != null) {
                    // Opens the sheet fully instead of at its collapsed peek height.
                    BottomSheetBehavior.from(bottomSheetLayout).state = BottomSheetBehavior.STATE_EXPANDED
                }
                if (bottomSheetLayout != null) {
                    val bottomSheet = BottomSheetBehavior.from(bottomSheetLayout)
                    // Dragging makes the sheet fill the parent and reveals the close icon; hiding
                    // it by swipe dismisses the fragment, which in turn notifies the detail page
                    // through onDismiss.
                    bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                BottomSheetBehavior.STATE_DRAGGING -> {
                                    val layoutParams = bottomSheet.layoutParams
                                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                    AnimationUtils.loadAnimation(
                                        context,
                                        R.anim.slide_up_login
                                    )
                                    bottomSheet.layoutParams = layoutParams
                                    addRatingBinding.ivRatingClose.visibility = View.VISIBLE
                                }
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    dismiss()
                                }

                                else -> {}
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {

                        }
                    })
                }
            }
        }
        // Tapping outside cancels the dialog, which also ends in onDismiss.
        dialog?.setCanceledOnTouchOutside(true)
        return addRatingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelFactory = RatingViewModelFactory()
        // The view model is scoped to this fragment, so it survives the detach and attach done on
        // a night-mode change.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RatingViewModel::class.java)
        // The shimmer is shown before the first request; the loading LiveData observed next turns
        // it on and off after that.
        startMyFriendsShimmer()
        initRatingObserver()
        if (requireContext().let { Utils.isNetConnected(it) }) {
            // First load: no filter, page 1 and the true flag, the same arguments the "all
            // ratings" option uses.
            masterId?.let { viewModel.hitFriendsRatingsCommentsResponse(it, 10, "",true,1) }
        }else{
            stopMyFriendsShimmer()
            snackBarBuilder(context, "failure", resources.getString(R.string.msg_no_internet))
        }

        // Header image and name come straight from the arguments, not from the response.
        Utils().updateImageUsingGlide(titleImage,addRatingBinding.ivRatingMovieName)
        addRatingBinding.tvRatingMovieName.text=titleName
        addRatingBinding.ivRatingClose.setOnClickListener {
            dismiss()
        }

        addRatingBinding.rvRatingList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // The adapter starts empty and gets the view model and this fragment, which implements
        // OnScrollPagination.
        friendsAdapter = context?.let { FriendsRatingAdapter(it, arrayListOf(),viewModel,this) }!!

        addRatingBinding.rvRatingList.adapter = friendsAdapter

        // Toggles the option list and swaps the frame background and arrow icon to match its open
        // or closed state.
        addRatingBinding.cvDropDown.setOnClickListener {
            if (addRatingBinding.parentDropDownList.visibility != View.GONE) {
                addRatingBinding.parentDropDownList.visibility = View.GONE
                addRatingBinding.cvDropDown.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.spinner_drop_down_background
                    )
                addRatingBinding.ivDropDown.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                addRatingBinding.parentDropDownList.visibility = View.VISIBLE
                addRatingBinding.cvDropDown.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.spinner_border)
                addRatingBinding.ivDropDown.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
            }

            // Hides the option that matches the current selection text, so the open list offers
            // only the other choices; for example, with "three star" selected, the all, one, two,
            // four and five options are shown.
            if(addRatingBinding.tvDropDownText.text == activity?.getString(R.string.all_ratings)){
                addRatingBinding.tvAllRatingsStatic.isVisible=false
                addRatingBinding.tvOneStarStatic.isVisible=true
                addRatingBinding.tvTwoStarStatic.isVisible=true
                addRatingBinding.tvThreeStarStatic.isVisible=true
                addRatingBinding.tvFourStarStatic.isVisible=true
                addRatingBinding.tvFiveStarStatic.isVisible=true
            }
            else if(addRatingBinding.tvDropDownText.text == activity?.getString(R.string.one_star)){
                addRatingBinding.tvAllRatingsStatic.isVisible=true
                addRatingBinding.tvOneStarStatic.isVisible=false
                addRatingBinding.tvTwoStarStatic.isVisible=true
                addRatingBinding.tvThreeStarStatic.isVisible=true
                addRatingBinding.tvFourStarStatic.isVisible=true
                addRatingBinding.tvFiveStarStatic.isVisible=true
            }
            else if(addRatingBinding.tvDropDownText.text == activity?.getString(R.string.two_star)){
                addRatingBinding.tvTwoStarStatic.isVisible=false
                addRatingBinding.tvAllRatingsStatic.isVisible=true
                addRatingBinding.tvOneStarStatic.isVisible=true
                addRatingBinding.tvThreeStarStatic.isVisible=true
                addRatingBinding.tvFourStarStatic.isVisible=true
                addRatingBinding.tvFiveStarStatic.isVisible=true
            }
            else if(addRatingBinding.tvDropDownText.text == activity?.getString(R.string.three_star)){
                addRatingBinding.tvThreeStarStatic.isVisible=false
                addRatingBinding.tvFourStarStatic.isVisible=true
                addRatingBinding.tvTwoStarStatic.isVisible=true
                addRatingBinding.tvAllRatingsStatic.isVisible=true
                addRatingBinding.tvOneStarStatic.isVisible=true
                addRatingBinding.tvFiveStarStatic.isVisible=true
            }
            else if(addRatingBinding.tvDropDownText.text == activity?.getString(R.string.four_star)){
                addRatingBinding.tvFourStarStatic.isVisible=false
                addRatingBinding.tvTwoStarStatic.isVisible=true
                addRatingBinding.tvAllRatingsStatic.isVisible=true
                addRatingBinding.tvOneStarStatic.isVisible=true
                addRatingBinding.tvThreeStarStatic.isVisible=true
                addRatingBinding.tvFiveStarStatic.isVisible=true
            }
            else if(addRatingBinding.tvDropDownText.text == activity?.getString(R.string.five_star)){
                addRatingBinding.tvFiveStarStatic.isVisible=false
                addRatingBinding.tvTwoStarStatic.isVisible=true
                addRatingBinding.tvAllRatingsStatic.isVisible=true
                addRatingBinding.tvOneStarStatic.isVisible=true
                addRatingBinding.tvThreeStarStatic.isVisible=true
                addRatingBinding.tvFourStarStatic.isVisible=true
            }

        }

        // Resets to unfiltered page 1 and clears the adapter before the request; with no network,
        // only the label changes and a snackbar appears.
        addRatingBinding.tvAllRatingsStatic.setOnClickListener {
            addRatingBinding.tvDropDownText.text = activity?.getString(R.string.all_ratings)
            addRatingBinding.parentDropDownList.visibility = View.GONE
            // The list is cleared only when a request is sent, so the old rows stay on screen
            // while offline.
            if (requireContext().let { Utils.isNetConnected(it) }) {
                friendsAdapter.clearData()
                pageNumber = 1
                filterPosition = ""
                masterId?.let { id -> viewModel.hitFriendsRatingsCommentsResponse(id, 10, "",true,1) }
            }else{
                snackBarBuilder(context, "failure", resources.getString(R.string.msg_no_internet))
            }
            addRatingBinding.cvDropDown.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.spinner_drop_down_background)
            addRatingBinding.ivDropDown.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
        }
        // Each star option sets the label text first, because the drop-down toggle decides which
        // option to hide by comparing against that text.
        addRatingBinding.tvFiveStarStatic.setOnClickListener {
            addRatingBinding.tvDropDownText.text = activity?.getString(R.string.five_star)
            setDropDown("5")
        }
        addRatingBinding.tvFourStarStatic.setOnClickListener {
            addRatingBinding.tvDropDownText.text = activity?.getString(R.string.four_star)
            setDropDown("4")
        }
        addRatingBinding.tvThreeStarStatic.setOnClickListener {
            addRatingBinding.tvDropDownText.text = activity?.getString(R.string.three_star)
            setDropDown("3")
        }
        addRatingBinding.tvTwoStarStatic.setOnClickListener {
            addRatingBinding.tvDropDownText.text = activity?.getString(R.string.two_star)
            setDropDown("2")
        }
        addRatingBinding.tvOneStarStatic.setOnClickListener {
            addRatingBinding.tvDropDownText.text = activity?.getString(R.string.one_star)
            setDropDown("1")
        }
    }

    /**
     * A change between portrait and landscape is only recorded. A change of night mode to the
     * other defined value detaches and reattaches the fragment, so its view is rebuilt with the
     * new theme.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val currentNightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // The orientation branch is checked first, so if orientation and night mode change in the
        // same call, only the orientation is recorded.
        if (defaultOrientationConfiguration != newConfig.orientation &&
            (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        ) {
            defaultOrientationConfiguration = newConfig.orientation
        } else if ((currentNightMode == Configuration.UI_MODE_NIGHT_NO ||
            currentNightMode == Configuration.UI_MODE_NIGHT_YES) && currentNightMode != defaultNightMode
        ) {
            // Saving the new mode first means a repeat callback with the same mode does not
            // rebuild the view again.
            defaultNightMode = currentNightMode
            // The detach and attach run as two separate transactions; the attach recreates the
            // view, which re-runs onViewCreated with its first load.
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        }
    }

    /**
     * Shared by the one to five star options: it closes the list, and when online it clears the
     * adapter, resets paging to page 1 and stores the filter for onPaginate.
     */
    private fun setDropDown(filter: String) {
        addRatingBinding.parentDropDownList.visibility = View.GONE
        if (requireContext().let { Utils.isNetConnected(it) }) {
            friendsAdapter.clearData()
            pageNumber = 1
            filterPosition = filter
            // Only "1" to "5" send a request; any other value still clears the adapter and resets
            // the page but sends nothing.
            when (filter) {
                "1" ->
                    masterId?.let { viewModel.hitFriendsRatingsCommentsResponse(it, 10, "1",true,1) }
                "2" ->
                    masterId?.let { viewModel.hitFriendsRatingsCommentsResponse(it, 10, "2",true,1) }
                "3" ->
                    masterId?.let { viewModel.hitFriendsRatingsCommentsResponse(it, 10, "3",true,1) }
                "4" ->
                    masterId?.let { viewModel.hitFriendsRatingsCommentsResponse(it, 10, "4",true,1) }
                "5" ->
                    masterId?.let { viewModel.hitFriendsRatingsCommentsResponse(it, 10, "5",true,1) }
            }
        }else{
            snackBarBuilder(context, "failure", resources.getString(R.string.msg_no_internet))
        }

        // The closed-state background and down arrow are restored whether or not a request was
        // sent.
        addRatingBinding.cvDropDown.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.spinner_drop_down_background)
        addRatingBinding.ivDropDown.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
    }

    private fun initRatingObserver() {
        // Drives the shimmer from the view model's loading state; true shows it and hides the list
        // and empty view, any other value hides it and shows the list.
        viewModel.getLoadingStatus().observe(viewLifecycleOwner, Observer {
            if(it == true){
                startMyFriendsShimmer()
            }else{
                stopMyFriendsShimmer()
            }

        })
        // A result counts as success only when the wrapped response reports code 200. Other
        // results show the wrapped response's message when the status is ERROR, or else the
        // resource's own message.
        viewModel.getFriendsListCommentsResponse().observe(viewLifecycleOwner, Observer {
            if (it != null && it.errorResponse?.code() == 200) {
                ratingResponse(it)
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                val errorMessage = it.errorResponse?.message()
                snackBarBuilder(context, "failed", errorMessage)
            } else if (it.message != null) {
                val message = it.message
                snackBarBuilder(context, "failed", message)
            }
        })
    }

    /**
     * Handles a 200 response: when the body's error flag is false and resData has items, it
     * updates the header, paging and adapter; empty data shows the empty view, and an error flag
     * shows the body's message.
     */
    private fun ratingResponse(resource: Resource<DetailsResponse>) {
        if (resource.errorResponse?.body()?.error == false) {
            if ((resource.errorResponse?.body()?.response?.resData as List<Data>).isNotEmpty()) {
                // Page count and the total shown in the header are read from resource.data, while
                // the rows and the overall rating come from the wrapped response body.
                totalPage = resource.data?.response?.totalPages!!
                addRatingBinding.tvTotalAudienceRating.text =
                    resource.data?.response?.total.toString() + getString(R.string.friends_rated)
                addRatingBinding.rvRatingList.isVisible = true
                addRatingBinding.emptyFollowingFriends.isVisible = false
                ratingCount = resource.errorResponse?.body()?.response?.friendsOverALlRating
                addRatingBinding.tvTotalRating.text = ratingCount
                // Moves the counter past the page just loaded. With totalPage 3, responses take
                // pageNumber from 1 to 2 and then to 3, and it then stays at 3.
                if(totalPage != pageNumber){
                    pageNumber += 1
                }
                // The total is passed to the adapter along with the new rows.
                val totalItemCount = resource.errorResponse?.body()?.response?.total!!
                friendsAdapter.updateApiData(
                    resource.errorResponse?.body()?.response?.resData!!,
                    totalItemCount
                )

            } else {
                setEmptyFriendsView()
            }
        } else {
            val errorMessage = resource.errorResponse?.body()?.message
            snackBarBuilder(context, "failed", errorMessage)
        }
    }

    /**
     * Shows the empty-friends image; the list view is left visible, though the adapter is empty
     * after a filter reset.
     */
    private fun setEmptyFriendsView() {
        addRatingBinding.emptyFollowingFriends.isVisible = true
        addRatingBinding.rvRatingList.isVisible = true
        val imageMyFriends: ImageView = addRatingBinding.emptyFollowingFriends
            .findViewById(R.id.iv_empty)
        imageMyFriends.setImageResourceExt(R.drawable.ic_friends_empty)
    }

    /**
     * The detail page is notified on every close path. Cancel also ends in onDismiss, so only it calls.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DetailPageBaseView.callBack()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

    }

    /**
     * Hides the list and the empty view while loading.
     */
    private fun startMyFriendsShimmer() {
        addRatingBinding.shimmerMyfriends.isVisible = true
        addRatingBinding.shimmerMyfriends.startShimmer()
        addRatingBinding.rvRatingList.visibility = View.GONE
        addRatingBinding.emptyFollowingFriends.visibility = View.GONE

    }

    /**
     * Shows the list again but leaves the empty view hidden; ratingResponse decides which of the
     * two to show.
     */
    private fun stopMyFriendsShimmer() {
        addRatingBinding.shimmerMyfriends.visibility = View.GONE
        addRatingBinding.shimmerMyfriends.stopShimmer()
        addRatingBinding.rvRatingList.visibility = View.VISIBLE
    }

    /**
     * Pagination callback: it requests pageNumber while it is within totalPage, reusing the
     * current filter and passing false where fresh loads pass true.
     */
    override fun onPaginate() {
        if (pageNumber <= totalPage) {
            // isLoadingAdded belongs to the adapter's companion object, so the flag is shared by
            // all adapter instances, and it is set before the request starts.
            FriendsRatingAdapter.isLoadingAdded = true
            masterId?.let { viewModel.hitFriendsRatingsCommentsResponse(it, 10,
                filterPosition,false, pageNumber) }
        }
    }

}
