/*
 * Combines the remote enablements source with the local EnablementDao. getEnablements is the only
 * method that calls the API. The other methods read the local table or rewrite it, and
 * replaceEnablements stores whatever list the caller gives it.
 */
package com.example.controlacceso.repository

import com.example.controlacceso.local.db.EnablementDao
import com.example.controlacceso.remote.ApiDataSource
import com.example.controlacceso.remote.response.EnablementAccess
import com.example.controlacceso.remote.response.HabilitacionControlResponse
import com.example.controlacceso.util.ApiCallState
import com.example.controlacceso.util.URL
import kotlinx.coroutines.flow.Flow

class EnablementsRepository(private val service: ApiDataSource, private val dao: EnablementDao) {

    suspend fun getEnablements(userToken:String, version:String, deviceID:String,user:String, url:String): ApiCallState<List<HabilitacionControlResponse>> {
        // The full URL is built here, and the service takes its arguments in a different order
        // from this method's parameters: url, then token, user, version and deviceID.
        return service.getEnablements("$url${URL.HABILITACION_URL}",userToken,user, version,deviceID)
    }

    fun getEnablementAccesses(enablements:List<Int>): Flow<List<EnablementAccess>> {
        return dao.getEnablementAccesses(enablements)
    }

    fun getLocalEnablements(): Flow<List<HabilitacionControlResponse>> {
        return dao.getLocalEnablements()
    }

    /**
     * Unlike the Flow readers, this returns one row directly from the DAO.
     */
    fun getEnablement(id:Int): HabilitacionControlResponse {
        return dao.getEnablement(id)
    }

    suspend fun replaceEnablements(items: List<HabilitacionControlResponse>) {
        // Clearing first means the table ends up holding exactly items, and an empty list leaves
        // it empty.
        dao.clearTable()
        dao.insert(items)
    }


}
