/*
 * Registry through which consumers subscribe to, and leave, app background and foreground
 * notifications.
 */
package com.example.controlacceso.presenter.activity

interface AppStateProducer {
    fun registerConsumer(consumer: AppStateConsumer)
    fun unregisterConsumer(consumer: AppStateConsumer)
}
