/*
 * Reads and writes the rewards tables through Room. The constructor builds three insertion
 * adapters and one shared delete statement against the same database. Each write method wraps its
 * adapter call in a transaction that commits only if the call returns. getAllRewardGroups reads
 * the group rows and, for each group, loads its rewards and pages with __fetchRewards and
 * __fetchPages inside one transaction. It emits the whole list again whenever any of the three
 * tables changes. Enum columns pass through the shared Converters instance as names, and booleans
 * are stored as 1 or 0.
 */
package com.ua.melmera.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ua.melmera.converters.Converters;
import com.ua.melmera.entity.LoyaltyRewardPageEntity;
import com.ua.melmera.entity.RewardEntity;
import com.ua.melmera.entity.RewardGroupEntity;
import com.ua.melmera.entity.RewardGroupWithDetails;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Written as Room would generate it for {@link RewardsDao} (no annotation processor in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RewardsDao_Impl implements RewardsDao {
  // The database that every statement and transaction here runs on; the constructor binds the
  // adapters and the delete statement to it.
  private final RoomDatabase __db;

  // One converter instance serves every bind and read; Converters has no fields, so sharing it
  // carries no state between calls.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<RewardGroupEntity> __insertionAdapterOfRewardGroupEntity;

  private final EntityInsertionAdapter<RewardEntity> __insertionAdapterOfRewardEntity;

  private final EntityInsertionAdapter<LoyaltyRewardPageEntity> __insertionAdapterOfLoyaltyRewardPageEntity;

  // Compiled once and lent out through acquire and release, so repeated deleteAll calls reuse the
  // same statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RewardsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRewardGroupEntity = new EntityInsertionAdapter<RewardGroupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes a row whose rewardGroupId already exists replace the old one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `RewardGroupEntity` (`rewardGroupId`,`name`,`displayName`,`heroUrl`,`logoUrl`,`orderIndex`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final RewardGroupEntity entity) {
        // Bind positions 1 to 6 follow the column list in the query above; reordering either side
        // writes values into the wrong columns.
        statement.bindLong(1, entity.getRewardGroupId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getDisplayName());
        statement.bindString(4, entity.getHeroUrl());
        statement.bindString(5, entity.getLogoUrl());
        statement.bindLong(6, entity.getOrderIndex());
      }
    };
    this.__insertionAdapterOfRewardEntity = new EntityInsertionAdapter<RewardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nineteen placeholders, one per column. The key is rewardId together with groupId, so the
        // same rewardId can sit under two groups, and repeating both replaces the row.
        return "INSERT OR REPLACE INTO `RewardEntity` (`rewardId`,`groupId`,`rewardFlowType`,`name`,`imageUrl`,`instructions`,`points`,`posCode`,`rewardType`,`status`,`pointsDeficit`,`ctaPage`,`ctaUrl`,`productId`,`rewardCta`,`subTitle1`,`subTitle2`,`title`,`visible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final RewardEntity entity) {
        statement.bindLong(1, entity.getRewardId());
        statement.bindLong(2, entity.getGroupId());
        // Enum fields are bound as their constant names through Converters and read back with the
        // matching to-function.
        statement.bindString(3, __converters.fromRewardFlowType(entity.getRewardFlowType()));
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getImageUrl());
        statement.bindString(6, entity.getInstructions());
        statement.bindLong(7, entity.getPoints());
        statement.bindString(8, entity.getPosCode());
        statement.bindString(9, __converters.fromRewardCategory(entity.getRewardType()));
        // Booleans are written as 1 for true and 0 for false; __fetchRewards reads any nonzero
        // value as true.
        statement.bindLong(10, entity.getStatus() ? 1 : 0);
        statement.bindLong(11, entity.getPointsDeficit());
        statement.bindString(12, __converters.fromCtaPage(entity.getCtaPage()));
        statement.bindString(13, entity.getCtaUrl());
        statement.bindString(14, entity.getProductId());
        statement.bindString(15, entity.getRewardCta());
        statement.bindString(16, entity.getSubTitle1());
        statement.bindString(17, entity.getSubTitle2());
        statement.bindString(18, entity.getTitle());
        statement.bindLong(19, entity.getVisible() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfLoyaltyRewardPageEntity = new EntityInsertionAdapter<LoyaltyRewardPageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The key is groupId together with displayPage, so inserting the same page for the same
        // group twice replaces the row instead of adding a duplicate.
        return "INSERT OR REPLACE INTO `LoyaltyRewardPageEntity` (`groupId`,`displayPage`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LoyaltyRewardPageEntity entity) {
        statement.bindLong(1, entity.getGroupId());
        statement.bindString(2, __converters.fromRewardDisplayPage(entity.getDisplayPage()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the group table is emptied here; rewards and pages follow their groups through the
        // CASCADE foreign keys declared on their entities.
        return "DELETE FROM RewardGroupEntity";
      }
    };
  }

  @Override
  public List<Long> insertGroups(final List<RewardGroupEntity> rewards) {
    // Room's guard against making this blocking write from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in input order; an empty list inserts nothing and returns
      // an empty list.
      final List<Long> _result = __insertionAdapterOfRewardGroupEntity.insertAndReturnIdsList(rewards);
      // Success is marked only after the whole list is inserted. If an insert throws, this line is
      // skipped and endTransaction in finally rolls back every row of the list.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertRewards(final List<RewardEntity> rewards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as insertGroups: all rewards in the list are written, or none are.
      final List<Long> _result = __insertionAdapterOfRewardEntity.insertAndReturnIdsList(rewards);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertPages(final List<LoyaltyRewardPageEntity> rewards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfLoyaltyRewardPageEntity.insertAndReturnIdsList(rewards);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // returned even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every group row; the count of deleted rows is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Long> insertAll(final List<RewardGroupEntity> rewardRewardGroups,
      final List<RewardEntity> rewards, final List<LoyaltyRewardPageEntity> loyaltyRewardPages) {
    // Whatever the interface's default insertAll writes runs in this single transaction and
    // commits or rolls back as a whole. The transactions begun by the insert methods of this class
    // nest inside it.
    __db.beginTransaction();
    try {
      // RewardsDao.super calls the interface's default body, not this override, so the call does
      // not recurse.
      final List<Long> _result = RewardsDao.super.insertAll(rewardRewardGroups, rewards, loyaltyRewardPages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<RewardGroupWithDetails>> getAllRewardGroups() {
    // Only groups are selected here; each group's rewards and pages are loaded by separate queries
    // below, not by a join.
    final String _sql = "SELECT * FROM RewardGroupEntity";
    // Acquired once and reused each time the callable reruns; it is released only in the
    // callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names every table the callable reads, so a write to groups, rewards or pages
    // reruns the query and emits the full list again.
    return RxRoom.createObservable(__db, true, new String[] {"RewardEntity", "LoyaltyRewardPageEntity", "RewardGroupEntity"}, new Callable<List<RewardGroupWithDetails>>() {
      @Override
      @Nullable
      public List<RewardGroupWithDetails> call() throws Exception {
        // One transaction covers the group rows and every per-group read, so a write landing
        // between them cannot mix old and new data in a single emission.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are resolved once, before the loop; a missing column throws here
            // rather than on each row.
            final int _cursorIndexOfRewardGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardGroupId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfHeroUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "heroUrl");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
            final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
            // Sized to the row count. With no groups the loop never runs, and an empty list is
            // emitted.
            final List<RewardGroupWithDetails> _result = new ArrayList<RewardGroupWithDetails>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RewardGroupEntity _group = new RewardGroupEntity(_cursor.getInt(_cursorIndexOfRewardGroupId),
                  _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfDisplayName),
                  _cursor.getString(_cursorIndexOfHeroUrl), _cursor.getString(_cursorIndexOfLogoUrl),
                  _cursor.getInt(_cursorIndexOfOrderIndex));
              // Each group costs two more queries: with 5 groups, the callable runs 1 + 5 × 2 = 11
              // queries, all inside the one transaction.
              _result.add(new RewardGroupWithDetails(_group, __fetchRewards(_group.getRewardGroupId()),
                  __fetchPages(_group.getRewardGroupId())));
            }
            // Nothing was written, so committing here only ends the read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query once the callable is garbage-collected, because the callable
        // may run many times while the observable lives.
        _statement.release();
      }
    });
  }

  // Loads one group's rewards and is called only from getAllRewardGroups while that method's
  // transaction is open. The cursor and the statement are released in finally, even if a row fails
  // to convert.
  private List<RewardEntity> __fetchRewards(final int groupId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `RewardEntity` WHERE `groupId` = ?", 1);
    _statement.bindLong(1, groupId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RewardEntity> _result = new ArrayList<RewardEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow RewardEntity's parameter order, and each column index is looked up
        // again on every row. A stored enum name the enum no longer has makes the whole read
        // throw.
        _result.add(new RewardEntity(
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "rewardId")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "groupId")),
            __converters.toRewardFlowType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "rewardFlowType"))),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "instructions")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "points")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "posCode")),
            __converters.toRewardCategory(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "rewardType"))),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "status")) != 0,
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "pointsDeficit")),
            __converters.toCtaPage(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ctaPage"))),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ctaUrl")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "productId")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "rewardCta")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle1")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle2")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "visible")) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads one group's display pages the same way __fetchRewards loads its rewards.
  private List<LoyaltyRewardPageEntity> __fetchPages(final int groupId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `LoyaltyRewardPageEntity` WHERE `groupId` = ?", 1);
    _statement.bindLong(1, groupId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDisplayPage = CursorUtil.getColumnIndexOrThrow(_cursor, "displayPage");
      final List<LoyaltyRewardPageEntity> _result = new ArrayList<LoyaltyRewardPageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // groupId comes from the bound argument rather than from a column; the WHERE clause makes
        // the two equal.
        _result.add(new LoyaltyRewardPageEntity(groupId,
            __converters.toRewardDisplayPage(_cursor.getString(_cursorIndexOfDisplayPage))));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converter class is listed here; the Converters this class uses is the instance it creates
  // in its own field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
