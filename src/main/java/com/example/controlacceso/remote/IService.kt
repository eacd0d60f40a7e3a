/*
 * Wraps suspend calls so failures come back as values: process turns any Exception into null,
 * while processCall turns it into an ApiCallState error.
 */
package com.example.controlacceso.remote

import com.example.controlacceso.util.ApiCallState
import java.io.IOException

interface IService {

	suspend fun <T: Any> process(block: suspend () -> T?): T? {
		return try {
			block()
		} catch (ex: Exception) {
			null
		}
	}

	suspend fun <T: Any> processCall(block: suspend () -> T?): ApiCallState<T> {
		return try {
			ApiCallState.success(block())
		}catch(e:IOException){
			ApiCallState.error(e)
		}catch (e:Exception){
			ApiCallState.error(e)
		}
	}
}
