/*
 * Fetches one device's information from the remote API and exposes the result as LiveData of
 * ApiCallState. It does this through an anonymous CallUtil whose local-storage hooks do nothing.
 */
package com.example.controlacceso.repository

import androidx.lifecycle.LiveData
import com.example.controlacceso.local.dtos.DeviceDTO
import com.example.controlacceso.remote.Api
import com.example.controlacceso.util.ApiCallState
import com.example.controlacceso.util.CallUtil
import com.example.controlacceso.util.URL

class DeviceRepository(val api:Api) {
    suspend fun getDevice(idDispositivo:String,token:String, version:String, url: String): LiveData<ApiCallState<DeviceDTO>> {
        return object : CallUtil<DeviceDTO, DeviceDTO>() {
            /**
             * The request URL is the caller's base url followed directly by URL.GET_DEVICE_INFO,
             * with no separator added between them.
             */
            override suspend fun createCallAsync() =
                api.getDeviceAsync(idDispositivo,token,version,"$url${URL.GET_DEVICE_INFO}")

            /**
             * The response is passed through unchanged, which is why both CallUtil type parameters
             * are DeviceDTO.
             */
            override suspend fun processResponse(response: DeviceDTO): DeviceDTO = response

            override fun shouldFetch(data:DeviceDTO?): Boolean = false

            /**
             * Nothing is stored locally, so each call's result exists only in the returned
             * LiveData.
             */
            override suspend fun saveCallResults(items: DeviceDTO) {  }

            override suspend fun loadFromDb(): DeviceDTO {
                TODO()
            }

            override fun useCache(): Boolean {
                return false
            }

        }.build().asLiveData()
    }
}
