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
    private val _mediatorPolicy: MediatorLiveData<T> = MediatorLiveData<T>()
    private var policySource: LiveData<T> = MutableLiveData()
    val observable: LiveData<T>
        get() = _mediatorPolicy

    fun build(scope: CoroutineScope, action: LiveData<T>){

        // Use the parent scope to launch a new coroutine; all interactions
        // with the mediator happen on the main thread
        scope.launch(Dispatchers.Main){
            // Remove previous source from mediator before adding the new one
            _mediatorPolicy.removeSource(policySource)

            withContext(Dispatchers.IO) {
                // Update presenter source
                policySource = action
            }

            // Add new source
            _mediatorPolicy.addSource(policySource) {
                // Push value to mediator
                _mediatorPolicy.value = it
            }
        }

    }

}
