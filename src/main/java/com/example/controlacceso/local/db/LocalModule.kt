/*
 * Koin module that provides the Room database and its enablement DAO as single app-wide instances.
 */
package com.example.controlacceso.local.db

import android.content.Context
import androidx.room.Room
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

const val DATABASE_NAME = "accesosDb"

val localModule = module {
    single { createDb(androidApplication()) }
    single { get<TacaDatabase>().enablementDao() }
}

fun createDb(context: Context): TacaDatabase {
    return Room.databaseBuilder(context, TacaDatabase::class.java, DATABASE_NAME)
        .fallbackToDestructiveMigration()
        .build()
}
