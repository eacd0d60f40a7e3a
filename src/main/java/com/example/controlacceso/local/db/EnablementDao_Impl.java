/*
 * Stores enablement records (HabilitacionControlResponse) in one SQLite table through Room and
 * reads them back, either alone or paired with their related Access rows. Writes are suspending
 * calls run inside a transaction through CoroutinesRoom.execute: insert upserts a whole list, and
 * clearTable deletes every row. The nested values funcion, espectaculo and sectoresHabilitados are
 * stored as JSON text through three converter instances, and every read path turns them back into
 * objects, throwing when funcion or espectaculo decode to null. getEnablementAccesses first reads
 * the parent rows and collects their ids, then runs a second query on Access keyed by
 * habilitacionControlId in the same transaction, and pairs each parent with its list. The two Flow
 * reads run again whenever Room reports a change to the tables they observe, while getEnablement
 * is a blocking single-row lookup.
 */
package com.example.controlacceso.local.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.controlacceso.remote.response.EnablementAccess;
import com.example.controlacceso.remote.response.Funcion;
import com.example.controlacceso.remote.response.HabilitacionControlResponse;
import com.example.controlacceso.remote.response.SectoresHabilitado;
import com.example.controlacceso.remote.response.Spectacle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Maps each EnablementDao operation onto SQL. Its only state is the database handle, the converter
 * instances and the two reusable statement objects built once in the constructor. These are shared
 * by every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EnablementDao_Impl extends EnablementDao {
  // Every statement, query and transaction below goes through this handle, so all operations share
  // its connection pool and its change notifications.
  private final RoomDatabase __db;

  // The same converter instance serializes funcion on write and parses it on read. Rows written
  // with toJson are read back with toObject, so changing the format on one side breaks reading of
  // rows already stored.
  private final ShowConverter __showConverter = new ShowConverter();

  // Counterpart for espectaculo. A read throws when toObject yields null, so the JSON it writes
  // must always parse back to an object.
  private final SpectacleConverter __spectacleConverter = new SpectacleConverter();

  // Counterpart for sectoresHabilitados. Unlike the other two converters, a null result from
  // toObject is accepted on read and stored as is.
  private final SectorsConverter __sectorsConverter = new SectorsConverter();

  // The upsert first tries the plain INSERT. When that fails on a key conflict, it runs the UPDATE
  // below for that entity instead, so existing ids are overwritten rather than duplicated.
  private final EntityUpsertionAdapter<HabilitacionControlResponse> __upsertionAdapterOfHabilitacionControlResponse;

  // A compiled DELETE reused across calls. Callers must acquire it, use it, and release it,
  // because only one caller at a time may hold the shared statement.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public EnablementDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed on each call.
        final String _query = "DELETE FROM HabilitacionControlResponse";
        return _query;
      }
    };
    // The INSERT has no OR REPLACE or OR IGNORE clause, so a duplicate id raises a constraint
    // error, and that error is what lets the upsertion adapter switch to the UPDATE.
    this.__upsertionAdapterOfHabilitacionControlResponse = new EntityUpsertionAdapter<HabilitacionControlResponse>(new EntityInsertionAdapter<HabilitacionControlResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind positions 1 to 9 used in bind below; adding or
        // moving a column means renumbering both.
        return "INSERT INTO `HabilitacionControlResponse` (`descripcion`,`fechaHoraDesde`,`fechaHoraHasta`,`fechaHoraFuncion`,`funcion`,`espectaculo`,`id`,`permiteReingreso`,`sectoresHabilitados`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HabilitacionControlResponse entity) {
        // The four strings are bound without a null check, unlike the converter outputs, so these
        // getters are expected to return non-null text.
        statement.bindString(1, entity.getDescripcion());
        statement.bindString(2, entity.getFechaHoraDesde());
        statement.bindString(3, entity.getFechaHoraHasta());
        statement.bindString(4, entity.getFechaHoraFuncion());
        // A converter may return null, for example when the value itself is null. The column is
        // then bound as SQL NULL instead of passing null to bindString.
        final String _tmp = __showConverter.toJson(entity.getFuncion());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = __spectacleConverter.toJson(entity.getEspectaculo());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        // id goes in as a long even though the entity and the reads treat it as an int.
        statement.bindLong(7, entity.getId());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The reads treat any
        // non-zero value as true.
        final int _tmp_2 = entity.getPermiteReingreso() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final String _tmp_3 = __sectorsConverter.toJson(entity.getSectoresHabilitados());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<HabilitacionControlResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list rewrites id to its own value, and the WHERE clause uses a tenth parameter
        // to locate the row.
        return "UPDATE `HabilitacionControlResponse` SET `descripcion` = ?,`fechaHoraDesde` = ?,`fechaHoraHasta` = ?,`fechaHoraFuncion` = ?,`funcion` = ?,`espectaculo` = ?,`id` = ?,`permiteReingreso` = ?,`sectoresHabilitados` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HabilitacionControlResponse entity) {
        statement.bindString(1, entity.getDescripcion());
        statement.bindString(2, entity.getFechaHoraDesde());
        statement.bindString(3, entity.getFechaHoraHasta());
        statement.bindString(4, entity.getFechaHoraFuncion());
        final String _tmp = __showConverter.toJson(entity.getFuncion());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1 = __spectacleConverter.toJson(entity.getEspectaculo());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        statement.bindLong(7, entity.getId());
        final int _tmp_2 = entity.getPermiteReingreso() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final String _tmp_3 = __sectorsConverter.toJson(entity.getSectoresHabilitados());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        // Parameter 10 is the WHERE key. It gets the same id as parameter 7, so the update never
        // moves a row to a different id.
        statement.bindLong(10, entity.getId());
      }
    });
  }

  // A suspending call with the shape seen from Java: the Continuation is the caller's coroutine.
  // The delete runs off the calling thread inside a transaction.
  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back to the pool even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction makes the delete commit. If
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
            // back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Upserts the whole list in one transaction, so a failure on any item rolls back every item in
  // the list. An empty list writes nothing and commits an empty transaction.
  @Override
  public Object insert(final List<HabilitacionControlResponse> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfHabilitacionControlResponse.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Builds one placeholder per requested id. For [3, 7], the SQL ends in "in (?,?)", with 3 bound
  // at index 1 and 7 at index 2. An empty list yields "in ()", which matches no rows, so the Flow
  // emits an empty list. Repeated ids only repeat placeholders, and each row is still returned
  // once.
  @Override
  public Flow<List<EnablementAccess>> getEnablementAccesses(final List<Integer> enablements) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from HabilitacionControlResponse where id in (");
    final int _inputSize = enablements.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The query object is acquired once for the life of this Flow and reused on every run. It is
    // released only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : enablements) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Observing both Access and HabilitacionControlResponse makes the Flow emit again when either
    // table changes. The true flag runs each pass in a transaction so the parent query and the
    // relation query see the same data.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"Access",
        "HabilitacionControlResponse"}, new Callable<List<EnablementAccess>>() {
      @Override
      @NonNull
      public List<EnablementAccess> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
            final int _cursorIndexOfFechaHoraDesde = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHoraDesde");
            final int _cursorIndexOfFechaHoraHasta = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHoraHasta");
            final int _cursorIndexOfFechaHoraFuncion = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHoraFuncion");
            final int _cursorIndexOfFuncion = CursorUtil.getColumnIndexOrThrow(_cursor, "funcion");
            final int _cursorIndexOfEspectaculo = CursorUtil.getColumnIndexOrThrow(_cursor, "espectaculo");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPermiteReingreso = CursorUtil.getColumnIndexOrThrow(_cursor, "permiteReingreso");
            final int _cursorIndexOfSectoresHabilitados = CursorUtil.getColumnIndexOrThrow(_cursor, "sectoresHabilitados");
            // First pass: each distinct parent id gets an empty list. The relation fetch fills
            // these lists in place, so every parent has a list even when it has no Access rows.
            final LongSparseArray<ArrayList<Access>> _collectionAccess = new LongSparseArray<ArrayList<Access>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // The guard keeps a single list per id, so a repeated id cannot replace a list that
              // is already in the map.
              if (!_collectionAccess.containsKey(_tmpKey)) {
                _collectionAccess.put(_tmpKey, new ArrayList<Access>());
              }
            }
            // Rewinds to before the first row so that the second moveToNext loop below starts
            // again at row 0.
            _cursor.moveToPosition(-1);
            // A second query runs over Access for every collected id. It must come before the
            // second pass, which reads the filled lists.
            __fetchRelationshipAccessAscomExampleControlaccesoLocalDbAccess(_collectionAccess);
            // Capacity is the row count, since each parent row yields exactly one
            // EnablementAccess.
            final List<EnablementAccess> _result = new ArrayList<EnablementAccess>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HabilitacionControlResponse _item;
              final String _tmpDescripcion;
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
              final String _tmpFechaHoraDesde;
              _tmpFechaHoraDesde = _cursor.getString(_cursorIndexOfFechaHoraDesde);
              final String _tmpFechaHoraHasta;
              _tmpFechaHoraHasta = _cursor.getString(_cursorIndexOfFechaHoraHasta);
              final String _tmpFechaHoraFuncion;
              _tmpFechaHoraFuncion = _cursor.getString(_cursorIndexOfFechaHoraFuncion);
              final Funcion _tmpFuncion;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfFuncion)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfFuncion);
              }
              // The converter receives null when the column is NULL. A null result aborts the
              // whole emission with IllegalStateException, rather than skipping just this row.
              final Funcion _tmp_1 = __showConverter.toObject(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.example.controlacceso.remote.response.Funcion', but it was NULL.");
              } else {
                _tmpFuncion = _tmp_1;
              }
              final Spectacle _tmpEspectaculo;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfEspectaculo)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfEspectaculo);
              }
              final Spectacle _tmp_3 = __spectacleConverter.toObject(_tmp_2);
              if (_tmp_3 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.example.controlacceso.remote.response.Spectacle', but it was NULL.");
              } else {
                _tmpEspectaculo = _tmp_3;
              }
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final boolean _tmpPermiteReingreso;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfPermiteReingreso);
              // Any non-zero stored value maps to true, matching the 1 or 0 written by bind.
              _tmpPermiteReingreso = _tmp_4 != 0;
              final List<SectoresHabilitado> _tmpSectoresHabilitados;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfSectoresHabilitados)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfSectoresHabilitados);
              }
              // No null check is made here, so a NULL column or a null parse passes through to the
              // entity.
              _tmpSectoresHabilitados = __sectorsConverter.toObject(_tmp_5);
              _item = new HabilitacionControlResponse(_tmpDescripcion,_tmpFechaHoraDesde,_tmpFechaHoraHasta,_tmpFechaHoraFuncion,_tmpFuncion,_tmpEspectaculo,_tmpId,_tmpPermiteReingreso,_tmpSectoresHabilitados);
              // The lookup always finds a list, because the first pass added a key for every row's
              // id. A parent with no Access rows gets an empty list, not null.
              final ArrayList<Access> _tmpAccessCollection = _collectionAccess.get(_cursor.getLong(_cursorIndexOfId));
              final EnablementAccess _item_1 = new EnablementAccess(_item,_tmpAccessCollection);
              _result.add(_item_1);
            }
            // Commits the read transaction. An exception thrown in the loop skips this line, and
            // endTransaction then rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared query only when this Callable is garbage collected, because the Flow
      // may run call again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every row and runs again on each change to HabilitacionControlResponse. No transaction
  // is used, because there is no second query that must see the same data.
  @Override
  public Flow<List<HabilitacionControlResponse>> getLocalEnablements() {
    final String _sql = "select * from HabilitacionControlResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"HabilitacionControlResponse"}, new Callable<List<HabilitacionControlResponse>>() {
      @Override
      @NonNull
      public List<HabilitacionControlResponse> call() throws Exception {
        // The false flag means the cursor is used as returned, without Room copying it first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfFechaHoraDesde = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHoraDesde");
          final int _cursorIndexOfFechaHoraHasta = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHoraHasta");
          final int _cursorIndexOfFechaHoraFuncion = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHoraFuncion");
          final int _cursorIndexOfFuncion = CursorUtil.getColumnIndexOrThrow(_cursor, "funcion");
          final int _cursorIndexOfEspectaculo = CursorUtil.getColumnIndexOrThrow(_cursor, "espectaculo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPermiteReingreso = CursorUtil.getColumnIndexOrThrow(_cursor, "permiteReingreso");
          final int _cursorIndexOfSectoresHabilitados = CursorUtil.getColumnIndexOrThrow(_cursor, "sectoresHabilitados");
          // An empty table gives an empty list, not null. The decoding below follows the same
          // rules as in getEnablementAccesses, including the throw on a null funcion or
          // espectaculo.
          final List<HabilitacionControlResponse> _result = new ArrayList<HabilitacionControlResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HabilitacionControlResponse _item;
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            final String _tmpFechaHoraDesde;
            _tmpFechaHoraDesde = _cursor.getString(_cursorIndexOfFechaHoraDesde);
            final String _tmpFechaHoraHasta;
            _tmpFechaHoraHasta = _cursor.getString(_cursorIndexOfFechaHoraHasta);
            final String _tmpFechaHoraFuncion;
            _tmpFechaHoraFuncion = _cursor.getString(_cursorIndexOfFechaHoraFuncion);
            final Funcion _tmpFuncion;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFuncion)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFuncion);
            }
            final Funcion _tmp_1 = __showConverter.toObject(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.example.controlacceso.remote.response.Funcion', but it was NULL.");
            } else {
              _tmpFuncion = _tmp_1;
            }
            final Spectacle _tmpEspectaculo;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEspectaculo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEspectaculo);
            }
            final Spectacle _tmp_3 = __spectacleConverter.toObject(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.example.controlacceso.remote.response.Spectacle', but it was NULL.");
            } else {
              _tmpEspectaculo = _tmp_3;
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpPermiteReingreso;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPermiteReingreso);
            _tmpPermiteReingreso = _tmp_4 != 0;
            final List<SectoresHabilitado> _tmpSectoresHabilitados;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSectoresHabilitados)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSectoresHabilitados);
            }
            _tmpSectoresHabilitados = __sectorsConverter.toObject(_tmp_5);
            _item = new HabilitacionControlResponse(_tmpDescripcion,_tmpFechaHoraDesde,_tmpFechaHoraHasta,_tmpFechaHoraFuncion,_tmpFuncion,_tmpEspectaculo,_tmpId,_tmpPermiteReingreso,_tmpSectoresHabilitados);
            _result.add(_item);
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

  // A blocking lookup by id that runs on the calling thread. It returns null when no row matches.
  @Override
  public HabilitacionControlResponse getEnablement(final int id) {
    final String _sql = "select * from HabilitacionControlResponse where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws if called from inside a suspending Room transaction on this thread, where a blocking
    // query could wait on the connection that transaction holds.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfFechaHoraDesde = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHoraDesde");
      final int _cursorIndexOfFechaHoraHasta = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHoraHasta");
      final int _cursorIndexOfFechaHoraFuncion = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaHoraFuncion");
      final int _cursorIndexOfFuncion = CursorUtil.getColumnIndexOrThrow(_cursor, "funcion");
      final int _cursorIndexOfEspectaculo = CursorUtil.getColumnIndexOrThrow(_cursor, "espectaculo");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPermiteReingreso = CursorUtil.getColumnIndexOrThrow(_cursor, "permiteReingreso");
      final int _cursorIndexOfSectoresHabilitados = CursorUtil.getColumnIndexOrThrow(_cursor, "sectoresHabilitados");
      final HabilitacionControlResponse _result;
      // Only the first row is read. If moveToFirst returns false, no row matched and the result
      // stays null.
      if (_cursor.moveToFirst()) {
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpFechaHoraDesde;
        _tmpFechaHoraDesde = _cursor.getString(_cursorIndexOfFechaHoraDesde);
        final String _tmpFechaHoraHasta;
        _tmpFechaHoraHasta = _cursor.getString(_cursorIndexOfFechaHoraHasta);
        final String _tmpFechaHoraFuncion;
        _tmpFechaHoraFuncion = _cursor.getString(_cursorIndexOfFechaHoraFuncion);
        final Funcion _tmpFuncion;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFuncion)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFuncion);
        }
        final Funcion _tmp_1 = __showConverter.toObject(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.example.controlacceso.remote.response.Funcion', but it was NULL.");
        } else {
          _tmpFuncion = _tmp_1;
        }
        final Spectacle _tmpEspectaculo;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEspectaculo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfEspectaculo);
        }
        final Spectacle _tmp_3 = __spectacleConverter.toObject(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected NON-NULL 'com.example.controlacceso.remote.response.Spectacle', but it was NULL.");
        } else {
          _tmpEspectaculo = _tmp_3;
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpPermiteReingreso;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPermiteReingreso);
        _tmpPermiteReingreso = _tmp_4 != 0;
        final List<SectoresHabilitado> _tmpSectoresHabilitados;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSectoresHabilitados)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSectoresHabilitados);
        }
        _tmpSectoresHabilitados = __sectorsConverter.toObject(_tmp_5);
        _result = new HabilitacionControlResponse(_tmpDescripcion,_tmpFechaHoraDesde,_tmpFechaHoraHasta,_tmpFechaHoraFuncion,_tmpFuncion,_tmpEspectaculo,_tmpId,_tmpPermiteReingreso,_tmpSectoresHabilitados);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is used once, so it goes back to the pool right away, unlike in the Flow reads,
      // which keep theirs alive.
      _statement.release();
    }
  }

  // No type converters need to be supplied from outside, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the Access rows whose habilitacionControlId equals that list's
  // key. The work is done by mutating the lists, and nothing is returned.
  private void __fetchRelationshipAccessAscomExampleControlaccesoLocalDbAccess(
      @NonNull final LongSparseArray<ArrayList<Access>> _map) {
    // With no keys there is nothing to match, so no query runs and the lists stay as they are.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in batches below SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT)  {
      // Room splits the keys into chunks that fit the limit and calls this method again on each
      // chunk. The chunks hold the same list objects, so rows added per chunk reach the caller's
      // map.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipAccessAscomExampleControlaccesoLocalDbAccess(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes each column's position. The constant indexes assigned below
    // depend on this exact order.
    _stringBuilder.append("SELECT `asiento`,`codigoExpedicion`,`codigoIngreso`,`documentoBeneficiario`,`estado`,`fechaHora`,`fila`,`habilitacionControlId`,`funcionId`,`nombreSector`,`ultimoDispositivo`,`nombreBeneficiario`,`sectorId`,`socio`,`ticketId`,`tipoDocumentoBeneficario`,`usuario`,`syncAcceso`,`sincronizado` FROM `Access` WHERE `habilitacionControlId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's own index order. For keys 3 and 7, index 1 gets 3 and index 2
    // gets 7.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is absent, getColumnIndex returns -1 and the lists stay empty instead of
      // the method failing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "habilitacionControlId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions mirror the SELECT list above. Reordering or inserting a column there
      // requires shifting every index here.
      final int _cursorIndexOfAsiento = 0;
      final int _cursorIndexOfCodigoExpedicion = 1;
      final int _cursorIndexOfCodigoIngreso = 2;
      final int _cursorIndexOfDocumentoBeneficiario = 3;
      final int _cursorIndexOfEstado = 4;
      final int _cursorIndexOfFechaHora = 5;
      final int _cursorIndexOfFila = 6;
      final int _cursorIndexOfHabilitacionControlId = 7;
      final int _cursorIndexOfFuncionId = 8;
      final int _cursorIndexOfNombreSector = 9;
      final int _cursorIndexOfUltimoDispositivo = 10;
      final int _cursorIndexOfNombreBeneficiario = 11;
      final int _cursorIndexOfSectorId = 12;
      final int _cursorIndexOfSocio = 13;
      final int _cursorIndexOfTicketId = 14;
      final int _cursorIndexOfTipoDocumentoBeneficario = 15;
      final int _cursorIndexOfUsuario = 16;
      final int _cursorIndexOfSyncAcceso = 17;
      final int _cursorIndexOfSincronizado = 18;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key has no list in the map are skipped, so only the requested parents receive
        // Access rows.
        final ArrayList<Access> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Access _item_1;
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
          // codigoIngreso and estado are read without an isNull check, unlike their neighbours.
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
          // fechaHora is read as a long, whatever unit it is stored in.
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
          // socio is stored as an integer, and any non-zero value means true.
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
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSincronizado);
          // sincronizado uses the same integer-to-boolean rule as socio.
          _tmpSincronizado = _tmp_2 != 0;
          // The argument order must match the Access constructor parameter for parameter. Two
          // swapped strings of the same type would compile but store values in the wrong fields.
          _item_1 = new Access(_tmpAsiento,_tmpCodigoExpedicion,_tmpCodigoIngreso,_tmpDocumentoBeneficiario,_tmpEstado,_tmpFechaHora,_tmpFila,_tmpHabilitacionControlId,_tmpFuncionId,_tmpNombreSector,_tmpUltimoDispositivo,_tmpNombreBeneficiario,_tmpSectorId,_tmpSocio,_tmpTicketId,_tmpTipoDocumentoBeneficario,_tmpUsuario,_tmpSyncAcceso,_tmpSincronizado);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when building an Access throws, so a bad row cannot leak it.
      _cursor.close();
    }
  }
}
