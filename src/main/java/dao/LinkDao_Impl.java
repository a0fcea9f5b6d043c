/*
 * Carries out LinkDao's two calls against the `link` table of one RoomDatabase. insert goes
 * through the insertion adapter built in the constructor, which binds the entity's three fields to
 * an INSERT OR REPLACE inside a transaction. getFilter takes a pooled statement, runs it off the
 * caller's thread through CoroutinesRoom, and maps at most one cursor row back into a LinkEntity.
 * Seen from Java, both suspend functions take the coroutine's Continuation and return whatever
 * CoroutinesRoom.execute returns.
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
import com.app.gratis.db.entities.LinkEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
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
 * Room implementation of LinkDao.
 * Written by hand in the form Room 2.6.1's annotation processor gives, since the build runs none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LinkDao_Impl implements LinkDao {
  // The database that every query and transaction here runs on. The insertion adapter is built on
  // the same one.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call, so each insert uses the same
  // prepared statement.
  private final EntityInsertionAdapter<LinkEntity> __insertionAdapterOfLinkEntity;

  public LinkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLinkEntity = new EntityInsertionAdapter<LinkEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order fixes the bind indexes below: 1 is filterId, 2 is filterValue and 3 is
        // id.
        return "INSERT OR REPLACE INTO `link` (`filterId`,`filterValue`,`id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LinkEntity entity) {
        // A missing field is bound as SQL NULL, because bindString and bindLong take no null.
        if (entity.getFilterId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFilterId());
        }
        if (entity.getFilterValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilterValue());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final LinkEntity link, final Continuation<? super Unit> $completion) {
    // true makes CoroutinesRoom run the block as a write on Room's transaction executor. The
    // caller suspends until the row is stored.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction turns REPLACE's delete-then-insert into one atomic change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLinkEntity.insert(link);
          // This is reached only after the insert returns. If the insert throws, endTransaction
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
  public Object getFilter(final Continuation<? super LinkEntity> $completion) {
    // The highest id comes first and only one row is kept. With stored ids 1 and 3, the row with
    // id 3 comes back.
    final String _sql = "SELECT * FROM link ORDER BY id DESC LIMIT 1";
    // The 0 is the number of ? placeholders. The statement comes from a shared pool and must be
    // released, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to CoroutinesRoom so that cancelling the calling coroutine can cancel the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LinkEntity>() {
      @Override
      @Nullable
      public LinkEntity call() throws Exception {
        // The cursor is opened inside the callable, so the read happens on Room's executor and not
        // on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column's position is looked up by name once. A missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
          final int _cursorIndexOfFilterValue = CursorUtil.getColumnIndexOrThrow(_cursor, "filterValue");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final LinkEntity _result;
          // An empty table gives the cursor no first row, so the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpFilterId;
            if (_cursor.isNull(_cursorIndexOfFilterId)) {
              _tmpFilterId = null;
            } else {
              _tmpFilterId = _cursor.getString(_cursorIndexOfFilterId);
            }
            final String _tmpFilterValue;
            if (_cursor.isNull(_cursorIndexOfFilterValue)) {
              _tmpFilterValue = null;
            } else {
              _tmpFilterValue = _cursor.getString(_cursorIndexOfFilterValue);
            }
            final Long _tmpId;
            // A NULL id reads back as a null Long, not as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result = new LinkEntity(_tmpFilterId, _tmpFilterValue, _tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement returned to the pool on every path, including a
          // failed read.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column is a plain string or number.
    return Collections.emptyList();
  }
}
