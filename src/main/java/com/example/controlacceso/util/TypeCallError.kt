/*
 * Server error codes kept as string constants that can be used at compile time.
 */
package com.example.controlacceso.util

object TypeCallError {
    const val VERSION_ERROR = "301"
    const val NO_HABILITATION_ERROR = "403"
    const val AUTHORIZATION_ERROR = "403"
}
