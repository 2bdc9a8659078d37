/*
 * Builds the Room database for version 1 of the feedback schema, which has a single table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates
 * feedback_table. That delegate also forwards each of those events to any registered callbacks.
 * The invalidation tracker watches feedback_table, and clearAllTables empties it. The DAO is
 * created lazily and shared by every caller.
 */
package com.ua.rensatix.persona.data;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written as Room would generate it for {@link FeedbackDatabase} (no annotation processor in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedbackDatabase_Impl extends FeedbackDatabase {
  // The field is volatile so that the double-checked read in feedbackDao sees a fully constructed
  // DAO.
  private volatile FeedbackDao _feedbackDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version; opening a database file with another version
    // sends Room down its migration path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // timeStamp is the primary key, which makes the DAO's INSERT OR IGNORE drop a second item
        // with the same timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feedback_table` (`timeStamp` INTEGER NOT NULL, `categoryIds` TEXT NOT NULL, `storyId` TEXT, `feedbackType` TEXT NOT NULL, PRIMARY KEY(`timeStamp`))");
        // room_master_table stores the identity hash; on later opens RoomOpenHelper compares it
        // with the hash passed below to detect a changed schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d3c5e1a7f9b2d4c6e8a0b1c3d5e7f90')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This is used for destructive migration; callbacks are notified only after the table is
        // gone.
        db.execSQL("DROP TABLE IF EXISTS `feedback_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored and the invalidation tracker is initialised before any user
        // callback runs, so callbacks can already query through Room.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Before migrations run, any FTS sync triggers are dropped so that they don't fire
        // mid-migration.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // This describes the expected table: every column except storyId is NOT NULL, and
        // timeStamp sits at primary key position 1.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(4);
        _columns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("storyId", new TableInfo.Column("storyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("feedbackType", new TableInfo.Column("feedbackType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("feedback_table", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "feedback_table");
        // Any difference from the live table, such as an extra column or changed nullability,
        // yields a failed result whose message shows both shapes, and RoomOpenHelper then refuses
        // to open the database.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "feedback_table(com.ua.rensatix.persona.data.FeedbackItem).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8d3c5e1a7f9b2d4c6e8a0b1c3d5e7f90", "2a4c6e8f0b1d3f5a7c9e1b3d5f7a9c0e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration creates the actual SQLite helper, named by the
    // configuration's database name.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so only writes to feedback_table notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "feedback_table");
  }

  @Override
  public void clearAllTables() {
    // This runs on a background thread only, because it deletes rows and vacuums synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `feedback_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is run; VACUUM follows only when no
      // outer transaction is open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list of required converters.
    _typeConvertersMap.put(FeedbackDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so upgrades rely on explicit migrations or destructive
    // fallback.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public FeedbackDao feedbackDao() {
    // The fast path skips locking once the DAO exists; the second null check inside the lock stops
    // two threads from each creating one.
    if (_feedbackDao != null) {
      return _feedbackDao;
    } else {
      synchronized(this) {
        if(_feedbackDao == null) {
          _feedbackDao = new FeedbackDao_Impl(this);
        }
        return _feedbackDao;
      }
    }
  }
}
