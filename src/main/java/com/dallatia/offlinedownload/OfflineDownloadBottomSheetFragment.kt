/*
 * Shows a bottom sheet for one title's offline download, in one of three layouts chosen by
 * layoutName and switch_: a quality list with a Download button, a pause/resume and delete menu,
 * or a delete-or-cancel confirmation. newInstance puts the host DownloadHandlerFragment and the
 * title's slug, title, show type and episode id into the arguments; onCreateView reads them back,
 * inflates the chosen binding and seeds it from the stored download row, and onViewCreated wires
 * the click listeners. A local broadcast receiver, registered in onViewCreated, keeps the pause
 * label and progress in step with the running download. Clicks hand the real work to the host
 * fragment or to Utils and then close the sheet.
 */
package com.dallatia.offlinedownload

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.Constants
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.databinding.FragmentDeletepauseBottomBinding
import com.dallatia.databinding.FragmentOfflinedownloadBottomBinding
import com.dallatia.model.OfflineVideoDownload
import com.dallatia.offlinedownload.adapter.OfflineDownloadsAdapter
import com.dallatia.offlinedownload.adapter.OfflineDownloadsSeriesAdapter
import com.dallatia.offlinedownload.model.BasicDataDownload
import com.dallatia.offlinedownload.services.DownloadServices
import com.dallatia.offlinedownload.view.DownloadHandlerFragment

/**
 * layoutName and switch_ together pick the layout, and switch_ takes newInstance's
 * notShowCancelDelete. downloadData feeds the episode adapter. Unlike the values in the arguments
 * Bundle, these three live only in the constructor.
 */
class OfflineDownloadBottomSheetFragment(
    private val layoutName: String = "",
    private val switch_: Boolean = false,
    private val downloadData: List<OfflineVideoDownload>? = null
) :
    BottomSheetDialogFragment(),
    View.OnClickListener {

    private lateinit var fragmentOfflinedownloadBottomBinding: FragmentOfflinedownloadBottomBinding
    private lateinit var fragmentDeletepauseBottomBinding: FragmentDeletepauseBottomBinding
    private lateinit var fragmentOfflinedownloadAdapter: OfflineDownloadsAdapter
    private lateinit var fragmentOfflinedownloadSeriesAdapter: OfflineDownloadsSeriesAdapter

    private var baseFragment: DownloadHandlerFragment? = null
    private var showChange: Boolean? = null
    private var slug: String? = null
    private var title: String? = null
    private var shoType: Int? = null
    private var episodeId: String? = null
    private var isNewUserLogin = false

    /**
     * The three quality labels shown by the series adapter. The list is cleared before it is
     * filled, so it stays at three entries if onCreate runs again on the same instance.
     */
    private val staticDownloadList: ArrayList<String> =
        arrayListOf()

    private val TAG = OfflineDownloadBottomSheetFragment::class.simpleName

    companion object {
        /**
         * Returns a new fragment every time, despite the nullable return type. Each Bundle key
         * written here is read back under the same name in onCreateView, so a key must change in
         * both places. baseView can go into the Bundle only because DownloadHandlerFragment is
         * Parcelable.
         */
        fun newInstance(
            layoutName: String,
            notShowCancelDelete: Boolean = false,
            baseView: DownloadHandlerFragment,
            showChange: Boolean,
            downloadData: List<OfflineVideoDownload>?,
            basicDetails: BasicDataDownload
        ): OfflineDownloadBottomSheetFragment? {
            val fragment =
                OfflineDownloadBottomSheetFragment(
                    layoutName,
                    notShowCancelDelete,
                    downloadData
                )
            val bundle = Bundle()
            bundle.putParcelable("DETAILPAGEBASEVIEW", baseView)
            bundle.putBoolean("SHOW_CHANGE", showChange)
            bundle.putString("SLUG", basicDetails.slug)
            bundle.putString("TITLE", basicDetails.title)
            bundle.putInt("SHO_TYPE", basicDetails.shoType)
            bundle.putString(
                "EPISODE_ID",
                basicDetails.episodeId
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.OfflineDownloadDialogStyle)
        // Re-created by the framework, the sheet has no layout or download list, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }

        staticDownloadList.clear()
        staticDownloadList.add("High Quality")
        staticDownloadList.add("Medium Quality")
        staticDownloadList.add("Low Quality")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(getDownloadProgressListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(getDownloadProgressListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bundle = arguments
        if (bundle != null) {
            // Reading the arguments here, before any layout work, means every later method sees
            // slug, shoType and episodeId already set. getInt yields 0 when SHO_TYPE is absent, so
            // shoType is only null if there are no arguments at all.
            baseFragment =
                bundle.getParcelable("DETAILPAGEBASEVIEW")
            showChange = bundle.getBoolean("SHOW_CHANGE")
            slug = bundle.getString("SLUG")
            title = bundle.getString("TITLE")
            shoType = bundle.getInt("SHO_TYPE")
            episodeId = bundle.getString("EPISODE_ID")
        }

        // slug.toString() turns a null slug into the text "null", so the lookup still runs. The
        // row it returns only affects the pause/delete menu layout.
        val offlineData = DatabaseHelper().getDownloadedData(slug.toString())

        // There are three outcomes. The quality list shows when layoutName names it. The
        // pause/delete menu shows when layoutName names the delete layout and switch_ is true.
        // Otherwise, with the delete layout, the same binding shows only the cancel/delete
        // confirmation.
        if (layoutName == "fragmentOfflinedownloadBottomBinding") {
            fragmentOfflinedownloadBottomBinding =
                FragmentOfflinedownloadBottomBinding.inflate(
                    inflater,
                    container,
                    false
                )
        } else if (layoutName == "fragmentDeletepauseBottomBinding" && switch_) {
            deletepauseBottomViewBinding(
                inflater,
                container,
                offlineData
            )
        } else if (layoutName == "fragmentDeletepauseBottomBinding") {
            fragmentDeletepauseBottomBinding =
                FragmentDeletepauseBottomBinding.inflate(
                    inflater,
                    container,
                    false
                )
            fragmentDeletepauseBottomBinding.selectQuality.visibility = View.GONE
            fragmentDeletepauseBottomBinding.selectCancelDelete.visibility = View.VISIBLE
            fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.GONE
        }

        // The dialog already exists by now because DialogFragment builds it before onCreateView,
        // so the show listener set here is attached to it.
        setDialog()
        // Inflate the layout for this fragment
        if (layoutName == "fragmentOfflinedownloadBottomBinding")
            return fragmentOfflinedownloadBottomBinding.root
        else if (layoutName == "fragmentDeletepauseBottomBinding") {
            fragmentDeletepauseBottomBinding.offdownloadTitle.text = title
            return fragmentDeletepauseBottomBinding.root
        } else
            fragmentOfflinedownloadBottomBinding =
                FragmentOfflinedownloadBottomBinding.inflate(
                    inflater,
                    container,
                    false
                )
        return fragmentOfflinedownloadBottomBinding.root
    }

    /**
     * Shows the quality/pause section and hides the cancel/delete row. The pause label follows the
     * stored status: 0 or 1 gives a progress label, so a row at 42% reads "Pause Download (42%)";
     * 3 hands over to the resume logic; any other status hides disablePauseChange. A null row
     * leaves the layout as inflated.
     */
    private fun deletepauseBottomViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        offlineDownloadData: OfflineDownload?
    ) {
        fragmentDeletepauseBottomBinding =
            FragmentDeletepauseBottomBinding.inflate(
                inflater,
                container,
                false
            )
        fragmentDeletepauseBottomBinding.selectQuality.visibility = View.VISIBLE
        fragmentDeletepauseBottomBinding.selectCancelDelete.visibility = View.GONE
        if (offlineDownloadData != null) {
            if (offlineDownloadData.downloadStatus == 1 || offlineDownloadData.downloadStatus == 0) {
                fragmentDeletepauseBottomBinding.tvOffdownloadPause.text =
                    "Pause Download (" + offlineDownloadData.downloadPercentage + "%)"
                if (layoutName != "fragmentDeletepauseBottomBinding")
                    fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.VISIBLE
            } else if (offlineDownloadData.downloadStatus == 3) {
                resumeDownloadViewBinding(offlineDownloadData)
            } else
                fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.GONE
        }
    }

    /**
     * For any show type other than 3, the label becomes "Resume". For type 3 the label depends on
     * the current episode's own row: a status of 2 hides the pause control, and anything else,
     * including no row, shows "Resume". The !! on id and seasonId throws if either is null.
     */
    private fun resumeDownloadViewBinding(offlineDownloadData: OfflineDownload?) {
        if (shoType == null || shoType!! != 3) {
            if (layoutName != "fragmentDeletepauseBottomBinding") {
                fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.VISIBLE
            }
            fragmentDeletepauseBottomBinding.tvOffdownloadPause.text = "Resume"
        } else {
            val episodeDownload = DatabaseHelper().getCurrentSeasonOffLineDetails(
                offlineDownloadData?.id!!,
                offlineDownloadData?.seasonId!!,
                episodeId.toString()
            )
            if (episodeDownload != null && episodeDownload.downloadStatus == 2) {
                fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.GONE
            } else {
                if (layoutName != "fragmentDeletepauseBottomBinding") {
                    fragmentDeletepauseBottomBinding.disablePauseChange.visibility = View.VISIBLE
                }
                fragmentDeletepauseBottomBinding.tvOffdownloadPause.text =
                    "Resume"
            }
        }
    }

    private fun setDialog() {
        // The post defers the work until the show callback has returned. The sheet view is then
        // found by the Material library's own id and forced to the expanded state.
        dialog?.setOnShowListener {
            Handler(Looper.getMainLooper()).post {
                val bottomSheetDialog = dialog as? BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    val behaviour = BottomSheetBehavior.from(bottomSheet)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    // Keep the sheet expanded when the user starts dragging it
                    behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                behaviour.state =
                                    BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        }
        // Because the dialog can be cancelled by a touch outside it, such a touch reaches
        // onCancel, which restarts the promo player.
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Snapshots of the orientation and night-mode bits, taken in onViewCreated.
     * onConfigurationChanged compares against them to decide whether the view must be rebuilt.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT
    private var defaultNightModeConfiguration = Configuration.UI_MODE_NIGHT_UNDEFINED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered each time the view is created. Both onDestroyView and onDismiss unregister it,
        // and LocalBroadcastManager ignores the second removal of a receiver it no longer holds.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            getDownloadProgressListener,
            IntentFilter("KEY_DOWNLOAD_STATUS")
        )
        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits, so changes in other uiMode
        // bits never count as a theme change.
        defaultOrientationConfiguration = resources.configuration.orientation
        defaultNightModeConfiguration = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (layoutName == "fragmentOfflinedownloadBottomBinding") {
            // The stored preference is the text "true" or "false", written by offlineDownload.
            // performClick toggles the box the way a tap would.
            if (AppController.getStringPreference("defaultDownloadQuality", "false") == "true") {
                fragmentOfflinedownloadBottomBinding.offdownloadChoosedefault?.performClick()
            }

            fragmentOfflinedownloadBottomBinding.defaultCheckboxViewgroup.setOnClickListener(this)
            fragmentOfflinedownloadBottomBinding.offdownloadButton.setOnClickListener(this)

            fragmentOfflinedownloadBottomBinding.rvOfflinedownloads.setItemViewCacheSize(3)

            fragmentOfflinedownloadBottomBinding.rvOfflinedownloads.layoutManager =
                LinearLayoutManager(
                    view.context,
                    RecyclerView.VERTICAL,
                    false
                )
            // Types 1 and 3 get the episode adapter and every other type gets the series adapter.
            // offlineDownload relies on the same split when it reads a position, so both places
            // must change together.
            if (shoType == 1 || shoType == 3) {
                fragmentOfflinedownloadAdapter = OfflineDownloadsAdapter(
                    context,
                    downloadData,
                    this
                )
                fragmentOfflinedownloadBottomBinding.rvOfflinedownloads.adapter =
                    fragmentOfflinedownloadAdapter
            } else {
                fragmentOfflinedownloadSeriesAdapter = OfflineDownloadsSeriesAdapter(
                    context,
                    staticDownloadList,
                    this
                )
                fragmentOfflinedownloadBottomBinding.rvOfflinedownloads.adapter =
                    fragmentOfflinedownloadSeriesAdapter
            }
        } else if (layoutName == "fragmentDeletepauseBottomBinding" && switch_) {
            fragmentDeletepauseBottomBinding.selectDeleteDownload.setOnClickListener(this)
            fragmentDeletepauseBottomBinding.tvOffdownloadPause.setOnClickListener(this)
        } else if (layoutName == "fragmentDeletepauseBottomBinding") {
            fragmentDeletepauseBottomBinding.offdownloadDeleteButton.setOnClickListener(this)
            fragmentDeletepauseBottomBinding.offdownloadCancelButton.setOnClickListener(this)
        }
    }

    /**
     * An orientation change to portrait or landscape is recorded and returns at once, so a
     * night-mode change that arrives in the same configuration is not acted on. Only a switch
     * between night yes and night no detaches and reattaches the fragment, which reruns
     * onCreateView and onViewCreated with the new resources. Example: the stored mode is NO, the
     * new mode is YES and the orientation is unchanged, so the view is rebuilt.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        val currentNightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (defaultOrientationConfiguration != orientation) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT || orientation == Configuration.ORIENTATION_LANDSCAPE) {
                defaultOrientationConfiguration = orientation
                return
            }
        }
        // Any other change that leaves the night mode as it was keeps the view.
        if (currentNightMode == defaultNightModeConfiguration) {
            return
        }
        defaultNightModeConfiguration = currentNightMode
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO || currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            parentFragmentManager.beginTransaction()
                .detach(this)
                .commitAllowingStateLoss()
            parentFragmentManager.beginTransaction()
                .attach(this)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Every branch except the checkbox row ends in dismissBottomSheet. Download, pause, delete,
     * cancel, a null view or an unknown id all close the sheet.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Tapping anywhere in the row toggles the checkbox. The return keeps the sheet open.
            R.id.default_checkbox_viewgroup -> {
                fragmentOfflinedownloadBottomBinding.offdownloadChoosedefault?.performClick()
                return
            }
            R.id.offdownload_button -> {
                offlineDownload()
            }
            R.id.select_delete_download -> {
                baseFragment?.openDeletepauseBottomSheetFragment(shoType, episodeId, slug, title)
            }
            R.id.tv_offdownload_pause -> {
                if (shoType == null || shoType!! != 3) {
                    Utils().pauseOfflineDownload()
                } else
                    Utils().pauseSingleOfflineDownload()
            }
            R.id.offdownload_cancel_button -> {
                dismiss()
            }
            // When DownloadServices is running, the delete goes through Utils: code 0 for the
            // whole title or 3 with the episode id. Otherwise the host fragment deletes directly,
            // either the whole slug or only the current episode when shoType is 3.
            R.id.offdownload_delete_button -> {
                Log.e("Sho_details", shoType.toString())
                if (shoType == null || shoType!! != 3) {
                    if (isServiceRunning(DownloadServices::class.java)) {
                        Utils().deleteOfflineDownload(
                            0,
                            "",
                            slug
                        )
                    } else
                        baseFragment?.deleteOfflineDownload(slug.toString())
                } else {
                    if (isServiceRunning(DownloadServices::class.java)) {
                        Utils().deleteOfflineDownload(
                            3,
                            episodeId.toString(),
                            slug
                        )
                    } else
                        baseFragment?.deleteCurrentEpisode(episodeId)
                }
            }
        }
        dismissBottomSheet()
    }

    /**
     * Saves the "use as default" choice as "true" or "false", then passes the selected position to
     * the host. Type 1 uses the episode adapter's position. Type 3 uses the same adapter plus the
     * episode id and downloadData. Any other type, including null, uses the series adapter's
     * quality position. A null position requests nothing. The !! needs the checkbox to exist in
     * the quality-list layout.
     */
    private fun offlineDownload() {
        AppController.storeStringPreference(
            "defaultDownloadQuality",
            fragmentOfflinedownloadBottomBinding.offdownloadChoosedefault!!.isChecked.toString()
        )

        if (shoType == null || shoType!! != 3) {
            if (shoType == 1) {
                fragmentOfflinedownloadAdapter.getPosition()?.let { baseFragment?.getDownloadBottomSheetId(it) }
            } else
                fragmentOfflinedownloadSeriesAdapter.getPosition()?.let { baseFragment?.getDownloadSeriesBottomSheetId(it) }
        } else
            fragmentOfflinedownloadAdapter.getPosition()?.let {
                baseFragment?.getSeriesSingleDownloadBottomSheetId(
                    episodeId.toString(),
                    it, downloadData
                )
            }

        // showChange set to true clears the service's shared in-progress flag before the host
        // starts the new choice.
        if (showChange == true) {
            DownloadServices.isDownloadInProgress = false
        }
        baseFragment?.playPromoPlayer()
    }

    /**
     * Ignores broadcasts for any other slug. Status 1 relabels the pause control with the live
     * progress, for example 57 gives "Pause Download (57%)". Status 2 hides the control. Any other
     * status, including the default 0 for a missing extra, is only logged. The handler touches the
     * delete/pause binding, so any exception it throws, including from a binding never inflated,
     * is logged rather than propagated.
     */
    private val getDownloadProgressListener: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                try {
                    val downloadStatus =
                        intent.getIntExtra("DOWNLOAD_STATUS", 0)
                    val progress =
                        intent.getIntExtra(Constants.DOWNLOAD_PROGRESS, 0)
                    val slug_ =
                        intent.getStringExtra(Constants.INTENT_KEY_SLUG)
                    if (slug == slug_) {
                        when (downloadStatus) {
                            1 -> {
                                if (layoutName != "fragmentDeletepauseBottomBinding")
                                    fragmentDeletepauseBottomBinding.disablePauseChange.visibility =
                                        View.VISIBLE
                                fragmentDeletepauseBottomBinding.tvOffdownloadPause.text =
                                    "Pause Download ($progress%)"
                            }
                            2 -> {
                                fragmentDeletepauseBottomBinding.disablePauseChange.visibility =
                                    View.GONE
                            }
                        }
                        Logger().logInfo("Progress:::offline:$progress")
                    }
                } catch (e: Exception) {
                    Logger().logError(e)
                }
            }
        }

    /**
     * Finds the service by comparing class names against the running services the ActivityManager
     * reports. The fragment must be attached, since a null activity makes the cast throw.
     */
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Called from outside, this method and downloadButtonText need the quality-list binding to
     * have been inflated, or the lateinit access throws.
     */
    fun enableButton() {
        fragmentOfflinedownloadBottomBinding.offdownloadButton?.isEnabled = true
    }

    fun downloadButtonText() {
        fragmentOfflinedownloadBottomBinding.offdownloadButton?.text = "Download Now"
    }

    fun dismissBottomSheet() {
        this.dismiss()
    }

    /**
     * Only cancelling (back press or an outside touch) reaches this path. Button clicks dismiss
     * instead, and offlineDownload restarts the promo player itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        baseFragment?.playPromoPlayer()
    }
}
