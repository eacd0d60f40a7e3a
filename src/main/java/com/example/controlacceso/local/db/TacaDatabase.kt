/*
 * Declares the Room database with three entity tables and exposes three DAO accessors, whose
 * implementations Room generates.
 */
package com.example.controlacceso.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.controlacceso.remote.response.HabilitacionControlResponse

@Database(
    entities = [Access::class, LogDto::class, HabilitacionControlResponse::class],
    version = 2,
    exportSchema = true)
abstract class TacaDatabase: RoomDatabase() {

    abstract fun accessDao(): AccessDao
    abstract fun logsDao(): LogsDao
    abstract fun enablementDao(): EnablementDao

}
