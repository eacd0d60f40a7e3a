/*
 * Builds and manages a Room SQLite database with three tables (Access, LogDto and
 * HabilitacionControlResponse) and hands out one lazily created DAO of each kind. createOpenHelper
 * wires a RoomOpenHelper delegate at schema version 30 that creates, drops, validates and opens
 * the schema, then gives it to the configured open-helper factory. The open callback stores the
 * live database in mDatabase and starts the invalidation tracker, whose table list from
 * createInvalidationTracker names the same three tables. clearAllTables empties all three tables
 * in one transaction and then compacts the file. The DAO getters share this instance's lock, so
 * each DAO is built once.
 */
package com.example.controlacceso.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Silences unchecked and deprecation warnings for the whole class; no behavior depends on it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TacaDatabase_Impl extends TacaDatabase {
  // Null until accessDao() first runs; volatile so a thread reading it outside the lock sees a
  // fully published object once another thread has assigned it.
  private volatile AccessDao _accessDao;

  // Same lazy, volatile caching as the Access DAO, filled by logsDao().
  private volatile LogsDao _logsDao;

  // Same lazy, volatile caching, filled by enablementDao().
  private volatile EnablementDao _enablementDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The first hash string after the delegate is the same one createAllTables writes into
    // room_master_table, so a schema change must update the SQL, the validation maps and both
    // hashes together, or opening an existing file fails the identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(30) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Access is keyed by ticketId alone, so a second row for the same ticket conflicts with
        // the first instead of being added. Each NOT NULL here must match a true not-null flag in
        // onValidateSchema, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Access` (`asiento` TEXT, `codigoExpedicion` TEXT, `codigoIngreso` TEXT NOT NULL, `documentoBeneficiario` TEXT, `estado` TEXT NOT NULL, `fechaHora` INTEGER NOT NULL, `fila` TEXT, `habilitacionControlId` INTEGER NOT NULL, `funcionId` INTEGER NOT NULL, `nombreSector` TEXT, `ultimoDispositivo` TEXT, `nombreBeneficiario` TEXT, `sectorId` INTEGER NOT NULL, `socio` INTEGER NOT NULL, `ticketId` INTEGER NOT NULL, `tipoDocumentoBeneficario` TEXT, `usuario` TEXT, `syncAcceso` TEXT, `sincronizado` INTEGER NOT NULL, PRIMARY KEY(`ticketId`))");
        // LogDto rows get an auto-incremented id, so several entries for the same ticket are kept
        // as separate rows. ticketId and habilitacionControlId are TEXT here, although they are
        // INTEGER in Access.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LogDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticketId` TEXT NOT NULL, `fecha` TEXT NOT NULL, `habilitacionControlId` TEXT NOT NULL, `usuario` TEXT, `identificadorDispositivo` TEXT, `codigoExpedicion` TEXT NOT NULL, `error` INTEGER NOT NULL, `mensaje` TEXT NOT NULL, `tipodeError` TEXT, `demora` TEXT NOT NULL, `operacion` TEXT NOT NULL, `modo` TEXT NOT NULL, `sincronizado` INTEGER NOT NULL, `estadoAcceso` TEXT NOT NULL)");
        // id has no AUTOINCREMENT, so the stored row keeps the id the caller supplies, and a
        // repeated id conflicts with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HabilitacionControlResponse` (`descripcion` TEXT NOT NULL, `fechaHoraDesde` TEXT NOT NULL, `fechaHoraHasta` TEXT NOT NULL, `fechaHoraFuncion` TEXT NOT NULL, `funcion` TEXT NOT NULL, `espectaculo` TEXT NOT NULL, `id` INTEGER NOT NULL, `permiteReingreso` INTEGER NOT NULL, `sectoresHabilitados` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with id 42 carrying the schema identity hash;
        // INSERT OR REPLACE overwrites that row rather than adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69491c11581257d1d256a4057dd33ce2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Discards every stored access, log and enablement row. Room calls this on a destructive
        // migration and then rebuilds the empty schema through createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `Access`");
        db.execSQL("DROP TABLE IF EXISTS `LogDto`");
        db.execSQL("DROP TABLE IF EXISTS `HabilitacionControlResponse`");
        // Copied to a local before the null check so the loop works on one reference; the list may
        // be null when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a brand-new file, after createAllTables, and just forwards to the registered
      // callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // a query issued from a callback's onOpen finds an open database and tracked tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Drops any full-text-search content-sync triggers before a migration alters tables, so they
      // cannot fire against changed tables.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after a migration; the resulting schema is checked separately through
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Checks Access, then LogDto, then HabilitacionControlResponse against TableInfo.read of
        // the real file. It returns at the first mismatch with both descriptions in the message.
        // Each Column gives name, type affinity, not-null flag and primary-key position, where 0
        // means not in the key; for example, ticketId has position 1, making it the sole key
        // column, matching PRIMARY KEY(`ticketId`).
        final HashMap<String, TableInfo.Column> _columnsAccess = new HashMap<String, TableInfo.Column>(19);
        _columnsAccess.put("asiento", new TableInfo.Column("asiento", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("codigoExpedicion", new TableInfo.Column("codigoExpedicion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("codigoIngreso", new TableInfo.Column("codigoIngreso", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("documentoBeneficiario", new TableInfo.Column("documentoBeneficiario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("estado", new TableInfo.Column("estado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("fechaHora", new TableInfo.Column("fechaHora", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("fila", new TableInfo.Column("fila", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("habilitacionControlId", new TableInfo.Column("habilitacionControlId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("funcionId", new TableInfo.Column("funcionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("nombreSector", new TableInfo.Column("nombreSector", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("ultimoDispositivo", new TableInfo.Column("ultimoDispositivo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("nombreBeneficiario", new TableInfo.Column("nombreBeneficiario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("sectorId", new TableInfo.Column("sectorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("socio", new TableInfo.Column("socio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("ticketId", new TableInfo.Column("ticketId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("tipoDocumentoBeneficario", new TableInfo.Column("tipoDocumentoBeneficario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("usuario", new TableInfo.Column("usuario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("syncAcceso", new TableInfo.Column("syncAcceso", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccess.put("sincronizado", new TableInfo.Column("sincronizado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so a file whose Access table gained an index or
        // foreign key would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccess = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccess = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccess = new TableInfo("Access", _columnsAccess, _foreignKeysAccess, _indicesAccess);
        final TableInfo _existingAccess = TableInfo.read(db, "Access");
        // A mismatch returns at once with a false result, so the later tables are not examined at
        // all.
        if (!_infoAccess.equals(_existingAccess)) {
          return new RoomOpenHelper.ValidationResult(false, "Access(com.example.controlacceso.local.db.Access).\n"
                  + " Expected:\n" + _infoAccess + "\n"
                  + " Found:\n" + _existingAccess);
        }
        // Expects 15 columns, with id as the only key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsLogDto = new HashMap<String, TableInfo.Column>(15);
        _columnsLogDto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("ticketId", new TableInfo.Column("ticketId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("fecha", new TableInfo.Column("fecha", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("habilitacionControlId", new TableInfo.Column("habilitacionControlId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("usuario", new TableInfo.Column("usuario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("identificadorDispositivo", new TableInfo.Column("identificadorDispositivo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("codigoExpedicion", new TableInfo.Column("codigoExpedicion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("mensaje", new TableInfo.Column("mensaje", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("tipodeError", new TableInfo.Column("tipodeError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("demora", new TableInfo.Column("demora", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("operacion", new TableInfo.Column("operacion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("modo", new TableInfo.Column("modo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("sincronizado", new TableInfo.Column("sincronizado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogDto.put("estadoAcceso", new TableInfo.Column("estadoAcceso", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogDto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogDto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogDto = new TableInfo("LogDto", _columnsLogDto, _foreignKeysLogDto, _indicesLogDto);
        final TableInfo _existingLogDto = TableInfo.read(db, "LogDto");
        if (!_infoLogDto.equals(_existingLogDto)) {
          return new RoomOpenHelper.ValidationResult(false, "LogDto(com.example.controlacceso.local.db.LogDto).\n"
                  + " Expected:\n" + _infoLogDto + "\n"
                  + " Found:\n" + _existingLogDto);
        }
        // Expects 9 columns keyed by id. The message below names the entity class from the remote
        // response package, so the cached enablement rows use that type directly.
        final HashMap<String, TableInfo.Column> _columnsHabilitacionControlResponse = new HashMap<String, TableInfo.Column>(9);
        _columnsHabilitacionControlResponse.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabilitacionControlResponse.put("fechaHoraDesde", new TableInfo.Column("fechaHoraDesde", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabilitacionControlResponse.put("fechaHoraHasta", new TableInfo.Column("fechaHoraHasta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabilitacionControlResponse.put("fechaHoraFuncion", new TableInfo.Column("fechaHoraFuncion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabilitacionControlResponse.put("funcion", new TableInfo.Column("funcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabilitacionControlResponse.put("espectaculo", new TableInfo.Column("espectaculo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabilitacionControlResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabilitacionControlResponse.put("permiteReingreso", new TableInfo.Column("permiteReingreso", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHabilitacionControlResponse.put("sectoresHabilitados", new TableInfo.Column("sectoresHabilitados", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHabilitacionControlResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHabilitacionControlResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHabilitacionControlResponse = new TableInfo("HabilitacionControlResponse", _columnsHabilitacionControlResponse, _foreignKeysHabilitacionControlResponse, _indicesHabilitacionControlResponse);
        final TableInfo _existingHabilitacionControlResponse = TableInfo.read(db, "HabilitacionControlResponse");
        if (!_infoHabilitacionControlResponse.equals(_existingHabilitacionControlResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "HabilitacionControlResponse(com.example.controlacceso.remote.response.HabilitacionControlResponse).\n"
                  + " Expected:\n" + _infoHabilitacionControlResponse + "\n"
                  + " Found:\n" + _existingHabilitacionControlResponse);
        }
        // Reached only when all three tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "69491c11581257d1d256a4057dd33ce2", "bd0550ea519192b1d7a74d628b33a511");
    // The file name comes from config.name; a null name gives an in-memory database under
    // SQLiteOpenHelper's usual behavior.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory chosen on the builder creates the helper. The file is opened only when a
    // readable or writable database is first requested, and at that point the callback above runs.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty. The tracker watches exactly the
    // three named tables, and a table missing from this list would not notify observers after
    // writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Access","LogDto","HabilitacionControlResponse");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so if a statement throws before
      // setTransactionSuccessful, none of the deletes are committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Access`");
      _db.execSQL("DELETE FROM `LogDto`");
      _db.execSQL("DELETE FROM `HabilitacionControlResponse`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed even when a delete fails. The full checkpoint
      // then moves write-ahead-log pages into the main file, so the VACUUM below can reclaim their
      // space.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection, for example when this is called from within
      // runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs; Room uses this
    // map to check the converters supplied on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccessDao.class, AccessDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogsDao.class, LogsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EnablementDao.class, EnablementDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the map passed to getAutoMigrations has nothing to
    // supply.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty, so upgrades from earlier versions rely only on migrations added to the builder, or on
    // a destructive fallback if one was allowed.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AccessDao accessDao() {
    // The first read skips locking once the DAO exists. The second check inside synchronized stops
    // two threads that both saw null from building two instances. All three getters lock on this
    // object, so creating one DAO briefly blocks creating another.
    if (_accessDao != null) {
      return _accessDao;
    } else {
      synchronized(this) {
        if(_accessDao == null) {
          _accessDao = new AccessDao_Impl(this);
        }
        return _accessDao;
      }
    }
  }

  @Override
  public LogsDao logsDao() {
    // Same double-checked pattern as accessDao(), creating LogsDao_Impl once over this database.
    if (_logsDao != null) {
      return _logsDao;
    } else {
      synchronized(this) {
        if(_logsDao == null) {
          _logsDao = new LogsDao_Impl(this);
        }
        return _logsDao;
      }
    }
  }

  @Override
  public EnablementDao enablementDao() {
    // Same double-checked pattern, creating EnablementDao_Impl once; later calls return the cached
    // instance without locking.
    if (_enablementDao != null) {
      return _enablementDao;
    } else {
      synchronized(this) {
        if(_enablementDao == null) {
          _enablementDao = new EnablementDao_Impl(this);
        }
        return _enablementDao;
      }
    }
  }
}
