package com.example.controlacceso.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApiCallObserver<T> {
    private val _mediatorPolicy = MediatorLiveData<ApiCallState<T>>()
    private var policySource: LiveData<ApiCallState<T>> = MutableLiveData()

    val observable: LiveData<ApiCallState<T>>
        get() = _mediatorPolicy

    fun build(scope: CoroutineScope, action: LiveData<ApiCallState<T>>) {
        scope.launch(Dispatchers.Main) {
            // Detach the previous source before wiring the new one
            _mediatorPolicy.removeSource(policySource)
            withContext(Dispatchers.IO) { policySource = action }
            _mediatorPolicy.addSource(policySource) { _mediatorPolicy.value = it }
        }
    }
}
