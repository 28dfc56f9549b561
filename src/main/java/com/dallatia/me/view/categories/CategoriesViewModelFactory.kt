/*
 * Builds a CategoriesViewModel with a new repository for each create call and throws for any class
 * CategoriesViewModel cannot be assigned to.
 */
package com.dallatia.me.view.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CategoriesViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (!modelClass.isAssignableFrom(CategoriesViewModel::class.java)) {

            throw IllegalArgumentException("Unknown class name")

        }

        return CategoriesViewModel(CategoriesRepository()) as T

    }
}
