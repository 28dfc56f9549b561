/*
 * Shows the device list held in the profile details response. onViewCreated attaches an empty
 * adapter to the RecyclerView, then getDevices requests profile details through the shared REST
 * client and passes the response's deviseList to the adapter. The adapter calls back through
 * refreshList, which runs the same request again. The adapter must exist before any response
 * arrives, because onResponse writes to it.
 */
package com.dallatia.me.view.managedevice

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentManageDeviceBinding
import com.dallatia.home.view.DashboardBaseView
import com.dallatia.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fragment that displays a list of user devices.
 */
class ManageDeviceFragment : Fragment(), ManageDeviceAdapter.RefreshList {

    private lateinit var adapter: ManageDeviceAdapter
    private lateinit var binding: FragmentManageDeviceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated without attaching to the container, because the fragment manager
        // adds the returned view itself.
        binding = FragmentManageDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ✅ Initialize adapter
        adapter = ManageDeviceAdapter(ArrayList(), requireContext(), this)
        // The adapter starts with an empty list, so the RecyclerView can be shown right away;
        // setData fills it once the request returns.
        binding.rvDeviceList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ManageDeviceFragment.adapter
            addItemDecoration(
                DividerItemDecoration(binding.rvDeviceList.context, DividerItemDecoration.VERTICAL)
            )
        }

        // ✅ Set title size based on device type
        // Tablets get a 20sp title and phones get 15sp.
        if (Utils().isTablet(requireContext())) {
            binding.toolbarTitle.textSize = 20f
        } else {
            binding.toolbarTitle.textSize = 15f
        }

        (activity as DashboardBaseView).setBackPressedOnce(false)

        // ✅ Load data
        lifecycleScope.launch {
            // getDevices only enqueues the request, so the result arrives later through the
            // Retrofit callback.
            getDevices()
        }

        // The safe cast means a host that is not a DashboardBaseView still goes back, but skips
        // the navigation visibility query.
        binding.ivBackPress.setOnClickListener {
            // Handle back navigation
            activity?.onBackPressedDispatcher?.onBackPressed()

            // Query the bottom navigation visibility on the dashboard
            (activity as? DashboardBaseView)?.apply {
                getNavigationVisible()
            }
        }


    }

    /**
     * Fetch device list from API.
     */

    private fun getDevices() {
        // If the REST client or its service is null, the call is null and no request is made, so
        // the list stays empty and nothing is logged.
        val call = AppController.getRestClient()?.calneNexServices?.getProfileDetails()
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                // A response that arrives after the fragment is detached falls into the else
                // branch and is only logged, so the adapter is not touched. Non-2xx responses go
                // the same way.
                if (response.isSuccessful && isAdded) {
                    val detailsResponse = response.body()

                    // A missing body, response or deviseList gives an empty list, so the adapter
                    // receives an empty list instead of keeping old rows.
                    val deviceList = detailsResponse?.response?.deviseList ?: emptyList()

                    Log.d("ManageDeviceFragment", "Device count: ${deviceList.size}")
                    deviceList.firstOrNull()?.let {
                        Log.d("ManageDeviceFragment", "First device: ${it.deviceName}")
                    }

                    adapter.setData(deviceList)
                } else {
                    Logger().logInfo("API failure: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                // Network or conversion failures are only logged, and the list keeps whatever it
                // last showed.
                Logger().logInfo("API error: ${t.message}")
            }
        })
    }


    /**
     * Refresh list callback.
     */
    override fun refreshList() {
        // The adapter calls this through RefreshList, and it fetches the whole list again instead
        // of editing rows in place.
        lifecycleScope.launch {
            getDevices()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): ManageDeviceFragment {
            // The two strings are stored under the keys "param1" and "param2", and nothing in this
            // class reads them back.
            return ManageDeviceFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
        }
    }
}
