/*
 * Callback contract for telling a listener to switch the user profile.
 */
package com.dallatia.profile.view

interface multiusercallback {
   fun changeUserProfile()
}
