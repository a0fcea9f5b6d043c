/*
 * Runs StoreListDao's SQL against storeList and turns rows into StoreListEntity objects. The
 * constructor builds one insertion adapter and two shared UPDATE statements, which later calls
 * acquire and release. The working-hours list goes through a private Converters instance in both
 * directions. Suspend methods pass a Callable to CoroutinesRoom.execute. LiveData methods register
 * a Callable with the invalidation tracker, which reruns it whenever storeList changes.
 * searchStores queries directly on the calling thread. Every read maps the same 24 columns by name
 * and turns stored 0/1 integers back into nullable Booleans.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.app.gratis.db.Converters;
import com.app.gratis.db.entities.StoreListEntity;
import com.app.gratis.service.retterResponse.WorkingHoursItem;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Double;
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
 * Room implementation of StoreListDao; workingHours goes through Converters.
 * Written by hand in the form Room 2.6.1's annotation processor gives, since the build runs none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreListDao_Impl implements StoreListDao {
  // Every statement, cursor and transaction in this class goes through this database. All methods
  // share it, and the final field is never reassigned.
  private final RoomDatabase __db;

  // Compiled once per DAO and reused by every insert. Its bind indexes 1 to 24 follow the column
  // list in createQuery, so adding, removing or moving a column means changing the query text, the
  // bind method and the three row mappers together.
  private final EntityInsertionAdapter<StoreListEntity> __insertionAdapterOfStoreListEntity;
  // These two compiled UPDATEs are reused. Each call acquires one, binds it, runs it and releases
  // it in a finally block, so calls made one after another share a single compiled statement
  // instead of preparing a new one each time.
  private final SharedSQLiteStatement __preparedStmtOfPrepare;
  private final SharedSQLiteStatement __preparedStmtOfSelectStore;

  // Created here rather than supplied through the database builder, which is why
  // getRequiredConverters can stay empty. It turns workingHours into a string for binding, and
  // turns the stored string back into a list on every read.
  private final Converters __converters = new Converters();

  // All statements are set up in the constructor, but none runs until a DAO method is called, so
  // building the DAO does no database work.
  public StoreListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreListEntity = new EntityInsertionAdapter<StoreListEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 24 placeholders, one per column. REPLACE deletes any row that clashes on a
        // uniqueness constraint and inserts the new one, so a field that is null in the new entity
        // is stored as NULL and does not keep the old row's value.
        return "INSERT OR REPLACE INTO `storeList` (`id`,`xStoreName`,`xStreetAddress`,`active`,`xCity`,`xTelephone`,`workingHours`,`xDistrict`,`xTown`,`xLatitude`,`xLongitude`,`distance`,`updateTime`,`isSelected`,`status`,`addressText`,`returnAccepted`,`xStoreNameLower`,`xStreetAddressLower`,`xCityLower`,`xDistrictLower`,`xTownLower`,`addressTextLower`,`geocode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final StoreListEntity entity) {
        // id is bound with no null branch, so the entity must have an id. Every later column
        // checks for null first and stores SQL NULL when the value is missing.
        statement.bindString(1, entity.getId());
        if (entity.getXStoreName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getXStoreName());
        }
        if (entity.getXStreetAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getXStreetAddress());
        }
        // A Boolean is stored as an integer. For example, true binds 1, false binds 0, and null
        // binds NULL, so all three states survive the round trip through the database.
        final Integer _tmp_4 = entity.getActive() == null ? null : (entity.getActive() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_4);
        }
        if (entity.getXCity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getXCity());
        }
        if (entity.getXTelephone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getXTelephone());
        }
        // The converter turns the working-hours list into one string before binding. When the
        // converter returns null, the column is stored as NULL instead of calling bindString with
        // null.
        final String _tmp_7 = __converters.fromWorkingHours(entity.getWorkingHours());
        if (_tmp_7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_7);
        }
        if (entity.getXDistrict() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getXDistrict());
        }
        if (entity.getXTown() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getXTown());
        }
        // Latitude and longitude are bound as strings, unlike distance, which is bound as a
        // double. The row mappers read them back with getString, so they return as the same text
        // that was written.
        if (entity.getXLatitude() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getXLatitude());
        }
        if (entity.getXLongitude() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getXLongitude());
        }
        if (entity.getDistance() == null) {
          statement.bindNull(12);
        } else {
          // distance is unboxed from its Double and written as a REAL. updateTime, just below, is
          // written as a 64-bit integer, and the mappers read it back with getLong.
          statement.bindDouble(12, entity.getDistance());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getUpdateTime());
        }
        // isSelected uses the same 1/0/NULL rule as active. The insert touches only its own row,
        // so keeping at most one store selected is done by selectStore and prepare, not here.
        final Integer _tmp_14 = entity.isSelected() == null ? null : (entity.isSelected() ? 1 : 0);
        if (_tmp_14 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_14);
        }
        // status, and returnAccepted just below, are encoded the same way as active: true is 1,
        // false is 0 and null is NULL.
        final Integer _tmp_15 = entity.getStatus() == null ? null : (entity.getStatus() ? 1 : 0);
        if (_tmp_15 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_15);
        }
        if (entity.getAddressText() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAddressText());
        }
        final Integer _tmp_17 = entity.getReturnAccepted() == null ? null : (entity.getReturnAccepted() ? 1 : 0);
        if (_tmp_17 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_17);
        }
        // The six columns ending in Lower are written exactly as the entity holds them. Nothing in
        // this class lowercases text, so these columns hold whatever the entity was built with.
        if (entity.getXStoreNameLower() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getXStoreNameLower());
        }
        if (entity.getXStreetAddressLower() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getXStreetAddressLower());
        }
        if (entity.getXCityLower() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getXCityLower());
        }
        if (entity.getXDistrictLower() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getXDistrictLower());
        }
        if (entity.getXTownLower() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getXTownLower());
        }
        if (entity.getAddressTextLower() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getAddressTextLower());
        }
        // geocode fills the last of the 24 positions. It must stay last, matching the final
        // placeholder in createQuery.
        if (entity.getGeocode() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getGeocode());
        }
      }
    };
    // Writes 0 to isSelected on every row, including rows where the flag was NULL, so afterwards
    // no row reads back as selected.
    this.__preparedStmtOfPrepare = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE storeList SET isSelected = 0";
        return _query;
      }
    };
    // One UPDATE both selects and deselects. The expression (id = ?) evaluates to 1 for a row
    // whose id equals the argument and 0 for every other row, and that result is written straight
    // into isSelected.
    this.__preparedStmtOfSelectStore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE storeList SET isSelected = (id = ?)";
        return _query;
      }
    };
  }

  // The true argument runs the write through Room's transaction executor. The call suspends until
  // the insert commits or throws.
  @Override
  public Object insert(final StoreListEntity store, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back, so a failed insert leaves storeList unchanged and the exception reaches the
        // suspended caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStoreListEntity.insert(store);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadStores(final Continuation<? super List<StoreListEntity>> $completion) {
    // Reads the whole table. There is no ORDER BY, so the list comes back in whatever order SQLite
    // returns the rows, which need not be insertion order.
    final String _sql = "SELECT * FROM storeList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is passed to CoroutinesRoom.execute together with the Callable. The
    // false argument means this read opens no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StoreListEntity>>() {
      @Override
      @NonNull
      public List<StoreListEntity> call() throws Exception {
        // Runs the pooled statement and returns a cursor over every row. The try/finally right
        // after it guarantees the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 24 indexes are resolved by name before the loop, so each row needs only index
          // lookups. If the table lacks one of these columns, the read throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfXStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "xStoreName");
          final int _cursorIndexOfXStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "xStreetAddress");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfXCity = CursorUtil.getColumnIndexOrThrow(_cursor, "xCity");
          final int _cursorIndexOfXTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "xTelephone");
          final int _cursorIndexOfWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingHours");
          final int _cursorIndexOfXDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "xDistrict");
          final int _cursorIndexOfXTown = CursorUtil.getColumnIndexOrThrow(_cursor, "xTown");
          final int _cursorIndexOfXLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "xLatitude");
          final int _cursorIndexOfXLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "xLongitude");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAddressText = CursorUtil.getColumnIndexOrThrow(_cursor, "addressText");
          final int _cursorIndexOfReturnAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "returnAccepted");
          final int _cursorIndexOfXStoreNameLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xStoreNameLower");
          final int _cursorIndexOfXStreetAddressLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xStreetAddressLower");
          final int _cursorIndexOfXCityLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xCityLower");
          final int _cursorIndexOfXDistrictLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xDistrictLower");
          final int _cursorIndexOfXTownLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xTownLower");
          final int _cursorIndexOfAddressTextLower = CursorUtil.getColumnIndexOrThrow(_cursor, "addressTextLower");
          final int _cursorIndexOfGeocode = CursorUtil.getColumnIndexOrThrow(_cursor, "geocode");
          // The capacity comes from getCount. An empty table gives an empty list rather than null.
          final List<StoreListEntity> _result = new ArrayList<StoreListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StoreListEntity _item;
            final String _tmpId;
            // Each cell is checked with isNull first because the typed getters cannot return null.
            // getInt, for example, may give 0 for a NULL cell, and the entity would then lose the
            // difference between missing and zero.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpXStoreName;
            if (_cursor.isNull(_cursorIndexOfXStoreName)) {
              _tmpXStoreName = null;
            } else {
              _tmpXStoreName = _cursor.getString(_cursorIndexOfXStoreName);
            }
            final String _tmpXStreetAddress;
            if (_cursor.isNull(_cursorIndexOfXStreetAddress)) {
              _tmpXStreetAddress = null;
            } else {
              _tmpXStreetAddress = _cursor.getString(_cursorIndexOfXStreetAddress);
            }
            final Boolean _tmpActive;
            final Integer _tmpActive_1;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive_1 = null;
            } else {
              _tmpActive_1 = _cursor.getInt(_cursorIndexOfActive);
            }
            // Any non-zero integer reads back as true, so a stored 2 becomes true. A stored 0 is
            // false, and NULL stays null.
            _tmpActive = _tmpActive_1 == null ? null : _tmpActive_1 != 0;
            final String _tmpXCity;
            if (_cursor.isNull(_cursorIndexOfXCity)) {
              _tmpXCity = null;
            } else {
              _tmpXCity = _cursor.getString(_cursorIndexOfXCity);
            }
            final String _tmpXTelephone;
            if (_cursor.isNull(_cursorIndexOfXTelephone)) {
              _tmpXTelephone = null;
            } else {
              _tmpXTelephone = _cursor.getString(_cursorIndexOfXTelephone);
            }
            final List<WorkingHoursItem> _tmpWorkingHours;
            final String _tmpWorkingHours_1;
            if (_cursor.isNull(_cursorIndexOfWorkingHours)) {
              _tmpWorkingHours_1 = null;
            } else {
              _tmpWorkingHours_1 = _cursor.getString(_cursorIndexOfWorkingHours);
            }
            // The converter receives null when the cell is NULL, so what a store without working
            // hours gets back is decided by Converters.toWorkingHours.
            _tmpWorkingHours = __converters.toWorkingHours(_tmpWorkingHours_1);
            final String _tmpXDistrict;
            if (_cursor.isNull(_cursorIndexOfXDistrict)) {
              _tmpXDistrict = null;
            } else {
              _tmpXDistrict = _cursor.getString(_cursorIndexOfXDistrict);
            }
            final String _tmpXTown;
            if (_cursor.isNull(_cursorIndexOfXTown)) {
              _tmpXTown = null;
            } else {
              _tmpXTown = _cursor.getString(_cursorIndexOfXTown);
            }
            final String _tmpXLatitude;
            if (_cursor.isNull(_cursorIndexOfXLatitude)) {
              _tmpXLatitude = null;
            } else {
              _tmpXLatitude = _cursor.getString(_cursorIndexOfXLatitude);
            }
            final String _tmpXLongitude;
            if (_cursor.isNull(_cursorIndexOfXLongitude)) {
              _tmpXLongitude = null;
            } else {
              _tmpXLongitude = _cursor.getString(_cursorIndexOfXLongitude);
            }
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              // distance is read as a double here and updateTime below as a long, matching the
              // bindDouble and bindLong calls in insert.
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Boolean _tmpIsSelected;
            final Integer _tmpIsSelected_1;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected_1 = null;
            } else {
              _tmpIsSelected_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            // isSelected uses the same rule, so after selectStore the rows whose id matched read
            // true and every other row reads false.
            _tmpIsSelected = _tmpIsSelected_1 == null ? null : _tmpIsSelected_1 != 0;
            final Boolean _tmpStatus;
            final Integer _tmpStatus_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus_1 = null;
            } else {
              _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmpStatus_1 == null ? null : _tmpStatus_1 != 0;
            final String _tmpAddressText;
            if (_cursor.isNull(_cursorIndexOfAddressText)) {
              _tmpAddressText = null;
            } else {
              _tmpAddressText = _cursor.getString(_cursorIndexOfAddressText);
            }
            final Boolean _tmpReturnAccepted;
            final Integer _tmpReturnAccepted_1;
            if (_cursor.isNull(_cursorIndexOfReturnAccepted)) {
              _tmpReturnAccepted_1 = null;
            } else {
              _tmpReturnAccepted_1 = _cursor.getInt(_cursorIndexOfReturnAccepted);
            }
            _tmpReturnAccepted = _tmpReturnAccepted_1 == null ? null : _tmpReturnAccepted_1 != 0;
            // The lowercase columns come back exactly as stored. Nothing is lowercased on the way
            // out either.
            final String _tmpXStoreNameLower;
            if (_cursor.isNull(_cursorIndexOfXStoreNameLower)) {
              _tmpXStoreNameLower = null;
            } else {
              _tmpXStoreNameLower = _cursor.getString(_cursorIndexOfXStoreNameLower);
            }
            final String _tmpXStreetAddressLower;
            if (_cursor.isNull(_cursorIndexOfXStreetAddressLower)) {
              _tmpXStreetAddressLower = null;
            } else {
              _tmpXStreetAddressLower = _cursor.getString(_cursorIndexOfXStreetAddressLower);
            }
            final String _tmpXCityLower;
            if (_cursor.isNull(_cursorIndexOfXCityLower)) {
              _tmpXCityLower = null;
            } else {
              _tmpXCityLower = _cursor.getString(_cursorIndexOfXCityLower);
            }
            final String _tmpXDistrictLower;
            if (_cursor.isNull(_cursorIndexOfXDistrictLower)) {
              _tmpXDistrictLower = null;
            } else {
              _tmpXDistrictLower = _cursor.getString(_cursorIndexOfXDistrictLower);
            }
            final String _tmpXTownLower;
            if (_cursor.isNull(_cursorIndexOfXTownLower)) {
              _tmpXTownLower = null;
            } else {
              _tmpXTownLower = _cursor.getString(_cursorIndexOfXTownLower);
            }
            final String _tmpAddressTextLower;
            if (_cursor.isNull(_cursorIndexOfAddressTextLower)) {
              _tmpAddressTextLower = null;
            } else {
              _tmpAddressTextLower = _cursor.getString(_cursorIndexOfAddressTextLower);
            }
            final String _tmpGeocode;
            if (_cursor.isNull(_cursorIndexOfGeocode)) {
              _tmpGeocode = null;
            } else {
              _tmpGeocode = _cursor.getString(_cursorIndexOfGeocode);
            }
            // The arguments follow the INSERT column order. Several neighbours share a type, such
            // as xDistrict and xTown, so swapping two of them would still compile but would put
            // data into the wrong field.
            _item = new StoreListEntity(_tmpId, _tmpXStoreName, _tmpXStreetAddress, _tmpActive, _tmpXCity, _tmpXTelephone, _tmpWorkingHours, _tmpXDistrict, _tmpXTown, _tmpXLatitude, _tmpXLongitude, _tmpDistance, _tmpUpdateTime, _tmpIsSelected, _tmpStatus, _tmpAddressText, _tmpReturnAccepted, _tmpXStoreNameLower, _tmpXStreetAddressLower, _tmpXCityLower, _tmpXDistrictLower, _tmpXTownLower, _tmpAddressTextLower, _tmpGeocode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both happen even when a
          // column lookup or the converter throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sets isSelected to 0 on every row in a transaction, so no store is selected afterwards. On an
  // empty table it changes nothing and still completes normally.
  @Override
  public Object prepare(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared compiled UPDATE. The outer finally releases it even when the
        // transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfPrepare.acquire();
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
          __preparedStmtOfPrepare.release(_stmt);
        }
      }
    }, $completion);
  }

  // Example: rows A, B and C, with B selected. selectStore("C") leaves A at 0, B at 0 and C at 1
  // in one statement. An id that matches no row sets every row to 0, the same result as prepare.
  @Override
  public Object selectStore(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSelectStore.acquire();
        int _argIndex = 1;
        // The id is the statement's only argument and is bound as text, so it is compared to the
        // id column as a string.
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The UPDATE writes every row of the table, not only the two rows whose flag changes,
            // so its cost grows with the number of stores.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSelectStore.release(_stmt);
        }
      }
    }, $completion);
  }

  // town and city are bound once, here. Every refresh reruns this same statement, so the returned
  // LiveData always filters by these two values, and a different pair needs a new call.
  @Override
  public LiveData<List<StoreListEntity>> storesFor(final String town, final String city) {
    final String _sql = "SELECT * FROM storeList WHERE xTown = ? AND xCity = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null town binds NULL. Because xTown = NULL is never true, that LiveData emits an empty
    // list on every refresh. A null city works the same way.
    if (town == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, town);
    }
    _argIndex = 2;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    // The tracker reruns the Callable whenever storeList is written while the LiveData is active.
    // The false argument means each run opens no transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"storeList"}, false, new Callable<List<StoreListEntity>>() {
      @Override
      @Nullable
      public List<StoreListEntity> call() throws Exception {
        // Runs on every refresh, not once, and each run opens and closes its own cursor over the
        // same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfXStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "xStoreName");
          final int _cursorIndexOfXStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "xStreetAddress");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfXCity = CursorUtil.getColumnIndexOrThrow(_cursor, "xCity");
          final int _cursorIndexOfXTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "xTelephone");
          final int _cursorIndexOfWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingHours");
          final int _cursorIndexOfXDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "xDistrict");
          final int _cursorIndexOfXTown = CursorUtil.getColumnIndexOrThrow(_cursor, "xTown");
          final int _cursorIndexOfXLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "xLatitude");
          final int _cursorIndexOfXLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "xLongitude");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAddressText = CursorUtil.getColumnIndexOrThrow(_cursor, "addressText");
          final int _cursorIndexOfReturnAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "returnAccepted");
          final int _cursorIndexOfXStoreNameLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xStoreNameLower");
          final int _cursorIndexOfXStreetAddressLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xStreetAddressLower");
          final int _cursorIndexOfXCityLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xCityLower");
          final int _cursorIndexOfXDistrictLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xDistrictLower");
          final int _cursorIndexOfXTownLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xTownLower");
          final int _cursorIndexOfAddressTextLower = CursorUtil.getColumnIndexOrThrow(_cursor, "addressTextLower");
          final int _cursorIndexOfGeocode = CursorUtil.getColumnIndexOrThrow(_cursor, "geocode");
          // When no store matches, observers receive an empty list like any other emission, not
          // null.
          final List<StoreListEntity> _result = new ArrayList<StoreListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StoreListEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpXStoreName;
            if (_cursor.isNull(_cursorIndexOfXStoreName)) {
              _tmpXStoreName = null;
            } else {
              _tmpXStoreName = _cursor.getString(_cursorIndexOfXStoreName);
            }
            final String _tmpXStreetAddress;
            if (_cursor.isNull(_cursorIndexOfXStreetAddress)) {
              _tmpXStreetAddress = null;
            } else {
              _tmpXStreetAddress = _cursor.getString(_cursorIndexOfXStreetAddress);
            }
            final Boolean _tmpActive;
            final Integer _tmpActive_1;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive_1 = null;
            } else {
              _tmpActive_1 = _cursor.getInt(_cursorIndexOfActive);
            }
            // Decoding works as in loadStores: 0 is false, any other integer is true, and NULL is
            // null.
            _tmpActive = _tmpActive_1 == null ? null : _tmpActive_1 != 0;
            final String _tmpXCity;
            if (_cursor.isNull(_cursorIndexOfXCity)) {
              _tmpXCity = null;
            } else {
              _tmpXCity = _cursor.getString(_cursorIndexOfXCity);
            }
            final String _tmpXTelephone;
            if (_cursor.isNull(_cursorIndexOfXTelephone)) {
              _tmpXTelephone = null;
            } else {
              _tmpXTelephone = _cursor.getString(_cursorIndexOfXTelephone);
            }
            final List<WorkingHoursItem> _tmpWorkingHours;
            final String _tmpWorkingHours_1;
            if (_cursor.isNull(_cursorIndexOfWorkingHours)) {
              _tmpWorkingHours_1 = null;
            } else {
              _tmpWorkingHours_1 = _cursor.getString(_cursorIndexOfWorkingHours);
            }
            // The converter runs for every row on every refresh, so a large table with long
            // working-hours strings costs a conversion per row each time storeList changes.
            _tmpWorkingHours = __converters.toWorkingHours(_tmpWorkingHours_1);
            final String _tmpXDistrict;
            if (_cursor.isNull(_cursorIndexOfXDistrict)) {
              _tmpXDistrict = null;
            } else {
              _tmpXDistrict = _cursor.getString(_cursorIndexOfXDistrict);
            }
            final String _tmpXTown;
            if (_cursor.isNull(_cursorIndexOfXTown)) {
              _tmpXTown = null;
            } else {
              _tmpXTown = _cursor.getString(_cursorIndexOfXTown);
            }
            final String _tmpXLatitude;
            if (_cursor.isNull(_cursorIndexOfXLatitude)) {
              _tmpXLatitude = null;
            } else {
              _tmpXLatitude = _cursor.getString(_cursorIndexOfXLatitude);
            }
            final String _tmpXLongitude;
            if (_cursor.isNull(_cursorIndexOfXLongitude)) {
              _tmpXLongitude = null;
            } else {
              _tmpXLongitude = _cursor.getString(_cursorIndexOfXLongitude);
            }
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Boolean _tmpIsSelected;
            final Integer _tmpIsSelected_1;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected_1 = null;
            } else {
              _tmpIsSelected_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            _tmpIsSelected = _tmpIsSelected_1 == null ? null : _tmpIsSelected_1 != 0;
            final Boolean _tmpStatus;
            final Integer _tmpStatus_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus_1 = null;
            } else {
              _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmpStatus_1 == null ? null : _tmpStatus_1 != 0;
            final String _tmpAddressText;
            if (_cursor.isNull(_cursorIndexOfAddressText)) {
              _tmpAddressText = null;
            } else {
              _tmpAddressText = _cursor.getString(_cursorIndexOfAddressText);
            }
            final Boolean _tmpReturnAccepted;
            final Integer _tmpReturnAccepted_1;
            if (_cursor.isNull(_cursorIndexOfReturnAccepted)) {
              _tmpReturnAccepted_1 = null;
            } else {
              _tmpReturnAccepted_1 = _cursor.getInt(_cursorIndexOfReturnAccepted);
            }
            _tmpReturnAccepted = _tmpReturnAccepted_1 == null ? null : _tmpReturnAccepted_1 != 0;
            final String _tmpXStoreNameLower;
            if (_cursor.isNull(_cursorIndexOfXStoreNameLower)) {
              _tmpXStoreNameLower = null;
            } else {
              _tmpXStoreNameLower = _cursor.getString(_cursorIndexOfXStoreNameLower);
            }
            final String _tmpXStreetAddressLower;
            if (_cursor.isNull(_cursorIndexOfXStreetAddressLower)) {
              _tmpXStreetAddressLower = null;
            } else {
              _tmpXStreetAddressLower = _cursor.getString(_cursorIndexOfXStreetAddressLower);
            }
            final String _tmpXCityLower;
            if (_cursor.isNull(_cursorIndexOfXCityLower)) {
              _tmpXCityLower = null;
            } else {
              _tmpXCityLower = _cursor.getString(_cursorIndexOfXCityLower);
            }
            final String _tmpXDistrictLower;
            if (_cursor.isNull(_cursorIndexOfXDistrictLower)) {
              _tmpXDistrictLower = null;
            } else {
              _tmpXDistrictLower = _cursor.getString(_cursorIndexOfXDistrictLower);
            }
            final String _tmpXTownLower;
            if (_cursor.isNull(_cursorIndexOfXTownLower)) {
              _tmpXTownLower = null;
            } else {
              _tmpXTownLower = _cursor.getString(_cursorIndexOfXTownLower);
            }
            final String _tmpAddressTextLower;
            if (_cursor.isNull(_cursorIndexOfAddressTextLower)) {
              _tmpAddressTextLower = null;
            } else {
              _tmpAddressTextLower = _cursor.getString(_cursorIndexOfAddressTextLower);
            }
            final String _tmpGeocode;
            if (_cursor.isNull(_cursorIndexOfGeocode)) {
              _tmpGeocode = null;
            } else {
              _tmpGeocode = _cursor.getString(_cursorIndexOfGeocode);
            }
            // Each refresh builds new StoreListEntity objects, so an observer that compares lists
            // by reference sees every refresh as a change, even when the data is the same.
            _item = new StoreListEntity(_tmpId, _tmpXStoreName, _tmpXStreetAddress, _tmpActive, _tmpXCity, _tmpXTelephone, _tmpWorkingHours, _tmpXDistrict, _tmpXTown, _tmpXLatitude, _tmpXLongitude, _tmpDistance, _tmpUpdateTime, _tmpIsSelected, _tmpStatus, _tmpAddressText, _tmpReturnAccepted, _tmpXStoreNameLower, _tmpXStreetAddressLower, _tmpXCityLower, _tmpXDistrictLower, _tmpXTownLower, _tmpAddressTextLower, _tmpGeocode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must outlive this run because the next
          // refresh binds nothing new and reuses it.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this Callable is finalized, because
      // until then the LiveData may rerun the query at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same filter as storesFor, but a one-off read. The statement is released in the finally after a
  // single run instead of in finalize.
  @Override
  public Object getStoresByLocation(final String town, final String city, final Continuation<? super List<StoreListEntity>> $completion) {
    final String _sql = "SELECT * FROM storeList WHERE xTown = ? AND xCity = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null binds NULL, which matches no row. A null town or a null city therefore returns an empty
    // list.
    if (town == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, town);
    }
    _argIndex = 2;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable runs once on Room's query executor, and the suspended caller resumes with its
    // list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StoreListEntity>>() {
      @Override
      @NonNull
      public List<StoreListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfXStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "xStoreName");
          final int _cursorIndexOfXStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "xStreetAddress");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfXCity = CursorUtil.getColumnIndexOrThrow(_cursor, "xCity");
          final int _cursorIndexOfXTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "xTelephone");
          final int _cursorIndexOfWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingHours");
          final int _cursorIndexOfXDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "xDistrict");
          final int _cursorIndexOfXTown = CursorUtil.getColumnIndexOrThrow(_cursor, "xTown");
          final int _cursorIndexOfXLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "xLatitude");
          final int _cursorIndexOfXLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "xLongitude");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAddressText = CursorUtil.getColumnIndexOrThrow(_cursor, "addressText");
          final int _cursorIndexOfReturnAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "returnAccepted");
          final int _cursorIndexOfXStoreNameLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xStoreNameLower");
          final int _cursorIndexOfXStreetAddressLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xStreetAddressLower");
          final int _cursorIndexOfXCityLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xCityLower");
          final int _cursorIndexOfXDistrictLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xDistrictLower");
          final int _cursorIndexOfXTownLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xTownLower");
          final int _cursorIndexOfAddressTextLower = CursorUtil.getColumnIndexOrThrow(_cursor, "addressTextLower");
          final int _cursorIndexOfGeocode = CursorUtil.getColumnIndexOrThrow(_cursor, "geocode");
          // Both columns must match. For example, a store with town X in city Z is left out of a
          // request for town X in city Y, and a town with no stores gives an empty list.
          final List<StoreListEntity> _result = new ArrayList<StoreListEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StoreListEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpXStoreName;
            if (_cursor.isNull(_cursorIndexOfXStoreName)) {
              _tmpXStoreName = null;
            } else {
              _tmpXStoreName = _cursor.getString(_cursorIndexOfXStoreName);
            }
            final String _tmpXStreetAddress;
            if (_cursor.isNull(_cursorIndexOfXStreetAddress)) {
              _tmpXStreetAddress = null;
            } else {
              _tmpXStreetAddress = _cursor.getString(_cursorIndexOfXStreetAddress);
            }
            final Boolean _tmpActive;
            final Integer _tmpActive_1;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmpActive_1 = null;
            } else {
              _tmpActive_1 = _cursor.getInt(_cursorIndexOfActive);
            }
            // Decoding again maps 0 to false, any other integer to true and NULL to null.
            _tmpActive = _tmpActive_1 == null ? null : _tmpActive_1 != 0;
            final String _tmpXCity;
            if (_cursor.isNull(_cursorIndexOfXCity)) {
              _tmpXCity = null;
            } else {
              _tmpXCity = _cursor.getString(_cursorIndexOfXCity);
            }
            final String _tmpXTelephone;
            if (_cursor.isNull(_cursorIndexOfXTelephone)) {
              _tmpXTelephone = null;
            } else {
              _tmpXTelephone = _cursor.getString(_cursorIndexOfXTelephone);
            }
            final List<WorkingHoursItem> _tmpWorkingHours;
            final String _tmpWorkingHours_1;
            if (_cursor.isNull(_cursorIndexOfWorkingHours)) {
              _tmpWorkingHours_1 = null;
            } else {
              _tmpWorkingHours_1 = _cursor.getString(_cursorIndexOfWorkingHours);
            }
            // The working-hours string is converted once per matching row, only for the stores in
            // this town and city.
            _tmpWorkingHours = __converters.toWorkingHours(_tmpWorkingHours_1);
            final String _tmpXDistrict;
            if (_cursor.isNull(_cursorIndexOfXDistrict)) {
              _tmpXDistrict = null;
            } else {
              _tmpXDistrict = _cursor.getString(_cursorIndexOfXDistrict);
            }
            final String _tmpXTown;
            if (_cursor.isNull(_cursorIndexOfXTown)) {
              _tmpXTown = null;
            } else {
              _tmpXTown = _cursor.getString(_cursorIndexOfXTown);
            }
            final String _tmpXLatitude;
            if (_cursor.isNull(_cursorIndexOfXLatitude)) {
              _tmpXLatitude = null;
            } else {
              _tmpXLatitude = _cursor.getString(_cursorIndexOfXLatitude);
            }
            final String _tmpXLongitude;
            if (_cursor.isNull(_cursorIndexOfXLongitude)) {
              _tmpXLongitude = null;
            } else {
              _tmpXLongitude = _cursor.getString(_cursorIndexOfXLongitude);
            }
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Boolean _tmpIsSelected;
            final Integer _tmpIsSelected_1;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected_1 = null;
            } else {
              _tmpIsSelected_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            // isSelected is read per row, so the selected pickup store appears flagged in the
            // result only when it lies in the requested town and city.
            _tmpIsSelected = _tmpIsSelected_1 == null ? null : _tmpIsSelected_1 != 0;
            final Boolean _tmpStatus;
            final Integer _tmpStatus_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus_1 = null;
            } else {
              _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmpStatus_1 == null ? null : _tmpStatus_1 != 0;
            final String _tmpAddressText;
            if (_cursor.isNull(_cursorIndexOfAddressText)) {
              _tmpAddressText = null;
            } else {
              _tmpAddressText = _cursor.getString(_cursorIndexOfAddressText);
            }
            final Boolean _tmpReturnAccepted;
            final Integer _tmpReturnAccepted_1;
            if (_cursor.isNull(_cursorIndexOfReturnAccepted)) {
              _tmpReturnAccepted_1 = null;
            } else {
              _tmpReturnAccepted_1 = _cursor.getInt(_cursorIndexOfReturnAccepted);
            }
            _tmpReturnAccepted = _tmpReturnAccepted_1 == null ? null : _tmpReturnAccepted_1 != 0;
            final String _tmpXStoreNameLower;
            if (_cursor.isNull(_cursorIndexOfXStoreNameLower)) {
              _tmpXStoreNameLower = null;
            } else {
              _tmpXStoreNameLower = _cursor.getString(_cursorIndexOfXStoreNameLower);
            }
            final String _tmpXStreetAddressLower;
            if (_cursor.isNull(_cursorIndexOfXStreetAddressLower)) {
              _tmpXStreetAddressLower = null;
            } else {
              _tmpXStreetAddressLower = _cursor.getString(_cursorIndexOfXStreetAddressLower);
            }
            final String _tmpXCityLower;
            if (_cursor.isNull(_cursorIndexOfXCityLower)) {
              _tmpXCityLower = null;
            } else {
              _tmpXCityLower = _cursor.getString(_cursorIndexOfXCityLower);
            }
            final String _tmpXDistrictLower;
            if (_cursor.isNull(_cursorIndexOfXDistrictLower)) {
              _tmpXDistrictLower = null;
            } else {
              _tmpXDistrictLower = _cursor.getString(_cursorIndexOfXDistrictLower);
            }
            final String _tmpXTownLower;
            if (_cursor.isNull(_cursorIndexOfXTownLower)) {
              _tmpXTownLower = null;
            } else {
              _tmpXTownLower = _cursor.getString(_cursorIndexOfXTownLower);
            }
            final String _tmpAddressTextLower;
            if (_cursor.isNull(_cursorIndexOfAddressTextLower)) {
              _tmpAddressTextLower = null;
            } else {
              _tmpAddressTextLower = _cursor.getString(_cursorIndexOfAddressTextLower);
            }
            final String _tmpGeocode;
            if (_cursor.isNull(_cursorIndexOfGeocode)) {
              _tmpGeocode = null;
            } else {
              _tmpGeocode = _cursor.getString(_cursorIndexOfGeocode);
            }
            // The same 24-argument constructor as in the other mappers. Its order must follow
            // theirs and the INSERT column list.
            _item = new StoreListEntity(_tmpId, _tmpXStoreName, _tmpXStreetAddress, _tmpActive, _tmpXCity, _tmpXTelephone, _tmpWorkingHours, _tmpXDistrict, _tmpXTown, _tmpXLatitude, _tmpXLongitude, _tmpDistance, _tmpUpdateTime, _tmpIsSelected, _tmpStatus, _tmpAddressText, _tmpReturnAccepted, _tmpXStoreNameLower, _tmpXStreetAddressLower, _tmpXCityLower, _tmpXDistrictLower, _tmpXTownLower, _tmpAddressTextLower, _tmpGeocode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because this read never runs again, unlike the LiveData queries that
          // release in finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Every step runs on the calling thread with no Callable and no executor. The returned list is
  // complete before the method returns.
  @Override
  public List<StoreListEntity> searchStores(final String query) {
    // Each of the five columns has its own placeholder, so the same query text is bound five times
    // below. For example, query "ist" becomes the pattern '%ist%' for each column, so a store
    // matches when the text appears in its city even if its name lacks it. SQLite's LIKE ignores
    // ASCII case by default, and a % or _ inside query acts as a wildcard.
    final String _sql = "SELECT * FROM storeList WHERE xStoreName LIKE '%' || ? || '%' OR xCity LIKE '%' || ? || '%' OR xTown LIKE '%' || ? || '%' OR xDistrict LIKE '%' || ? || '%' OR addressText LIKE '%' || ? || '%'";
    // Five arguments, one per ? placeholder. The count and the binding blocks must change together
    // if a column is added to the search.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null query makes every pattern NULL, and LIKE NULL is never true, so the result is empty.
    // An empty string gives the pattern '%%', which matches every row where any of the five
    // columns is non-null.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Room's check against running this blocking read from inside a suspending transaction. In
    // that case it throws before the query runs.
    __db.assertNotSuspendingTransaction();
    // The query runs directly on the caller's thread, with no cancellation signal attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfXStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "xStoreName");
      final int _cursorIndexOfXStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "xStreetAddress");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfXCity = CursorUtil.getColumnIndexOrThrow(_cursor, "xCity");
      final int _cursorIndexOfXTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "xTelephone");
      final int _cursorIndexOfWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingHours");
      final int _cursorIndexOfXDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "xDistrict");
      final int _cursorIndexOfXTown = CursorUtil.getColumnIndexOrThrow(_cursor, "xTown");
      final int _cursorIndexOfXLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "xLatitude");
      final int _cursorIndexOfXLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "xLongitude");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAddressText = CursorUtil.getColumnIndexOrThrow(_cursor, "addressText");
      final int _cursorIndexOfReturnAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "returnAccepted");
      final int _cursorIndexOfXStoreNameLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xStoreNameLower");
      final int _cursorIndexOfXStreetAddressLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xStreetAddressLower");
      final int _cursorIndexOfXCityLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xCityLower");
      final int _cursorIndexOfXDistrictLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xDistrictLower");
      final int _cursorIndexOfXTownLower = CursorUtil.getColumnIndexOrThrow(_cursor, "xTownLower");
      final int _cursorIndexOfAddressTextLower = CursorUtil.getColumnIndexOrThrow(_cursor, "addressTextLower");
      final int _cursorIndexOfGeocode = CursorUtil.getColumnIndexOrThrow(_cursor, "geocode");
      // A store that matches in several columns still appears once, because the OR conditions are
      // tested once per row.
      final List<StoreListEntity> _result = new ArrayList<StoreListEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StoreListEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpXStoreName;
        if (_cursor.isNull(_cursorIndexOfXStoreName)) {
          _tmpXStoreName = null;
        } else {
          _tmpXStoreName = _cursor.getString(_cursorIndexOfXStoreName);
        }
        final String _tmpXStreetAddress;
        if (_cursor.isNull(_cursorIndexOfXStreetAddress)) {
          _tmpXStreetAddress = null;
        } else {
          _tmpXStreetAddress = _cursor.getString(_cursorIndexOfXStreetAddress);
        }
        final Boolean _tmpActive;
        final Integer _tmpActive_1;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmpActive_1 = null;
        } else {
          _tmpActive_1 = _cursor.getInt(_cursorIndexOfActive);
        }
        // active decodes like the other flags: non-zero is true, 0 is false and NULL is null.
        _tmpActive = _tmpActive_1 == null ? null : _tmpActive_1 != 0;
        final String _tmpXCity;
        if (_cursor.isNull(_cursorIndexOfXCity)) {
          _tmpXCity = null;
        } else {
          _tmpXCity = _cursor.getString(_cursorIndexOfXCity);
        }
        final String _tmpXTelephone;
        if (_cursor.isNull(_cursorIndexOfXTelephone)) {
          _tmpXTelephone = null;
        } else {
          _tmpXTelephone = _cursor.getString(_cursorIndexOfXTelephone);
        }
        final List<WorkingHoursItem> _tmpWorkingHours;
        final String _tmpWorkingHours_1;
        if (_cursor.isNull(_cursorIndexOfWorkingHours)) {
          _tmpWorkingHours_1 = null;
        } else {
          _tmpWorkingHours_1 = _cursor.getString(_cursorIndexOfWorkingHours);
        }
        // The converter runs for every matching row, on the caller's thread like the rest of this
        // method.
        _tmpWorkingHours = __converters.toWorkingHours(_tmpWorkingHours_1);
        final String _tmpXDistrict;
        if (_cursor.isNull(_cursorIndexOfXDistrict)) {
          _tmpXDistrict = null;
        } else {
          _tmpXDistrict = _cursor.getString(_cursorIndexOfXDistrict);
        }
        final String _tmpXTown;
        if (_cursor.isNull(_cursorIndexOfXTown)) {
          _tmpXTown = null;
        } else {
          _tmpXTown = _cursor.getString(_cursorIndexOfXTown);
        }
        final String _tmpXLatitude;
        if (_cursor.isNull(_cursorIndexOfXLatitude)) {
          _tmpXLatitude = null;
        } else {
          _tmpXLatitude = _cursor.getString(_cursorIndexOfXLatitude);
        }
        final String _tmpXLongitude;
        if (_cursor.isNull(_cursorIndexOfXLongitude)) {
          _tmpXLongitude = null;
        } else {
          _tmpXLongitude = _cursor.getString(_cursorIndexOfXLongitude);
        }
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        final Boolean _tmpIsSelected;
        final Integer _tmpIsSelected_1;
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmpIsSelected_1 = null;
        } else {
          _tmpIsSelected_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        }
        // isSelected here reflects the last selectStore or prepare, so search results can show
        // which store is the pickup choice.
        _tmpIsSelected = _tmpIsSelected_1 == null ? null : _tmpIsSelected_1 != 0;
        final Boolean _tmpStatus;
        final Integer _tmpStatus_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus_1 = null;
        } else {
          _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmpStatus_1 == null ? null : _tmpStatus_1 != 0;
        final String _tmpAddressText;
        if (_cursor.isNull(_cursorIndexOfAddressText)) {
          _tmpAddressText = null;
        } else {
          _tmpAddressText = _cursor.getString(_cursorIndexOfAddressText);
        }
        final Boolean _tmpReturnAccepted;
        final Integer _tmpReturnAccepted_1;
        if (_cursor.isNull(_cursorIndexOfReturnAccepted)) {
          _tmpReturnAccepted_1 = null;
        } else {
          _tmpReturnAccepted_1 = _cursor.getInt(_cursorIndexOfReturnAccepted);
        }
        _tmpReturnAccepted = _tmpReturnAccepted_1 == null ? null : _tmpReturnAccepted_1 != 0;
        final String _tmpXStoreNameLower;
        if (_cursor.isNull(_cursorIndexOfXStoreNameLower)) {
          _tmpXStoreNameLower = null;
        } else {
          _tmpXStoreNameLower = _cursor.getString(_cursorIndexOfXStoreNameLower);
        }
        final String _tmpXStreetAddressLower;
        if (_cursor.isNull(_cursorIndexOfXStreetAddressLower)) {
          _tmpXStreetAddressLower = null;
        } else {
          _tmpXStreetAddressLower = _cursor.getString(_cursorIndexOfXStreetAddressLower);
        }
        final String _tmpXCityLower;
        if (_cursor.isNull(_cursorIndexOfXCityLower)) {
          _tmpXCityLower = null;
        } else {
          _tmpXCityLower = _cursor.getString(_cursorIndexOfXCityLower);
        }
        final String _tmpXDistrictLower;
        if (_cursor.isNull(_cursorIndexOfXDistrictLower)) {
          _tmpXDistrictLower = null;
        } else {
          _tmpXDistrictLower = _cursor.getString(_cursorIndexOfXDistrictLower);
        }
        final String _tmpXTownLower;
        if (_cursor.isNull(_cursorIndexOfXTownLower)) {
          _tmpXTownLower = null;
        } else {
          _tmpXTownLower = _cursor.getString(_cursorIndexOfXTownLower);
        }
        final String _tmpAddressTextLower;
        if (_cursor.isNull(_cursorIndexOfAddressTextLower)) {
          _tmpAddressTextLower = null;
        } else {
          _tmpAddressTextLower = _cursor.getString(_cursorIndexOfAddressTextLower);
        }
        final String _tmpGeocode;
        if (_cursor.isNull(_cursorIndexOfGeocode)) {
          _tmpGeocode = null;
        } else {
          _tmpGeocode = _cursor.getString(_cursorIndexOfGeocode);
        }
        // The arguments are in the same order as the INSERT column list, as in the other three
        // mappers.
        _item = new StoreListEntity(_tmpId, _tmpXStoreName, _tmpXStreetAddress, _tmpActive, _tmpXCity, _tmpXTelephone, _tmpWorkingHours, _tmpXDistrict, _tmpXTown, _tmpXLatitude, _tmpXLongitude, _tmpDistance, _tmpUpdateTime, _tmpIsSelected, _tmpStatus, _tmpAddressText, _tmpReturnAccepted, _tmpXStoreNameLower, _tmpXStreetAddressLower, _tmpXCityLower, _tmpXDistrictLower, _tmpXTownLower, _tmpAddressTextLower, _tmpGeocode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released on every exit path, including a failed column lookup or converter
      // call, so the pooled query always returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // city is bound once for the life of this LiveData. DISTINCT collapses towns shared by several
  // stores. For example, three stores in towns A, A and B of the city emit [A, B].
  @Override
  public LiveData<List<String>> storesByTown(final String city) {
    // DISTINCT compares text exactly, so towns spelled "North" and "north" would both appear. No
    // ORDER BY is given, so the order follows SQLite.
    final String _sql = "SELECT DISTINCT xTown FROM storeList WHERE xCity = ? AND xTown IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    // Re-emits whenever storeList changes, so inserting the first store of a new town in this city
    // adds that town to the next emission.
    return __db.getInvalidationTracker().createLiveData(new String[] {"storeList"}, false, new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only one column is selected, so each value is read by position 0 instead of by name.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // The WHERE clause already excludes NULL towns, so the null branch is never taken for
            // this query.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with storesFor, the statement is released only when this Callable is finalized, because
      // refreshes reuse it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This is the Java name of the Kotlin cityNames property. Every call builds a new LiveData and
  // borrows a new pooled statement, so each access sets up a separate query that refreshes on its
  // own.
  @Override
  public LiveData<List<String>> getCityNames() {
    // Lists each city once and leaves out NULL cities. There is no ORDER BY, so the order follows
    // SQLite.
    final String _sql = "SELECT DISTINCT xCity FROM storeList WHERE xCity IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"storeList"}, false, new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        // Reruns on every change to storeList, so a city disappears from the list as soon as its
        // last store is removed from the table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, after the last refresh
      // that could use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because this class creates its own Converters, so no converter instance has to be
  // supplied when the database is built.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
