/*
 * Shows a paged list of rating comments for the id passed in through newInstance, fetched via
 * RatingViewModel and drawn by FriendsRatingAdapter. onViewCreated builds the view models and the
 * adapter, sends the first page request, then subscribes to two LiveData streams. The loading
 * stream toggles a shimmer placeholder. The comments stream either feeds results into the adapter
 * or shows an empty view or a snackbar. Paging state lives in pageNumber and totalPage: each
 * successful non-empty response updates them, and onPaginate, from the scroll pagination contract,
 * uses them to request the next page.
 */
package com.dallatia.shodetailpage.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentRatingCommentsBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.rating.FriendsRatingAdapter
import com.dallatia.rating.RatingViewModel
import com.dallatia.rating.RatingViewModelFactory
import com.dallatia.shodetailpage.model.DetailsResponse

class RatingCommentsFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {

    companion object {
        /**
         * Bundle key for the id; newInstance stores the id under it and onCreateView reads it
         * back.
         */
        const val MASTER_ID = "masterid"
        const val ID = "pid"
        @JvmStatic
        fun newInstance(id : String) =
            RatingCommentsFragment().apply {
                arguments = Bundle().apply {
                    putString(MASTER_ID, id)
                }
            }
    }

    /**
     * Total pages reported by the last non-empty response. Because it starts at 0, onPaginate
     * requests nothing until a first page has arrived, since 1 <= 0 fails.
     */
    private var totalPage: Int = 0
    /**
     * Page to ask for next. Example with totalPages 3: after page 1 arrives it becomes 2, after
     * page 2 it becomes 3, and it stops growing once it equals totalPage.
     */
    private var pageNumber: Int = 1
    private lateinit var fragmentRatingComments: FragmentRatingCommentsBinding
    private lateinit var ratingViewModel: RatingViewModel
    private lateinit var ratingCommentsAdapter: FriendsRatingAdapter
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private var pid: String? = null
    private var masterId: String? = null



    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }

    /**
     * Passes the fragment on to onClickActionReplaceFragment; nothing happens when that is null.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        fragmentRatingComments =
            DataBindingUtil.inflate(inflater, R.layout.fragment_rating_comments, container, false)

        // The arguments are read here so that masterId is set before onViewCreated sends the first
        // request.
        masterId = arguments?.getString(MASTER_ID).toString()
        pid = arguments?.getString(MASTER_ID).toString()
        return fragmentRatingComments.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel = ViewModelProvider(
            this,
            detailsViewModelFactory
        ).get(DetailsViewModel::class.java)

        // Scoped to this fragment, so the rating data lives as long as the fragment rather than
        // the activity.
        ratingViewModel =  ViewModelProvider(this, RatingViewModelFactory()).get(RatingViewModel::class.java)
        fragmentRatingComments.rvCommentsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter starts with an empty list and is filled later by updateApiData; the !!
        // throws if the fragment has no context at this point.
        ratingCommentsAdapter = context?.let {
                FriendsRatingAdapter(
                    it,
                    arrayListOf(),
                    ratingViewModel, this
                )
        }!!
        fragmentRatingComments.rvCommentsList.adapter = ratingCommentsAdapter

        // The first request names page 1 directly and passes true, where onPaginate passes false
        // and the current pageNumber.
        masterId?.let { ratingViewModel.hitUserRatingComments(it, 10, "", true, 1) }
        initLoadingObserver()
        commentsResponseHanlder()
    }
    private fun commentsResponseHanlder() {

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. There are
        // three outcomes: HTTP 200 goes to ratingCommentsResponse; an ERROR status other than 401
        // shows the HTTP message; anything else is logged and shows resource.message only while
        // the device is online.
        ratingViewModel.getUserRatingComments().observe(viewLifecycleOwner, { resource ->

            if (resource != null && resource.errorResponse?.code() == 200) {
                ratingCommentsResponse(resource)

            } else if (resource.status == Resource.ErrorStatus.ERROR
                && resource.errorResponse?.code() != 401
            ) {
                Log.e("CommntsFailed", "CommntsFailedERROR")
                snackBarBuilder(context, "failed", resource.errorResponse?.message())

            }
            else {
                Log.e("CommntsFailed","CommntsFailed")
                if (mActivity?.let { Utils.isNetConnected(it) } == true) {
                    resource.message?.let { snackBarBuilder(context, "failed", it) }
                }
            }


        })

    }
    private fun ratingCommentsResponse(resource: Resource<DetailsResponse>) {
        // A 200 reply can still carry error == true in its body. That case, or a missing body,
        // shows the body's message in a snackbar instead.
        if (resource.errorResponse?.body() != null && resource.errorResponse?.body()?.error == false
        ) {

            Log.e("errorResponse", "errorResponsess")
            if (resource.errorResponse?.body()?.response?.resData?.isEmpty() == false) {
                Log.e("errorResponse", "errorResponse")
                totalPage = resource.data?.response?.totalPages!!
                // Incrementing only while pageNumber differs from totalPage keeps it from moving
                // past the last page.
                if (totalPage != pageNumber) {
                    pageNumber++
                }
                // Hands the page's items and the overall total to the adapter.
                ratingCommentsAdapter.updateApiData(
                    resource.errorResponse?.body()?.response?.resData!!,
                    resource.errorResponse?.body()?.response?.total!!
                )

            } else {
                // An empty result list only makes the empty view visible; the list itself is left
                // as it is.
                setEmptyFriendsView()

            }
        } else {
            snackBarBuilder(context, "failed", resource.errorResponse?.body()?.message)

        }
    }


    private fun initLoadingObserver() {
        // true shows the shimmer and hides the list; false or null does the reverse.
        ratingViewModel.getLoadingStatus().observe(viewLifecycleOwner, {
            if (it == true)
                startPromoShimmer()
            else
                stopPromoShimmer()
        })
    }
    private fun setEmptyFriendsView() {
        fragmentRatingComments.emptyView.visibility = View.VISIBLE

    }
    private fun startPromoShimmer(){
        fragmentRatingComments.rvCommentsList.visibility = View.GONE
        fragmentRatingComments.shimmerComments.visibility= View.VISIBLE
        fragmentRatingComments.shimmerComments.startShimmer()
    }
    private fun stopPromoShimmer(){
        fragmentRatingComments.rvCommentsList.visibility = View.VISIBLE
        fragmentRatingComments.shimmerComments.visibility= View.GONE
        fragmentRatingComments.shimmerComments.stopShimmer()
    }
    override fun onPaginate() {
        // Asks for pageNumber, which ratingCommentsResponse has already advanced past the last
        // page it loaded.
        if (pageNumber <= totalPage) {
            // isLoadingAdded is set on the adapter class, not on this adapter instance.
            FriendsRatingAdapter.isLoadingAdded = true
            masterId?.let {
                ratingViewModel.hitUserRatingComments(
                    it,
                    10,
                    "",
                    false,
                    pageNumber
                )
            }
        }

    }


}
