/*
 * Base activity that subscribes itself to app state notifications for its lifetime and forwards
 * them to the subclass hooks.
 */
package com.example.controlacceso.presenter.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class LifecycleActivity : AppCompatActivity(), AppStateConsumer {

    /**
     * The class name is the id, so two live instances of one activity share it.
     */
    override fun consumerId(): String = this::class.java.name

    override fun movedToBackground() {
        onBackground()
    }

    override fun movedToForeground() {
        onForeground()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration is skipped silently unless the Application implements AppStateProducer.
        stateProducer()?.registerConsumer(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        stateProducer()?.unregisterConsumer(this)
    }

    abstract fun onBackground()

    abstract fun onForeground()

    private fun stateProducer(): AppStateProducer? = applicationContext as? AppStateProducer
}
