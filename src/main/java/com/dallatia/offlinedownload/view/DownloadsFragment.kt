/*
 * Shows the signed-in user's offline downloads in a list, with a shimmer while loading, an empty
 * state, and a select mode for deleting items. onCreateView reads the argument and inflates the
 * binding. onViewCreated builds the adapter, registers a local broadcast receiver and starts
 * loading, which reads the database on the main dispatcher once an optional online validity check
 * finishes. The receiver refreshes one row or reloads the whole list, depending on the progress
 * and status it finds. Deletion runs from the toolbar to a confirmation dialog to onDialogClosed,
 * which picks one of two paths depending on whether DownloadServices is running. Both paths use
 * the shared DownloadsAdapter.isDeleteRequired flag.
 */
package com.dallatia.offlinedownload.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.dallatia.R
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.databinding.FragmentDownloadsBinding
import com.dallatia.extentions.setImageResource as setImageResourceExtension
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.onDownloadVideoExist
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.adapter.DownloadsAdapter
import com.dallatia.offlinedownload.helper.OfflineDownloadHelper
import com.dallatia.offlinedownload.model.BasicDataDownload
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.views.CommonAlertDialog
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Acts as click listener for its own header views, for adapter item actions and for the shared
 * confirmation dialog, and is passed to DownloadsAdapter twice as `this`.
 */
@SuppressLint("ParcelCreator")
class DownloadsFragment : DownloadHandlerFragment(), OnClickActionAdapterItem,
    View.OnClickListener, CommonAlertDialog.CommonDialogClosedListener {
    /**
     * Created in onViewCreated and dereferenced with !! by the toolbar delete handler, so that
     * handler relies on the view having been created first.
     */
    private var commonAlertDialog : CommonAlertDialog? = null
    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)
    }
    companion object {
        /**
         * The value stored under this key is the internetAvailable flag given to newInstance, and
         * onCreateView reads it back as buttonVisibility: true shows the back button and false
         * makes it invisible.
         */
        const val HIDEBUTTON = "hidebutton"

        @JvmStatic
        fun newInstance(internetAvailable: Boolean): Fragment? {
            val fragment = DownloadsFragment()
            val args = Bundle()
            args.putBoolean(HIDEBUTTON, internetAvailable)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * First set in onViewCreated and replaced by a new instance in deleteDownloadedData, so code
     * that needs the adapter must read this field each time rather than keep a reference.
     */
    private lateinit var downloadsAdapter: DownloadsAdapter
    /**
     * The default is overwritten in onCreateView before any view logic uses it.
     */
    private var buttonVisibility: Boolean = true

    private lateinit var fragmentDownloadsBinding: FragmentDownloadsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws if the fragment was created without an arguments bundle, so it must be
        // created through newInstance; a bundle that lacks the key yields false.
        buttonVisibility = arguments?.getBoolean(HIDEBUTTON)!!
        fragmentDownloadsBinding = FragmentDownloadsBinding.inflate(inflater, container, false)
        return fragmentDownloadsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        commonAlertDialog = CommonAlertDialog(requireActivity())
        commonAlertDialog!!.setOnDialogCloseListener(this)
        // Keeps up to 50 off-screen rows bound, so they are not rebound while scrolling back and
        // forth.
        fragmentDownloadsBinding.rvDownloads.setItemViewCacheSize(50)
        fragmentDownloadsBinding.rvDownloads.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // The adapter starts empty and rows arrive later from getOfflineDownloadList. Change
        // animations are switched off just below, so the repeated single-row progress updates from
        // the receiver redraw in place instead of cross-fading.
        downloadsAdapter =
            DownloadsAdapter(
                mActivity!!,
                arrayListOf(),
                mActivity!!,
                this, this
            )
        (fragmentDownloadsBinding.rvDownloads.getItemAnimator() as SimpleItemAnimator)
            .supportsChangeAnimations = false
        // Registered on every view creation and unregistered in onDestroyView. The action string
        // must match the one used by whatever sends the progress intents.
        LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(
            getDownloadProgressListener,
            IntentFilter("KEY_DOWNLOAD_STATUS")
        )
        fragmentDownloadsBinding.rvDownloads.adapter =
            downloadsAdapter
        fragmentDownloadsBinding.ivBackPress.setOnClickListener(this)
        fragmentDownloadsBinding.tvDownloadsSelect.setOnClickListener(this)
        fragmentDownloadsBinding.toolbarDelete.setOnClickListener(this)

        // The shimmer hides the list until getOfflineDownloadList calls stopShimmer in either of
        // its branches.
        startShimmer()
        loadDownloadedVideos()

        // The back button is INVISIBLE rather than GONE, so the header keeps its layout when it is
        // hidden.
        if (buttonVisibility == true) {
            fragmentDownloadsBinding.ivBackPress.visibility = View.VISIBLE
        } else {
            fragmentDownloadsBinding.ivBackPress.visibility = View.INVISIBLE
        }

    }

    /**
     * With a network connection, the current database list goes to checkVideoValidity first and is
     * reloaded only in its callback. Without one, it loads at once. Both paths launch on
     * Dispatchers.Main, so the view is touched on the main thread whichever thread the callback
     * arrives on.
     */
    private fun loadDownloadedVideos() {
        if (Utils.checkNetConnection(requireContext())) {
            // Check video validity first
            OfflineDownloadHelper().checkVideoValidity(getDownloadListData(),
                object : onDownloadVideoExist {
                    // isSuccess is not read; the list is fetched again whatever the check reports.
                    override fun onVideoExist(isSuccess: Boolean) {
                        // After the check, fetch the download list
                        GlobalScope.launch(Dispatchers.Main) {
                            getOfflineDownloadList()
                        }
                    }
                })
        } else {
            // If no internet, directly fetch the download list
            GlobalScope.launch(Dispatchers.Main) {
                getOfflineDownloadList()
            }
        }
    }



    /**
     * Shows a short snackbar on the root view with the given icon and a fixed black_1 colour; the
     * remaining styling arguments are passed as null.
     */
    private fun snackbar(message: String, resIcon: Int) {
        SimpleCustomSnackbar.make(
            fragmentDownloadsBinding.root,
            message,
            Snackbar.LENGTH_SHORT,
            null,
            resIcon,
            null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )?.show()
    }

    /**
     * Same query as getOfflineDownloadList: all downloads except cancelled ones for the current
     * user id, passed as a string.
     */
    fun getDownloadListData() : List<OfflineDownload> {
        val downloadList =
            DatabaseHelper().getDownloadedListExcludeCancel(DatabaseHelper().getUserId().toString())
        return downloadList
    }

    /**
     * Called on first load, when the receiver gets progress -1, and when a status of 5 arrives. It
     * ends the shimmer in both branches and hands the list to the adapter with updateValue(list,
     * 0).
     */
    fun getOfflineDownloadList() {
        val downloadList =
            DatabaseHelper().getDownloadedListExcludeCancel(DatabaseHelper().getUserId().toString())
        // A non-empty list shows the rows and the Select button. Otherwise the empty view shows
        // and Select becomes INVISIBLE, so the header keeps its size.
        if (downloadList.isNotEmpty() && downloadList != null) {
            stopShimmer()
            fragmentDownloadsBinding.emptyView.visibility = View.GONE
            fragmentDownloadsBinding.tvDownloadsSelect.visibility = View.VISIBLE
            downloadsAdapter.updateValue(downloadList, 0)
        } else {
            stopShimmer()
            setEmptyView()
            fragmentDownloadsBinding.tvDownloadsSelect.visibility = View.INVISIBLE
        }
    }

    /**
     * Only the list is hidden here; the shimmer's visibility is not changed.
     */
    private fun startShimmer() {
        fragmentDownloadsBinding.rvDownloads.visibility = View.GONE
        fragmentDownloadsBinding.offlineShimmer.startShimmer()
    }

    /**
     * Sets the shimmer to GONE as well as stopping it, and startShimmer does not set it visible
     * again.
     */
    private fun stopShimmer() {
        fragmentDownloadsBinding.rvDownloads.visibility = View.VISIBLE
        fragmentDownloadsBinding.offlineShimmer.visibility = View.GONE
        fragmentDownloadsBinding.offlineShimmer.stopShimmer()
    }

    /**
     * Both children are looked up inside the included empty view; with ?. a missing child is
     * skipped without error.
     */
    private fun setEmptyView() {
        fragmentDownloadsBinding.rvDownloads.visibility = View.GONE
        fragmentDownloadsBinding.emptyView.visibility = View.VISIBLE
        fragmentDownloadsBinding.emptyView.findViewById<ImageView>(R.id.iv_empty)?.setImageResourceExtension(
            R.drawable.ic_video_empty
        )
        fragmentDownloadsBinding.emptyView.findViewById<MaterialTextView>(R.id.tv_empty_text)?.text =
            "Offline Videos not available"
    }

    /**
     * Unregisters the receiver registered in onViewCreated, so a broadcast cannot reach a binding
     * whose view is gone; any exception is logged and super still runs.
     */
    override fun onDestroyView() {
        try {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(getDownloadProgressListener)
            Log.e("OnDestroy", "onDestroyDownload")
        } catch (e: Exception) {
            Logger().logError(e)
        }
        super.onDestroyView()
    }

    /**
     * Detaching and then attaching in two transactions destroys and rebuilds the view, so
     * onCreateView and onViewCreated run again with the new theme and the receiver is unregistered
     * and registered again. Failures are ignored.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        try {
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    /**
     * Forwards replacement requests to the host's onClickActionReplaceFragment, if one is set.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    override fun onUserLoginSucceed(isSucceed: Boolean) {
    }

    /**
     * Returns true whatever the base implementation returns.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        return true
    }

    /**
     * The mode is read from toolbarTitle: if it is visible the screen is in normal mode and enters
     * select mode, otherwise it leaves it. The whole body is skipped when the fragment has no
     * context.
     */
    private fun onClickSelect() {
        context?.let {
            if (fragmentDownloadsBinding.toolbarTitle.visibility == View.VISIBLE) {
                fragmentDownloadsBinding.tvDownloadsSelect.text =
                    mActivity?.getString(R.string.cancel)
                fragmentDownloadsBinding.tvDownloadsSelect.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.download_cancel_icon
                    )
                )
                fragmentDownloadsBinding.toolbarTitle.visibility = View.GONE
                fragmentDownloadsBinding.ivDelete.visibility = View.GONE
                fragmentDownloadsBinding.ivBackPress.visibility = View.GONE
                downloadsAdapter.visibleitemToDeleteButton(fragmentDownloadsBinding.rvDownloads)
                // Replaces the listener set in onViewCreated; that one went to onClick, which acts
                // only on the back and select ids.
                fragmentDownloadsBinding.toolbarDelete.setOnClickListener {
                    // A true result shows only the toast_delete snackbar and deletes nothing. A
                    // false result opens the confirmation dialog, whose answer arrives in
                    // onDialogClosed.
                    if (downloadsAdapter.deleteVideoList())
                        snackbar(getString(R.string.toast_delete), R.drawable.ic_order_failed)
                    else {
                        commonAlertDialog!!.showAlertDialog(
                            getString(R.string.msg_are_you_sure_you_want_to_delete),
                            getString(R.string.action_delete),
                            getString(R.string.action_cancel),
                            CommonAlertDialog.DIALOGTYPE.DIALOG_DUAL, false
                        )
                    }
                }
                fragmentDownloadsBinding.toolbarDelete.visibility = View.VISIBLE
                fragmentDownloadsBinding.ivDelete.visibility = View.VISIBLE
            } else {
                fragmentDownloadsBinding.tvDownloadsSelect.text =
                    mActivity?.getString(R.string.select)
                fragmentDownloadsBinding.tvDownloadsSelect.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.download_select_icon
                    )
                )
                // Leaving select mode makes the back button VISIBLE whatever buttonVisibility was
                // at creation.
                fragmentDownloadsBinding.toolbarTitle.visibility = View.VISIBLE
                fragmentDownloadsBinding.ivBackPress.visibility = View.VISIBLE
                downloadsAdapter.hideItemToDeleteButton(fragmentDownloadsBinding.rvDownloads)
                fragmentDownloadsBinding.toolbarDelete.visibility = View.GONE
                fragmentDownloadsBinding.ivDelete.visibility = View.GONE
            }
        }
    }

    override fun onNotificationUpdated() {
        super.onNotificationUpdated()
    }

    /**
     * Handles only the back button and the Select toggle; other ids fall through with no action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_press -> {
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.navigationVisible
            }

            R.id.tv_downloads_select -> {
                onClickSelect()
            }
        }
    }

    /**
     * Reads progress and slug from the intent. A missing slug makes the !! throw, and the
     * exception is caught and logged. Example: slug "abc" with progress -1 clears and reloads the
     * list, and then, if the database still holds "abc", that row is refreshed too.
     */
    private val getDownloadProgressListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                val download_progress = intent.getIntExtra(Constants.DOWNLOAD_PROGRESS, 0)
                val slug = intent.getStringExtra(Constants.INTENT_KEY_SLUG)
                val offlineDownload = DatabaseHelper().getDownloadedData(slug!!)
                if (download_progress == -1) {
                    downloadsAdapter.clearAll()
                    getOfflineDownloadList()
                }
                // True only when getDownloadedData returned a record, since a null record gives a
                // null slug here and slug is already known to be non-null.
                if (slug == offlineDownload?.slug) {
                    updateDownloadingDetails(offlineDownload)
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    /**
     * Used while DownloadServices is running. It calls Utils().deleteOfflineDownload and lets the
     * adapter delete, then reloads only if isDeleteRequired is set. Unlike deleteDownloadedData,
     * it keeps the same adapter and, when items remain, does not reset the header out of select
     * mode.
     */
    private fun deleteDownloadedDataUsingDownloadServices() {
        Utils().deleteOfflineDownload(1,"","")
        downloadsAdapter.deleteDownLoadedData()
        // isDeleteRequired lives on the DownloadsAdapter companion, so every adapter instance
        // shares it. It is cleared before reloading, so a later call does nothing until the flag
        // is set to true again.
        if (DownloadsAdapter.isDeleteRequired == true) {
            DownloadsAdapter.isDeleteRequired = false
            downloadsAdapter.clearAll()
            val downloadList = DatabaseHelper().getDownloadedListExcludeCancel(
                DatabaseHelper().getUserId().toString()
            )
            Log.e("downloadList", downloadList.size.toString())
            if (downloadList.isNotEmpty()) {
                fragmentDownloadsBinding.tvDownloadsSelect.visibility = View.VISIBLE
                downloadsAdapter.updateValue(downloadList, 0)
            } else {
                setEmptyView()
                fragmentDownloadsBinding.tvDownloadsSelect.visibility = View.INVISIBLE
                fragmentDownloadsBinding.toolbarTitle.visibility = View.VISIBLE
                fragmentDownloadsBinding.ivDelete.visibility = View.GONE
                fragmentDownloadsBinding.toolbarDelete.visibility = View.GONE
                fragmentDownloadsBinding.ivBackPress.visibility = View.VISIBLE
            }
            downloadsAdapter.notifyDataSetChanged()
        }
        Log.e("StopSelf", "stopself")
    }

    /**
     * Used when DownloadServices is not running. If items remain, it returns the header to normal
     * mode and rebuilds the adapter from the fresh list; otherwise it shows the empty view.
     */
    private fun deleteDownloadedData() {
        downloadsAdapter.deleteDownLoadedData()
        if (DownloadsAdapter.isDeleteRequired == true) {
            DownloadsAdapter.isDeleteRequired = false
            val downloadList = DatabaseHelper().getDownloadedListExcludeCancel(
                DatabaseHelper().getUserId().toString()
            )
            if (downloadList.isNotEmpty() && downloadList != null) {
                fragmentDownloadsBinding.toolbarTitle.visibility = View.VISIBLE
                fragmentDownloadsBinding.toolbarDelete.visibility = View.GONE
                fragmentDownloadsBinding.ivDelete.visibility = View.GONE
                fragmentDownloadsBinding.ivBackPress.visibility = View.VISIBLE
                fragmentDownloadsBinding.tvDownloadsSelect.visibility = View.VISIBLE
                fragmentDownloadsBinding.tvDownloadsSelect.text =
                    mActivity?.getString(R.string.select)
                fragmentDownloadsBinding.tvDownloadsSelect.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.download_select_icon
                    )
                )
                // The cast needs the database to return a java.util.ArrayList. Any select-mode
                // state the old adapter held is dropped with it.
                downloadsAdapter =
                    DownloadsAdapter(
                        mActivity!!,
                        downloadList as ArrayList<OfflineDownload>,
                        mActivity!!,
                        this, this
                    )
                fragmentDownloadsBinding.rvDownloads.adapter =
                    downloadsAdapter
            } else {
                setEmptyView()
                fragmentDownloadsBinding.tvDownloadsSelect.visibility = View.INVISIBLE
                fragmentDownloadsBinding.toolbarTitle.visibility = View.VISIBLE
                fragmentDownloadsBinding.ivDelete.visibility = View.GONE
                fragmentDownloadsBinding.toolbarDelete.visibility = View.GONE
                fragmentDownloadsBinding.ivBackPress.visibility = View.VISIBLE
            }
            // Notifies whichever adapter the field holds now, which in the non-empty case is the
            // one just created.
            downloadsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Statuses 1, 2 and 3 refresh one row, status 5 reloads the whole list, and any other status
     * is only logged. Example: if the slug sits at index 2 of a fresh query,
     * updateDownloadingProgress(2) runs, which assumes the adapter rows follow the same order as
     * the query.
     */
    private fun updateDownloadingDetails(offlineData: OfflineDownload?) {
        Logger().logInfo("RECEIVER_STATUS::" + offlineData?.downloadStatus.toString())
        if (offlineData?.downloadStatus == 1 || offlineData?.downloadStatus == 2 || offlineData?.downloadStatus == 3) {
            val downloadedList = DatabaseHelper().getDownloadedListExcludeCancel(
                DatabaseHelper().getUserId().toString()
            )
            for (i in 0 until downloadedList.size) {
                if (offlineData.slug == downloadedList[i]?.slug) {
                    downloadsAdapter.updateDownloadingProgress(
                        i
                    )
                }
            }
        } else if (offlineData?.downloadStatus == 5) {
            downloadsAdapter.clearAll()
            getOfflineDownloadList()
        }
    }


    /**To open BottomSheet Fragment*/
    override fun openDeletepauseBottomSheetFragment(shoType : Int?,episodeId : String?,slug : String? , title : String?) {
        super.openDeletepauseBottomSheetFragment(shoType,episodeId, slug, title)

        // The arguments go into BasicDataDownload through toString, so a null string argument
        // becomes "null", while a null shoType makes the !! throw.
        val fragmentDeletepauseBottomBinding: DialogFragment?

        val items = BasicDataDownload(
            slug.toString(),
            title.toString(),
            shoType!!,
            episodeId.toString())

        // The sheet is shown only while an activity is attached, with this fragment passed as its
        // listener and "add_to_album" as the transaction tag.
        activity?.supportFragmentManager?.let { supportFragmentManager ->
            fragmentDeletepauseBottomBinding = OfflineDownloadBottomSheetFragment.newInstance(
                "fragmentDeletepauseBottomBinding", false,
                this, false, null, items
            )
            fragmentDeletepauseBottomBinding?.show(
                supportFragmentManager,
                "add_to_album"
            )
        }

    }

    /**
     * Only a confirmed dialog acts. The delete path depends on whether DownloadServices is
     * running, and either way sendDownloadStatusAction is then called with an empty slug, 5 and 0.
     */
    override fun onDialogClosed(dialogAction: CommonAlertDialog.DIALOGTYPE?, isSuccess: Boolean) {
        if (isSuccess) {

            if (Utils().isServiceRunning(DownloadServices::class.java)) {
                deleteDownloadedDataUsingDownloadServices()

            }else {
                deleteDownloadedData()
            }

            Utils().sendDownloadStatusAction("", 5, 0)
        }
    }



}
