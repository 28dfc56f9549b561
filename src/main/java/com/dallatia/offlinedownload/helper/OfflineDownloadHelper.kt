/*
 * Checks stored offline downloads one by one against the details service and removes those the
 * server no longer permits. checkVideoValidity requests details for the entry at
 * downloadArrayPosition. The async response goes to handleSuccess or handleFailure, which may
 * delete the entry through downloadData, then advance the index and call checkVideoValidity again,
 * so only one request is in flight at a time. The walk ends by reporting true once the index
 * passes the end of the list, or false on a network failure.
 */
package com.dallatia.offlinedownload.helper

import android.util.Log

import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.interfaces.onDownloadVideoExist
import com.dallatia.shodetailpage.model.DetailsResponse

import java.io.File

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OfflineDownloadHelper {

    /**
     * Shared cursor for the recursive walk; it is never reset here, so calling checkVideoValidity
     * again on the same instance resumes where the last walk stopped.
     */
    var downloadArrayPosition = 0

    fun checkVideoValidity(downloadList: List<OfflineDownload?>, offlineVideoExist: onDownloadVideoExist) {
        // An empty list or a finished walk counts as success: with three entries, the call at
        // index 3 reports true.
        if (downloadList.isEmpty() || downloadArrayPosition >= downloadList.size) {
            offlineVideoExist.onVideoExist(true)

            return
        }
        // Entries are dereferenced with !!, so a null entry throws here.
        Log.e("Download_Slug", downloadList[downloadArrayPosition]!!.videoSlug)
        val detailsBySearchNameCall: Call<DetailsResponse>? =
                AppController.restClient?.calneNexServices?.getDetailsBySearchName(downloadList[downloadArrayPosition]!!.videoSlug)
        // When no call can be built, the callback is never invoked.
        if (detailsBySearchNameCall != null) {
            detailsBySearchNameCall.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    if (response.isSuccessful) {
                        handleSuccess(response, downloadList, offlineVideoExist)
                    } else {
                        Logger().logInfo("ERROR_DETAILS")
                        handleFailure(response, downloadList, offlineVideoExist)
                    }
                }

                // A transport failure stops the walk at the current entry and reports false; later
                // entries are not checked.
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    offlineVideoExist.onVideoExist (false)
                }
            })
        }
    }

    private fun handleSuccess(response: Response<DetailsResponse>?, downloadList: List<OfflineDownload?>, offlineVideoExist: onDownloadVideoExist) {
        val detailsResponse: DetailsResponse? = response?.body()
        val hitsResponse = detailsResponse?.response
        val resShoDetails=hitsResponse?.resShoDetails
        Logger().logInfo("IS_ALLOWED::"+resShoDetails?.isAllowed)
        // Remove the download when the video is no longer allowed or is geo-restricted
        if (hitsResponse != null && resShoDetails != null && (resShoDetails.isAllowed == 0 || resShoDetails.isGeoRestricted)) {
            downloadData(downloadList[downloadArrayPosition]!!)
            Logger().logInfo("DELETED_TOAST_FALSE")
        }
        // The index advances before recursing, so each entry is requested once.
        downloadArrayPosition++
        checkVideoValidity(downloadList, offlineVideoExist)
    }

     private fun handleFailure(response: Response<DetailsResponse>?, downloadList: List<OfflineDownload?>, offlineVideoExist: onDownloadVideoExist) {
        // Only 404 and 406 remove the entry; other error codes keep it and move on to the next
        // one.
        if (response?.code() == 404 || response?.code() == 406) {
            val download: OfflineDownload = downloadList[downloadArrayPosition]!!
            downloadData(download)
            Logger().logInfo("DELETED_TOAST_FALSE")
        }
        if (downloadList.size> downloadArrayPosition)
        {
            Logger().logInfo("DELETED_TOAST_TRUE")
        }
        downloadArrayPosition++
        checkVideoValidity(downloadList, offlineVideoExist)
    }
    /**
     * Entries of type 2 also lose their folder on disk and their series details row; every entry
     * passed here then gets status 5 in the database.
     */
    private fun downloadData(offlineDownload: OfflineDownload) {
        if (offlineDownload.shoType == 2) {
            val videoFolderFile = File(offlineDownload.downloadPath.toString())
            videoFolderFile.deleteRecursively()
            if (offlineDownload.shoType == 2) {
                DatabaseHelper().deleteSeriesDetails(offlineDownload.id, offlineDownload.seasonId)
            }
        }

        DatabaseHelper().storeOfflineDataStatus(offlineDownload.id, 5)
    }
}
