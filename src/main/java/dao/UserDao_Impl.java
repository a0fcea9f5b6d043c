/*
 * Carries out UserDao over a RoomDatabase with three prepared pieces: an insertion adapter that
 * binds all seventeen UserEntity properties, a shared DELETE statement, and a SELECT built afresh
 * on each getProfile call. Every method hands a Callable to CoroutinesRoom.execute. insert and
 * deleteAll run inside a transaction, while getProfile reads at most one row and maps it back to a
 * UserEntity, or to null on an empty table.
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
import com.app.gratis.db.entities.UserEntity;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Double;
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
 * Room implementation of UserDao; getUser is the interface's own default method.
 * Written by hand in the form Room 2.6.1's annotation processor gives, since the build runs none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database every method runs on; the adapter and the DELETE statement are built over it too.
  private final RoomDatabase __db;

  // Built once in the constructor; writes one UserEntity as one INSERT OR REPLACE.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;
  // Handed out by acquire and taken back by release; deleteAll pairs the two around every use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike the TradeMark insert, the id is bound as given, so 0 is stored as 0; with OR
        // REPLACE, a stored row that clashes on a primary or unique key is deleted first and the
        // new profile is written in its place.
        return "INSERT OR REPLACE INTO `user` (`id`,`userId`,`phoneNumber`,`mail`,`firstName`,`lastName`,`receiveMail`,`dateOfBirth`,`gender`,`receiveSms`,`crmId`,`segments`,`haveCard`,`addressId`,`lifetimeSpend`,`firstSale`,`numberOfOrders`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserEntity entity) {
        // Positions 1 to 17 must match the column list above; each nullable property binds NULL
        // when it is null.
        statement.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPhoneNumber());
        }
        if (entity.getMail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMail());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastName());
        }
        // Stored as 1 or 0, and null stays NULL; receiveSms, haveCard and firstSale follow the
        // same rule below.
        final Integer _tmp_7 = entity.getReceiveMail() == null ? null : (entity.getReceiveMail() ? 1 : 0);
        if (_tmp_7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_7);
        }
        if (entity.getDateOfBirth() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDateOfBirth());
        }
        if (entity.getGender() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGender());
        }
        final Integer _tmp_10 = entity.getReceiveSms() == null ? null : (entity.getReceiveSms() ? 1 : 0);
        if (_tmp_10 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_10);
        }
        if (entity.getCrmId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCrmId());
        }
        if (entity.getSegments() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSegments());
        }
        final Integer _tmp_13 = entity.getHaveCard() == null ? null : (entity.getHaveCard() ? 1 : 0);
        if (_tmp_13 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_13);
        }
        if (entity.getAddressId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAddressId());
        }
        if (entity.getLifetimeSpend() == null) {
          statement.bindNull(15);
        } else {
          // lifetimeSpend is bound as a double, and getProfile reads it back with getDouble.
          statement.bindDouble(15, entity.getLifetimeSpend());
        }
        final Integer _tmp_16 = entity.getFirstSale() == null ? null : (entity.getFirstSale() ? 1 : 0);
        if (_tmp_16 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_16);
        }
        if (entity.getNumberOfOrders() == null) {
          statement.bindNull(17);
        } else {
          // numberOfOrders, an Integer, is widened to long for binding; getProfile reads it back
          // with getInt.
          statement.bindLong(17, entity.getNumberOfOrders());
        }
      }
    };
    // A fixed DELETE with no arguments, so it removes every row in the table, not only one
    // profile.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public Object getProfile(final Continuation<? super UserEntity> $completion) {
    final String _sql = "SELECT * FROM user LIMIT 1";
    // Zero bind arguments; the pooled query goes back in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read outside a transaction; the result is Nullable because an empty
    // table gives null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All seventeen positions are found by name up front; if the table lacks any of these
          // columns, the read throws before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfReceiveMail = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveMail");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfReceiveSms = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveSms");
          final int _cursorIndexOfCrmId = CursorUtil.getColumnIndexOrThrow(_cursor, "crmId");
          final int _cursorIndexOfSegments = CursorUtil.getColumnIndexOrThrow(_cursor, "segments");
          final int _cursorIndexOfHaveCard = CursorUtil.getColumnIndexOrThrow(_cursor, "haveCard");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
          final int _cursorIndexOfLifetimeSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "lifetimeSpend");
          final int _cursorIndexOfFirstSale = CursorUtil.getColumnIndexOrThrow(_cursor, "firstSale");
          final int _cursorIndexOfNumberOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfOrders");
          final UserEntity _result;
          // Only the first row is ever mapped, matching LIMIT 1; with no row the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpMail;
            if (_cursor.isNull(_cursorIndexOfMail)) {
              _tmpMail = null;
            } else {
              _tmpMail = _cursor.getString(_cursorIndexOfMail);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final Boolean _tmpReceiveMail;
            final Integer _tmpReceiveMail_1;
            if (_cursor.isNull(_cursorIndexOfReceiveMail)) {
              _tmpReceiveMail_1 = null;
            } else {
              _tmpReceiveMail_1 = _cursor.getInt(_cursorIndexOfReceiveMail);
            }
            // Nonzero means true: 1 gives true, 0 gives false, NULL gives null. receiveSms,
            // haveCard and firstSale are read the same way.
            _tmpReceiveMail = _tmpReceiveMail_1 == null ? null : _tmpReceiveMail_1 != 0;
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final Boolean _tmpReceiveSms;
            final Integer _tmpReceiveSms_1;
            if (_cursor.isNull(_cursorIndexOfReceiveSms)) {
              _tmpReceiveSms_1 = null;
            } else {
              _tmpReceiveSms_1 = _cursor.getInt(_cursorIndexOfReceiveSms);
            }
            _tmpReceiveSms = _tmpReceiveSms_1 == null ? null : _tmpReceiveSms_1 != 0;
            final String _tmpCrmId;
            if (_cursor.isNull(_cursorIndexOfCrmId)) {
              _tmpCrmId = null;
            } else {
              _tmpCrmId = _cursor.getString(_cursorIndexOfCrmId);
            }
            final String _tmpSegments;
            if (_cursor.isNull(_cursorIndexOfSegments)) {
              _tmpSegments = null;
            } else {
              _tmpSegments = _cursor.getString(_cursorIndexOfSegments);
            }
            final Boolean _tmpHaveCard;
            final Integer _tmpHaveCard_1;
            if (_cursor.isNull(_cursorIndexOfHaveCard)) {
              _tmpHaveCard_1 = null;
            } else {
              _tmpHaveCard_1 = _cursor.getInt(_cursorIndexOfHaveCard);
            }
            _tmpHaveCard = _tmpHaveCard_1 == null ? null : _tmpHaveCard_1 != 0;
            final String _tmpAddressId;
            if (_cursor.isNull(_cursorIndexOfAddressId)) {
              _tmpAddressId = null;
            } else {
              _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
            }
            final Double _tmpLifetimeSpend;
            if (_cursor.isNull(_cursorIndexOfLifetimeSpend)) {
              _tmpLifetimeSpend = null;
            } else {
              // Read as a double, the type it was bound with; NULL stays null rather than 0.0.
              _tmpLifetimeSpend = _cursor.getDouble(_cursorIndexOfLifetimeSpend);
            }
            final Boolean _tmpFirstSale;
            final Integer _tmpFirstSale_1;
            if (_cursor.isNull(_cursorIndexOfFirstSale)) {
              _tmpFirstSale_1 = null;
            } else {
              _tmpFirstSale_1 = _cursor.getInt(_cursorIndexOfFirstSale);
            }
            _tmpFirstSale = _tmpFirstSale_1 == null ? null : _tmpFirstSale_1 != 0;
            final Integer _tmpNumberOfOrders;
            if (_cursor.isNull(_cursorIndexOfNumberOfOrders)) {
              _tmpNumberOfOrders = null;
            } else {
              // Read as an int to fit the Integer property; NULL stays null rather than 0.
              _tmpNumberOfOrders = _cursor.getInt(_cursorIndexOfNumberOfOrders);
            }
            // The arguments must stay in this order, which follows the seventeen columns; swapping
            // two String values such as mail and firstName would still compile but fill the wrong
            // properties.
            _result = new UserEntity(_tmpId, _tmpUserId, _tmpPhoneNumber, _tmpMail, _tmpFirstName, _tmpLastName, _tmpReceiveMail, _tmpDateOfBirth, _tmpGender, _tmpReceiveSms, _tmpCrmId, _tmpSegments, _tmpHaveCard, _tmpAddressId, _tmpLifetimeSpend, _tmpFirstSale, _tmpNumberOfOrders);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to its pool on every exit, including a
          // column lookup that throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final UserEntity user, final Continuation<? super Unit> $completion) {
    // true runs the callable as a transaction through CoroutinesRoom.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The write and its commit share one transaction; if binding or the insert throws,
        // endTransaction rolls back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released after it ends, so the statement goes back
        // even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is dropped; an empty table deletes 0 rows and still
            // commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Must follow the acquire above exactly once, or the shared statement stays held.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters: every column maps directly to a String, Double, Integer, Boolean or
    // long.
    return Collections.emptyList();
  }
}
