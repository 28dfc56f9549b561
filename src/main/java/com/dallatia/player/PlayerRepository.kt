/*
 * Fetches player, promo and feeler data over Retrofit and publishes each outcome into its own
 * LiveData, which callers reach through the getters. Most request methods first post a loading
 * state, then enqueue an asynchronous call whose callback posts a success, error or failure
 * Resource into that same LiveData. Show and series detail requests share one LiveData, as do the
 * two promo requests, so observers see whichever result arrives last. The watch-history and
 * play-count methods are suspend functions that call the service on the IO dispatcher and return
 * its result directly, or null.
 */
package com.dallatia.player

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.dallatia.app.AppController
import com.dallatia.app.Resource
import com.dallatia.model.Data
import com.dallatia.player.model.PlayerDetails
import com.dallatia.player.model.PlayerPromosDetails
import com.dallatia.shodetailpage.model.DetailsResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlayerRepository {

    /**
     * Holds detail results for both hitwatchShoApi and hitwatchSeriesApi; it is created lazily, so
     * the getter and the request methods always share the same instance.
     */
    private val playerDetailsApi: MutableLiveData<Resource<PlayerDetails>> by lazy {
        MutableLiveData<Resource<PlayerDetails>>()
    }

    private val playerPromosDetailsApi: MutableLiveData<Resource<PlayerPromosDetails>> by lazy {
        MutableLiveData<Resource<PlayerPromosDetails>>()
    }
    private val feelerDetailsApi: MutableLiveData<Resource<PlayerDetails>> by lazy {
        MutableLiveData<Resource<PlayerDetails>>()
    }

    fun hitwatchShoApi(slug: String?) {
        // The loading state is posted before the call is built; if the rest client or its services
        // are null, nothing is enqueued and observers stay in loading.
        playerDetailsApi.postValue(Resource.loading())
        val masterDetailsResp = AppController.getRestClient()?.getCalneNexServices()?.getWatchShoDetails(slug)
        updatePlayerDetailsApi(masterDetailsResp)
    }

    fun hitwatchSeriesApi(slug: String?) {
        playerDetailsApi.postValue(Resource.loading())
        val masterDetailsResp = AppController.getRestClient()?.getCalneNexServices()?.getWatchSeriesDetails(slug)
        updatePlayerDetailsApi(masterDetailsResp)
    }

    fun hitwatchShoPromosApi(slug: String) {
        playerPromosDetailsApi.postValue(Resource.loading())
        val masterDetailsResp = AppController.getRestClient()?.getCalneNexServices()?.getWatchShoPromosDetails(slug)
        updatePromoPlayerDetailsApi(masterDetailsResp)
    }

    fun hitwatchSeriesPromosApi(slug: String) {
        playerPromosDetailsApi.postValue(Resource.loading())
        val masterDetailsResp = AppController.getRestClient()?.getCalneNexServices()?.getWatchSeriesPromosDetails(slug)
        updatePromoPlayerDetailsApi(masterDetailsResp)
    }

    /**
     * Shared by both promo requests: a 2xx response is posted as success, any other HTTP status as
     * an error, and a transport failure as a failure carrying the throwable's message, or empty
     * text when it has none.
     */
    private fun updatePromoPlayerDetailsApi(masteridapi: Call<PlayerPromosDetails>?) {
        masteridapi?.enqueue(object : Callback<PlayerPromosDetails> {
            override fun onResponse(call: Call<PlayerPromosDetails>, response: Response<PlayerPromosDetails>) {
                if (response.isSuccessful) {
                    playerPromosDetailsApi.postValue(Resource.successResp(response))
                } else {
                    playerPromosDetailsApi.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<PlayerPromosDetails>, t: Throwable) {
                playerPromosDetailsApi.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
            }
        })
    }

    /**
     * Same three-way mapping as updatePromoPlayerDetailsApi, but into playerDetailsApi; postValue
     * hands values to the main thread, so if several are posted before it runs, observers may only
     * see the last one.
     */
    private fun updatePlayerDetailsApi(masteridapi: Call<PlayerDetails>?) {
        masteridapi?.enqueue(object : Callback<PlayerDetails> {
            override fun onResponse(call: Call<PlayerDetails>, response: Response<PlayerDetails>) {
                if (response.isSuccessful) {
                    playerDetailsApi.postValue(Resource.successResp(response))
                } else {
                    playerDetailsApi.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<PlayerDetails>, t: Throwable) {
                playerDetailsApi.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
            }
        })

    }

    /**
     * Returns the mutable LiveData itself, so holders see every value posted by the show and
     * series requests.
     */
    fun getPlayerDetails(): MutableLiveData<Resource<PlayerDetails>> {
        return playerDetailsApi
    }

    fun getPromoPlayerDetails(): MutableLiveData<Resource<PlayerPromosDetails>> {
        return playerPromosDetailsApi
    }

    /**
     * Builds the request body from the player's current state; results go to feelerDetailsApi
     * rather than playerDetailsApi, although both carry PlayerDetails.
     */
    fun hitFeelersApi(videoId: String?, feelerType: String?, shoType: Int,
                      playerCurrentPosition: Long, masterVideoId: String?, isNotifyEnabled: Boolean) {
        val json = JsonObject()
        json.addProperty("master_details_id", videoId)
        json.addProperty("feel_type", feelerType)
        // Converts the playback position to whole seconds by truncation: 125900 ms becomes 125.
        json.addProperty("seconds", TimeUnit.MILLISECONDS.toSeconds(playerCurrentPosition))
        json.addProperty("sho_type", shoType)
        json.addProperty("_id", masterVideoId)
        json.addProperty("is_notify", isNotifyEnabled)
        feelerDetailsApi.postValue(Resource.loading())
        // As with the other requests, a null client leaves feelerDetailsApi in the loading state.
        val masterDetailsResp = AppController.getRestClient()?.calneNexServices?.getFeelersDetails(json)
        masterDetailsResp?.enqueue(object : Callback<PlayerDetails> {
            override fun onResponse(call: Call<PlayerDetails>, response: Response<PlayerDetails>) {
                if (response.isSuccessful) {
                    feelerDetailsApi.postValue((Resource.successResp(response)))
                } else {
                    feelerDetailsApi.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<PlayerDetails>, t: Throwable) {
                feelerDetailsApi.postValue((Resource.failurestatus<PlayerDetails>(t.message.orEmpty(), t, null)))
            }
        })
    }

    /**
     * Retrofit refuses a null value in the map, as it does for hitVideoPlayCount.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun hitCreateWatchHistory(hashMap: HashMap<String, String?>) = withContext(Dispatchers.IO) {
        // The cast is unchecked and only changes the static type handed to the service; the Elvis
        // makes withContext yield null when the client or services are missing.
        val masterDetailsResp = AppController.getRestClient()?.calneNexServices?.createWatchHistory(hashMap as Map<String, String>) ?: return@withContext null
        return@withContext masterDetailsResp
    }

    suspend fun hitCreateWatchHistoryPromos(hashMap: JsonObject) = withContext(Dispatchers.IO) {
        val masterDetailsResp = AppController.getRestClient()?.calneNexServices?.createPromoWatchHistory(hashMap) ?: return@withContext null
        return@withContext masterDetailsResp
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun hitVideoPlayCount(hashMap: HashMap<String, String?>) = withContext(Dispatchers.IO) {
        // Same pattern as hitCreateWatchHistory: runs on the IO dispatcher and yields null when no
        // client is available.
        val masterDetailsResp = AppController.getRestClient()?.calneNexServices?.hitVideoPlayCount(hashMap as HashMap<String, String>) ?: return@withContext null
        return@withContext masterDetailsResp
    }

    fun getFeelerDetails(): MutableLiveData<Resource<PlayerDetails>> {
        return feelerDetailsApi
    }

    /**
     * No loading state is ever posted here; only responses from requestLikePromoApi reach it.
     */
    private val likeUnlikePromos: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    fun requestLikePromoApi(promoDetails: Data, likeStatus: Boolean) {

        // These params are used only by the like request; the unlike request sends just the promo
        // id.
        val params: HashMap<String, String> = HashMap()
        params["promo_id"] = promoDetails.pid
        params["sho_type"] = promoDetails.shoType.toString()
        var likeUnLikeApi: Call<DetailsResponse>? = null
        // likeStatus false selects unLikePromo by pid; true selects likeUnLikePromos with promo_id
        // and sho_type.
        if (!likeStatus) {
            likeUnLikeApi = AppController.getRestClient()?.getCalneNexServices()?.unLikePromo(promoDetails.pid)
        } else {
            likeUnLikeApi = AppController.getRestClient()?.getCalneNexServices()?.likeUnLikePromos(params)
        }


        likeUnLikeApi?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }

            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    // The passed Data object is changed in place only after a successful response:
                    // a like turns gudsCount 10 into 11 with isGuds 1, an unlike turns 10 into 9
                    // with isGuds 0; a non-2xx response leaves it untouched.
                    if (likeStatus) {
                        promoDetails.gudsCount = promoDetails.gudsCount + 1
                        promoDetails.isGuds = 1
                    } else {
                        promoDetails.gudsCount = promoDetails.gudsCount - 1
                        promoDetails.isGuds = 0
                    }
                    likeUnlikePromos.postValue(Resource.successResp(response))
                } else {
                    likeUnlikePromos.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    /**
     * Returns the mutable LiveData itself, so holders see every like or unlike result posted by
     * requestLikePromoApi.
     */
    fun getLikeUnlikeDetails(): MutableLiveData<Resource<DetailsResponse>> {
        return likeUnlikePromos
    }


}
