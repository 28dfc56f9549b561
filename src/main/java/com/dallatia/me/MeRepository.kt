package com.dallatia.me

import com.dallatia.app.AppController
import com.dallatia.model.UserResponse
import com.dallatia.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class MeRepository {

    /**
     * Runs on the IO dispatcher, so callers may call it from the main thread. Null means no rest
     * client or service was available. An HTTP failure still comes back as a Response.
     */
    suspend fun hitLogoutApi(): Response<UserResponse>? = withContext(Dispatchers.IO) {
        val calneNexRestClient = AppController.getRestClient() ?: return@withContext null
        val calneNexServices = calneNexRestClient.getCalneNexServices() ?: return@withContext null
        val result = calneNexServices.logout()
        return@withContext result
    }

    suspend fun hitInvitesApi(sort:String): Response<DetailsResponse>? = withContext(Dispatchers.IO) {
        val calneNexRestClient = AppController.getRestClient() ?: return@withContext null
        val calneNexServices = calneNexRestClient.getCalneNexServices() ?: return@withContext null
        val result = calneNexServices.getInvitedFriends(sort)
        return@withContext result
    }

    /**
     * The id is passed to the service as given; its type is not narrowed here.
     */
    suspend fun hitRemoveMyFriend(id: Any): Response<DetailsResponse>? = withContext(Dispatchers.IO){
        val calneNexRestClient = AppController.getRestClient() ?: return@withContext null
        val calneNexServices = calneNexRestClient.getCalneNexServices() ?: return@withContext null
        val result = calneNexServices.removeMyFriends(id)
        return@withContext result
    }

    suspend fun hitDeleteInvite(id:Any): Response<DetailsResponse>? = withContext(Dispatchers.IO){
        val calneNexRestClient = AppController.getRestClient() ?: return@withContext null
        val calneNexServices = calneNexRestClient.getCalneNexServices() ?: return@withContext null
        val result = calneNexServices.deleteInvite(id)
        return@withContext result
    }
}
