/*
 * Stores and reads Access rows in one SQLite table through Room, mapping each of the nineteen
 * columns to and from the Access constructor and getters. Writes go through statement adapters
 * that the constructor builds once and every later call reuses. Each write method runs inside its
 * own transaction, which commits only if the statement finishes without throwing. Blocking reads
 * open a cursor, find each column's index by name and copy every row into a new Access. The
 * LiveData and Flow reads keep their bound query alive and run it again each time the Access table
 * is reported as changed, while the 1/0 sincronizado flag links markSynchronized, unsyncedAccesses
 * and deleteAccess.
 */
package com.example.controlacceso.local.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class AccessDao_Impl implements AccessDao {
  /**
   * Database handle shared by every adapter, shared statement, transaction and
   * invalidation-tracked query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Serves insert(Access) and insert(List); with INSERT OR REPLACE, a row that clashes on a unique
   * key is deleted and the new one is written in its place.
   */
  private final EntityInsertionAdapter<Access> __insertionAdapterOfAccess;

  /**
   * Serves only the varargs insert; with INSERT OR ABORT, a key clash throws instead of
   * overwriting the existing row.
   */
  private final EntityInsertionAdapter<Access> __insertionAdapterOfAccess_1;

  /**
   * Matches rows on ticketId alone, so the other fields of the Access passed in play no part in a
   * delete.
   */
  private final EntityDeletionOrUpdateAdapter<Access> __deletionAdapterOfAccess;

  /**
   * Rewrites every column of the row whose ticketId equals the passed entity's ticketId.
   */
  private final EntityDeletionOrUpdateAdapter<Access> __updateAdapterOfAccess;

  /**
   * Handed out per call through acquire and release, so repeated sync marks reuse one compiled
   * statement whenever no other call is holding it.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkSynchronized;

  /**
   * Pooled in the same way as the sync-mark statement, for the bulk delete by sync flag.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAccess;

  /**
   * Only the SQL text and the bind logic are defined here; each statement is compiled when a
   * method first acquires it, so building this object does no database work.
   */
  public AccessDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccess = new EntityInsertionAdapter<Access>(__db) {
      @Override
      protected String createQuery() {
        // The nineteen placeholders take the listed columns in order, and bind below must fill
        // indexes 1 to 19 in that same order; adding a column means editing this list, the
        // placeholder count and every bind and cursor read in the class.
        return "INSERT OR REPLACE INTO `Access` (`asiento`,`codigoExpedicion`,`codigoIngreso`,`documentoBeneficiario`,`estado`,`fechaHora`,`fila`,`habilitacionControlId`,`funcionId`,`nombreSector`,`ultimoDispositivo`,`nombreBeneficiario`,`sectorId`,`socio`,`ticketId`,`tipoDocumentoBeneficario`,`usuario`,`syncAcceso`,`sincronizado`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Access entity) {
        // Nullable text columns take bindNull when the getter returns null, because bindString
        // does not accept a null value.
        if (entity.getAsiento() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAsiento());
        }
        if (entity.getCodigoExpedicion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCodigoExpedicion());
        }
        // codigoIngreso is bound without a null check, so every Access written here must carry a
        // value for it; estado at index 5 follows the same rule.
        statement.bindString(3, entity.getCodigoIngreso());
        if (entity.getDocumentoBeneficiario() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDocumentoBeneficiario());
        }
        statement.bindString(5, entity.getEstado());
        // fechaHora is bound as a 64-bit integer, while the int ids at indexes 8, 9, 13 and 15 are
        // widened to long by bindLong.
        statement.bindLong(6, entity.getFechaHora());
        if (entity.getFila() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFila());
        }
        statement.bindLong(8, entity.getHabilitacionControlId());
        statement.bindLong(9, entity.getFuncionId());
        if (entity.getNombreSector() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNombreSector());
        }
        if (entity.getUltimoDispositivo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUltimoDispositivo());
        }
        if (entity.getNombreBeneficiario() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNombreBeneficiario());
        }
        statement.bindLong(13, entity.getSectorId());
        final int _tmp;
        // Booleans are stored as integers, with true becoming 1 and false 0; the read methods turn
        // any non-zero value back into true.
        _tmp = entity.getSocio() ? 1 : 0;
        statement.bindLong(14, _tmp);
        // ticketId is the value the delete and update adapters use to find the row, so it acts as
        // the row key.
        statement.bindLong(15, entity.getTicketId());
        if (entity.getTipoDocumentoBeneficario() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTipoDocumentoBeneficario());
        }
        if (entity.getUsuario() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUsuario());
        }
        if (entity.getSyncAcceso() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSyncAcceso());
        }
        final int _tmp_1;
        // An Access inserted with getSincronizado() false is stored as 0 and is later returned by
        // unsyncedAccesses until markSynchronized sets it to 1.
        _tmp_1 = entity.getSincronizado() ? 1 : 0;
        statement.bindLong(19, _tmp_1);
      }
    };
    // Uses the same column list and binding order as the REPLACE adapter and differs only in the
    // conflict clause, so the two bind methods must change together.
    this.__insertionAdapterOfAccess_1 = new EntityInsertionAdapter<Access>(__db) {
      @Override
      protected String createQuery() {
        // Under ABORT, a constraint violation throws, and the row that already holds the key is
        // left unchanged.
        return "INSERT OR ABORT INTO `Access` (`asiento`,`codigoExpedicion`,`codigoIngreso`,`documentoBeneficiario`,`estado`,`fechaHora`,`fila`,`habilitacionControlId`,`funcionId`,`nombreSector`,`ultimoDispositivo`,`nombreBeneficiario`,`sectorId`,`socio`,`ticketId`,`tipoDocumentoBeneficario`,`usuario`,`syncAcceso`,`sincronizado`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Access entity) {
        if (entity.getAsiento() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAsiento());
        }
        if (entity.getCodigoExpedicion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCodigoExpedicion());
        }
        statement.bindString(3, entity.getCodigoIngreso());
        if (entity.getDocumentoBeneficiario() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDocumentoBeneficiario());
        }
        statement.bindString(5, entity.getEstado());
        statement.bindLong(6, entity.getFechaHora());
        if (entity.getFila() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFila());
        }
        statement.bindLong(8, entity.getHabilitacionControlId());
        statement.bindLong(9, entity.getFuncionId());
        if (entity.getNombreSector() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNombreSector());
        }
        if (entity.getUltimoDispositivo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUltimoDispositivo());
        }
        if (entity.getNombreBeneficiario() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNombreBeneficiario());
        }
        statement.bindLong(13, entity.getSectorId());
        final int _tmp;
        _tmp = entity.getSocio() ? 1 : 0;
        statement.bindLong(14, _tmp);
        statement.bindLong(15, entity.getTicketId());
        if (entity.getTipoDocumentoBeneficario() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTipoDocumentoBeneficario());
        }
        if (entity.getUsuario() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUsuario());
        }
        if (entity.getSyncAcceso() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSyncAcceso());
        }
        final int _tmp_1;
        _tmp_1 = entity.getSincronizado() ? 1 : 0;
        statement.bindLong(19, _tmp_1);
      }
    };
    // Deletes by ticketId only; an id that matches no row removes nothing and raises no error.
    this.__deletionAdapterOfAccess = new EntityDeletionOrUpdateAdapter<Access>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Access` WHERE `ticketId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Access entity) {
        // Only ticketId is bound, so an Access with stale values in its other fields still deletes
        // the intended row.
        statement.bindLong(1, entity.getTicketId());
      }
    };
    this.__updateAdapterOfAccess = new EntityDeletionOrUpdateAdapter<Access>(__db) {
      @Override
      protected String createQuery() {
        // There are twenty placeholders: nineteen for the SET list and one for the WHERE clause,
        // and OR ABORT turns a constraint failure into an exception.
        return "UPDATE OR ABORT `Access` SET `asiento` = ?,`codigoExpedicion` = ?,`codigoIngreso` = ?,`documentoBeneficiario` = ?,`estado` = ?,`fechaHora` = ?,`fila` = ?,`habilitacionControlId` = ?,`funcionId` = ?,`nombreSector` = ?,`ultimoDispositivo` = ?,`nombreBeneficiario` = ?,`sectorId` = ?,`socio` = ?,`ticketId` = ?,`tipoDocumentoBeneficario` = ?,`usuario` = ?,`syncAcceso` = ?,`sincronizado` = ? WHERE `ticketId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Access entity) {
        if (entity.getAsiento() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAsiento());
        }
        if (entity.getCodigoExpedicion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCodigoExpedicion());
        }
        statement.bindString(3, entity.getCodigoIngreso());
        if (entity.getDocumentoBeneficiario() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDocumentoBeneficiario());
        }
        statement.bindString(5, entity.getEstado());
        statement.bindLong(6, entity.getFechaHora());
        if (entity.getFila() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFila());
        }
        statement.bindLong(8, entity.getHabilitacionControlId());
        statement.bindLong(9, entity.getFuncionId());
        if (entity.getNombreSector() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNombreSector());
        }
        if (entity.getUltimoDispositivo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUltimoDispositivo());
        }
        if (entity.getNombreBeneficiario() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNombreBeneficiario());
        }
        statement.bindLong(13, entity.getSectorId());
        final int _tmp;
        _tmp = entity.getSocio() ? 1 : 0;
        statement.bindLong(14, _tmp);
        // ticketId is written back into its own column, and index 20 binds the same value, so this
        // update never moves a row to a different key.
        statement.bindLong(15, entity.getTicketId());
        if (entity.getTipoDocumentoBeneficario() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTipoDocumentoBeneficario());
        }
        if (entity.getUsuario() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUsuario());
        }
        if (entity.getSyncAcceso() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSyncAcceso());
        }
        final int _tmp_1;
        _tmp_1 = entity.getSincronizado() ? 1 : 0;
        statement.bindLong(19, _tmp_1);
        // For example, an Access with ticketId 7 rewrites only the row whose ticketId is 7; if no
        // such row exists, the update changes zero rows and reports no error.
        statement.bindLong(20, entity.getTicketId());
      }
    };
    this.__preparedStmtOfMarkSynchronized = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There are two placeholders: first the flag as 1 or 0, then the ticketId of the row to
        // change.
        final String _query = "update Access set sincronizado = ?  where ticketId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAccess = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose sincronizado equals the bound 1 or 0.
        final String _query = "delete from Access where sincronizado=? ";
        return _query;
      }
    };
  }

  /**
   * Writes one row with INSERT OR REPLACE in its own transaction; if binding or execution throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public void insert(final Access obj) {
    // Room's guard against running this blocking call inside a suspending transaction it does not
    // own; it runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccess.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so the transaction is always closed: it commits when
      // marked successful and rolls back otherwise, and later calls are not left blocked.
      __db.endTransaction();
    }
  }

  /**
   * Every item goes in within one transaction, so a failure partway through rolls back the whole
   * list. With REPLACE, two items that share a ticketId leave only the later one stored.
   */
  @Override
  public void insert(final List<? extends Access> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccess.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the other two insert overloads, this one uses INSERT OR ABORT. For example, in
   * insert(a, b) where b's ticketId already exists, the throw skips setTransactionSuccessful, so a
   * is rolled back as well.
   */
  @Override
  public void insert(final Access... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccess_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row that matches obj's ticketId; the affected-row count from handle is discarded,
   * so deleting a missing row is silent.
   */
  @Override
  public void delete(final Access obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAccess.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that has obj's ticketId; a constraint failure throws and the
   * transaction rolls back.
   */
  @Override
  public void update(final Access obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAccess.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the update once per item inside this single transaction, so a failure on
   * any item also undoes the updates already applied to earlier items.
   */
  @Override
  public void update(final List<? extends Access> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAccess.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the sync flag of one row. For example, markSynchronized(true, 42) binds 1 and 42, so row
   * 42 stops appearing in unsyncedAccesses; calling it with false binds 0 and the row appears
   * there again.
   */
  @Override
  public void markSynchronized(final boolean modify, final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one if another call still holds
    // it; binding only touches that statement, so it can happen before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkSynchronized.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = modify ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The outer try makes release run even when the transaction block throws, so the shared
    // statement is always returned for reuse.
    try {
      __db.beginTransaction();
      try {
        // A ticketId that matches no row updates nothing, and the returned row count is not
        // checked.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkSynchronized.release(_stmt);
    }
  }

  /**
   * Clears rows by flag: deleteAccess(true) binds 1 and removes rows already marked synced, while
   * deleteAccess(false) binds 0 and removes the unsynced ones.
   */
  @Override
  public void deleteAccess(final boolean sincronized) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccess.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = sincronized ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAccess.release(_stmt);
    }
  }

  /**
   * Blocking lookup by codigoIngreso that returns the first matching row as an Access, or null
   * when no row matches. COLLATE NOCASE makes the comparison ignore ASCII letter case, so "ab12"
   * finds a row stored as "AB12". If several rows match, only the first row the cursor yields is
   * returned.
   */
  @Override
  public Access getAccessByCode(final String code) {
    final String _sql = "select * from Access where codigoIngreso=? COLLATE NOCASE";
    // Takes a query object with one argument slot from Room's pool; the finally block releases it
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, code);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no sort hint and no cancellation signal; the cursor is closed in finally
    // on every path, including when the result is null.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the column order of select * does not matter; a
      // missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfAsiento = CursorUtil.getColumnIndexOrThrow(_cursor, "asiento");
      final int _cursorIndexOfCodigoExpedicion = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoExpedicion");
      final int _cursorIndexOfCodigoIngreso = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoIngreso");
      final int _cursorIndexOfDocumentoBeneficiario = CursorUtil.getColumnIndexOrThrow(_cursor, "documentoBeneficiario");
      final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
      final int _cursorIndexOfFechaHora = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHora");
      final int _cursorIndexOfFila = CursorUtil.getColumnIndexOrThrow(_cursor, "fila");
      final int _cursorIndexOfHabilitacionControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "habilitacionControlId");
      final int _cursorIndexOfFuncionId = CursorUtil.getColumnIndexOrThrow(_cursor, "funcionId");
      final int _cursorIndexOfNombreSector = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreSector");
      final int _cursorIndexOfUltimoDispositivo = CursorUtil.getColumnIndexOrThrow(_cursor, "ultimoDispositivo");
      final int _cursorIndexOfNombreBeneficiario = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreBeneficiario");
      final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorId");
      final int _cursorIndexOfSocio = CursorUtil.getColumnIndexOrThrow(_cursor, "socio");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfTipoDocumentoBeneficario = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoDocumentoBeneficario");
      final int _cursorIndexOfUsuario = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario");
      final int _cursorIndexOfSyncAcceso = CursorUtil.getColumnIndexOrThrow(_cursor, "syncAcceso");
      final int _cursorIndexOfSincronizado = CursorUtil.getColumnIndexOrThrow(_cursor, "sincronizado");
      final Access _result;
      // Only the first row is read; moveToFirst returns false for an empty result, and that path
      // yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpAsiento;
        // Nullable text columns check isNull first, so a SQL NULL becomes a Java null for the
        // constructor.
        if (_cursor.isNull(_cursorIndexOfAsiento)) {
          _tmpAsiento = null;
        } else {
          _tmpAsiento = _cursor.getString(_cursorIndexOfAsiento);
        }
        final String _tmpCodigoExpedicion;
        if (_cursor.isNull(_cursorIndexOfCodigoExpedicion)) {
          _tmpCodigoExpedicion = null;
        } else {
          _tmpCodigoExpedicion = _cursor.getString(_cursorIndexOfCodigoExpedicion);
        }
        final String _tmpCodigoIngreso;
        // codigoIngreso and estado are read without a null check, matching how every write binds
        // them unconditionally.
        _tmpCodigoIngreso = _cursor.getString(_cursorIndexOfCodigoIngreso);
        final String _tmpDocumentoBeneficiario;
        if (_cursor.isNull(_cursorIndexOfDocumentoBeneficiario)) {
          _tmpDocumentoBeneficiario = null;
        } else {
          _tmpDocumentoBeneficiario = _cursor.getString(_cursorIndexOfDocumentoBeneficiario);
        }
        final String _tmpEstado;
        _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
        final long _tmpFechaHora;
        _tmpFechaHora = _cursor.getLong(_cursorIndexOfFechaHora);
        final String _tmpFila;
        if (_cursor.isNull(_cursorIndexOfFila)) {
          _tmpFila = null;
        } else {
          _tmpFila = _cursor.getString(_cursorIndexOfFila);
        }
        final int _tmpHabilitacionControlId;
        _tmpHabilitacionControlId = _cursor.getInt(_cursorIndexOfHabilitacionControlId);
        final int _tmpFuncionId;
        _tmpFuncionId = _cursor.getInt(_cursorIndexOfFuncionId);
        final String _tmpNombreSector;
        if (_cursor.isNull(_cursorIndexOfNombreSector)) {
          _tmpNombreSector = null;
        } else {
          _tmpNombreSector = _cursor.getString(_cursorIndexOfNombreSector);
        }
        final String _tmpUltimoDispositivo;
        if (_cursor.isNull(_cursorIndexOfUltimoDispositivo)) {
          _tmpUltimoDispositivo = null;
        } else {
          _tmpUltimoDispositivo = _cursor.getString(_cursorIndexOfUltimoDispositivo);
        }
        final String _tmpNombreBeneficiario;
        if (_cursor.isNull(_cursorIndexOfNombreBeneficiario)) {
          _tmpNombreBeneficiario = null;
        } else {
          _tmpNombreBeneficiario = _cursor.getString(_cursorIndexOfNombreBeneficiario);
        }
        final int _tmpSectorId;
        _tmpSectorId = _cursor.getInt(_cursorIndexOfSectorId);
        final boolean _tmpSocio;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSocio);
        // Any non-zero stored integer reads as true, so the 1 or 0 written by the adapters returns
        // the original boolean.
        _tmpSocio = _tmp != 0;
        final int _tmpTicketId;
        _tmpTicketId = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmpTipoDocumentoBeneficario;
        if (_cursor.isNull(_cursorIndexOfTipoDocumentoBeneficario)) {
          _tmpTipoDocumentoBeneficario = null;
        } else {
          _tmpTipoDocumentoBeneficario = _cursor.getString(_cursorIndexOfTipoDocumentoBeneficario);
        }
        final String _tmpUsuario;
        if (_cursor.isNull(_cursorIndexOfUsuario)) {
          _tmpUsuario = null;
        } else {
          _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        }
        final String _tmpSyncAcceso;
        if (_cursor.isNull(_cursorIndexOfSyncAcceso)) {
          _tmpSyncAcceso = null;
        } else {
          _tmpSyncAcceso = _cursor.getString(_cursorIndexOfSyncAcceso);
        }
        final boolean _tmpSincronizado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSincronizado);
        _tmpSincronizado = _tmp_1 != 0;
        // The constructor takes the nineteen values in the same column order that the INSERT
        // statements bind them.
        _result = new Access(_tmpAsiento,_tmpCodigoExpedicion,_tmpCodigoIngreso,_tmpDocumentoBeneficiario,_tmpEstado,_tmpFechaHora,_tmpFila,_tmpHabilitacionControlId,_tmpFuncionId,_tmpNombreSector,_tmpUltimoDispositivo,_tmpNombreBeneficiario,_tmpSectorId,_tmpSocio,_tmpTicketId,_tmpTipoDocumentoBeneficario,_tmpUsuario,_tmpSyncAcceso,_tmpSincronizado);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable lookup by ticketId. The returned LiveData runs the query while it is observed, runs
   * it again each time the Access table is invalidated, and emits null while no row has that id.
   */
  @Override
  public LiveData<Access> getAccessbyId(final int id) {
    final String _sql = "select * from Access where ticketId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Only the Access table is watched, and false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Access"}, false, new Callable<Access>() {
      @Override
      public Access call() throws Exception {
        // Every re-run opens a new cursor over the same bound query object, so that object has to
        // outlive any single run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAsiento = CursorUtil.getColumnIndexOrThrow(_cursor, "asiento");
          final int _cursorIndexOfCodigoExpedicion = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoExpedicion");
          final int _cursorIndexOfCodigoIngreso = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoIngreso");
          final int _cursorIndexOfDocumentoBeneficiario = CursorUtil.getColumnIndexOrThrow(_cursor, "documentoBeneficiario");
          final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
          final int _cursorIndexOfFechaHora = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHora");
          final int _cursorIndexOfFila = CursorUtil.getColumnIndexOrThrow(_cursor, "fila");
          final int _cursorIndexOfHabilitacionControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "habilitacionControlId");
          final int _cursorIndexOfFuncionId = CursorUtil.getColumnIndexOrThrow(_cursor, "funcionId");
          final int _cursorIndexOfNombreSector = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreSector");
          final int _cursorIndexOfUltimoDispositivo = CursorUtil.getColumnIndexOrThrow(_cursor, "ultimoDispositivo");
          final int _cursorIndexOfNombreBeneficiario = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreBeneficiario");
          final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorId");
          final int _cursorIndexOfSocio = CursorUtil.getColumnIndexOrThrow(_cursor, "socio");
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
          final int _cursorIndexOfTipoDocumentoBeneficario = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoDocumentoBeneficario");
          final int _cursorIndexOfUsuario = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario");
          final int _cursorIndexOfSyncAcceso = CursorUtil.getColumnIndexOrThrow(_cursor, "syncAcceso");
          final int _cursorIndexOfSincronizado = CursorUtil.getColumnIndexOrThrow(_cursor, "sincronizado");
          final Access _result;
          if(_cursor.moveToFirst()) {
            final String _tmpAsiento;
            if (_cursor.isNull(_cursorIndexOfAsiento)) {
              _tmpAsiento = null;
            } else {
              _tmpAsiento = _cursor.getString(_cursorIndexOfAsiento);
            }
            final String _tmpCodigoExpedicion;
            if (_cursor.isNull(_cursorIndexOfCodigoExpedicion)) {
              _tmpCodigoExpedicion = null;
            } else {
              _tmpCodigoExpedicion = _cursor.getString(_cursorIndexOfCodigoExpedicion);
            }
            final String _tmpCodigoIngreso;
            _tmpCodigoIngreso = _cursor.getString(_cursorIndexOfCodigoIngreso);
            final String _tmpDocumentoBeneficiario;
            if (_cursor.isNull(_cursorIndexOfDocumentoBeneficiario)) {
              _tmpDocumentoBeneficiario = null;
            } else {
              _tmpDocumentoBeneficiario = _cursor.getString(_cursorIndexOfDocumentoBeneficiario);
            }
            final String _tmpEstado;
            _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
            final long _tmpFechaHora;
            _tmpFechaHora = _cursor.getLong(_cursorIndexOfFechaHora);
            final String _tmpFila;
            if (_cursor.isNull(_cursorIndexOfFila)) {
              _tmpFila = null;
            } else {
              _tmpFila = _cursor.getString(_cursorIndexOfFila);
            }
            final int _tmpHabilitacionControlId;
            _tmpHabilitacionControlId = _cursor.getInt(_cursorIndexOfHabilitacionControlId);
            final int _tmpFuncionId;
            _tmpFuncionId = _cursor.getInt(_cursorIndexOfFuncionId);
            final String _tmpNombreSector;
            if (_cursor.isNull(_cursorIndexOfNombreSector)) {
              _tmpNombreSector = null;
            } else {
              _tmpNombreSector = _cursor.getString(_cursorIndexOfNombreSector);
            }
            final String _tmpUltimoDispositivo;
            if (_cursor.isNull(_cursorIndexOfUltimoDispositivo)) {
              _tmpUltimoDispositivo = null;
            } else {
              _tmpUltimoDispositivo = _cursor.getString(_cursorIndexOfUltimoDispositivo);
            }
            final String _tmpNombreBeneficiario;
            if (_cursor.isNull(_cursorIndexOfNombreBeneficiario)) {
              _tmpNombreBeneficiario = null;
            } else {
              _tmpNombreBeneficiario = _cursor.getString(_cursorIndexOfNombreBeneficiario);
            }
            final int _tmpSectorId;
            _tmpSectorId = _cursor.getInt(_cursorIndexOfSectorId);
            final boolean _tmpSocio;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSocio);
            _tmpSocio = _tmp != 0;
            final int _tmpTicketId;
            _tmpTicketId = _cursor.getInt(_cursorIndexOfTicketId);
            final String _tmpTipoDocumentoBeneficario;
            if (_cursor.isNull(_cursorIndexOfTipoDocumentoBeneficario)) {
              _tmpTipoDocumentoBeneficario = null;
            } else {
              _tmpTipoDocumentoBeneficario = _cursor.getString(_cursorIndexOfTipoDocumentoBeneficario);
            }
            final String _tmpUsuario;
            if (_cursor.isNull(_cursorIndexOfUsuario)) {
              _tmpUsuario = null;
            } else {
              _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
            }
            final String _tmpSyncAcceso;
            if (_cursor.isNull(_cursorIndexOfSyncAcceso)) {
              _tmpSyncAcceso = null;
            } else {
              _tmpSyncAcceso = _cursor.getString(_cursorIndexOfSyncAcceso);
            }
            final boolean _tmpSincronizado;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSincronizado);
            _tmpSincronizado = _tmp_1 != 0;
            _result = new Access(_tmpAsiento,_tmpCodigoExpedicion,_tmpCodigoIngreso,_tmpDocumentoBeneficiario,_tmpEstado,_tmpFechaHora,_tmpFila,_tmpHabilitacionControlId,_tmpFuncionId,_tmpNombreSector,_tmpUltimoDispositivo,_tmpNombreBeneficiario,_tmpSectorId,_tmpSocio,_tmpTicketId,_tmpTipoDocumentoBeneficario,_tmpUsuario,_tmpSyncAcceso,_tmpSincronizado);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query keeps its bound id for the next
          // invalidation.
          _cursor.close();
        }
      }

      // Returns the query object to the pool once this callable is garbage collected, which
      // happens only after the LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live total row count, recomputed whenever the Access table changes; count(*) always returns
   * one row, so an empty table emits 0.
   */
  @Override
  public LiveData<Integer> getQty() {
    final String _sql = "select count(*) from Access";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Access"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The count is the only column and has no name, so it is read by position 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of every row into a new list; an empty table gives an empty list rather than
   * null, and with no ORDER BY the rows come in whatever order SQLite returns them.
   */
  @Override
  public List<Access> getAccess() {
    final String _sql = "select * from Access";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAsiento = CursorUtil.getColumnIndexOrThrow(_cursor, "asiento");
      final int _cursorIndexOfCodigoExpedicion = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoExpedicion");
      final int _cursorIndexOfCodigoIngreso = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoIngreso");
      final int _cursorIndexOfDocumentoBeneficiario = CursorUtil.getColumnIndexOrThrow(_cursor, "documentoBeneficiario");
      final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
      final int _cursorIndexOfFechaHora = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHora");
      final int _cursorIndexOfFila = CursorUtil.getColumnIndexOrThrow(_cursor, "fila");
      final int _cursorIndexOfHabilitacionControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "habilitacionControlId");
      final int _cursorIndexOfFuncionId = CursorUtil.getColumnIndexOrThrow(_cursor, "funcionId");
      final int _cursorIndexOfNombreSector = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreSector");
      final int _cursorIndexOfUltimoDispositivo = CursorUtil.getColumnIndexOrThrow(_cursor, "ultimoDispositivo");
      final int _cursorIndexOfNombreBeneficiario = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreBeneficiario");
      final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorId");
      final int _cursorIndexOfSocio = CursorUtil.getColumnIndexOrThrow(_cursor, "socio");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfTipoDocumentoBeneficario = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoDocumentoBeneficario");
      final int _cursorIndexOfUsuario = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario");
      final int _cursorIndexOfSyncAcceso = CursorUtil.getColumnIndexOrThrow(_cursor, "syncAcceso");
      final int _cursorIndexOfSincronizado = CursorUtil.getColumnIndexOrThrow(_cursor, "sincronizado");
      // The list is presized to the cursor's row count so adding items does not grow it.
      final List<Access> _result = new ArrayList<Access>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row exactly once.
      while(_cursor.moveToNext()) {
        final Access _item;
        final String _tmpAsiento;
        if (_cursor.isNull(_cursorIndexOfAsiento)) {
          _tmpAsiento = null;
        } else {
          _tmpAsiento = _cursor.getString(_cursorIndexOfAsiento);
        }
        final String _tmpCodigoExpedicion;
        if (_cursor.isNull(_cursorIndexOfCodigoExpedicion)) {
          _tmpCodigoExpedicion = null;
        } else {
          _tmpCodigoExpedicion = _cursor.getString(_cursorIndexOfCodigoExpedicion);
        }
        final String _tmpCodigoIngreso;
        _tmpCodigoIngreso = _cursor.getString(_cursorIndexOfCodigoIngreso);
        final String _tmpDocumentoBeneficiario;
        if (_cursor.isNull(_cursorIndexOfDocumentoBeneficiario)) {
          _tmpDocumentoBeneficiario = null;
        } else {
          _tmpDocumentoBeneficiario = _cursor.getString(_cursorIndexOfDocumentoBeneficiario);
        }
        final String _tmpEstado;
        _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
        final long _tmpFechaHora;
        _tmpFechaHora = _cursor.getLong(_cursorIndexOfFechaHora);
        final String _tmpFila;
        if (_cursor.isNull(_cursorIndexOfFila)) {
          _tmpFila = null;
        } else {
          _tmpFila = _cursor.getString(_cursorIndexOfFila);
        }
        final int _tmpHabilitacionControlId;
        _tmpHabilitacionControlId = _cursor.getInt(_cursorIndexOfHabilitacionControlId);
        final int _tmpFuncionId;
        _tmpFuncionId = _cursor.getInt(_cursorIndexOfFuncionId);
        final String _tmpNombreSector;
        if (_cursor.isNull(_cursorIndexOfNombreSector)) {
          _tmpNombreSector = null;
        } else {
          _tmpNombreSector = _cursor.getString(_cursorIndexOfNombreSector);
        }
        final String _tmpUltimoDispositivo;
        if (_cursor.isNull(_cursorIndexOfUltimoDispositivo)) {
          _tmpUltimoDispositivo = null;
        } else {
          _tmpUltimoDispositivo = _cursor.getString(_cursorIndexOfUltimoDispositivo);
        }
        final String _tmpNombreBeneficiario;
        if (_cursor.isNull(_cursorIndexOfNombreBeneficiario)) {
          _tmpNombreBeneficiario = null;
        } else {
          _tmpNombreBeneficiario = _cursor.getString(_cursorIndexOfNombreBeneficiario);
        }
        final int _tmpSectorId;
        _tmpSectorId = _cursor.getInt(_cursorIndexOfSectorId);
        final boolean _tmpSocio;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSocio);
        _tmpSocio = _tmp != 0;
        final int _tmpTicketId;
        _tmpTicketId = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmpTipoDocumentoBeneficario;
        if (_cursor.isNull(_cursorIndexOfTipoDocumentoBeneficario)) {
          _tmpTipoDocumentoBeneficario = null;
        } else {
          _tmpTipoDocumentoBeneficario = _cursor.getString(_cursorIndexOfTipoDocumentoBeneficario);
        }
        final String _tmpUsuario;
        if (_cursor.isNull(_cursorIndexOfUsuario)) {
          _tmpUsuario = null;
        } else {
          _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        }
        final String _tmpSyncAcceso;
        if (_cursor.isNull(_cursorIndexOfSyncAcceso)) {
          _tmpSyncAcceso = null;
        } else {
          _tmpSyncAcceso = _cursor.getString(_cursorIndexOfSyncAcceso);
        }
        final boolean _tmpSincronizado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSincronizado);
        _tmpSincronizado = _tmp_1 != 0;
        _item = new Access(_tmpAsiento,_tmpCodigoExpedicion,_tmpCodigoIngreso,_tmpDocumentoBeneficiario,_tmpEstado,_tmpFechaHora,_tmpFila,_tmpHabilitacionControlId,_tmpFuncionId,_tmpNombreSector,_tmpUltimoDispositivo,_tmpNombreBeneficiario,_tmpSectorId,_tmpSocio,_tmpTicketId,_tmpTipoDocumentoBeneficario,_tmpUsuario,_tmpSyncAcceso,_tmpSincronizado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Live count of rows whose estado equals the given value; unlike getAccessByCode, this query has
   * no COLLATE NOCASE clause.
   */
  @Override
  public LiveData<Integer> quantityIn(final String estado) {
    final String _sql = "select count(*) from Access where estado=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, estado);
    // The estado value is bound once, when this LiveData is created; counting a different state
    // needs a new call to quantityIn.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Access"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of rows whose sincronizado is 0, meaning rows written with the flag false and
   * not since marked true by markSynchronized; the list is empty when every row is synced.
   */
  @Override
  public List<Access> unsyncedAccesses() {
    // The 0 is written into the SQL itself, so the query object is acquired with zero argument
    // slots.
    final String _sql = "select * from Access where sincronizado=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAsiento = CursorUtil.getColumnIndexOrThrow(_cursor, "asiento");
      final int _cursorIndexOfCodigoExpedicion = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoExpedicion");
      final int _cursorIndexOfCodigoIngreso = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoIngreso");
      final int _cursorIndexOfDocumentoBeneficiario = CursorUtil.getColumnIndexOrThrow(_cursor, "documentoBeneficiario");
      final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
      final int _cursorIndexOfFechaHora = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHora");
      final int _cursorIndexOfFila = CursorUtil.getColumnIndexOrThrow(_cursor, "fila");
      final int _cursorIndexOfHabilitacionControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "habilitacionControlId");
      final int _cursorIndexOfFuncionId = CursorUtil.getColumnIndexOrThrow(_cursor, "funcionId");
      final int _cursorIndexOfNombreSector = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreSector");
      final int _cursorIndexOfUltimoDispositivo = CursorUtil.getColumnIndexOrThrow(_cursor, "ultimoDispositivo");
      final int _cursorIndexOfNombreBeneficiario = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreBeneficiario");
      final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorId");
      final int _cursorIndexOfSocio = CursorUtil.getColumnIndexOrThrow(_cursor, "socio");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfTipoDocumentoBeneficario = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoDocumentoBeneficario");
      final int _cursorIndexOfUsuario = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario");
      final int _cursorIndexOfSyncAcceso = CursorUtil.getColumnIndexOrThrow(_cursor, "syncAcceso");
      final int _cursorIndexOfSincronizado = CursorUtil.getColumnIndexOrThrow(_cursor, "sincronizado");
      // Each matching row becomes a new Access, using the same mapping as the full-table read.
      final List<Access> _result = new ArrayList<Access>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Access _item;
        final String _tmpAsiento;
        if (_cursor.isNull(_cursorIndexOfAsiento)) {
          _tmpAsiento = null;
        } else {
          _tmpAsiento = _cursor.getString(_cursorIndexOfAsiento);
        }
        final String _tmpCodigoExpedicion;
        if (_cursor.isNull(_cursorIndexOfCodigoExpedicion)) {
          _tmpCodigoExpedicion = null;
        } else {
          _tmpCodigoExpedicion = _cursor.getString(_cursorIndexOfCodigoExpedicion);
        }
        final String _tmpCodigoIngreso;
        _tmpCodigoIngreso = _cursor.getString(_cursorIndexOfCodigoIngreso);
        final String _tmpDocumentoBeneficiario;
        if (_cursor.isNull(_cursorIndexOfDocumentoBeneficiario)) {
          _tmpDocumentoBeneficiario = null;
        } else {
          _tmpDocumentoBeneficiario = _cursor.getString(_cursorIndexOfDocumentoBeneficiario);
        }
        final String _tmpEstado;
        _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
        final long _tmpFechaHora;
        _tmpFechaHora = _cursor.getLong(_cursorIndexOfFechaHora);
        final String _tmpFila;
        if (_cursor.isNull(_cursorIndexOfFila)) {
          _tmpFila = null;
        } else {
          _tmpFila = _cursor.getString(_cursorIndexOfFila);
        }
        final int _tmpHabilitacionControlId;
        _tmpHabilitacionControlId = _cursor.getInt(_cursorIndexOfHabilitacionControlId);
        final int _tmpFuncionId;
        _tmpFuncionId = _cursor.getInt(_cursorIndexOfFuncionId);
        final String _tmpNombreSector;
        if (_cursor.isNull(_cursorIndexOfNombreSector)) {
          _tmpNombreSector = null;
        } else {
          _tmpNombreSector = _cursor.getString(_cursorIndexOfNombreSector);
        }
        final String _tmpUltimoDispositivo;
        if (_cursor.isNull(_cursorIndexOfUltimoDispositivo)) {
          _tmpUltimoDispositivo = null;
        } else {
          _tmpUltimoDispositivo = _cursor.getString(_cursorIndexOfUltimoDispositivo);
        }
        final String _tmpNombreBeneficiario;
        if (_cursor.isNull(_cursorIndexOfNombreBeneficiario)) {
          _tmpNombreBeneficiario = null;
        } else {
          _tmpNombreBeneficiario = _cursor.getString(_cursorIndexOfNombreBeneficiario);
        }
        final int _tmpSectorId;
        _tmpSectorId = _cursor.getInt(_cursorIndexOfSectorId);
        final boolean _tmpSocio;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSocio);
        _tmpSocio = _tmp != 0;
        final int _tmpTicketId;
        _tmpTicketId = _cursor.getInt(_cursorIndexOfTicketId);
        final String _tmpTipoDocumentoBeneficario;
        if (_cursor.isNull(_cursorIndexOfTipoDocumentoBeneficario)) {
          _tmpTipoDocumentoBeneficario = null;
        } else {
          _tmpTipoDocumentoBeneficario = _cursor.getString(_cursorIndexOfTipoDocumentoBeneficario);
        }
        final String _tmpUsuario;
        if (_cursor.isNull(_cursorIndexOfUsuario)) {
          _tmpUsuario = null;
        } else {
          _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        }
        final String _tmpSyncAcceso;
        if (_cursor.isNull(_cursorIndexOfSyncAcceso)) {
          _tmpSyncAcceso = null;
        } else {
          _tmpSyncAcceso = _cursor.getString(_cursorIndexOfSyncAcceso);
        }
        final boolean _tmpSincronizado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSincronizado);
        _tmpSincronizado = _tmp_1 != 0;
        _item = new Access(_tmpAsiento,_tmpCodigoExpedicion,_tmpCodigoIngreso,_tmpDocumentoBeneficiario,_tmpEstado,_tmpFechaHora,_tmpFila,_tmpHabilitacionControlId,_tmpFuncionId,_tmpNombreSector,_tmpUltimoDispositivo,_tmpNombreBeneficiario,_tmpSectorId,_tmpSocio,_tmpTicketId,_tmpTipoDocumentoBeneficario,_tmpUsuario,_tmpSyncAcceso,_tmpSincronizado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Flow that counts rows whose estado is the literal 'INGRESADO' and whose ultimoDispositivo
   * equals device, emitting a new count each time the Access table is invalidated while the Flow
   * is collected.
   */
  @Override
  public Flow<Integer> getBurntEntries(final String device) {
    // The outer select wraps a scalar subquery, so exactly one row comes back; a device with no
    // matching rows yields 0.
    final String _sql = "select (select count(*) from Access where estado = 'INGRESADO' and ultimoDispositivo = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, device);
    // The Flow watches only the Access table, and false means each query run is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Access"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // If the cursor somehow returns no row, the result falls back to 0, so the Flow emits a
          // number rather than null.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object to the pool once this callable is garbage collected, after the
      // Flow is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that no type converters are needed: booleans are turned into 1/0 inline, and every
   * other column is bound directly as text or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
