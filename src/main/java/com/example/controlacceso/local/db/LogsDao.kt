/*
 * Room queries over the LOGS table: one matching row watched as LiveData, a capped batch read and
 * the deletion of given rows.
 */
package com.example.controlacceso.local.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query

@Dao
interface LogsDao: BaseDao<LogDto> {

    @Query("SELECT * FROM LOGS WHERE ticketId like :ticket AND operacion like :operation LIMIT 1")
    fun inByThisPDA(ticket: String, operation: String): LiveData<LogDto>

    /**
     * The query has no ORDER BY, so SQLite decides which rows fill the limit.
     */
    @Query("SELECT * FROM LOGS LIMIT :limit")
    fun getLogs(limit: Int): List<LogDto>

    @Delete
    fun deleteLogs(logs: List<LogDto>)
}
