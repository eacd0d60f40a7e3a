/*
 * Callback contract for objects told when the app moves to background or foreground.
 */
package com.example.controlacceso.presenter.activity

interface AppStateConsumer {
    fun consumerId(): String
    fun movedToBackground()
    fun movedToForeground()
}
