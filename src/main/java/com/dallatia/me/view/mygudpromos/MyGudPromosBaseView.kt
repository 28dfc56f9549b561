/*
 * Shows a list of promos loaded a page at a time from getMyGudsPromo. onFragmentCreated sets up
 * the toolbar and an empty adapter, then asks for page 1. The adapter is given this fragment,
 * whose onPaginate loads each further page. pageNumber is the only paging state, and it advances
 * only after a usable reply.
 */
package com.dallatia.me.view.mygudpromos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.app.BaseFragment
import com.dallatia.databinding.FragmentMyGudPromosBaseViewBinding
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.me.view.mygudpromos.adapter.MyGudPromoAdapter
import com.dallatia.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The promos the user liked (the drawer's my promos), newest first, a page at a time.
 */
class MyGudPromosBaseView : BaseFragment(), OnScrollPagination {
    private lateinit var binding: FragmentMyGudPromosBaseViewBinding
    private lateinit var promoAdapter: MyGudPromoAdapter
    /**
     * Next page to ask for. It starts at 1 and grows by one for each page received, so a failed
     * call or one without a body asks for the same page again next time.
     */
    private var pageNumber = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyGudPromosBaseViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFragmentCreated(): Boolean {
        super.onFragmentCreated()
        binding.toolbarTitle.text = getString(R.string.my_gud_promos)
        binding.ivBackPress.setOnClickListener { mActivity?.onBackPressedDispatcher?.onBackPressed() }
        binding.rvPromo.layoutManager = LinearLayoutManager(activity)
        promoAdapter = MyGudPromoAdapter(ArrayList(), requireActivity(), this)
        binding.rvPromo.adapter = promoAdapter
        onPaginate()
        return true
    }

    override fun onPaginate() {
        AppController.getRestClient()?.calneNexServices?.getMyGudsPromo(pageNumber.toString())
            ?.enqueue(object : Callback<DetailsResponse> {
                override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                    // A missing body or response ends here, with the page number unchanged.
                    val page = response.body()?.response ?: return
                    // The reply can arrive after the view is gone. Touching binding then would
                    // reach a dead view, so nothing is updated.
                    if (view == null) return
                    pageNumber++
                    promoAdapter.updateApiData(page.resData, page.total)
                    // Follows the server's total, not the items shown: a total of 0 shows the
                    // empty view, and any other value hides it.
                    binding.emptyView.visibility = if (page.total == 0) View.VISIBLE else View.GONE
                }

                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {}
            })
    }
}
