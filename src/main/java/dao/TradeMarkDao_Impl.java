/*
 * Carries out TradeMarkDao over a RoomDatabase. The constructor builds one insertion adapter whose
 * SQL and binding turn each TradeMarkEntity into a TradeMark row, and insert runs it over the list
 * inside one transaction. getAll runs its SELECT, maps each cursor row back to a TradeMarkEntity
 * by column name, and returns the list in displayName order. Both suspend methods hand their
 * Callable to CoroutinesRoom.execute and return what it returns.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.app.gratis.db.entities.TradeMarkEntity;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of TradeMarkDao.
 * Written by hand in the form Room 2.6.1's annotation processor gives, since the build runs none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TradeMarkDao_Impl implements TradeMarkDao {
  // The one database both methods run on; the insertion adapter is built over it too.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TradeMarkEntity> __insertionAdapterOfTradeMarkEntity;

  public TradeMarkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTradeMarkEntity = new EntityInsertionAdapter<TradeMarkEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif binds an id of 0 as NULL, so such an entity is never written with id 0; any other
        // id is written as given, and OR REPLACE deletes a row clashing on a key first, e.g. a
        // second brand with id 7 takes the place of the stored row 7.
        return "INSERT OR REPLACE INTO `TradeMark` (`id`,`displayName`,`link`,`addedTime`,`active`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TradeMarkEntity entity) {
        // Positions 1 to 5 must follow the column order in createQuery; each nullable property
        // binds NULL when it is null.
        statement.bindLong(1, entity.getId());
        if (entity.getDisplayName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDisplayName());
        }
        if (entity.getLink() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLink());
        }
        if (entity.getAddedTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAddedTime());
        }
        // Booleans are stored as 1 or 0 and null stays NULL; getAll turns the stored number back
        // the same way.
        final Integer _tmp_5 = entity.getActive() == null ? null : (entity.getActive() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_5);
        }
      }
    };
  }

  @Override
  public Object insert(final List<TradeMarkEntity> list, final Continuation<? super Unit> $completion) {
    // true asks CoroutinesRoom to run the callable as a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction for the whole list: if any row throws, none of the list is kept, and an
        // empty list changes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTradeMarkEntity.insert(list);
          // Reached only when every row was written; without this call endTransaction in the
          // finally block rolls the rows back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<TradeMarkEntity>> $completion) {
    final String _sql = "SELECT * FROM TradeMark ORDER BY displayName";
    // No placeholders, so zero bind arguments; the pooled query goes back in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TradeMarkEntity>>() {
      @Override
      @NonNull
      public List<TradeMarkEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are found by name once, before the loop, so the column order of SELECT *
          // does not matter; a missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfAddedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTime");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<TradeMarkEntity> _result = new ArrayList<TradeMarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final Long _tmpAddedTime;
            if (_cursor.isNull(_cursorIndexOfAddedTime)) {
              _tmpAddedTime = null;
            } else {
              _tmpAddedTime = _cursor.getLong(_cursorIndexOfAddedTime);
            }
            final Boolean _tmpActive;
            final Integer _tmpActive_1;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive_1 = null;
            } else {
              _tmpActive_1 = _cursor.getInt(_cursorIndexOfActive);
            }
            // Any nonzero stored value reads as true: 1 or 2 give true, 0 gives false, NULL gives
            // null.
            _tmpActive = _tmpActive_1 == null ? null : _tmpActive_1 != 0;
            _result.add(new TradeMarkEntity(_tmpId, _tmpDisplayName, _tmpLink, _tmpAddedTime, _tmpActive));
          }
          return _result;
        } finally {
          // Runs on success and on error alike; after release the pooled _statement must not be
          // used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters: every column maps directly to a String, Long, Boolean or long.
    return Collections.emptyList();
  }
}
