/*
 * Declares the Room queries over the access table for listing, lookup, counting, sync marking and
 * deletion. Room stores Booleans as 0 or 1, so "sincronizado <= 0" selects unsynchronized rows.
 */
package com.example.controlacceso.local.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AccessDao : BaseDao<Access> {

    /**
     * Synchronized rows (1) come before unsynchronized ones (0), and the newest inserted rows come
     * first within each group.
     */
    @Query("SELECT * FROM access ORDER BY sincronizado DESC, rowid DESC")
    fun getAccess(): List<Access>

    /**
     * codigoIngreso is the primary key, so each group holds one row. Because the result type is a
     * single Access, the LiveData emits only the first matching row.
     */
    @Query("SELECT * FROM access WHERE (funcionId = :id OR sectorId = :id) GROUP BY codigoIngreso")
    fun getAccessbyId(id: Int): LiveData<Access>

    @Query("SELECT * FROM access WHERE codigoExpedicion = :code")
    fun getAccessByCode(code: String): Access?

    @Query("SELECT * FROM access WHERE sincronizado <= 0 GROUP BY codigoIngreso ORDER BY rowid DESC")
    fun unsyncedAccesses(): List<Access>

    /**
     * The default counts rows in state INGRESADO; other states can be passed as the string.
     */
    @Query("SELECT count(codigoIngreso) FROM access WHERE estado = :string")
    fun quantityIn(string: String = "INGRESADO"):LiveData<Int>
    @Query("SELECT count(codigoIngreso) FROM access")
    fun getQty():LiveData<Int>

    /**
     * With the default true the condition is "<= 1", which matches every row. Passing false
     * deletes only unsynchronized rows.
     */
    @Query("DELETE FROM access WHERE sincronizado <= :sincronized")
    fun deleteAccess(sincronized: Boolean = true)

    /**
     * This sets the flag on every row with this ticketId, not only one row.
     */
    @Query("UPDATE access SET sincronizado = :modify WHERE ticketId = :id")
    fun markSynchronized(modify: Boolean, id: Int)

    // Counts the accesses in state 'INGRESADO' recorded by the given device
    @Query("SELECT count(*) FROM access WHERE estado = 'INGRESADO' AND ultimoDispositivo = :device")
    fun getBurntEntries(device: String): Flow<Int>
}
