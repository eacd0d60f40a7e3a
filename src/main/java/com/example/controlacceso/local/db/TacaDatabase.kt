package com.example.controlacceso.local.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [Access::class, LogEntry::class, Enablement::class],
    version = 2,
    exportSchema = true)
abstract class TacaDatabase: RoomDatabase() {

    abstract fun accessDao(): AccessDao
    abstract fun logsDao(): LogsDao
    abstract fun enablementDao(): EnablementDao

}
