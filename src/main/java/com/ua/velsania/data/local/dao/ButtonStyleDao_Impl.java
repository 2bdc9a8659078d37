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

import com.ua.velsania.data.local.entities.ButtonStyleEntity;
import com.ua.velsania.data.local.entities.Options;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ButtonStyleDao_Impl implements ButtonStyleDao {
  // Every query and insert goes through this database, so its transactions and invalidation
  // tracking cover them.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ButtonStyleEntity> __insertionAdapterOfButtonStyleEntity;

  public ButtonStyleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfButtonStyleEntity = new EntityInsertionAdapter<ButtonStyleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means a row with an existing id is replaced entirely, not merged, and
        // so this insert never fails on a duplicate id.
        return "INSERT OR REPLACE INTO `button_styles` (`id`,`cornerRadius`,`contentAlignment`,`background_color_light`,`background_color_dark`,`text_color_light`,`text_color_dark`,`border_color_light`,`border_color_dark`,`image_href_light`,`image_href_dark`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes start at 1 and follow the column order of the INSERT above; reordering either
      // one alone puts values in the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ButtonStyleEntity entity) {
        // A null id is bound as NULL, but the id column is NOT NULL, so such a row fails at insert
        // time and the transaction is not committed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // cornerRadius is a primitive int widened to long, so it is never NULL.
        statement.bindLong(2, entity.getCornerRadius());
        if (entity.getContentAlignment() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContentAlignment());
        }
        // The Options objects are read without a null check, so an entity with a null group throws
        // here, before any row is written.
        final Options _tmpBackgroundColors = entity.getBackgroundColors();
        if (_tmpBackgroundColors.getLight() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpBackgroundColors.getLight());
        }
        if (_tmpBackgroundColors.getDark() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpBackgroundColors.getDark());
        }
        final Options _tmpTextColors = entity.getTextColors();
        if (_tmpTextColors.getLight() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpTextColors.getLight());
        }
        if (_tmpTextColors.getDark() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpTextColors.getDark());
        }
        final Options _tmpBorderColors = entity.getBorderColors();
        if (_tmpBorderColors.getLight() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpBorderColors.getLight());
        }
        if (_tmpBorderColors.getDark() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmpBorderColors.getDark());
        }
        final Options _tmpImageHrefs = entity.getImageHrefs();
        if (_tmpImageHrefs.getLight() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmpImageHrefs.getLight());
        }
        if (_tmpImageHrefs.getDark() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmpImageHrefs.getDark());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<ButtonStyleEntity> getButtonStyleByIdSingle(final String id) {
    final String _sql = "SELECT * FROM button_styles WHERE id = ?";
    // The query object comes from a shared pool; it is handed back in finalize below, not after
    // each run, so each subscription reuses the same bound id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<ButtonStyleEntity>() {
      @Override
      @Nullable
      public ButtonStyleEntity call() throws Exception {
        // No cancellation signal is passed, so a running query finishes even when the subscriber
        // has gone.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so this read does not depend on
          // column order in the table; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCornerRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerRadius");
          final int _cursorIndexOfContentAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAlignment");
          final int _cursorIndexOfLight = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color_light");
          final int _cursorIndexOfDark = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color_dark");
          final int _cursorIndexOfLight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_light");
          final int _cursorIndexOfDark_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_dark");
          final int _cursorIndexOfLight_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "border_color_light");
          final int _cursorIndexOfDark_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "border_color_dark");
          final int _cursorIndexOfLight_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_href_light");
          final int _cursorIndexOfDark_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_href_dark");
          final ButtonStyleEntity _result;
          // Only the first row is read; id is the primary key, so at most one row can match.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpCornerRadius;
            // getInt truncates whatever is stored to 32 bits, matching the int field that was
            // bound with bindLong.
            _tmpCornerRadius = _cursor.getInt(_cursorIndexOfCornerRadius);
            final String _tmpContentAlignment;
            if (_cursor.isNull(_cursorIndexOfContentAlignment)) {
              _tmpContentAlignment = null;
            } else {
              _tmpContentAlignment = _cursor.getString(_cursorIndexOfContentAlignment);
            }
            // Each pair of light and dark columns is folded back into one Options, the reverse of
            // how bind split it.
            final Options _tmpBackgroundColors;
            final String _tmpLight;
            if (_cursor.isNull(_cursorIndexOfLight)) {
              _tmpLight = null;
            } else {
              _tmpLight = _cursor.getString(_cursorIndexOfLight);
            }
            final String _tmpDark;
            if (_cursor.isNull(_cursorIndexOfDark)) {
              _tmpDark = null;
            } else {
              _tmpDark = _cursor.getString(_cursorIndexOfDark);
            }
            _tmpBackgroundColors = new Options(_tmpLight,_tmpDark);
            final Options _tmpTextColors;
            final String _tmpLight_1;
            if (_cursor.isNull(_cursorIndexOfLight_1)) {
              _tmpLight_1 = null;
            } else {
              _tmpLight_1 = _cursor.getString(_cursorIndexOfLight_1);
            }
            final String _tmpDark_1;
            if (_cursor.isNull(_cursorIndexOfDark_1)) {
              _tmpDark_1 = null;
            } else {
              _tmpDark_1 = _cursor.getString(_cursorIndexOfDark_1);
            }
            _tmpTextColors = new Options(_tmpLight_1,_tmpDark_1);
            final Options _tmpBorderColors;
            final String _tmpLight_2;
            if (_cursor.isNull(_cursorIndexOfLight_2)) {
              _tmpLight_2 = null;
            } else {
              _tmpLight_2 = _cursor.getString(_cursorIndexOfLight_2);
            }
            final String _tmpDark_2;
            if (_cursor.isNull(_cursorIndexOfDark_2)) {
              _tmpDark_2 = null;
            } else {
              _tmpDark_2 = _cursor.getString(_cursorIndexOfDark_2);
            }
            _tmpBorderColors = new Options(_tmpLight_2,_tmpDark_2);
            final Options _tmpImageHrefs;
            final String _tmpLight_3;
            if (_cursor.isNull(_cursorIndexOfLight_3)) {
              _tmpLight_3 = null;
            } else {
              _tmpLight_3 = _cursor.getString(_cursorIndexOfLight_3);
            }
            final String _tmpDark_3;
            if (_cursor.isNull(_cursorIndexOfDark_3)) {
              _tmpDark_3 = null;
            } else {
              _tmpDark_3 = _cursor.getString(_cursorIndexOfDark_3);
            }
            _tmpImageHrefs = new Options(_tmpLight_3,_tmpDark_3);
            _result = new ButtonStyleEntity(_tmpId,_tmpCornerRadius,_tmpContentAlignment,_tmpBackgroundColors,_tmpTextColors,_tmpBorderColors,_tmpImageHrefs);
          } else {
            _result = null;
          }
          // An unknown id makes the Single fail with EmptyResultSetException instead of emitting
          // null, which RxJava Single does not allow.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including the empty-result throw.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this callable is garbage-collected,
      // so the Single can run again on every subscribe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertButtonStyles(final List<ButtonStyleEntity> buttonStyles) {
    // Nothing runs until subscription; every subscribe repeats the whole batch insert.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // All rows share one transaction: if any row fails, none are kept. An empty list commits
        // with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfButtonStyleEntity.insert(buttonStyles);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
