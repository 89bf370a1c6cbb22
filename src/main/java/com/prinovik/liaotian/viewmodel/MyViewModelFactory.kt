/*
 * Lets ViewModelProvider build MyViewModel over a database; create returns a new one cast to the
 * requested type.
 */
package com.prinovik.liaotian.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyViewModelFactory(private val db: AppDatabase) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyViewModel(db) as T
    }
}
