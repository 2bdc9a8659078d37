package com.ua.velsania.data.local;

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

import com.ua.velsania.data.local.dao.ButtonStyleDao;
import com.ua.velsania.data.local.dao.ButtonStyleDao_Impl;
import com.ua.velsania.data.local.dao.TextColorDao;
import com.ua.velsania.data.local.dao.TextColorDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDatabase_Impl extends ContentDatabase {
  private volatile TextColorDao _textColorDao;

  private volatile ButtonStyleDao _buttonStyleDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version is 1. The two hashes passed after the delegate are checked against
    // room_master_table on open; a mismatch with no migration path makes Room reject the file or
    // recreate it, so they must change together with the table definitions below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL and id is the primary key, so the light and dark values of each
        // pair must both be present on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `text_colors` (`id` TEXT NOT NULL, `title_light` TEXT NOT NULL, `title_dark` TEXT NOT NULL, `subtitle_light` TEXT NOT NULL, `subtitle_dark` TEXT NOT NULL, `description_light` TEXT NOT NULL, `description_dark` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `button_styles` (`id` TEXT NOT NULL, `cornerRadius` INTEGER NOT NULL, `contentAlignment` TEXT NOT NULL, `background_color_light` TEXT NOT NULL, `background_color_dark` TEXT NOT NULL, `text_color_light` TEXT NOT NULL, `text_color_dark` TEXT NOT NULL, `border_color_light` TEXT NOT NULL, `border_color_dark` TEXT NOT NULL, `image_href_light` TEXT NOT NULL, `image_href_dark` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash that later opens compare against; it must equal the
        // first hash passed to RoomOpenHelper, or the schema counts as changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '797ab1f223767ecc1ff623a6339c1148')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both content tables are dropped; room_master_table stays, and createAllTables rewrites
        // its hash afterwards.
        db.execSQL("DROP TABLE IF EXISTS `text_colors`");
        db.execSQL("DROP TABLE IF EXISTS `button_styles`");
        // Registered callbacks hear about the destructive migration only after both drops, so they
        // see an already empty schema.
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
        // The open database must be stored before the invalidation tracker is set up, because the
        // tracker runs its statements against it.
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
        // Room drops its FTS sync triggers before migrating; no FTS tables exist here, so this
        // call has nothing to act on yet.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each expected column gives name, SQL type, NOT NULL flag and primary-key position; 1
        // marks id as the only key column, 0 marks the rest.
        final HashMap<String, TableInfo.Column> _columnsTextColors = new HashMap<String, TableInfo.Column>(7);
        _columnsTextColors.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextColors.put("title_light", new TableInfo.Column("title_light", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextColors.put("title_dark", new TableInfo.Column("title_dark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextColors.put("subtitle_light", new TableInfo.Column("subtitle_light", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextColors.put("subtitle_dark", new TableInfo.Column("subtitle_dark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextColors.put("description_light", new TableInfo.Column("description_light", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTextColors.put("description_dark", new TableInfo.Column("description_dark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextColors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextColors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextColors = new TableInfo("text_colors", _columnsTextColors, _foreignKeysTextColors, _indicesTextColors);
        // The expected shape is compared with the table as found in the file; any difference in
        // columns, types, nullability, key, foreign keys or indices fails validation.
        final TableInfo _existingTextColors = TableInfo.read(db, "text_colors");
        if (!_infoTextColors.equals(_existingTextColors)) {
          // The message names the entity class and prints both shapes so that a mismatch can be
          // traced to the entity that changed.
          return new RoomOpenHelper.ValidationResult(false, "text_colors(com.ua.velsania.data.local.entities.TextColorEntity).\n"
                  + " Expected:\n" + _infoTextColors + "\n"
                  + " Found:\n" + _existingTextColors);
        }
        // Eleven columns: id, cornerRadius, contentAlignment, then four light and dark pairs that
        // match the four Options fields bound in ButtonStyleDao_Impl.
        final HashMap<String, TableInfo.Column> _columnsButtonStyles = new HashMap<String, TableInfo.Column>(11);
        _columnsButtonStyles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonStyles.put("cornerRadius", new TableInfo.Column("cornerRadius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonStyles.put("contentAlignment", new TableInfo.Column("contentAlignment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonStyles.put("background_color_light", new TableInfo.Column("background_color_light", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonStyles.put("background_color_dark", new TableInfo.Column("background_color_dark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonStyles.put("text_color_light", new TableInfo.Column("text_color_light", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonStyles.put("text_color_dark", new TableInfo.Column("text_color_dark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonStyles.put("border_color_light", new TableInfo.Column("border_color_light", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonStyles.put("border_color_dark", new TableInfo.Column("border_color_dark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonStyles.put("image_href_light", new TableInfo.Column("image_href_light", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsButtonStyles.put("image_href_dark", new TableInfo.Column("image_href_dark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysButtonStyles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesButtonStyles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoButtonStyles = new TableInfo("button_styles", _columnsButtonStyles, _foreignKeysButtonStyles, _indicesButtonStyles);
        final TableInfo _existingButtonStyles = TableInfo.read(db, "button_styles");
        if (!_infoButtonStyles.equals(_existingButtonStyles)) {
          return new RoomOpenHelper.ValidationResult(false, "button_styles(com.ua.velsania.data.local.entities.ButtonStyleEntity).\n"
                  + " Expected:\n" + _infoButtonStyles + "\n"
                  + " Found:\n" + _existingButtonStyles);
        }
        // Validation passes only after both tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "797ab1f223767ecc1ff623a6339c1148", "59db4468637eab57bd6ae4b8f8a275c5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are watched; observers of any other table name would never be
    // notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "text_colors","button_styles");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so a call on the main thread throws instead of
    // running.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `text_colors`");
      _db.execSQL("DELETE FROM `button_styles`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction ends, whether it committed or not, so
      // deleted pages reach the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TextColorDao.class, TextColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ButtonStyleDao.class, ButtonStyleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TextColorDao textColorDao() {
    // Double-checked lazy creation: the volatile read avoids locking once the DAO exists, and the
    // second check inside the lock keeps two threads from each building an instance.
    if (_textColorDao != null) {
      return _textColorDao;
    } else {
      synchronized(this) {
        if(_textColorDao == null) {
          _textColorDao = new TextColorDao_Impl(this);
        }
        return _textColorDao;
      }
    }
  }

  @Override
  public ButtonStyleDao buttonStyleDao() {
    if (_buttonStyleDao != null) {
      return _buttonStyleDao;
    } else {
      // Locks on the database object, the same monitor used for the TextColorDao, so creating both
      // DAOs at once makes one thread wait.
      synchronized(this) {
        if(_buttonStyleDao == null) {
          _buttonStyleDao = new ButtonStyleDao_Impl(this);
        }
        return _buttonStyleDao;
      }
    }
  }
}
