/*
 * Shows one item's promos in a vertical list and related items in a horizontal list, both fed by
 * paged requests through DetailsViewModel and delivered as LiveData. onViewCreated asks for the
 * first page of each list and then registers observers. The promo handler requests each next page
 * as soon as a page arrives. Related pages load only when the list calls onPaginate. An
 * activity-scoped PromoPlayerObservable clears the guard that allows only one promo launch at a
 * time.
 */
package com.dallatia.shodetailpage.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Resource
import com.dallatia.app.Utils
import com.dallatia.casting.utils.CastingHelper
import com.dallatia.databinding.FragmentPromoBinding
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.interfaces.onPromoPlayerClicked
import com.dallatia.model.Data
import com.dallatia.player.observables.PromoPlayerObservable
import com.dallatia.player.players.PromoPlayerBaseView
import com.dallatia.shodetailpage.adapter.DetailPagePromoAdapter
import com.dallatia.shodetailpage.adapter.MoreLIkeThisShoAdapter
import com.dallatia.shodetailpage.model.DetailsResponse
import com.dallatia.views.customview.SimpleCustomSnackbar
import java.util.ArrayList
import kotlin.jvm.JvmStatic

class PromoFragment : BaseFragment(), OnScrollPagination,OnClickActionAdapterItem,onPromoPlayerClicked {
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var detailsViewModel: DetailsViewModel
    /**
     * Total related pages from the last successful related response; onPaginate compares it with
     * relatedPageNumber.
     */
    private  var lastPage=0
    /**
     * Page counter for the promo requests; a successful promo response advances it.
     */
    private var pageNumber=1
    /**
     * Next related page to request. It starts at 1 and rises by one after each successful related
     * response.
     */
    private var relatedPageNumber=1
    private lateinit var fragmentPromoBinding: FragmentPromoBinding
    /**
     * Set when a promo is launched and cleared when the shared player observable reports
     * promoFinished; while set, promo clicks are ignored.
     */
    private var isPromoSelected:Boolean = false

    private lateinit var promoAdapter: DetailPagePromoAdapter
    /**
     * Nullable because it is read through arguments?.getInt; it is sent to the view model as its
     * string form.
     */
    private var shoType:Int?=0
    private lateinit var moreLikeThisAdapter: MoreLIkeThisShoAdapter
    private lateinit var viewModel: PromoPlayerObservable
    private var pid:String?=null
    private var showhide:Double?=null

    companion object {
        const val ID = "pid"
        const val SHOTYPE="id"
        const val SHOWHIDE="showhide"
        @JvmStatic
        fun newInstance(id: String, shoType:Int,showhide:Any?): PromoFragment {
            val fragment=PromoFragment()
            val bundle=Bundle()
            bundle.putString(ID,id)
            bundle.putInt(SHOTYPE,shoType)
            try {
                bundle.putDouble(SHOWHIDE,showhide as Double)
            }catch (e:Exception)
            {
                bundle.putDouble(SHOWHIDE,1.0)
            }
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        fragmentPromoBinding=DataBindingUtil.inflate(inflater, R.layout.fragment_promo, container, false)
        // These literal keys match the companion constants ID, SHOTYPE and SHOWHIDE used by
        // newInstance.
        pid=arguments?.getString("pid")
        shoType=arguments?.getInt("id")
        showhide=arguments?.getDouble("showhide")
        return fragmentPromoBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsViewModelFactory=DetailsViewModelFactory()
        // Scoped to this fragment, while the player observable below is taken from the activity's
        // store so it is shared with everything else in that activity.
        detailsViewModel=androidx.lifecycle.ViewModelProvider(this, detailsViewModelFactory).get(
            DetailsViewModel::class.java)
        activity?.let { ViewModelProvider(it).get(PromoPlayerObservable::class.java) }?.also {
            viewModel = it
        }
        // The first promo request starts before the response observers are registered. A LiveData
        // observer receives the latest stored value when it becomes active.
        detailsViewModel.hitPromoApiResponse(pid!!,shoType.toString(), pageNumber, true)
        val list=ArrayList<Data>()
        fragmentPromoBinding.tvEpisodeName.visibility=View.GONE
        fragmentPromoBinding.rvPromo.layoutManager=LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        promoAdapter = DetailPagePromoAdapter(list, requireContext(),showhide,this)
        fragmentPromoBinding.rvPromo.adapter =promoAdapter
        fragmentPromoBinding.rvRelatedSho.layoutManager=LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        fragmentPromoBinding.rvRelatedSho.setItemViewCacheSize(50);
        val moreLikeThisList=ArrayList<Data>()

        moreLikeThisAdapter=
            MoreLIkeThisShoAdapter(mActivity, moreLikeThisList, onAudioPlayerClickedListener,this@PromoFragment,this@PromoFragment)

        fragmentPromoBinding.rvRelatedSho.adapter = moreLikeThisAdapter

        initLoadingObserver()
        observePromoPlayer()
        detailsViewModel.hitMoreLikeThiApi(pid!!,relatedPageNumber)
        // A null emission would throw here because of the non-null assertion.
        detailsViewModel.getPromoResponse().observe(viewLifecycleOwner, Observer {
            promoResponseHanlder(it!!)
        })
        detailsViewModel.getMoreLikeThisResponse().observe(viewLifecycleOwner, Observer {
            moreLikeThisResponseHandler(it!!)
        })
        fragmentPromoBinding.titleHeader.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(MoreLikeThisFragment.newInstance(pid!!))
        }

    }
    private fun observePromoPlayer() {
        viewModel.promoFinished.observe(getViewLifecycleOwner(), Observer {
            isPromoSelected = false
        })
    }

    /**
     * Success means errorResponse is present with HTTP code 200. The related section stays visible
     * only for a 200 with a non-empty page; every other case hides it. Example: a first success
     * with totalPages 3 leaves relatedPageNumber 2 and lastPage 3.
     */
    private fun moreLikeThisResponseHandler(resource: Resource<DetailsResponse>?) {
        if (resource != null) {
            if (resource.errorResponse != null) {
                if (resource.errorResponse!!.code() == 200) {
                    fragmentPromoBinding.llRelatedThisParent.visibility=View.VISIBLE
                    val dataList=resource.data!!.response.resData
                    lastPage=resource.data.response.totalPages
                    relatedPageNumber++
                    if (!dataList.isEmpty())
                    {
                        moreLikeThisAdapter.updateData(dataList, resource.data.response.total)
                    }
                    else
                    {
                        fragmentPromoBinding.llRelatedThisParent.visibility=View.GONE
                    }

                }
                else
                {
                    fragmentPromoBinding.llRelatedThisParent.visibility=View.GONE
                }
            }else
            {
                fragmentPromoBinding.llRelatedThisParent.visibility=View.GONE
            }
        }else
        {
            fragmentPromoBinding.llRelatedThisParent.visibility=View.GONE
        }
    }

    /**
     * Each 200 response advances pageNumber and at once requests the next page while pageNumber is
     * within totalPages. With totalPages 3, pages 1, 2 and 3 load in turn; after page 3,
     * pageNumber becomes 4 and the chain stops without any scrolling.
     */
    private fun promoResponseHanlder(resource: Resource<DetailsResponse>) {
        if (resource.errorResponse != null) {
            if (resource.errorResponse!!.code() == 200) {
                pageNumber++
                val data=resource.data!!
                if (data.response.totalPages>=pageNumber)
                {
                   detailsViewModel.hitPromoApiResponse(pid!!,shoType.toString(), pageNumber, false);
                }

                val dataList=data.response.resData
                if (dataList.isEmpty())
                {
                  // An empty page clears the adapter's loading flag, which is shared through the
                  // companion object, and hides the promo list.
                  DetailPagePromoAdapter.isLoadingAdded=false
                  fragmentPromoBinding.rvPromo.visibility=View.GONE
                }
                else
                {
                    promoAdapter.updateApiData(data.response.resData,data.response.total)
                }
                // Returning here keeps a successful response out of the error branches below.
                return
            }
        }

        // A missing errorResponse or any code other than 200 reaches this point. ERROR passes the
        // response to Utils.onSuccessError; FAILURE shows a snackbar only while the network is
        // connected.
        if (resource.status == Resource.ErrorStatus.ERROR)
        {
            Utils.onSuccessError(fragmentPromoBinding.root,requireActivity(),resource.errorResponse!!)

        }else if(resource.status == Resource.ErrorStatus.FAILURE)
        {

            context?.let { ctx ->
                if(Utils.isNetConnected(ctx)) {
                    val snackBar = SimpleCustomSnackbar.make(
                        fragmentPromoBinding.root,
                        resource.message!!,
                        BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed, null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )
                    snackBar?.show()
                }
            }

        }
    }
    private fun initLoadingObserver() {
        // Only true shows the promo shimmer and hides the list; false or null shows the list.
        detailsViewModel.getLoadingStatus().observe( viewLifecycleOwner, Observer { isLoading ->
            if (isLoading == true) {
                startPromoShimmer()
            } else {
                stopPromoShimmer()
            }
        })
    }
    private fun startPromoShimmer() {
        fragmentPromoBinding.rvPromo.visibility=View.GONE
        fragmentPromoBinding.shimmerPromo.visibility=View.VISIBLE
        fragmentPromoBinding.shimmerEpisode.visibility=View.GONE
        fragmentPromoBinding.shimmerPromo.findViewById<ShimmerFrameLayout>(R.id.v_shimmer_skeleton).startShimmer()
    }


    private fun stopPromoShimmer() {
        fragmentPromoBinding.rvPromo.visibility=View.VISIBLE
        fragmentPromoBinding.shimmerPromo.visibility=View.GONE
        fragmentPromoBinding.shimmerEpisode.visibility=View.GONE
        fragmentPromoBinding.shimmerPromo.findViewById<ShimmerFrameLayout>(R.id.v_shimmer_skeleton).stopShimmer()

    }



    /**
     * Called by the related list adapter. It requests only while relatedPageNumber is within
     * lastPage; with lastPage 3 and relatedPageNumber 4 nothing happens. It raises the promo
     * adapter's shared loading flag before the request.
     */
    override fun onPaginate() {
        if (lastPage>=relatedPageNumber)
        {
            DetailPagePromoAdapter.isLoadingAdded=true
            detailsViewModel.hitMoreLikeThiApi(pid!!,relatedPageNumber)
        }

    }

    /**
     * Passes the chosen fragment to the host's replace listener; if that listener is null, nothing
     * happens.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)

    }

    override fun onItemPayment(fragment: Fragment) {
        super.onItemPayment(fragment)

    }

    /**
     * The first click sets the guard, so repeat clicks do nothing until promoFinished fires. With
     * a cast session the promo is cast; otherwise the player activity starts with the promo's pid,
     * slug and type.
     */
    override fun onClickPromoPlayer(promoDetails: Data, showHide: Double?) {
        Log.e("PromoSelected",isPromoSelected.toString())
        if (!isPromoSelected) {
            isPromoSelected = true

            if (CastingHelper.isCastConnectionEnabled()){
                Utils().castPromoInPlayer(promoDetails.slug,promoDetails.masterDetailsId.genreShoType.toString())
            }
            else{
                val intent = Intent(requireContext(), PromoPlayerBaseView::class.java)
                intent.putExtra("id", promoDetails.pid)
                intent.putExtra("slug", promoDetails.slug)
                // This extra comes from the fragment's own argument, not from the showHide
                // parameter.
                intent.putExtra("showhide", showhide)
                intent.putExtra("shoType", promoDetails.masterDetailsId.genreShoType.toString())
                requireContext().startActivity(intent)
            }

        }
    }

}
