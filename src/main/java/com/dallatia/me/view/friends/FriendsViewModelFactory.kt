/*
 * Builds a FriendsViewModel with a new repository, whichever ViewModel class is requested.
 */
package com.dallatia.me.view.friends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FriendsViewModelFactory: ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FriendsViewModel(FriendsRepository()) as T
    }
}
