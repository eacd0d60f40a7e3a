/*
 * Maps LogDto objects to and from the `LogDto` SQLite table through Room, implementing LogsDao.
 * The constructor builds four statement adapters over the shared RoomDatabase: two inserts that
 * differ only in their conflict clause, a delete keyed on id, and a full-row update keyed on id.
 * Each write method wraps its adapter call in its own transaction. The two reads rebuild LogDto
 * objects column by column from a cursor. inByThisPDA returns a LiveData that Room re-queries
 * whenever the table changes, while getLogs runs once, synchronously, on the calling thread.
 */
package com.example.controlacceso.local.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogsDao_Impl implements LogsDao {
  // Shared database handle; every adapter and query below runs against it, and the transaction
  // calls in each write method go through it.
  private final RoomDatabase __db;

  // Insert adapter with OR REPLACE, used by the single-object and List overloads of insert: a row
  // whose id already exists is replaced instead of failing.
  private final EntityInsertionAdapter<LogDto> __insertionAdapterOfLogDto;

  // Insert adapter with OR ABORT, used only by the varargs insert: a row whose id already exists
  // makes the statement fail with a constraint error.
  private final EntityInsertionAdapter<LogDto> __insertionAdapterOfLogDto_1;

  // Deletes by primary key; only getId() is bound, so every other field of the passed LogDto is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<LogDto> __deletionAdapterOfLogDto;

  // Rewrites all fifteen columns of the row whose id matches getId().
  private final EntityDeletionOrUpdateAdapter<LogDto> __updateAdapterOfLogDto;

  public LogsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogDto = new EntityInsertionAdapter<LogDto>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object without an id is not stored with 0
        // as its key; any other id is written as is. Example: getId() == 0 binds NULL, getId() ==
        // 7 binds 7.
        return "INSERT OR REPLACE INTO `LogDto` (`id`,`ticketId`,`fecha`,`habilitacionControlId`,`usuario`,`identificadorDispositivo`,`codigoExpedicion`,`error`,`mensaje`,`tipodeError`,`demora`,`operacion`,`modo`,`sincronizado`,`estadoAcceso`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LogDto value) {
        // Indexes 1 to 15 follow the column order in the INSERT text above; reordering either side
        // would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // ticketId, fecha, habilitacionControlId, codigoExpedicion, mensaje, demora, operacion,
        // modo and estadoAcceso are bound without a null check, so callers must supply non-null
        // values; only usuario, identificadorDispositivo and tipodeError may be null.
        stmt.bindString(2, value.getTicketId());
        stmt.bindString(3, value.getFecha());
        stmt.bindString(4, value.getHabilitacionControlId());
        if (value.getUsuario() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsuario());
        }
        if (value.getIdentificadorDispositivo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdentificadorDispositivo());
        }
        stmt.bindString(7, value.getCodigoExpedicion());
        // Booleans are stored as integers: true becomes 1, false becomes 0; the readers below map
        // any nonzero value back to true.
        final int _tmp = value.getError() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindString(9, value.getMensaje());
        if (value.getTipodeError() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTipodeError());
        }
        stmt.bindString(11, value.getDemora());
        stmt.bindString(12, value.getOperacion());
        stmt.bindString(13, value.getModo());
        final int _tmp_1 = value.getSincronizado() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindString(15, value.getEstadoAcceso());
      }
    };
    this.__insertionAdapterOfLogDto_1 = new EntityInsertionAdapter<LogDto>(__db) {
      @Override
      protected String createQuery() {
        // Same column list and binding as the OR REPLACE adapter; only the conflict clause
        // differs, so a duplicate id raises a constraint error here instead of overwriting.
        return "INSERT OR ABORT INTO `LogDto` (`id`,`ticketId`,`fecha`,`habilitacionControlId`,`usuario`,`identificadorDispositivo`,`codigoExpedicion`,`error`,`mensaje`,`tipodeError`,`demora`,`operacion`,`modo`,`sincronizado`,`estadoAcceso`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LogDto value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTicketId());
        stmt.bindString(3, value.getFecha());
        stmt.bindString(4, value.getHabilitacionControlId());
        if (value.getUsuario() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsuario());
        }
        if (value.getIdentificadorDispositivo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdentificadorDispositivo());
        }
        stmt.bindString(7, value.getCodigoExpedicion());
        final int _tmp = value.getError() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindString(9, value.getMensaje());
        if (value.getTipodeError() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTipodeError());
        }
        stmt.bindString(11, value.getDemora());
        stmt.bindString(12, value.getOperacion());
        stmt.bindString(13, value.getModo());
        final int _tmp_1 = value.getSincronizado() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindString(15, value.getEstadoAcceso());
      }
    };
    this.__deletionAdapterOfLogDto = new EntityDeletionOrUpdateAdapter<LogDto>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `LogDto` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LogDto value) {
        // Fills the single placeholder in WHERE `id` = ?; a LogDto whose id matches no row deletes
        // nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLogDto = new EntityDeletionOrUpdateAdapter<LogDto>(__db) {
      @Override
      protected String createQuery() {
        // The id column is also in the SET list, but the WHERE placeholder gets the same getId(),
        // so the key is written back unchanged and only the other fourteen columns can change.
        return "UPDATE OR ABORT `LogDto` SET `id` = ?,`ticketId` = ?,`fecha` = ?,`habilitacionControlId` = ?,`usuario` = ?,`identificadorDispositivo` = ?,`codigoExpedicion` = ?,`error` = ?,`mensaje` = ?,`tipodeError` = ?,`demora` = ?,`operacion` = ?,`modo` = ?,`sincronizado` = ?,`estadoAcceso` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LogDto value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTicketId());
        stmt.bindString(3, value.getFecha());
        stmt.bindString(4, value.getHabilitacionControlId());
        if (value.getUsuario() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsuario());
        }
        if (value.getIdentificadorDispositivo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdentificadorDispositivo());
        }
        stmt.bindString(7, value.getCodigoExpedicion());
        final int _tmp = value.getError() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindString(9, value.getMensaje());
        if (value.getTipodeError() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTipodeError());
        }
        stmt.bindString(11, value.getDemora());
        stmt.bindString(12, value.getOperacion());
        stmt.bindString(13, value.getModo());
        final int _tmp_1 = value.getSincronizado() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindString(15, value.getEstadoAcceso());
        // Index 16 is the WHERE key and must be the object's current id; an object whose id is
        // absent from the table updates no rows.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  @Override
  public void insert(final LogDto obj) {
    // Room rejects this blocking call inside a suspending transaction. The begin/setSuccessful/end
    // sequence commits only if the adapter call returned normally, since endTransaction without
    // setTransactionSuccessful rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogDto.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends LogDto> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so a failure on any element rolls back
      // the elements already inserted in this call.
      __insertionAdapterOfLogDto.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LogDto... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the other two overloads this one uses the OR ABORT adapter; a duplicate id throws,
      // the finally block ends the transaction without marking it successful, and none of the
      // passed objects are kept.
      __insertionAdapterOfLogDto_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LogDto obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed; the count is discarded here.
      __deletionAdapterOfLogDto.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogs(final List<LogDto> logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes share one transaction; objects whose ids are not in the table are skipped
      // without error.
      __deletionAdapterOfLogDto.handleMultiple(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LogDto obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR ABORT a constraint violation throws, and the transaction is then rolled back by
      // endTransaction.
      __updateAdapterOfLogDto.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends LogDto> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is matched by its own id; the batch commits or rolls back as a unit.
      __updateAdapterOfLogDto.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<LogDto> inByThisPDA(final String ticket, final String operation) {
    // Rows with a non-null tipodeError are excluded, so only entries for this operation and
    // ticketId that carry no error type can be returned.
    final String _sql = "select * from LogDto where operacion =? and ticketId =? and tipodeError is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is operacion and 2 is ticketId, the order they appear in the SQL, which is the
    // reverse of this method's parameter order.
    _statement.bindString(_argIndex, operation);
    _argIndex = 2;
    _statement.bindString(_argIndex, ticket);
    // The LiveData observes the LogDto table; each change to it reruns call() and emits the new
    // result. The false argument means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LogDto"}, false, new Callable<LogDto>() {
      @Override
      public LogDto call() throws Exception {
        // Each rerun opens a fresh cursor on the same bound statement and closes it in finally, so
        // the statement is reused for the LiveData's whole life.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name; getColumnIndexOrThrow throws if the result
          // lacks any of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
          final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
          final int _cursorIndexOfHabilitacionControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "habilitacionControlId");
          final int _cursorIndexOfUsuario = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario");
          final int _cursorIndexOfIdentificadorDispositivo = CursorUtil.getColumnIndexOrThrow(_cursor, "identificadorDispositivo");
          final int _cursorIndexOfCodigoExpedicion = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoExpedicion");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "mensaje");
          final int _cursorIndexOfTipodeError = CursorUtil.getColumnIndexOrThrow(_cursor, "tipodeError");
          final int _cursorIndexOfDemora = CursorUtil.getColumnIndexOrThrow(_cursor, "demora");
          final int _cursorIndexOfOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "operacion");
          final int _cursorIndexOfModo = CursorUtil.getColumnIndexOrThrow(_cursor, "modo");
          final int _cursorIndexOfSincronizado = CursorUtil.getColumnIndexOrThrow(_cursor, "sincronizado");
          final int _cursorIndexOfEstadoAcceso = CursorUtil.getColumnIndexOrThrow(_cursor, "estadoAcceso");
          final LogDto _result;
          // Only the first row is read. If several rows match, which one comes first is not fixed
          // because the query has no ORDER BY. No match yields null, which the LiveData emits as
          // its value.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTicketId;
            // Every text column is null-checked on the way out, so a NULL in the table reaches
            // LogDto as null rather than causing an error.
            if (_cursor.isNull(_cursorIndexOfTicketId)) {
              _tmpTicketId = null;
            } else {
              _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
            }
            final String _tmpFecha;
            if (_cursor.isNull(_cursorIndexOfFecha)) {
              _tmpFecha = null;
            } else {
              _tmpFecha = _cursor.getString(_cursorIndexOfFecha);
            }
            final String _tmpHabilitacionControlId;
            if (_cursor.isNull(_cursorIndexOfHabilitacionControlId)) {
              _tmpHabilitacionControlId = null;
            } else {
              _tmpHabilitacionControlId = _cursor.getString(_cursorIndexOfHabilitacionControlId);
            }
            final String _tmpUsuario;
            if (_cursor.isNull(_cursorIndexOfUsuario)) {
              _tmpUsuario = null;
            } else {
              _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
            }
            final String _tmpIdentificadorDispositivo;
            if (_cursor.isNull(_cursorIndexOfIdentificadorDispositivo)) {
              _tmpIdentificadorDispositivo = null;
            } else {
              _tmpIdentificadorDispositivo = _cursor.getString(_cursorIndexOfIdentificadorDispositivo);
            }
            final String _tmpCodigoExpedicion;
            if (_cursor.isNull(_cursorIndexOfCodigoExpedicion)) {
              _tmpCodigoExpedicion = null;
            } else {
              _tmpCodigoExpedicion = _cursor.getString(_cursorIndexOfCodigoExpedicion);
            }
            final boolean _tmpError;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfError);
            // Any nonzero stored integer reads as true; only 0 reads as false.
            _tmpError = _tmp != 0;
            final String _tmpMensaje;
            if (_cursor.isNull(_cursorIndexOfMensaje)) {
              _tmpMensaje = null;
            } else {
              _tmpMensaje = _cursor.getString(_cursorIndexOfMensaje);
            }
            final String _tmpTipodeError;
            if (_cursor.isNull(_cursorIndexOfTipodeError)) {
              _tmpTipodeError = null;
            } else {
              _tmpTipodeError = _cursor.getString(_cursorIndexOfTipodeError);
            }
            final String _tmpDemora;
            if (_cursor.isNull(_cursorIndexOfDemora)) {
              _tmpDemora = null;
            } else {
              _tmpDemora = _cursor.getString(_cursorIndexOfDemora);
            }
            final String _tmpOperacion;
            if (_cursor.isNull(_cursorIndexOfOperacion)) {
              _tmpOperacion = null;
            } else {
              _tmpOperacion = _cursor.getString(_cursorIndexOfOperacion);
            }
            final String _tmpModo;
            if (_cursor.isNull(_cursorIndexOfModo)) {
              _tmpModo = null;
            } else {
              _tmpModo = _cursor.getString(_cursorIndexOfModo);
            }
            final boolean _tmpSincronizado;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSincronizado);
            _tmpSincronizado = _tmp_1 != 0;
            final String _tmpEstadoAcceso;
            if (_cursor.isNull(_cursorIndexOfEstadoAcceso)) {
              _tmpEstadoAcceso = null;
            } else {
              _tmpEstadoAcceso = _cursor.getString(_cursorIndexOfEstadoAcceso);
            }
            // Constructor arguments follow the table's column order; a change to LogDto's
            // constructor must keep this call in step.
            _result = new LogDto(_tmpId,_tmpTicketId,_tmpFecha,_tmpHabilitacionControlId,_tmpUsuario,_tmpIdentificadorDispositivo,_tmpCodigoExpedicion,_tmpError,_tmpMensaje,_tmpTipodeError,_tmpDemora,_tmpOperacion,_tmpModo,_tmpSincronizado,_tmpEstadoAcceso);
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
        // The statement is released only when the callable is finalized, because every
        // invalidation reruns the query and needs the bound arguments still in place.
        _statement.release();
      }
    });
  }

  @Override
  public List<LogDto> getLogs(final int limit) {
    // With no ORDER BY, SQLite decides which rows fall inside the limit. A limit of 0 returns an
    // empty list; in SQLite a negative limit means no limit, so all rows come back.
    final String _sql = "select * from LogDto limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // Runs on the caller's thread and blocks until the query finishes; the assertion rejects it
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfHabilitacionControlId = CursorUtil.getColumnIndexOrThrow(_cursor, "habilitacionControlId");
      final int _cursorIndexOfUsuario = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario");
      final int _cursorIndexOfIdentificadorDispositivo = CursorUtil.getColumnIndexOrThrow(_cursor, "identificadorDispositivo");
      final int _cursorIndexOfCodigoExpedicion = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoExpedicion");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final int _cursorIndexOfMensaje = CursorUtil.getColumnIndexOrThrow(_cursor, "mensaje");
      final int _cursorIndexOfTipodeError = CursorUtil.getColumnIndexOrThrow(_cursor, "tipodeError");
      final int _cursorIndexOfDemora = CursorUtil.getColumnIndexOrThrow(_cursor, "demora");
      final int _cursorIndexOfOperacion = CursorUtil.getColumnIndexOrThrow(_cursor, "operacion");
      final int _cursorIndexOfModo = CursorUtil.getColumnIndexOrThrow(_cursor, "modo");
      final int _cursorIndexOfSincronizado = CursorUtil.getColumnIndexOrThrow(_cursor, "sincronizado");
      final int _cursorIndexOfEstadoAcceso = CursorUtil.getColumnIndexOrThrow(_cursor, "estadoAcceso");
      // Sized from the row count so adding every row needs no regrowth; an empty table yields an
      // empty list, never null.
      final List<LogDto> _result = new ArrayList<LogDto>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext makes the loop visit each row
      // exactly once.
      while(_cursor.moveToNext()) {
        final LogDto _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTicketId;
        if (_cursor.isNull(_cursorIndexOfTicketId)) {
          _tmpTicketId = null;
        } else {
          _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        }
        final String _tmpFecha;
        if (_cursor.isNull(_cursorIndexOfFecha)) {
          _tmpFecha = null;
        } else {
          _tmpFecha = _cursor.getString(_cursorIndexOfFecha);
        }
        final String _tmpHabilitacionControlId;
        if (_cursor.isNull(_cursorIndexOfHabilitacionControlId)) {
          _tmpHabilitacionControlId = null;
        } else {
          _tmpHabilitacionControlId = _cursor.getString(_cursorIndexOfHabilitacionControlId);
        }
        final String _tmpUsuario;
        if (_cursor.isNull(_cursorIndexOfUsuario)) {
          _tmpUsuario = null;
        } else {
          _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        }
        final String _tmpIdentificadorDispositivo;
        if (_cursor.isNull(_cursorIndexOfIdentificadorDispositivo)) {
          _tmpIdentificadorDispositivo = null;
        } else {
          _tmpIdentificadorDispositivo = _cursor.getString(_cursorIndexOfIdentificadorDispositivo);
        }
        final String _tmpCodigoExpedicion;
        if (_cursor.isNull(_cursorIndexOfCodigoExpedicion)) {
          _tmpCodigoExpedicion = null;
        } else {
          _tmpCodigoExpedicion = _cursor.getString(_cursorIndexOfCodigoExpedicion);
        }
        final boolean _tmpError;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfError);
        _tmpError = _tmp != 0;
        final String _tmpMensaje;
        if (_cursor.isNull(_cursorIndexOfMensaje)) {
          _tmpMensaje = null;
        } else {
          _tmpMensaje = _cursor.getString(_cursorIndexOfMensaje);
        }
        final String _tmpTipodeError;
        if (_cursor.isNull(_cursorIndexOfTipodeError)) {
          _tmpTipodeError = null;
        } else {
          _tmpTipodeError = _cursor.getString(_cursorIndexOfTipodeError);
        }
        final String _tmpDemora;
        if (_cursor.isNull(_cursorIndexOfDemora)) {
          _tmpDemora = null;
        } else {
          _tmpDemora = _cursor.getString(_cursorIndexOfDemora);
        }
        final String _tmpOperacion;
        if (_cursor.isNull(_cursorIndexOfOperacion)) {
          _tmpOperacion = null;
        } else {
          _tmpOperacion = _cursor.getString(_cursorIndexOfOperacion);
        }
        final String _tmpModo;
        if (_cursor.isNull(_cursorIndexOfModo)) {
          _tmpModo = null;
        } else {
          _tmpModo = _cursor.getString(_cursorIndexOfModo);
        }
        final boolean _tmpSincronizado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSincronizado);
        _tmpSincronizado = _tmp_1 != 0;
        final String _tmpEstadoAcceso;
        if (_cursor.isNull(_cursorIndexOfEstadoAcceso)) {
          _tmpEstadoAcceso = null;
        } else {
          _tmpEstadoAcceso = _cursor.getString(_cursorIndexOfEstadoAcceso);
        }
        // Same column-to-constructor mapping as in inByThisPDA; both must change together if the
        // table gains or loses a column.
        _item = new LogDto(_tmpId,_tmpTicketId,_tmpFecha,_tmpHabilitacionControlId,_tmpUsuario,_tmpIdentificadorDispositivo,_tmpCodigoExpedicion,_tmpError,_tmpMensaje,_tmpTipodeError,_tmpDemora,_tmpOperacion,_tmpModo,_tmpSincronizado,_tmpEstadoAcceso);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading throws; unlike the
      // LiveData query, this statement is needed only for this one call.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps straight to an int, boolean or
    // String.
    return Collections.emptyList();
  }
}
