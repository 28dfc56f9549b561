/*
 * Shows the downloaded episodes of one series season, lets the user pick rows, and deletes the
 * picked rows in bulk. The season id, series id and slug come in through newInstance's argument
 * bundle and are read in onCreateView, so they are set before onViewCreated queries
 * DatabaseHelper. A local broadcast on "KEY_DOWNLOAD_STATUS" drives
 * updateSeriesDownloadingDetails, which re-reads the rows and either refreshes one row's progress
 * or builds a new adapter, depending on the stored status. One selection list is shared by every
 * adapter built here; deleteFunctions checks it and onDialogClosed deletes from it, while
 * isDeleteTabSelected tracks whether the toolbar is in select mode.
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

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.material.snackbar.Snackbar
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.database.entity.SeriesOfflineDownload
import com.dallatia.databinding.FragmentOfflineDownloadSeriesBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.offlinedownload.OfflineDownloadBottomSheetFragment
import com.dallatia.offlinedownload.adapter.DownloadSeriesAdapter
import com.dallatia.offlinedownload.model.BasicDataDownload
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.views.CommonAlertDialog
import com.dallatia.views.WrapContentLinearLayoutManager
import com.dallatia.views.customview.SimpleCustomSnackbar

/**
 * Acts as the click listener for the select, delete and back views, and as the listener that
 * receives the delete confirmation result from CommonAlertDialog.
 */
@SuppressLint("ParcelCreator")
class DownloadSeriesFragment : DownloadHandlerFragment(), View.OnClickListener,
    CommonAlertDialog.CommonDialogClosedListener {

    /**
     * Holds the empty default only until onCreateView copies the bundle values in.
     */
    private var seasonId: String = ""
    private var seriesId: String = ""
    private var slug: String = ""
    private lateinit var downloadSeriesAdapter: DownloadSeriesAdapter
    private lateinit var fragmentOfflineDownloadSeriesBinding: FragmentOfflineDownloadSeriesBinding
    private var isDeleteTabSelected: Boolean = false

    /**
     * The same instance is passed to every DownloadSeriesAdapter built here and is never
     * reassigned, so a rebuilt adapter keeps the current selection.
     */
    private var selectedFieldForDelete = arrayListOf<String>()
    private var commonAlertDialog: CommonAlertDialog? = null

    /**
     * Replaced with a fresh query result on each refresh rather than changed in place; an adapter
     * keeps whichever list it was built with until a new list is passed to it.
     */
    private var downloadedList: MutableList<SeriesOfflineDownload> =
        mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance(seasonId: String, seriesId: String, slug: String): DownloadSeriesFragment {
            val fragment = DownloadSeriesFragment()
            val bundle = Bundle()
            bundle.putString("SEASON_ID", seasonId)
            bundle.putString("SERIES_ID", seriesId)
            bundle.putString("SLUG", slug)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        fragmentOfflineDownloadSeriesBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_offline_download_series, container, false
            )
        // A missing argument gives null, and null.toString() yields the text "null", which is then
        // used as a real id in the database queries.
        seasonId = arguments?.getString("SEASON_ID").toString()
        seriesId = arguments?.getString("SERIES_ID").toString()
        slug = arguments?.getString("SLUG").toString()
        return fragmentOfflineDownloadSeriesBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created for each view and given this fragment as its close listener, so the user's
        // answer reaches onDialogClosed.
        commonAlertDialog = CommonAlertDialog(requireActivity())
        commonAlertDialog!!.setOnDialogCloseListener(this)
        // download Data List
        downloadedList = DatabaseHelper().getSeasonDownloadedSeason(
            seriesId, seasonId
        ).toMutableList()

        // Paired with the unregister call in onDestroyView. LocalBroadcastManager.getInstance
        // returns one application-wide instance, so registering through the activity and
        // unregistering through the context reach the same manager.
        LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(
            getDownloadProgressListener,
            IntentFilter("KEY_DOWNLOAD_STATUS")
        )

        // Relies on the season query returning at least one row, because the title is taken from
        // the first row.
        fragmentOfflineDownloadSeriesBinding.toolbarTitle.text =
            downloadedList[0]?.seasonTitle

        // Repeats the same query with the same ids, so it returns the same rows unless the
        // database changes between the calls.
        fragmentOfflineDownloadSeriesBinding.tvEpisodedownloadsNumber.text =
            DatabaseHelper().getSeasonDownloadedSeason(
                seriesId,
                seasonId
            )[0]?.seasonTitle


        // Sets the count shown for the season to the number of rows the query returns.
        fragmentOfflineDownloadSeriesBinding.tvEpisodedownloadsCount.text =
            DatabaseHelper().getSeasonDownloadedSeason(
                seriesId,
                seasonId
            ).size.toString()

        // Turning off change animations lets per-item updates, such as progress refreshes, redraw
        // in place instead of cross-fading.
        fragmentOfflineDownloadSeriesBinding.rvSeriesDownloads.layoutManager =
            WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        (fragmentOfflineDownloadSeriesBinding.rvSeriesDownloads.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Gets the current rows, the slug, the shared selection list and this fragment.
        downloadSeriesAdapter =
            DownloadSeriesAdapter(
                downloadedList,
                slug,
                activity,
                selectedFieldForDelete,
                this,
                mActivity!!
            )
        fragmentOfflineDownloadSeriesBinding.rvSeriesDownloads.adapter = downloadSeriesAdapter

        fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.setOnClickListener(this)
        fragmentOfflineDownloadSeriesBinding.toolbarDelete.setOnClickListener(this)
        fragmentOfflineDownloadSeriesBinding.ivDelete.setOnClickListener(this)
        fragmentOfflineDownloadSeriesBinding.ivBackPress.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run while a context is attached, or requireContext throws.
        LocalBroadcastManager.getInstance(this.requireContext())
            .unregisterReceiver(getDownloadProgressListener)
    }

    private val getDownloadProgressListener = object : BroadcastReceiver() {
        // Reads the stored record for this fragment's slug before checking the broadcast, then
        // acts only when the broadcast's slug matches. Any exception is logged and dropped, so a
        // failed query does not reach the caller of onReceive.
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                val downloadedData =
                    DatabaseHelper().getDownloadedData(slug)
                val getSlug = intent.getStringExtra(Constants.INTENT_KEY_SLUG)
                Logger().logInfo("DOWNLOADINGSLU::${getSlug}::${slug}")
                if (getSlug == slug){
                    updateSeriesDownloadingDetails(downloadedData)
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }

    /**
     * The outcome depends on offlineData's stored status. A null status or 3 rebuilds the adapter
     * from the list already held. A status of 5 re-reads the season, leaves the screen when it is
     * empty, and rebuilds the adapter. Any other status defers to the first row of the
     * in-downloading query: 1 updates progress rows, 2 re-reads the season and rebuilds, and any
     * other value changes nothing.
     */
    private fun updateSeriesDownloadingDetails(offlineData: OfflineDownload?) {
        // Runs before the branching, so it is queried even when its result goes unused. A null
        // offlineData turns both arguments into "null".
        val downloadDataSeriesInDownloading =
            DatabaseHelper().getDownloadDataSeriesInDownloading(
                offlineData?.id.toString(),
                offlineData?.seasonId.toString()
            )
        Logger().logInfo("RECEIVER_STATUS::" + offlineData?.downloadStatus.toString())
        // Example: a status of 4 goes to the inner else branch, where a first in-downloading row
        // with status 2 refreshes the count and the adapter.
        if(offlineData?.downloadStatus!=null&&offlineData?.downloadStatus!=3){
            if(offlineData?.downloadStatus==5){
                downloadedList = DatabaseHelper().getSeasonDownloadedSeason(
                    seriesId,
                    seasonId
                ).toMutableList()
                Logger().logInfo("downlaoded_size::1::"+downloadedList.size)
                // The code does not return after the back press, so the count text and the new
                // adapter below are still applied to the view.
                if (downloadedList.isEmpty()) {
                    DatabaseHelper().deleteCurrentDownloadedVideoFile(slug)
                    mActivity?.onBackPressedDispatcher?.onBackPressed()
                    (activity as? DashboardBaseView)?.navigationVisible
                }
                fragmentOfflineDownloadSeriesBinding.tvEpisodedownloadsCount.text =
                    downloadedList.size.toString()

                // A new adapter redraws the whole list. It shares the same selection list, so
                // selected ids carry over.
                downloadSeriesAdapter =
                    DownloadSeriesAdapter(
                        downloadedList,
                        slug,
                        activity,
                        selectedFieldForDelete,
                        this,
                        mActivity!!
                    )
                fragmentOfflineDownloadSeriesBinding.rvSeriesDownloads.adapter =
                    downloadSeriesAdapter
            }else{
                if (downloadDataSeriesInDownloading[0]?.downloadStatus == 1) {
                    downloadedList = DatabaseHelper().getSeasonDownloadedSeason(
                        seriesId, seasonId
                    ).toMutableList()
                    // Every row whose episodeId equals DownloadServices.downloadingeEpisodeId gets
                    // an update with the fresh list. For example, if that episode sits at index 2,
                    // only index 2 is refreshed and the other rows keep their current views.
                    for (index in downloadedList.indices) {
                        if (DownloadServices.downloadingeEpisodeId == downloadedList[index]?.episodeId) {
                            downloadSeriesAdapter.updateDownloadingProgress(
                                index,
                                downloadedList
                            )
                        }
                    }
                } else if (downloadDataSeriesInDownloading[0]?.downloadStatus == 2) {
                    downloadedList = DatabaseHelper().getSeasonDownloadedSeason(
                        seriesId, seasonId
                    ).toMutableList()
                    fragmentOfflineDownloadSeriesBinding.tvEpisodedownloadsCount.text =
                        downloadedList.size.toString()
                    downloadSeriesAdapter =
                        DownloadSeriesAdapter(
                            downloadedList,
                            slug,
                            activity,
                            selectedFieldForDelete,
                            this,
                            mActivity!!
                        )
                    fragmentOfflineDownloadSeriesBinding.rvSeriesDownloads.adapter =
                        downloadSeriesAdapter
                }
            }

        }else{
            // Reached when the status is null or 3. It reuses the list held in the field without a
            // new query.
            downloadSeriesAdapter =
                DownloadSeriesAdapter(
                    downloadedList,
                    slug,
                    activity,
                    selectedFieldForDelete,
                    this,
                    mActivity!!
                )
            fragmentOfflineDownloadSeriesBinding.rvSeriesDownloads.adapter =
                downloadSeriesAdapter
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id falls through the when and does nothing.
        when (v?.id) {
            R.id.tv_downloads_select -> {
                selectUpdationUi()
            }
            R.id.toolbar_delete, R.id.iv_delete -> {
                deleteFunctions()
            }
            R.id.iv_back_press -> {
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.navigationVisible
            }

        }
    }

    /**
     * With no rows selected, only a snackbar is shown. Otherwise the two-button confirm dialog
     * opens, and the actual deletion waits for onDialogClosed.
     */
    private fun deleteFunctions() {
        if (selectedFieldForDelete.isNotEmpty()) {
            commonAlertDialog!!.showAlertDialog(
                getString(R.string.msg_are_you_sure_you_want_to_delete),
                getString(R.string.action_delete),
                getString(R.string.action_cancel),
                CommonAlertDialog.DIALOGTYPE.DIALOG_DUAL, false
            )
        } else {
            snackbar(
                getString(R.string.toast_delete),
                R.drawable.ic_order_failed
            )

        }
    }

    /**
     * Shows a short snackbar on the binding root with the given icon and the black_1 color.
     */
    private fun snackbar(message: String, resIcon: Int) {
        SimpleCustomSnackbar.make(
            fragmentOfflineDownloadSeriesBinding.root,
            message,
            Snackbar.LENGTH_SHORT,
            null,
            resIcon,
            null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )?.show()
    }

    /**
     * Toggles select mode. Both branches re-read the season and pass the new list to the adapter,
     * together with whether delete controls show. Cancel brings back the title and back arrow and
     * hides both delete views; select does the reverse.
     */
    private fun selectUpdationUi() {
        if (isDeleteTabSelected) { // cancel btn
            fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.text =
                mActivity?.getString(R.string.select)
            fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.download_select_icon
                )
            )
            fragmentOfflineDownloadSeriesBinding.toolbarTitle.visibility = View.VISIBLE
            fragmentOfflineDownloadSeriesBinding.ivBackPress.visibility = View.VISIBLE
            fragmentOfflineDownloadSeriesBinding.ivDelete.visibility = View.GONE
            fragmentOfflineDownloadSeriesBinding.toolbarDelete.visibility = View.GONE
            isDeleteTabSelected = false
            // download Data List
            downloadedList = DatabaseHelper().getSeasonDownloadedSeason(
                seriesId, seasonId
            ).toMutableList()
            downloadSeriesAdapter.updateDeleteVisibility(false, downloadedList)
        } else { // select btn
            fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.text =
                mActivity?.getString(R.string.cancel)
            fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.download_cancel_icon
                )
            )

            fragmentOfflineDownloadSeriesBinding.toolbarTitle.visibility = View.GONE
            fragmentOfflineDownloadSeriesBinding.ivBackPress.visibility = View.GONE
            fragmentOfflineDownloadSeriesBinding.ivDelete.visibility = View.VISIBLE
            fragmentOfflineDownloadSeriesBinding.toolbarDelete.visibility = View.VISIBLE
            isDeleteTabSelected = true
            // download Data List
            downloadedList = DatabaseHelper().getSeasonDownloadedSeason(
                seriesId, seasonId
            ).toMutableList()
            downloadSeriesAdapter.updateDeleteVisibility(true, downloadedList)

        }
    }

    override fun openDeletepauseBottomSheetFragment(
        shoType: Int?,
        episodeId: String?,
        slug: String?,
        title: String?
    ) {
        super.openDeletepauseBottomSheetFragment(shoType, episodeId, slug, title)
        // shoType must be non-null here or the !! throws. Null strings become the text "null"
        // inside BasicDataDownload.
        val basicDataDownload =
            BasicDataDownload(slug.toString(), title.toString(), shoType!!, episodeId.toString())
        // Nothing is shown while the fragment has no activity, because the let block is skipped.
        activity?.supportFragmentManager?.let { fragmentManager ->
            val bottomSheet: DialogFragment? = OfflineDownloadBottomSheetFragment.newInstance(
                "fragmentDeletepauseBottomBinding",
                false, this, false, null,
                basicDataDownload
            )
            bottomSheet?.show(fragmentManager, "add_to_album")
        }

    }

    /**
     * Acts only on a confirmed dialog, and does nothing on cancel. It resets the toolbar the same
     * way the cancel branch of selectUpdationUi does, then deletes and reloads.
     */
    override fun onDialogClosed(dialogAction: CommonAlertDialog.DIALOGTYPE?, isSuccess: Boolean) {
        Log.e("Testing_delete", selectedFieldForDelete.size.toString())
        if (isSuccess) {
            fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.text =
                mActivity?.getString(R.string.select)
            fragmentOfflineDownloadSeriesBinding.tvDownloadsSelect.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.download_select_icon
                )
            )
            fragmentOfflineDownloadSeriesBinding.toolbarTitle.visibility = View.VISIBLE
            fragmentOfflineDownloadSeriesBinding.ivBackPress.visibility = View.VISIBLE
            fragmentOfflineDownloadSeriesBinding.ivDelete.visibility = View.GONE
            fragmentOfflineDownloadSeriesBinding.toolbarDelete.visibility = View.GONE
            isDeleteTabSelected = false
            // Deletion happens before the season is re-read, so the reloaded list and count no
            // longer include the deleted episodes.
            DatabaseHelper().deleteBulkEpisode(selectedFieldForDelete)
            // Passes this fragment's slug, 5 and -1 to Utils().sendDownloadStatusAction.
            Utils().sendDownloadStatusAction(slug, 5, -1)

            // download Data List
            downloadedList = DatabaseHelper().getSeasonDownloadedSeason(
                seriesId, seasonId
            ).toMutableList()
            Logger().logInfo("downlaoded_size::" + downloadedList.size)
            // When the last episode is gone, the file entry for the slug is removed and the screen
            // pops back. The count and adapter updates below still run.
            if (downloadedList.isEmpty()) {
                DatabaseHelper().deleteCurrentDownloadedVideoFile(slug)
                mActivity?.onBackPressedDispatcher?.onBackPressed()
                (activity as? DashboardBaseView)?.navigationVisible
            }
            fragmentOfflineDownloadSeriesBinding.tvEpisodedownloadsCount.text =
                downloadedList.size.toString()
            downloadSeriesAdapter.updateDeleteVisibility(false, downloadedList)
        }
    }
}
