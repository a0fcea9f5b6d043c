/*
 * Runs the space table's SQL for SpaceDao and maps rows to SpaceEntity. The constructor compiles
 * three reusable pieces once: an insertion adapter that binds a SpaceEntity into INSERT OR
 * REPLACE, and two shared DELETE statements that each call acquires, runs and releases. insert
 * works on the calling thread inside its own transaction. getAll, deleteById and deleteAll wrap
 * their work in a Callable for CoroutinesRoom.execute, which runs it on a Room executor and
 * resumes the caller's continuation with the result.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.app.gratis.db.entities.SpaceEntity;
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
 * Room implementation of SpaceDao.
 * Written by hand in the form Room 2.6.1's annotation processor gives, since the build runs none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpaceDao_Impl implements SpaceDao {
  private final RoomDatabase __db;

  // Reused for every insert. The column list in createQuery and the bind indexes must stay in the
  // same order: spaceName is 1 and spaceId is 2.
  private final EntityInsertionAdapter<SpaceEntity> __insertionAdapterOfSpaceEntity;
  // Each shared statement keeps one compiled DELETE for this DAO. A call takes it with acquire and
  // must give it back with release in a finally block, or the next call cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SpaceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpaceEntity = new EntityInsertionAdapter<SpaceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `space` (`spaceName`,`spaceId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SpaceEntity entity) {
        // A null name is stored as SQL NULL instead of being passed to bindString, which does not
        // take null.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        // spaceId has no null branch, so every inserted entity must carry one. Because of REPLACE,
        // an insert that clashes with an existing row on a uniqueness constraint removes that row
        // and stores the new one.
        statement.bindString(2, entity.getSpaceId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM space WHERE spaceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM space";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SpaceEntity space) {
    // This is Room's check against calling this blocking write from inside a suspending
    // transaction. In that case it throws and never opens a transaction.
    __db.assertNotSuspendingTransaction();
    // The write runs in its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back, so a failed insert leaves the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpaceEntity.insert(space);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getAll(final Continuation<? super List<SpaceEntity>> $completion) {
    final String _sql = "SELECT * FROM space";
    // Borrows a pooled query object that takes zero arguments. The finally block inside the
    // Callable gives it back after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the read opens no transaction. The Callable runs on Room's query
    // executor, and the list it returns resumes the suspended getAll call.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SpaceEntity>>() {
      @Override
      @NonNull
      public List<SpaceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before the loop. This makes the mapping
          // independent of the column order SELECT * returns, and a missing column throws before
          // any row is read.
          final int _cursorIndexOfSpaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceName");
          final int _cursorIndexOfSpaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceId");
          // The capacity comes from the row count. An empty table gives an empty list, never null.
          final List<SpaceEntity> _result = new ArrayList<SpaceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SpaceEntity _item;
            final String _tmpSpaceName;
            if (_cursor.isNull(_cursorIndexOfSpaceName)) {
              _tmpSpaceName = null;
            } else {
              _tmpSpaceName = _cursor.getString(_cursorIndexOfSpaceName);
            }
            final String _tmpSpaceId;
            if (_cursor.isNull(_cursorIndexOfSpaceId)) {
              _tmpSpaceId = null;
            } else {
              _tmpSpaceId = _cursor.getString(_cursorIndexOfSpaceId);
            }
            // The constructor takes the name first and the id second, the same order as the INSERT
            // column list.
            _item = new SpaceEntity(_tmpSpaceName, _tmpSpaceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first and the pooled query is released second, and both happen
          // even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    // The true argument runs the delete inside a transaction on Room's transaction executor. The
    // continuation resumes with Unit once the delete commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The id is the only argument and is bound as text. An id that matches no row deletes
        // nothing, and the call still completes normally.
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released even when the delete throws, so the shared compiled statement is not left
          // marked as in use for the next deleteById.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Removes every row of space in one statement. On an empty table it affects zero rows and
    // completes normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No column of SpaceEntity needs a converter supplied when the database is built, so the list
    // is empty.
    return Collections.emptyList();
  }
}
