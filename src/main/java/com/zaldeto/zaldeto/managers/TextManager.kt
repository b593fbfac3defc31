/*
 * Resolves string resources, plain or with format arguments, through the held Context.
 */
package com.zaldeto.zaldeto.managers

import android.content.Context
import androidx.annotation.StringRes

class TextManager(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getFormattedString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)
}
