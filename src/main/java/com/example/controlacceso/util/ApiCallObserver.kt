/*
 * Gives callers one fixed LiveData of call states while each build swaps the upstream source that
 * feeds it, so observers attach once and still receive the latest call's results.
 */
package com.example.controlacceso.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApiCallObserver<T> {
    private val mediator = MediatorLiveData<ApiCallState<T>>()
    private var source: LiveData<ApiCallState<T>> = MutableLiveData()

    val observable: LiveData<ApiCallState<T>>
        get() = mediator

    fun build(scope: CoroutineScope, action: LiveData<ApiCallState<T>>) {
        scope.launch(Dispatchers.Main) {
            // Detach the previous source before wiring the new one
            mediator.removeSource(source)
            withContext(Dispatchers.IO) { source = action }
            // Forwards every state from the new source unchanged to whoever observes observable.
            mediator.addSource(source) { mediator.value = it }
        }
    }
}
