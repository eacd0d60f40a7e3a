/*
 * Generic Room DAO base for typed inserts, deletes and updates; single and list inserts replace
 * rows on key conflict, but the vararg insert keeps Room's default abort.
 */
package com.example.controlacceso.local.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: List<T>)

    @Insert
    fun insert(vararg obj: T)

    @Delete
    fun delete(obj: T)

    @Update
    fun update(obj: T)

    @Update
    fun update(obj: List<T>)
}
