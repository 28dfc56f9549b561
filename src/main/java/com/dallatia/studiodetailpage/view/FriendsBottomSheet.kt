/*
 * Shows a studio's followers in a bottom sheet that fills the window height, and loads more pages
 * as the user scrolls. newInstance stores the first page, the next page number, the studio id and
 * the totals in the fragment arguments, and onCreate reads them back. onViewCreated builds the
 * view model, the list and its adapter, then subscribes to follower responses. The adapter
 * receives this sheet as its OnScrollPagination, so onPaginate asks the view model for the next
 * page. The observer then updates pagenumber, lastPageNumber and itemTotalSize, which onPaginate
 * reads on the next scroll, and passes the new page to the adapter.
 */
package com.dallatia.studiodetailpage.view

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.databinding.LayoutFriendsbottomsheetBinding
import com.dallatia.extentions.snackBarBuilder
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.studiodetailpage.view.adapter.FollowersAdapter

class FriendsBottomSheet : BottomSheetDialogFragment() , OnScrollPagination{
    private var defaultOrientationConfiguration: Int = Configuration.ORIENTATION_PORTRAIT
    private var followersresponse: ArrayList<Data>? = null
    /**
     * Next page to request. A null value stops onPaginate, so paging ends when a response carries
     * no next page.
     */
    private var pagenumber: Int? = 1
    private var studioId: String? = null
    private var itemTotalSize: Int = 0
    /**
     * Page count from the latest response. onPaginate fetches only while this is at least
     * pagenumber: with 3 pages and next 3 it fetches, with next 4 it does not.
     */
    private var lastPageNumber: Int = 0
    private lateinit var friendsbottomsheet : LayoutFriendsbottomsheetBinding
    private lateinit var followersAdapter: FollowersAdapter
    private lateinit var viewModel: StudioDetailViewModel
    private lateinit var viewModelFactory: StudioDetailViewModelFactory
    /**
     * Bundle.getInt returns 0 for a missing key, so the page number is read only when its key is
     * present and stays null otherwise; the ?: 1 fallbacks apply only when arguments are null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.followerStyle)
        arguments.run {
            this?.getSerializable(FOLLOWERSRESPONSE).let {
                // This is an unchecked cast, so the element type of the serialized list is not
                // verified at runtime.
                followersresponse = it as ArrayList<Data>?
            }
            this?.takeIf { it.containsKey(PAGENUMBER) }?.getInt(PAGENUMBER).let {
                pagenumber = it
            }
            this?.getString(STUDIOID).let {
                studioId = it
            }
            lastPageNumber = this?.getInt(LASTPAGENUMBER) ?: 1
            itemTotalSize =
                this?.getInt(ITEMTOTALSIZE) ?: 1
        }
    }

    companion object{
        const val FOLLOWERSRESPONSE="followersresponse"
        const val PAGENUMBER="pagenumber"
        const val STUDIOID="studioid"
        const val SCREENORIENTATION="orientation"
        const val LASTPAGENUMBER="lastPageNumber"
        const val ITEMTOTALSIZE="itemTotalSize"
        fun newInstance(
            followersresponse : ArrayList<Data>?,
            pageNumber : Int?,
            studioId : String?,
            screenOrientation: Boolean,
            lastPageNumber: Int,
            itemTotalSize: Int
        ): FriendsBottomSheet {
            val friendsBottomSheet = FriendsBottomSheet()
            val args = Bundle()
            args.apply {
                putSerializable(FOLLOWERSRESPONSE, followersresponse)
                // The key is left out when the page is null, so the containsKey check in onCreate
                // keeps pagenumber null instead of reading 0.
                pageNumber?.let { putInt(PAGENUMBER, pageNumber) }
                putString(STUDIOID, studioId)
                putBoolean(SCREENORIENTATION, screenOrientation)
                putInt(LASTPAGENUMBER, lastPageNumber)
                putInt(ITEMTOTALSIZE, itemTotalSize)
            }
            friendsBottomSheet.arguments = args
            return friendsBottomSheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        defaultOrientationConfiguration = resources.configuration?.orientation!!
        friendsbottomsheet = LayoutFriendsbottomsheetBinding.inflate(inflater, container, false)
        return friendsbottomsheet.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretch the sheet to the window height and open it fully expanded
        dialog!!.setOnShowListener {
            val dialog = dialog as BottomSheetDialog?
            val bottomSheet =
                dialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            val layoutParams = bottomSheet.layoutParams
            // Sets the sheet height to the window height, then assigns the params back so the new
            // height applies.
            layoutParams?.height = getWindowHeight(activity)
            bottomSheet.layoutParams = layoutParams
            // Opens the sheet fully expanded rather than at its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        viewModelFactory = StudioDetailViewModelFactory()
        // The view model is scoped to this fragment, so its follower responses belong to this
        // sheet.
        viewModel = ViewModelProvider(this, viewModelFactory)[StudioDetailViewModel::class.java]
        friendsbottomsheet.rvFollowerslist.layoutManager=
            LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        setFollowersAdapter()
        // Runs after setFollowersAdapter because the observer writes into followersAdapter.
        initFollowersObserver()
    }

        /**
         * Needs both an attached activity and a non-null follower list; otherwise the adapter stays
         * uninitialized.
         */
        private fun setFollowersAdapter(){
            activity?.let {act->
                followersresponse?.let {
                    followersAdapter = FollowersAdapter(act,
                            it,
                        itemTotalSize,
                        viewModel,
                        this
                    )
                    friendsbottomsheet.rvFollowerslist.adapter=followersAdapter
                }
            }
        }
    private fun initFollowersObserver(){
        // Tied to viewLifecycleOwner, so responses stop arriving once the sheet's view is
        // destroyed.
        viewModel.getstudioFollowersListApiResponse().observe(viewLifecycleOwner) {
            it?.run {
                // Handles a response only when this code is 200. Any other code changes nothing.
                if (it.errorResponse?.code() == 200) {
                    val response = it.data?.response
                    // Paging state is updated before the empty check, so an empty page still moves
                    // pagenumber and lastPageNumber forward.
                    lastPageNumber = it.data?.response?.totalPages ?: 0
                    pagenumber = it.data?.response?.next
                    // On an empty page the list the adapter already holds stays as it is.
                    if (response?.resData?.isEmpty() == true) return@observe
                    followersresponse = response?.resData
                    itemTotalSize = response?.total ?: 0
                    // Hands the adapter the new page and the new total.
                    followersAdapter.updateApiData(followersresponse,itemTotalSize)
                }
            }
        }
    }

    /**
     * Called by the adapter when the list needs more items. It asks for pagenumber only if a next
     * page exists and the device is online.
     */
    override fun onPaginate() {
        pagenumber?.let {
            lastPageNumber.let { pageNumber ->
                if (pageNumber >= it) {
                    context?.let {
                        // Guards against a scroll callback that arrives before onViewCreated has
                        // created the view model.
                        if (::viewModel.isInitialized && Utils.isNetConnected(it)) {
                            studioId?.let {stdioID->
                                viewModel.hitStudioFollowersList(
                                    stdioID,
                                    pagenumber,true
                                )
                            }
                        } else {
                            // Shown both when the device is offline and when the view model is not
                            // yet set up.
                            it.snackBarBuilder("failure", resources.getString(R.string.msg_no_internet))
                        }
                    }
                }
            }
        }
    }

    private fun getWindowHeight(activity: Activity?): Int {
        val displayMetrics = DisplayMetrics()
        // With no activity the metrics stay zeroed, so the sheet height becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }
}
