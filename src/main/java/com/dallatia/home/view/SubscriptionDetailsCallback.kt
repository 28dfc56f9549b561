/*
 * Handles the subscription details reply. On a successful status it stores the user's subscription
 * flag in AppController and logs it with the episode counters. On any other HTTP status it renames
 * the fourth bottom navigation item to "Subscribe". Transport failures are only logged.
 */
package com.dallatia.home.view

import android.util.Log
import android.view.Menu
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dallatia.app.AppController
import com.dallatia.app.Logger
import com.dallatia.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionDetailsCallback: Callback<DetailsResponse> {
    override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {

        if(response.isSuccessful){
            try{
                val detailsResponse:DetailsResponse? = response.body()
                // If any link in the chain is missing, isUserSubscribed is set to null, and the
                // log below reports that as false through the == true comparison.
                AppController.isUserSubscribed =
                    detailsResponse?.response?.subscriptionList?.userSubscription?.isUserSubscribed
                Log.e("EPLOCK","DashboardisUserSubscribed: "+(AppController.isUserSubscribed == true))
                Log.e("EPLOCK","DashboardisUserSubscribed AppController.free_episode_count: "+AppController.watched_episode_count)
                Log.e("EPLOCK","DashboardisUserSubscribed AppController.free_episode_count: "+AppController.free_episode_count)
            }catch (ex : Exception){
                Logger().logError(ex)
            }
        }else{
            // The navigation view is reached through DashboardBaseView.dashboardBaseView, so this
            // branch needs that instance to be in place.
            val bottomNavigationView: BottomNavigationView =
                DashboardBaseView.dashboardBaseView.bottomNavigationView
            val menu: Menu = bottomNavigationView.menu
            // Index 3 is the fourth item; getItem throws if the menu has fewer items.
            val menuItem: MenuItem = menu.getItem(3)
            menuItem.title = "Subscribe"
        }
    }

    override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
        // The stored subscription flag is left as it was; only the failure is logged.
        Log.e("EPLOCK","DashboardisUserSubscribed onFailure:"+t)
    }


}
