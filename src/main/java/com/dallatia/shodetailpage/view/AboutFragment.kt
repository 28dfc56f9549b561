/*
 * Shows the About tab of a detail page, filling specifics, makers and stars lists from a Data
 * object passed in the fragment arguments, plus a horizontal "more like this" row loaded page by
 * page through DetailsViewModel. The fragment must be built with newInstance so that onCreateView
 * can read the serialized Data. onViewCreated then finds the enclosing DetailPageBaseView, picks
 * the live or regular layout path from its detailViewLive, and requests the details and the first
 * related page. The observer records lastPage and advances pageNumber on each 200 response, and
 * onPaginate reads those two fields to decide whether to fetch another page. Adapter item clicks
 * and header clicks are passed on to onClickActionReplaceFragment.
 */
package com.dallatia.shodetailpage.view

import android.os.Bundle
import android.text.TextUtils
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
import com.dallatia.app.Constants
import com.dallatia.app.Utils
import com.dallatia.databinding.FragmentShoDetailAboutBinding
import com.dallatia.interfaces.OnClickActionAdapterItem
import com.dallatia.interfaces.OnScrollPagination
import com.dallatia.model.Data
import com.dallatia.shodetailpage.adapter.DetailPagePromoAdapter
import com.dallatia.shodetailpage.adapter.LeadAndStarAdapter
import com.dallatia.shodetailpage.adapter.MoreLIkeThisShoAdapter
import com.dallatia.shodetailpage.model.StarsLead
import java.util.Locale

/**
 * Passes itself to the related-items adapter both as the pagination callback and as the item click
 * callback.
 */
class AboutFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {
    private lateinit var fragmentShoDetailAboutBinding: FragmentShoDetailAboutBinding
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    /**
     * Stays null until onCreateView reads the arguments; both UI builders do nothing while it is
     * null.
     */
    private var shoDetailData: Data? = null
    private lateinit var moreLikeThisAdapter: MoreLIkeThisShoAdapter
    /**
     * Holds the totalPages value from the last successful response and is 0 before any response,
     * so onPaginate requests nothing until the first page arrives (pageNumber 1 is greater than
     * 0).
     */
    private var lastPage: Int = 0
    /**
     * Next page to request. For example, after page 1 reports totalPages 3 it is 2, onPaginate
     * fetches pages 2 and 3, and it stops once pageNumber reaches 4.
     */
    private var pageNumber: Int = 1

    companion object {
        const val DATA = "data"

        @JvmStatic
        fun newInstance(shoDetailData: Data): AboutFragment {
            val aboutFragment = AboutFragment()
            val bundle = Bundle()
            // Data is stored as a Serializable under DATA, so it comes back through the arguments
            // when the fragment is recreated.
            bundle.putSerializable(DATA, shoDetailData)
            aboutFragment.arguments = bundle
            return aboutFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        fragmentShoDetailAboutBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_sho_detail_about, container, false
        )
        arguments?.apply {
            // The nullable cast leaves shoDetailData null when the arguments lack the key.
            shoDetailData = getSerializable(DATA) as Data?
        }
        return fragmentShoDetailAboutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The detail page this tab sits in.
        val page = generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<DetailPageBaseView>().first()
        fragmentShoDetailAboutBinding.apply {
            rvShoSeriesBasicDetails.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rvLeadStars.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rvShoMakers.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // A detailViewLive of 4 takes the live path, which shows only tags and languages and
            // hides the makers and stars sections.
            if (page.detailViewLive == 4) {
                updateLiveUiFromApiData()
            } else {
                updateUiFromApiData()
            }
        }
        detailsViewModelFactory = DetailsViewModelFactory()
        if (isAdded) {
            // The ViewModel is scoped to this fragment, so the details call and the related-items
            // LiveData belong to this tab.
            detailsViewModel = ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
            detailsViewModel.hitDetailsApiResponse(page.detailViewSlug)
        }
        fragmentShoDetailAboutBinding.apply {
            rvRelatedSho.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Keeps up to 50 off-screen item views cached instead of handing them back to the
            // recycled pool.
            rvRelatedSho.setItemViewCacheSize(50)
            moreLikeThisAdapter = MoreLIkeThisShoAdapter(mActivity, arrayListOf(), getOnAudioPlayerClickedListener(), this@AboutFragment, this@AboutFragment)
            rvRelatedSho.adapter = moreLikeThisAdapter

            // Only the first page is requested here, and only when pid is present. Later pages
            // come from onPaginate.
            shoDetailData?.pid?.let { detailsViewModel.hitMoreLikeThiApi(it, pageNumber) }
            detailsViewModel.getMoreLikeThisResponse().observe(viewLifecycleOwner) {
                // the raw HTTP response is carried in errorResponse, also on success
                if (it != null && it.errorResponse?.code() == 200) {
                    // The section is shown for any 200 response and hidden again when that page's
                    // list is empty. A null response or any other code hides it.
                    llRelatedThisParent.visibility = View.VISIBLE
                    val dataList = it.data!!.response.resData
                    lastPage = it.data!!.response.totalPages
                    // pageNumber moves on for every 200 response, including one with an empty
                    // list.
                    pageNumber++
                    if (dataList.isNotEmpty()) {
                        moreLikeThisAdapter.updateData(dataList, it.data!!.response.total)
                    } else {
                        llRelatedThisParent.visibility = View.GONE
                    }
                } else {
                    llRelatedThisParent.visibility = View.GONE
                }
            }
        }
        // Opens MoreLikeThisFragment for this pid through the same replace callback that adapter
        // clicks use.
        fragmentShoDetailAboutBinding.titleHeader.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(
                MoreLikeThisFragment.newInstance(
                    shoDetailData!!.pid
                )
            )
        }
    }

    private fun updateUiFromApiData() {
        if (shoDetailData != null) {
            val basicDetailList = arrayListOf<StarsLead>()
            val makersList = arrayListOf<StarsLead>()
            shoDetailDataNotNull()

            // tags
            val tagList = if (shoDetailData?.tags?.isEmpty()!!) {
                getString(R.string.empty)
            } else {
                val setTags = arrayListOf<String>()
                shoDetailData?.tags?.forEach { tag ->
                    setTags.add(Utils().capitalizeEveryWord(tag))
                }
                TextUtils.join(", ", setTags)
            }
            // sho id
            if (shoDetailData?.shoId != null) {
                val shoId = StarsLead(getString(R.string.sho_id), shoDetailData?.shoId!!)
                basicDetailList.add(shoId)
            }
            val tagsLead = StarsLead(getString(R.string.tags), tagList)
            // Converts the release date from the UTC format to the display format, and shows "-"
            // when it is missing.
            val shoReleasedOn = if (shoDetailData?.shoReleasedOn != null) {
                Utils().getConvertedSimpleDateFormat(
                    shoDetailData?.shoReleasedOn,
                    Constants.UTC_DATE_FORMAT, Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
                )
            } else "-"
            val shoReleaseDate = StarsLead(getString(R.string.initial_released_date), shoReleasedOn)
            basicDetailList.apply {
                add(tagsLead)
                add(shoReleaseDate)
            }

            shoDetailDataAvailableLanguage(basicDetailList)
            val directedBy = shoDetailData!!.directedBy
            // Every maker role always adds a row, since checkListAsEmpty turns a null or empty
            // list into "-". The makers list therefore always has six rows.
            val directedByLead = checkListAsEmpty(directedBy, title = getString(R.string.directed_by))
            makersList.add(directedByLead)

            val producedBy = shoDetailData!!.producedBy
            val producedByLead = checkListAsEmpty(producedBy, title = getString(R.string.produced_by))
            makersList.add(producedByLead)

            val writingCredits = shoDetailData!!.writingCredits
            val writingCreditsLead =
                checkListAsEmpty(writingCredits, title = getString(R.string.writing_credits))
            makersList.add(writingCreditsLead)

            val musicBy = shoDetailData!!.musicBy
            val musicByLead = checkListAsEmpty(musicBy, title = getString(R.string.about_music_by))
            makersList.add(musicByLead)

            val cinematographyBy = shoDetailData!!.cinematographyBy
            val cinematographyByLead =
                checkListAsEmpty(cinematographyBy, title = getString(R.string.cinematography_by))
            makersList.add(cinematographyByLead)

            val editingBy = shoDetailData!!.editingBy
            val editingByLead = checkListAsEmpty(editingBy, title = getString(R.string.edited_by))
            makersList.add(editingByLead)
            fragmentShoDetailAboutBinding.rvShoSeriesBasicDetails.adapter =
                LeadAndStarAdapter(basicDetailList)
            fragmentShoDetailAboutBinding.rvShoMakers.adapter = LeadAndStarAdapter(makersList)
            // Stars are bound separately because the visibility of their title and dividers
            // depends on the list.
            shoDetailData?.apply { setStarLeadData(this) }
        }
    }

    /**
     * Unlike the regular path, tags are joined without capitalizing, there is no sho id or date,
     * and rvShoMakers and rvLeadStars get no adapter while their header, title and dividers 2 to 4
     * are hidden.
     */
    private fun updateLiveUiFromApiData() {
        if (shoDetailData != null) {
            val basicDetailList = arrayListOf<StarsLead>()

            shoDetailDataNotNull()

            // tags
            val tagList = if (shoDetailData?.tags?.isEmpty()!!) {
                getString(R.string.empty)
            } else {
                val setTags = arrayListOf<String>()
                shoDetailData?.tags?.forEach { tag ->
                    setTags.add(tag)
                }
                TextUtils.join(", ", setTags)
            }
            val tagsLead = StarsLead(getString(R.string.tags), tagList)
            basicDetailList.apply {
                add(tagsLead)
            }
            shoDetailDataAvailableLanguage(basicDetailList)
            fragmentShoDetailAboutBinding.rvShoSeriesBasicDetails.adapter =
                LeadAndStarAdapter(basicDetailList)
            fragmentShoDetailAboutBinding.apply {
                headerShoMakers.visibility = View.GONE
                tvTitleLeadStar.visibility = View.GONE
                divider2.visibility = View.GONE
                divider3.visibility = View.GONE
                divider4.visibility = View.GONE
            }
        }
    }

    /**
     * Adds the audio row only for a non-empty defaultLanguage, converted by availableLanguageCode,
     * and the subtitles row only for a non-empty availableSubtitle, converted by
     * normalizeLanguageCode. Both values are uppercased in the default locale.
     */
    private fun shoDetailDataAvailableLanguage(basicDetailList: ArrayList<StarsLead>) {
        // Audio Language (Default Language)
        if (shoDetailData?.defaultLanguage != null && shoDetailData?.defaultLanguage!!.isNotEmpty()) {
            val accessLang = StarsLead(
                getString(R.string.about_audio_language), Utils().availableLanguageCode(
                    shoDetailData?.defaultLanguage!!
                )!!.uppercase(Locale.getDefault())
            )
            basicDetailList.apply {
                add(accessLang)
            }
        }
        // subtitle languages
        if (shoDetailData?.availableSubtitle != null && shoDetailData?.availableSubtitle?.isNotEmpty()!!) {
            val accessLangObj = StarsLead(
                getString(R.string.subtitles), Utils().normalizeLanguageCode(
                    shoDetailData?.availableSubtitle
                )!!.uppercase(Locale.getDefault())
            )
            basicDetailList.apply {
                add(accessLangObj)
            }
        }
    }

    /**
     * Sets the summary and section headers by shoType. Type 1 prefers storyPlotSummary and falls
     * back to description, type 4 sets only the description and the specifics header, and any
     * other type uses the series header strings.
     */
    private fun shoDetailDataNotNull() {
        if (shoDetailData != null && shoDetailData?.shoType == 1) {
            fragmentShoDetailAboutBinding.apply {
                if (shoDetailData?.storyPlotSummary != null && shoDetailData?.storyPlotSummary!!.isNotEmpty()) {
                    fragmentShoDetailAboutBinding.tvStoryPlotSummary.text = shoDetailData?.storyPlotSummary
                } else {
                    fragmentShoDetailAboutBinding.tvStoryPlotSummary.text = shoDetailData?.description
                }
                headerShoDetail.text = context?.getString(R.string.specifics)
                headerShoMakers.text = context?.getString(R.string.sho_stars_and_leads)
                tvTitleLeadStar.text = context?.getString(R.string.sho_makers)
            }
        } else if (shoDetailData != null && shoDetailData?.shoType == 4) {
            fragmentShoDetailAboutBinding.apply {
                tvStoryPlotSummary.text = shoDetailData?.description
                headerShoDetail.text = context?.getString(R.string.specifics)
            }
        } else {
            fragmentShoDetailAboutBinding.apply {
                tvStoryPlotSummary.text = shoDetailData?.description
                headerShoDetail.text = context?.getString(R.string.specifics)
                headerShoMakers.text = context?.getString(R.string.series_stars_and_leads)
                tvTitleLeadStar.text = context?.getString(R.string.series_makers)
            }
        }
    }

    /**
     * A null list hides the lead-star title and dividers 2 and 3 without setting an adapter. An
     * empty list hides them but still binds an empty adapter, and a non-empty list shows them.
     */
    private fun setStarLeadData(shoDetailData: Data) {
        val starsLead = shoDetailData.starsLeads
        if (starsLead != null) {
            if (starsLead.isEmpty()) {
                fragmentShoDetailAboutBinding.tvTitleLeadStar.visibility = View.GONE
                fragmentShoDetailAboutBinding.divider2.visibility = View.GONE
                fragmentShoDetailAboutBinding.divider3.visibility = View.GONE
            } else {
                fragmentShoDetailAboutBinding.tvTitleLeadStar.visibility = View.VISIBLE
                fragmentShoDetailAboutBinding.divider2.visibility = View.VISIBLE
                fragmentShoDetailAboutBinding.divider3.visibility = View.VISIBLE
            }
            fragmentShoDetailAboutBinding.rvLeadStars.adapter = LeadAndStarAdapter(starsLead)
        } else {
            fragmentShoDetailAboutBinding.tvTitleLeadStar.visibility = View.GONE
            fragmentShoDetailAboutBinding.divider2.visibility = View.GONE
            fragmentShoDetailAboutBinding.divider3.visibility = View.GONE
        }
    }

    private fun checkListAsEmpty(data: List<String>?, title: String): StarsLead {
        // The check is true for both null and empty lists. Null gives null != false, which is
        // true, so the row is "-". A list like ["a","b"] gives false != false, which is false, so
        // the items are capitalized and joined.
        return if (data?.isEmpty() != false) {
            StarsLead(title, "-")
        } else {
            val list = arrayListOf<String>()
            data.forEach { item ->
                list.add(Utils().capitalizeEveryWord(item))
            }
            val dataTitle = TextUtils.join(", ", list)
            StarsLead(title, dataTitle)
        }
    }

    override fun onPaginate() {
        // Fetches only while pageNumber has not passed lastPage. For example, lastPage 2 with
        // pageNumber 3 makes no request. The static isLoadingAdded flag on DetailPagePromoAdapter
        // is set before the call.
        if (lastPage >= pageNumber) {
            DetailPagePromoAdapter.isLoadingAdded = true
            shoDetailData?.pid?.let {
                detailsViewModel.hitMoreLikeThiApi(
                    it,
                    pageNumber
                )
            }
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // Forwards fragments from the related-items adapter to the same replace callback used by
        // the header click.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
}
