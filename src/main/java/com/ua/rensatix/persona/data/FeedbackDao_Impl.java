/*
 * Stores and reads feedback rows in feedback_table through Room's low-level helpers. An insertion
 * adapter is built once in the constructor and reused for every insert. Each row flows through
 * Converters, because the category id list has to be stored as a single text column. Reads return
 * every row, newest first, as a fully built list rather than a live query.
 */
package com.ua.rensatix.persona.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Written as Room would generate it for {@link FeedbackDao} (no annotation processor in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedbackDao_Impl implements FeedbackDao {
  private final RoomDatabase __db;

  // One Converters instance serves both directions: it flattens the category list for inserts and
  // rebuilds it when rows are read.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<FeedbackItem> __insertionAdapterOfFeedbackItem;

  public FeedbackDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedbackItem = new EntityInsertionAdapter<FeedbackItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // timeStamp is the table's primary key, so an item whose timestamp already exists is
        // silently skipped rather than replacing the stored row or throwing.
        return "INSERT OR IGNORE INTO `feedback_table` (`timeStamp`,`categoryIds`,`storyId`,`feedbackType`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FeedbackItem entity) {
        // Bind positions 1 to 4 follow the column order in the INSERT statement above; reordering
        // either one would write values into the wrong columns.
        statement.bindLong(1, entity.getTimeStamp());
        statement.bindString(2, __converters.stringListToString(entity.getCategoryIds()));
        // storyId is the only nullable column, so it alone needs an explicit bindNull.
        if (entity.getStoryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStoryId());
        }
        statement.bindString(4, entity.getFeedbackType());
      }
    };
  }

  @Override
  public void addFeedbackItem(final FeedbackItem disengageFeedback) {
    // Blocking calls are refused while a suspending transaction is active, and the explicit
    // transaction commits the insert only if setTransactionSuccessful is reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeedbackItem.insert(disengageFeedback);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FeedbackItem> getFeedback() {
    final String _sql = "SELECT * FROM feedback_table ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs without cancellation support, and the cursor is read eagerly before this
    // method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfFeedbackType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackType");
      // Sizing the list from the cursor count avoids regrowth, and an empty table gives an empty
      // list rather than null.
      final List<FeedbackItem> _result = new ArrayList<FeedbackItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new FeedbackItem(_cursor.getLong(_cursorIndexOfTimeStamp),
            __converters.stringToStringList(_cursor.isNull(_cursorIndexOfCategoryIds) ? null : _cursor.getString(_cursorIndexOfCategoryIds)),
            _cursor.isNull(_cursorIndexOfStoryId) ? null : _cursor.getString(_cursorIndexOfStoryId),
            _cursor.getString(_cursorIndexOfFeedbackType)));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement is released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
