package com.example.controlacceso.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class Observer<T> {
    private val mediator: MediatorLiveData<T> = MediatorLiveData<T>()
    /**
     * Starts as an empty placeholder so the first build can call removeSource before any real
     * source has been set.
     */
    private var source: LiveData<T> = MutableLiveData()
    val observable: LiveData<T>
        get() = mediator

    /**
     * Each call replaces the previous source, so only the latest action keeps feeding observable.
     */
    fun build(scope: CoroutineScope, action: LiveData<T>){

        // Use the parent scope to launch a new coroutine; all interactions
        // with the mediator happen on the main thread
        scope.launch(Dispatchers.Main){
            // Remove previous source from mediator before adding the new one
            mediator.removeSource(source)

            withContext(Dispatchers.IO) {
                // Update presenter source
                source = action
            }

            // Add new source
            mediator.addSource(source) {
                // Push value to mediator
                mediator.value = it
            }
        }

    }

}
