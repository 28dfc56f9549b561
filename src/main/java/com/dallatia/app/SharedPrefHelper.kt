/*
 * Wraps one app-private SharedPreferences file with typed getters and setters. Each write commits
 * through apply(), so it shows up in memory at once and reaches disk asynchronously. Each read
 * returns the given default when the key is absent.
 */
package com.dallatia.app

import android.content.Context
import android.content.SharedPreferences

class SharedPrefHelper(context: Context) {

    companion object {
        private const val PREF_NAME = "dallatia_my_app_pref"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Each access creates a new Editor, so every put, remove or clear is its own single edit; two
     * calls through this property are never batched together.
     */
    private val editor: SharedPreferences.Editor
        get() = sharedPreferences.edit()

    fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    fun getString(key: String, defaultValue: String? = null): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long = 0): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    fun remove(key: String) {
        editor.remove(key).apply()
    }

    fun clear() {
        editor.clear().apply()
    }
}
