/*
 * Room access for the text_colors table, where one TextColorEntity is an id plus three light/dark
 * Options pairs spread over six columns. Inserts bind the pairs in column order, and reads put
 * them back together by column-name prefix. Both methods return cold Rx types, so no SQL runs
 * until they are subscribed. A read with no matching row signals an error instead of emitting.
 */
package com.ua.velsania.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ua.velsania.data.local.entities.Options;
import com.ua.velsania.data.local.entities.TextColorEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Written as Room would generate it for {@link TextColorDao}, like {@link ButtonStyleDao_Impl}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TextColorDao_Impl implements TextColorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TextColorEntity> __insertionAdapterOfTextColorEntity;

  public TextColorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a second insert with an existing id overwrite that row.
    this.__insertionAdapterOfTextColorEntity = new EntityInsertionAdapter<TextColorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `text_colors` (`id`,`title_light`,`title_dark`,`subtitle_light`,`subtitle_dark`,`description_light`,`description_dark`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TextColorEntity entity) {
        // The indexes follow the column list: id is 1, title is 2 and 3, subtitle is 4 and 5,
        // description is 6 and 7. bindOptions fills each pair.
        statement.bindString(1, entity.getId());
        bindOptions(statement, 2, entity.getTitleColorOptions());
        bindOptions(statement, 4, entity.getSubtitleColorOptions());
        bindOptions(statement, 6, entity.getDescriptionColorOptions());
      }
    };
  }

  // Light goes at index and dark at index + 1, so a start index of 4 fills subtitle_light and
  // subtitle_dark.
  private static void bindOptions(final SupportSQLiteStatement statement, final int index, final Options options) {
    statement.bindString(index, options.getLight());
    statement.bindString(index + 1, options.getDark());
  }

  // No type converters are needed, because every column is bound and read as a plain string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<TextColorEntity> getTextColorByIdSingle(final String id) {
    final String _sql = "SELECT * FROM text_colors WHERE id = ?";
    // One query object is bound once and shared by every subscription of the Single, so it is
    // released only in finalize and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    return RxRoom.createSingle(new Callable<TextColorEntity>() {
      @Override
      @Nullable
      public TextColorEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TextColorEntity _result;
          // Only the first row is read.
          if (_cursor.moveToFirst()) {
            _result = new TextColorEntity(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                readOptions(_cursor, "title_"),
                readOptions(_cursor, "subtitle_"),
                readOptions(_cursor, "description_"));
          } else {
            _result = null;
          }
          // RxJava Singles cannot emit null, so an empty result becomes an EmptyResultSetException
          // error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when the empty-result exception is thrown.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // For example, the prefix "title_" reads the columns title_light and title_dark; a missing
  // column throws instead of giving null.
  private static Options readOptions(final Cursor cursor, final String prefix) {
    return new Options(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "light")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "dark")));
  }

  @Override
  public Completable insertTextColors(final List<TextColorEntity> textColors) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The whole list is written all or nothing. An exception skips setTransactionSuccessful,
        // so endTransaction rolls back, and an empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTextColorEntity.insert(textColors);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
