/*
 * Carries out OrderCancelDao's calls against the `orderCancel` table of one RoomDatabase. insert
 * binds the entity's four fields through the adapter built in the constructor and runs inside a
 * transaction on Room's write path. getReasons binds the type into a pooled statement, runs the
 * read off the caller's thread through CoroutinesRoom, and turns every cursor row into an
 * OrderCancelEntity. The cursor and statement are released in a finally block whether or not the
 * read succeeds.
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
import com.app.gratis.db.entities.OrderCancelEntity;
import java.lang.Class;
import java.lang.Exception;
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
 * Room implementation of OrderCancelDao.
 * Written by hand in the form Room 2.6.1's annotation processor gives, since the build runs none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderCancelDao_Impl implements OrderCancelDao {
  // The database that the adapter, the transaction and the query all use.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insert, so each insert uses the same
  // prepared statement.
  private final EntityInsertionAdapter<OrderCancelEntity> __insertionAdapterOfOrderCancelEntity;

  public OrderCancelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderCancelEntity = new EntityInsertionAdapter<OrderCancelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0, so an entity left at id 0 does not
        // replace a row keyed 0. For an integer primary key, SQLite then picks a new key. Any
        // other id replaces the stored row with that id.
        return "INSERT OR REPLACE INTO `orderCancel` (`id`,`displayName`,`displayKey`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final OrderCancelEntity entity) {
        // id is a primitive long, so it is always bound with no null branch. The SQL above turns 0
        // into NULL.
        statement.bindLong(1, entity.getId());
        // A missing text field is bound as SQL NULL, because bindString takes no null.
        if (entity.getDisplayName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDisplayName());
        }
        if (entity.getDisplayKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayKey());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
      }
    };
  }

  @Override
  public Object insert(final OrderCancelEntity entity, final Continuation<? super Unit> $completion) {
    // true makes CoroutinesRoom run the block as a write on Room's transaction executor. The
    // caller suspends until the block returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction makes REPLACE's delete-then-insert a single atomic change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrderCancelEntity.insert(entity);
          // This is reached only if the insert returned. If the insert throws, endTransaction
          // rolls the change back and the exception reaches the caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getReasons(final String type, final Continuation<? super List<OrderCancelEntity>> $completion) {
    final String _sql = "SELECT * FROM orderCancel WHERE type = ?";
    // The 1 is the count of ? placeholders, which is the type. The pooled statement is released in
    // the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type is bound as NULL, and type = NULL is true for no row, so the list comes back
    // empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Handed to CoroutinesRoom so that cancelling the calling coroutine can cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrderCancelEntity>>() {
      @Override
      @NonNull
      public List<OrderCancelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is resolved by name once before the loop. If the table lacks a
          // column, this throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfDisplayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "displayKey");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is sized to the row count so it fills without growing. With no matching rows,
          // the empty list is returned.
          final List<OrderCancelEntity> _result = new ArrayList<OrderCancelEntity>(_cursor.getCount());
          // The query sets no ORDER BY, so rows come in whatever order SQLite yields them.
          while (_cursor.moveToNext()) {
            final OrderCancelEntity _item;
            final long _tmpId;
            // id is read as a primitive long with no null check, unlike the text columns below.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpDisplayKey;
            if (_cursor.isNull(_cursorIndexOfDisplayKey)) {
              _tmpDisplayKey = null;
            } else {
              _tmpDisplayKey = _cursor.getString(_cursorIndexOfDisplayKey);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new OrderCancelEntity(_tmpId, _tmpDisplayName, _tmpDisplayKey, _tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement returned to the pool even when reading a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a string or a long.
    return Collections.emptyList();
  }
}
