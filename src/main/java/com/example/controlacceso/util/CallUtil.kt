package com.example.controlacceso.util

import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a fetch with an optional local cache and reports each stage as an ApiCallState through one
 * LiveData.
 */
abstract class CallUtil<ResultType, RequestType> {

    private val result = MutableLiveData<ApiCallState<ResultType>>()
    private val supervisorJob = SupervisorJob()

    suspend fun build(): CallUtil<ResultType, RequestType> {

        // Loading is set on Main before any work is launched, so observers see it before any data
        // or error.
        withContext(Dispatchers.Main) {
            result.value = ApiCallState.loading(null)
        }

        // The work runs in the caller's context under this instance's SupervisorJob, so build()
        // returns without waiting for the fetch.
        CoroutineScope(coroutineContext).launch(supervisorJob) {
            // Get data from the local database
            val dbResult = if (useCache()) loadFromDb() else null

            // Cached data is emitted as success first, and the network refresh then runs without a
            // loading state.
            if (dbResult != null) {
                Log.d(CallUtil::class.java.name, "Return data from local database")
                setValue(ApiCallState.success(dbResult))
                // Refresh from the network without showing the loading state
                fetchFromNetwork(false)
            } else {
                // Get data from the networkDataSource
                fetchFromNetwork()
            }
        }

        // Returning this lets callers chain asLiveData() right after build().
        return this
    }

    fun asLiveData(): LiveData<ApiCallState<ResultType>> = result

    @WorkerThread
    protected abstract suspend fun processResponse(response: RequestType): ResultType

    @WorkerThread
    protected abstract suspend fun saveCallResults(items: ResultType)

    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    @MainThread
    protected abstract suspend fun loadFromDb(): ResultType?

    @MainThread
    protected abstract fun useCache(): Boolean

    @MainThread
    protected abstract suspend fun createCallAsync(): Deferred<RequestType>

    /**
     * With showLoading false, no loading state is shown, and both success and error carry the
     * network result or null rather than a fresh database read.
     */
    @MainThread
    private suspend fun fetchFromNetwork(showLoading: Boolean = true) {
        try {
            Log.d(CallUtil::class.java.name, "Fetch data from network")

            if (showLoading) {
                setValue(ApiCallState.loading())
            }

            // Executing the call and getting the response from the api
            val apiResponse = createCallAsync().await()
            Log.i(CallUtil::class.java.name, "Data fetched from network")

            val resultType = processResponse(
                apiResponse
            )
            // Results are saved before they are emitted, so the loadFromDb() that follows returns
            // them.
            saveCallResults(resultType)

            // When showing the loading state and caching is enabled, the stored data is reloaded

            if (showLoading && useCache()) {
                val resultLocal = loadFromDb()
                setValue(ApiCallState.success(resultLocal))
            } else {
                setValue(ApiCallState.success(resultType))
            }
        } catch (e: Exception) {
            // When showing the loading state and caching is enabled, the error carries the stored data
            if (showLoading && useCache()) {
                val resultLocal = loadFromDb()
                setValue(ApiCallState.error(e, resultLocal))
            } else {
                setValue(ApiCallState.error(e, null))
            }
            Log.e("CallUtil", "An error happened: $e")
        }
    }

    @MainThread
    private fun setValue(newValue: ApiCallState<ResultType>) {
        Log.d(CallUtil::class.java.name, "Resource: $newValue")

        // If the value are not equals triggers the observers on the main thread
        if (result.value != newValue) {
            result.postValue(newValue)
        }
    }
}
