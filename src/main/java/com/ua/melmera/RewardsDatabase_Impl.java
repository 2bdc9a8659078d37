/*
 * Room database for the three reward tables at schema version 2. createOpenHelper builds the open
 * helper whose delegate creates the tables for a new file. On open it checks that the file's
 * tables match the expected columns, keys and indices, then turns on foreign keys. The
 * invalidation tracker watches the same tables, clearAllTables empties them, and getRewardsDao
 * makes one DAO lazily. Each table is described twice, as DDL and as TableInfo, and the two must
 * change together.
 */
package com.ua.melmera;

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

import com.ua.melmera.dao.RewardsDao;
import com.ua.melmera.dao.RewardsDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written as Room would generate it for {@link RewardsDatabase} (no annotation processor in this build).
 * The 1 to 2 automatic migration is not held: the version 1 schema is not in the tree, so a version 1
 * file fails to open with Room's missing-migration error.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RewardsDatabase_Impl extends RewardsDatabase {
  // Volatile so that the unlocked first check in getRewardsDao sees a DAO fully built by another
  // thread.
  private volatile RewardsDao _rewardsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 2 is the schema version compared with the file's. The strings after the delegate are the
    // identity hash and a legacy hash, and a file whose stored hash matches neither is refused on
    // open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL, so each field needs a value; rewardGroupId alone is the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RewardGroupEntity` (`rewardGroupId` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, `heroUrl` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`rewardGroupId`))");
        // The key is the pair (rewardId, groupId), so one rewardId may appear under several
        // groups. Deleting a group also deletes its rewards, but only while foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RewardEntity` (`rewardId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `rewardFlowType` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `instructions` TEXT NOT NULL, `points` INTEGER NOT NULL, `posCode` TEXT NOT NULL, `rewardType` TEXT NOT NULL, `status` INTEGER NOT NULL, `pointsDeficit` INTEGER NOT NULL, `ctaPage` TEXT NOT NULL, `ctaUrl` TEXT NOT NULL, `productId` TEXT NOT NULL, `rewardCta` TEXT NOT NULL, `subTitle1` TEXT NOT NULL, `subTitle2` TEXT NOT NULL, `title` TEXT NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`rewardId`, `groupId`), FOREIGN KEY(`groupId`) REFERENCES `RewardGroupEntity`(`rewardGroupId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lookups and deletes by groupId, the cascade's included, use this index instead of
        // scanning the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RewardEntity_groupId` ON `RewardEntity` (`groupId`)");
        // A group may have several display pages, each listed at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LoyaltyRewardPageEntity` (`groupId` INTEGER NOT NULL, `displayPage` TEXT NOT NULL, PRIMARY KEY(`groupId`, `displayPage`), FOREIGN KEY(`groupId`) REFERENCES `RewardGroupEntity`(`rewardGroupId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_LoyaltyRewardPageEntity_groupId` ON `LoyaltyRewardPageEntity` (`groupId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the hash checked on every open. This literal must equal the first hash
        // passed to RoomOpenHelper below, and INSERT OR REPLACE rewrites the row after a rebuild.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1e2b0d4f6a89e3b7d5c2a1f0e9d8c7b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room rebuilds the schema instead of migrating; room_master_table is kept, and
        // createAllTables rewrites its row.
        db.execSQL("DROP TABLE IF EXISTS `RewardGroupEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RewardEntity`");
        db.execSQL("DROP TABLE IF EXISTS `LoyaltyRewardPageEntity`");
        // mCallbacks is null when the builder added none; each callback hears of the drop only
        // after all three tables are gone.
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
        // SQLite foreign key enforcement is off by default and per connection, so it is switched
        // on at every open, before user callbacks run.
        mDatabase = db;
        // The cascades of RewardEntity and LoyaltyRewardPageEntity need foreign keys switched on.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Starts the change tracking that lets observers of the three tables hear of writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of each table, compared with what TableInfo.read finds in the file; the
        // first mismatch fails validation with both shapes in the message. Column arguments are
        // name, type, NOT NULL, 1-based place in the primary key (0 for none), default and origin.
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(6);
        _columnsGroups.put("rewardGroupId", new TableInfo.Column("rewardGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : new String[] {"name", "displayName", "heroUrl", "logoUrl"}) {
          _columnsGroups.put(_name, new TableInfo.Column(_name, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        _columnsGroups.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoGroups = new TableInfo("RewardGroupEntity", _columnsGroups, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGroups = TableInfo.read(db, "RewardGroupEntity");
        if (!_infoGroups.equals(_existingGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "RewardGroupEntity(com.ua.melmera.entity.RewardGroupEntity).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        // 19 columns: two key columns, four INTEGER and thirteen TEXT, matching the CREATE TABLE
        // above.
        final HashMap<String, TableInfo.Column> _columnsRewards = new HashMap<String, TableInfo.Column>(19);
        _columnsRewards.put("rewardId", new TableInfo.Column("rewardId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 mirrors groupId's place in PRIMARY KEY(rewardId, groupId).
        _columnsRewards.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : new String[] {"points", "status", "pointsDeficit", "visible"}) {
          _columnsRewards.put(_name, new TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String _name : new String[] {"rewardFlowType", "name", "imageUrl", "instructions", "posCode", "rewardType",
            "ctaPage", "ctaUrl", "productId", "rewardCta", "subTitle1", "subTitle2", "title"}) {
          _columnsRewards.put(_name, new TableInfo.Column(_name, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoRewards = new TableInfo("RewardEntity", _columnsRewards, groupForeignKey(), groupIndex("RewardEntity"));
        final TableInfo _existingRewards = TableInfo.read(db, "RewardEntity");
        if (!_infoRewards.equals(_existingRewards)) {
          return new RoomOpenHelper.ValidationResult(false, "RewardEntity(com.ua.melmera.entity.RewardEntity).\n"
                  + " Expected:\n" + _infoRewards + "\n"
                  + " Found:\n" + _existingRewards);
        }
        final HashMap<String, TableInfo.Column> _columnsPages = new HashMap<String, TableInfo.Column>(2);
        _columnsPages.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPages.put("displayPage", new TableInfo.Column("displayPage", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPages = new TableInfo("LoyaltyRewardPageEntity", _columnsPages, groupForeignKey(), groupIndex("LoyaltyRewardPageEntity"));
        final TableInfo _existingPages = TableInfo.read(db, "LoyaltyRewardPageEntity");
        if (!_infoPages.equals(_existingPages)) {
          return new RoomOpenHelper.ValidationResult(false, "LoyaltyRewardPageEntity(com.ua.melmera.entity.LoyaltyRewardPageEntity).\n"
                  + " Expected:\n" + _infoPages + "\n"
                  + " Found:\n" + _existingPages);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1e2b0d4f6a89e3b7d5c2a1f0e9d8c7b", "5f1e9c0a3b7d2e4f6a8c0b1d3e5f7a9c");
    // Opens the file named in the configuration with this callback; the factory from the builder
    // supplies the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  private static HashSet<TableInfo.ForeignKey> groupForeignKey() {
    final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(1);
    // Arguments are parent table, on-delete, on-update, child columns and parent columns,
    // mirroring ON DELETE CASCADE and ON UPDATE NO ACTION in the DDL.
    _foreignKeys.add(new TableInfo.ForeignKey("RewardGroupEntity", "CASCADE", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("rewardGroupId")));
    return _foreignKeys;
  }

  private static HashSet<TableInfo.Index> groupIndex(String table) {
    final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(1);
    // The name must equal the one in the DDL, for example index_RewardEntity_groupId for
    // RewardEntity; the index is non-unique, with one ascending column.
    _indices.add(new TableInfo.Index("index_" + table + "_groupId", false, Arrays.asList("groupId"), Arrays.asList("ASC")));
    return _indices;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no FTS shadow tables or views; queries observing any of these three tables are
    // told when they change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RewardGroupEntity","RewardEntity","LoyaltyRewardPageEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Foreign key checks wait until commit, so deleting RewardGroupEntity before its child
      // tables can't fail partway. With foreign keys on, the cascade has already emptied the child
      // tables by the time their deletes run.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RewardGroupEntity`");
      _db.execSQL("DELETE FROM `RewardEntity`");
      _db.execSQL("DELETE FROM `LoyaltyRewardPageEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves committed pages into the main
      // file, and the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM can't run inside a transaction, so it is skipped while a caller's outer transaction
      // is still open; otherwise it shrinks the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the DAO needs, so Room can check that the builder supplied each
    // one.
    _typeConvertersMap.put(RewardsDao.class, RewardsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are supplied, so schema changes rely on
    // migrations added to the builder.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public RewardsDao getRewardsDao() {
    // Double-checked locking: the common path reads without a lock, and the synchronized block
    // creates at most one DAO per database.
    if (_rewardsDao != null) {
      return _rewardsDao;
    } else {
      synchronized(this) {
        if(_rewardsDao == null) {
          _rewardsDao = new RewardsDao_Impl(this);
        }
        return _rewardsDao;
      }
    }
  }
}
