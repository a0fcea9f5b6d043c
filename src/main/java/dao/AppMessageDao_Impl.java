/*
 * Carries out AppMessageDao on a RoomDatabase. The constructor builds an insertion adapter that
 * turns an AppMessageEntity into the seven bound parameters of an INSERT OR REPLACE, and insert
 * runs that adapter inside a write transaction. getMessage runs one SELECT, maps the first cursor
 * row back into an AppMessageEntity, and returns null when there is no row. Both methods hand
 * their work to CoroutinesRoom.execute as a Callable, so the suspend caller resumes with the
 * result once the database work ends. Nullable Booleans travel as INTEGER 1, 0 or NULL in both
 * directions.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.app.gratis.db.entities.AppMessageEntity;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of AppMessageDao.
 * Written by hand in the form Room 2.6.1's annotation processor gives, since the build runs none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppMessageDao_Impl implements AppMessageDao {
  // The database the adapter and every query run on; insert also opens its transactions on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert, so the adapter can keep the
  // statement compiled from createQuery instead of rebuilding it per call.
  private final EntityInsertionAdapter<AppMessageEntity> __insertionAdapterOfAppMessageEntity;

  public AppMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppMessageEntity = new EntityInsertionAdapter<AppMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the parameter order that bind follows: id is 1 and the three
        // message and visible pairs take 2 to 7; OR REPLACE makes a row whose key already exists
        // get overwritten instead of failing.
        return "INSERT OR REPLACE INTO `appMessage` (`id`,`orderApprovedMessage`,`orderApprovedMessageVisible`,`orderListMessage`,`orderListMessageVisible`,`orderSummaryMessage`,`orderSummaryMessageVisible`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AppMessageEntity entity) {
        // id is read as a primitive long and always bound, unlike the nullable fields that follow.
        statement.bindLong(1, entity.getId());
        // bindString does not accept null, so each nullable text field is checked first and bound
        // as SQL NULL when absent.
        if (entity.getOrderApprovedMessage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOrderApprovedMessage());
        }
        // A nullable Boolean has three states: true binds 1, false binds 0 and null binds SQL
        // NULL, which getMessage turns back into the same three values.
        final Integer _tmp_3 = entity.getOrderApprovedMessageVisible() == null ? null : (entity.getOrderApprovedMessageVisible() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_3);
        }
        if (entity.getOrderListMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrderListMessage());
        }
        final Integer _tmp_5 = entity.getOrderListMessageVisible() == null ? null : (entity.getOrderListMessageVisible() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_5);
        }
        if (entity.getOrderSummaryMessage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOrderSummaryMessage());
        }
        final Integer _tmp_7 = entity.getOrderSummaryMessageVisible() == null ? null : (entity.getOrderSummaryMessageVisible() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_7);
        }
      }
    };
  }

  // Suspends until the row is written; the true flag makes CoroutinesRoom run the Callable on
  // Room's transaction executor, and the Callable still opens its own transaction around the
  // single insert.
  @Override
  public Object insert(final AppMessageEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppMessageEntity.insert(entity);
          // Reached only when the insert returned normally; if it throws, this is skipped and
          // endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on every path, committing or rolling back, so the transaction is never left open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the stored message, or null when the table is empty; with LIMIT 1 and no ORDER BY, if
  // several rows were stored, only the first row SQLite yields is returned.
  @Override
  public Object getMessage(final Continuation<? super AppMessageEntity> $completion) {
    final String _sql = "SELECT * FROM appMessage LIMIT 1";
    // Takes a pooled query with no bind arguments; release hands it back once the cursor has been
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction: the read is a single SELECT, so there is no second query that
    // must see the same state.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppMessageEntity>() {
      @Override
      @Nullable
      public AppMessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is looked up by name before reading; a missing column throws here
          // rather than yielding a half-filled entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderApprovedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "orderApprovedMessage");
          final int _cursorIndexOfOrderApprovedMessageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "orderApprovedMessageVisible");
          final int _cursorIndexOfOrderListMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "orderListMessage");
          final int _cursorIndexOfOrderListMessageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "orderListMessageVisible");
          final int _cursorIndexOfOrderSummaryMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSummaryMessage");
          final int _cursorIndexOfOrderSummaryMessageVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSummaryMessageVisible");
          final AppMessageEntity _result;
          // An empty table leaves moveToFirst false and the result null; only the first row is
          // ever mapped.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read with getLong and no null check, matching the always-bound id in insert.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOrderApprovedMessage;
            if (_cursor.isNull(_cursorIndexOfOrderApprovedMessage)) {
              _tmpOrderApprovedMessage = null;
            } else {
              _tmpOrderApprovedMessage = _cursor.getString(_cursorIndexOfOrderApprovedMessage);
            }
            final Boolean _tmpOrderApprovedMessageVisible;
            final Integer _tmpOrderApprovedMessageVisible_1;
            if (_cursor.isNull(_cursorIndexOfOrderApprovedMessageVisible)) {
              _tmpOrderApprovedMessageVisible_1 = null;
            } else {
              _tmpOrderApprovedMessageVisible_1 = _cursor.getInt(_cursorIndexOfOrderApprovedMessageVisible);
            }
            // Any non-zero stored integer, such as 1 or 2, reads as true; 0 reads as false and
            // NULL stays null.
            _tmpOrderApprovedMessageVisible = _tmpOrderApprovedMessageVisible_1 == null ? null : _tmpOrderApprovedMessageVisible_1 != 0;
            final String _tmpOrderListMessage;
            if (_cursor.isNull(_cursorIndexOfOrderListMessage)) {
              _tmpOrderListMessage = null;
            } else {
              _tmpOrderListMessage = _cursor.getString(_cursorIndexOfOrderListMessage);
            }
            final Boolean _tmpOrderListMessageVisible;
            final Integer _tmpOrderListMessageVisible_1;
            if (_cursor.isNull(_cursorIndexOfOrderListMessageVisible)) {
              _tmpOrderListMessageVisible_1 = null;
            } else {
              _tmpOrderListMessageVisible_1 = _cursor.getInt(_cursorIndexOfOrderListMessageVisible);
            }
            _tmpOrderListMessageVisible = _tmpOrderListMessageVisible_1 == null ? null : _tmpOrderListMessageVisible_1 != 0;
            final String _tmpOrderSummaryMessage;
            if (_cursor.isNull(_cursorIndexOfOrderSummaryMessage)) {
              _tmpOrderSummaryMessage = null;
            } else {
              _tmpOrderSummaryMessage = _cursor.getString(_cursorIndexOfOrderSummaryMessage);
            }
            final Boolean _tmpOrderSummaryMessageVisible;
            final Integer _tmpOrderSummaryMessageVisible_1;
            if (_cursor.isNull(_cursorIndexOfOrderSummaryMessageVisible)) {
              _tmpOrderSummaryMessageVisible_1 = null;
            } else {
              _tmpOrderSummaryMessageVisible_1 = _cursor.getInt(_cursorIndexOfOrderSummaryMessageVisible);
            }
            _tmpOrderSummaryMessageVisible = _tmpOrderSummaryMessageVisible_1 == null ? null : _tmpOrderSummaryMessageVisible_1 != 0;
            _result = new AppMessageEntity(_tmpId, _tmpOrderApprovedMessage, _tmpOrderApprovedMessageVisible, _tmpOrderListMessage, _tmpOrderListMessageVisible, _tmpOrderSummaryMessage, _tmpOrderSummaryMessageVisible);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor before releasing the pooled query, and does both even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Room consults this list for type converters; it is empty because every column is text, an
  // integer or a Boolean converted inline.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
