/*
 * Runs the two customHeader operations declared by CustomHeaderDao against the RoomDatabase passed
 * to the constructor. The constructor builds one insertion adapter that holds the compiled INSERT
 * OR REPLACE statement. insert hands a header to that adapter inside a write transaction.
 * getHeader reads at most one row and maps its three columns back into a CustomHeaderEntity. Both
 * run on Room's coroutine executors through CoroutinesRoom.execute, so callers suspend instead of
 * blocking.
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
import com.app.gratis.db.entities.CustomHeaderEntity;
import java.lang.Class;
import java.lang.Exception;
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
 * Room implementation of CustomHeaderDao.
 * Written by hand in the form Room 2.6.1's annotation processor gives, since the build runs none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomHeaderDao_Impl implements CustomHeaderDao {
  // Every statement and transaction in this class runs on this database, and the adapter built
  // below shares it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CustomHeaderEntity> __insertionAdapterOfCustomHeaderEntity;

  public CustomHeaderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the statement once and rebinds it for each insert, so the order of
    // values in bind must match the column list in createQuery.
    this.__insertionAdapterOfCustomHeaderEntity = new EntityInsertionAdapter<CustomHeaderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE deletes any stored row whose key clashes and writes the new one, so inserting a
        // header with an existing key overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `customHeader` (`id`,`title`,`image`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CustomHeaderEntity entity) {
        statement.bindLong(1, entity.getId());
        // Title and image are nullable, so SQL NULL is bound for a missing value; the id is a
        // primitive and is always bound.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImage());
        }
      }
    };
  }

  @Override
  public Object insert(final CustomHeaderEntity header, final Continuation<? super Unit> $completion) {
    // The true argument runs the callable inside a transaction on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCustomHeaderEntity.insert(header);
          // Without this mark, endTransaction rolls the write back. If insert throws, this line is
          // skipped and the finally ends the transaction as a rollback.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHeader(final Continuation<? super CustomHeaderEntity> $completion) {
    final String _sql = "SELECT * FROM customHeader LIMIT 1";
    // The query takes no bind arguments; it comes from Room's pool and goes back to it in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CustomHeaderEntity>() {
      @Override
      @Nullable
      public CustomHeaderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final CustomHeaderEntity _result;
          // LIMIT 1 returns one row at most. On an empty table moveToFirst is false, and the
          // method resumes with null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _result = new CustomHeaderEntity(_tmpId, _tmpTitle, _tmpImage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
