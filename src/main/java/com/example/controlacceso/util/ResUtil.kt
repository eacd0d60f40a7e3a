/*
 * Looks up string resources by id, filling format placeholders from the given parameters.
 */
package com.example.controlacceso.util

import android.content.Context
import android.content.res.Resources

class ResUtil (context: Context) {
    private val resources: Resources = context.resources

    fun getString(
        id: Int,
        vararg params: String
    ): String {
        // Spread passes params as format arguments; an unknown id throws
        // Resources.NotFoundException.
        return resources.getString(id, *params)
    }
}
