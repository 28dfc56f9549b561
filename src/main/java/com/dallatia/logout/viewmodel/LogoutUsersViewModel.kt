/*
 * View model taking a repository argument that it neither stores nor uses.
 */
package com.dallatia.logout.viewmodel

import androidx.lifecycle.ViewModel
import com.dallatia.logout.repository.LogoutUserRepository

class LogoutUsersViewModel(logoutUserRepository: LogoutUserRepository):ViewModel() {
}
