/*
 * Wraps four account and friend requests to a shared REST service, each run on Dispatchers.IO
 * through withContext. Every method looks up the client from AppController and then its service
 * interface, and returns the service call's Retrofit Response as it comes back.
 */
package com.dallatia.me

import com.dallatia.app.AppController
import com.dallatia.model.UserResponse
import com.dallatia.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class MeRepository {

    suspend fun hitLogoutApi(): Response<UserResponse>? = withContext(Dispatchers.IO) {
        // A null from either lookup ends the block early, so a null result means no request was
        // made, which differs from a Response that carries an error status.
        val calneNexRestClient = AppController.getRestClient() ?: return@withContext null
        val calneNexServices = calneNexRestClient.getCalneNexServices() ?: return@withContext null
        return@withContext calneNexServices.logout()
    }

    /**
     * sort is passed unchanged as the only argument of the invited-friends request.
     */
    suspend fun hitInvitesApi(sort:String): Response<DetailsResponse>? = withContext(Dispatchers.IO) {
        val calneNexRestClient = AppController.getRestClient() ?: return@withContext null
        val calneNexServices = calneNexRestClient.getCalneNexServices() ?: return@withContext null
        return@withContext calneNexServices.getInvitedFriends(sort)
    }

    /**
     * id is typed Any and passed as-is, so the service call decides how it is encoded.
     */
    suspend fun hitRemoveMyFriend(id: Any): Response<DetailsResponse>? = withContext(Dispatchers.IO){
        val calneNexRestClient = AppController.getRestClient() ?: return@withContext null
        val calneNexServices = calneNexRestClient.getCalneNexServices() ?: return@withContext null
        return@withContext calneNexServices.removeMyFriends(id)
    }

    suspend fun hitDeleteInvite(id:Any): Response<DetailsResponse>? = withContext(Dispatchers.IO){
        val calneNexRestClient = AppController.getRestClient() ?: return@withContext null
        val calneNexServices = calneNexRestClient.getCalneNexServices() ?: return@withContext null
        return@withContext calneNexServices.deleteInvite(id)
    }
}
