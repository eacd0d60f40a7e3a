/*
 * Room access to the ENABLEMENT table. Stored enablements are read as a Flow that re-emits when
 * the table changes, fetched one at a time by id, and replaced as a batch by calling clearTable
 * and then insert.
 */
package com.example.controlacceso.local.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.example.controlacceso.remote.response.EnablementAccess
import com.example.controlacceso.remote.response.HabilitacionControlResponse
import kotlinx.coroutines.flow.Flow

@Dao
abstract class EnablementDao {
    @Query("SELECT * FROM ENABLEMENT")
    abstract fun getLocalEnablements(): Flow<List<HabilitacionControlResponse>>

    @Query("SELECT * FROM ENABLEMENT WHERE habilitacionControlId like :id")
    abstract fun getEnablement(id: Int): HabilitacionControlResponse

    /**
     * Only the listaSectores column is selected, so each EnablementAccess is built from that
     * single column for the given ids.
     */
    @Query("SELECT listaSectores FROM enablement where habilitacionControlId IN (:enablements)")
    abstract fun getEnablementAccesses(enablements: List<Int>): Flow<List<EnablementAccess>>

    @Query("DELETE FROM ENABLEMENT")
    abstract suspend fun clearTable()

    @Insert(entity = HabilitacionControlResponse::class, onConflict = 1)
    abstract suspend fun insert(items: List<HabilitacionControlResponse>)
}
