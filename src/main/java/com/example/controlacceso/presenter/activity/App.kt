/*
 * Starts Koin dependency injection with six modules when the application is created, and passes
 * whole-app foreground and background changes to registered consumers. The app observes itself
 * through ProcessLifecycleOwner, and each ON_START or ON_STOP event reaches every consumer in a
 * map keyed by consumer id.
 */
package com.example.controlacceso.presenter.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.example.controlacceso.dependency_injection.casesModule
import com.example.controlacceso.dependency_injection.coreModule
import com.example.controlacceso.dependency_injection.remoteModule
import com.example.controlacceso.dependency_injection.repoModule
import com.example.controlacceso.dependency_injection.vmModule
import com.example.controlacceso.local.db.localModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : MultiDexApplication(), LifecycleEventObserver, AppStateProducer {
    /**
     * Keyed by consumerId, so registering a second consumer with the same id replaces the first.
     */
    private val consumers = mutableMapOf<String, AppStateConsumer>()

    override fun onCreate() {
        super.onCreate()
        observeLifecycle()

        startKoin {
            androidContext(this@App)
            modules(
                remoteModule(),
                coreModule,
                vmModule,
                repoModule,
                casesModule,
                localModule
            )
        }
    }

    /**
     * Only ON_START and ON_STOP are acted on; all other lifecycle events pass through ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            consumers.values.forEach { it.movedToForeground() }
        }
        if (event == Lifecycle.Event.ON_STOP) {
            consumers.values.forEach { it.movedToBackground() }
        }
    }

    override fun registerConsumer(consumer: AppStateConsumer) {
        consumers[consumer.consumerId()] = consumer
    }

    override fun unregisterConsumer(consumer: AppStateConsumer) {
        // Two-argument remove deletes the entry only while the id still maps to this exact
        // consumer, so a stale unregister cannot evict a replacement.
        consumers.remove(consumer.consumerId(), consumer)
    }

    private fun observeLifecycle() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
