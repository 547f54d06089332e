/*
 * Supplies the concrete Room database for AppDatabase. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and validates the single JobBrowseHistory table, recording a
 * schema identity hash so later opens can detect a mismatch. The invalidation tracker watches that
 * table. getJobBrowseHistoryDao hands out one shared HistoryDaoImpl bound to this database.
 * clearAllTables empties the table inside a transaction and then compacts the file.
 */
package com.syravio.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import browsehistory.HistoryDao;
import browsehistory.HistoryDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the cached DAO. It is volatile so the unlocked null check in getJobBrowseHistoryDao sees
  // a fully built instance published by another thread.
  public volatile HistoryDao jobBrowseHistoryDao;


  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's argument 1 is the schema version and must match the version declared on
    // AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // jobs_id is the non-null primary key. All other columns are nullable, and look_time is
        // stored as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `JobBrowseHistory` (`jobs_id` TEXT NOT NULL, `job7733_id` TEXT, `job_name` TEXT, `job_company` TEXT, `look_time` INTEGER, PRIMARY KEY(`jobs_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps the schema identity hash in the single master row with id 42. On every open,
        // RoomOpenHelper compares that row with the hash passed to its constructor.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ab415d607341da1a4386fc8e51b46f2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The table is dropped before any registered callbacks get onDestructiveMigration, so they
        // see the database already emptied.
        db.execSQL("DROP TABLE IF EXISTS `JobBrowseHistory`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored and the invalidation tracker is set up before user onOpen
        // callbacks run, so those callbacks can already query and observe tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Describes the expected table: primary-key position 1 for jobs_id and 0 for the rest,
        // with no foreign keys or indices. It then compares this with what TableInfo.read finds in
        // the file.
        final HashMap<String, TableInfo.Column> _columnsJobBrowseHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsJobBrowseHistory.put("jobs_id", new TableInfo.Column("jobs_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobBrowseHistory.put("job7733_id", new TableInfo.Column("job7733_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobBrowseHistory.put("job_name", new TableInfo.Column("job_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobBrowseHistory.put("job_company", new TableInfo.Column("job_company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobBrowseHistory.put("look_time", new TableInfo.Column("look_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobBrowseHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobBrowseHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobBrowseHistory = new TableInfo("JobBrowseHistory", _columnsJobBrowseHistory, _foreignKeysJobBrowseHistory, _indicesJobBrowseHistory);
        final TableInfo _existingJobBrowseHistory = TableInfo.read(db, "JobBrowseHistory");
        if (!_infoJobBrowseHistory.equals(_existingJobBrowseHistory)) {
          // A mismatch returns an invalid result whose message prints both the expected and the
          // found table layout for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "JobBrowseHistory(com.syravio.db.entity.JobBrowseHistory).\n"
                  + " Expected:\n" + _infoJobBrowseHistory + "\n"
                  + " Found:\n" + _existingJobBrowseHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9ab415d607341da1a4386fc8e51b46f2", "76a6bb63a38433e8a73adf694d8e6200");
    // The real SQLite helper comes from the configured factory. It uses the database name from the
    // config and the Room callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker covers only JobBrowseHistory, with no shadow or view tables. Writes to it notify
    // observers of queries on that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "JobBrowseHistory");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called from the UI thread, because the delete and VACUUM
    // below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `JobBrowseHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint flushes the log. VACUUM runs only if no
      // outer transaction is still open, since it cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converter classes HistoryDaoImpl reports it needs. Room checks at build time
    // that each one was supplied.
    _typeConvertersMap.put(HistoryDao.class, HistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public HistoryDao getJobBrowseHistoryDao() {
    // The unlocked fast path returns the cached DAO. Otherwise it is created under the lock at
    // most once, and later callers share that same instance.
    if (jobBrowseHistoryDao != null) {
      return jobBrowseHistoryDao;
    } else {
      synchronized(this) {
        if(jobBrowseHistoryDao == null) {
          jobBrowseHistoryDao = new HistoryDaoImpl(this);
        }
        return jobBrowseHistoryDao;
      }
    }
  }
}
