/*
 * Sits between the category screen and CategoriesRepository. Hit methods start requests and drop
 * the returned LiveData, and get methods hand out the repository's holders for observing. Each get
 * method overwrites its private field with the repository's holder, so the instance created at
 * construction is discarded on first call. Results reach the view only through the get methods,
 * which can be called before or after the matching hit method.
 */
package com.dallatia.me.view.categories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallatia.app.Resource
import com.dallatia.shodetailpage.model.DetailsResponse

class CategoriesViewModel(var categoriesRepository: CategoriesRepository): ViewModel()  {

    /**
     * Placeholders until the matching get method replaces them; nothing ever posts to these first
     * instances.
     */
    private var progressBarStatus  = MutableLiveData<Boolean>()
    private var commonApiResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var genreApiResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var genreAllApiResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var genreMoreApiResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var languageListApiResponse = MutableLiveData<Resource<DetailsResponse>>()

    fun hitMoviesApiRequest(type:String,pageNumber: String,isLoadingRequired: Boolean){
        categoriesRepository.hitMoviesApiResponse(type,pageNumber,isLoadingRequired)
    }
    fun hitMoreGenreApiRequest(){
        categoriesRepository.hitGenresApiResponse()
    }
    fun hitMoreAllGenreApiRequest(isLoadingRequired: Boolean,pageNumber: Int){
        categoriesRepository.hitGenresALlApiResponse(isLoadingRequired,pageNumber)
    }
    fun hitMoreGenreApiResponse(slug:String,isLoadingRequired: Boolean,pageNumber: Int){
        categoriesRepository.hitGenresApiResponse(slug,isLoadingRequired,pageNumber)
    }
    fun hitLanguageListApi(){
        categoriesRepository.hitLanguageList()
    }
    fun getLoadingStatus():MutableLiveData<Boolean>{
        // Returns the same repository object on every call, so each new observe call adds another
        // observer to one flag.
        progressBarStatus = categoriesRepository.getLoadingStatus()
        return progressBarStatus
    }
    fun getMoviesResponse():MutableLiveData<Resource<DetailsResponse>>{
        commonApiResponse = categoriesRepository.setMoviesApiResponse()
        return commonApiResponse
    }
    fun getGenreResponse(): MutableLiveData<Resource<DetailsResponse>>{
        genreApiResponse = categoriesRepository.setGenreApiResponse()
        return genreApiResponse
    }

    fun getAllTitleGenreResponse(): MutableLiveData<Resource<DetailsResponse>>{
        genreAllApiResponse = categoriesRepository.setGenreAllApiResponse()
        return genreAllApiResponse
    }
     fun getMoreGenreResponse():MutableLiveData<Resource<DetailsResponse>>{
        genreMoreApiResponse = categoriesRepository.setGenreTabApiResponse()
        return genreMoreApiResponse
    }
    fun getLanguageListResponse():MutableLiveData<Resource<DetailsResponse>>{
        languageListApiResponse =  categoriesRepository.setLanguageListApiResponse()
        return languageListApiResponse
    }
    /**
     * Resets only the movies holder; genre, genre-tab and language results stay as they were.
     */
    fun clearMutableMoviesData(){
        categoriesRepository.clearMutableData()
    }

}
