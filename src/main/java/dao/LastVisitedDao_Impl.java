/*
 * Carries out the LastVisitedDao operations on the lastVisited table of the RoomDatabase given to
 * the constructor. The constructor prepares one insertion adapter that binds all fourteen columns,
 * and insert runs it in a transaction on Room's coroutine executor. observe and all run the same
 * SELECT ordered by date, largest first, and map each row through identical code into a
 * LastVisitedEntity. observe returns LiveData that re-reads on every change to the table; all is a
 * single suspending read. Booleans are stored as integers and absent values as SQL NULL.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.app.gratis.db.entities.LastVisitedEntity;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Double;
import java.lang.Exception;
import java.lang.Integer;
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
 * Room implementation of LastVisitedDao.
 * Written by hand in the form Room 2.6.1's annotation processor gives, since the build runs none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LastVisitedDao_Impl implements LastVisitedDao {
  // Every query and transaction here runs on this database, and the adapter below writes through
  // it too.
  private final RoomDatabase __db;

  // Compiled once in the constructor and rebound for each insert.
  private final EntityInsertionAdapter<LastVisitedEntity> __insertionAdapterOfLastVisitedEntity;

  public LastVisitedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastVisitedEntity = new EntityInsertionAdapter<LastVisitedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The fourteen placeholders are bound by position, so the indexes in bind must follow this
        // column order. REPLACE overwrites a stored row whose key clashes instead of failing.
        return "INSERT OR REPLACE INTO `lastVisited` (`skuId`,`productId`,`imageUrl`,`isFavorite`,`displayName`,`salePrice`,`listPrice`,`gratisPrice`,`date`,`grRating`,`inStock`,`stickerUrl`,`reviewAverage`,`reviewCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per insert; each index is the placeholder's position in createQuery.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LastVisitedEntity entity) {
        // skuId is bound with no null check, so the entity must have one; every nullable field
        // below gets SQL NULL when absent.
        statement.bindString(1, entity.getSkuId());
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        // Nullable strings bind NULL when absent rather than an empty string, so a reader gets
        // null back.
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        // SQLite has no boolean type, so isFavorite is stored as 1 for true, 0 for false and NULL
        // when unknown, keeping the three states apart.
        final Integer _tmp_4 = entity.getFavorite() == null ? null : (entity.getFavorite() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_4);
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDisplayName());
        }
        // Prices go in as doubles. A missing price stays NULL rather than 0, so a reader can tell
        // an absent price from a zero one.
        if (entity.getSalePrice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getSalePrice());
        }
        if (entity.getListPrice() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getListPrice());
        }
        if (entity.getGratisPrice() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getGratisPrice());
        }
        // date is a primitive long and always bound. It is the column observe and all sort by, so
        // a larger value puts the row nearer the top: dates 300 and 100 come back with 300 first.
        statement.bindLong(9, entity.getDate());
        if (entity.getGrRating() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getGrRating());
        }
        // inStock follows the same 1, 0 or NULL encoding as isFavorite.
        final Integer _tmp_11 = entity.getInStock() == null ? null : (entity.getInStock() ? 1 : 0);
        if (_tmp_11 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_11);
        }
        if (entity.getStickerUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStickerUrl());
        }
        // A missing review average stays NULL instead of 0, so no reviews and a zero average stay
        // distinct.
        if (entity.getReviewAverage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getReviewAverage());
        }
        if (entity.getReviewCount() == null) {
          statement.bindNull(14);
        } else {
          // The Integer reviewCount is unboxed and widened for bindLong, which SQLite stores as
          // the same integer.
          statement.bindLong(14, entity.getReviewCount());
        }
      }
    };
  }

  @Override
  public LiveData<List<LastVisitedEntity>> observe() {
    // Same query text as all, so both lists come back in the same order.
    final String _sql = "SELECT * FROM lastVisited ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs this callable on a background executor whenever lastVisited is invalidated
    // while the LiveData is observed, so each insert yields a fresh, re-sorted list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"lastVisited"}, false, new Callable<List<LastVisitedEntity>>() {
      @Override
      @Nullable
      public List<LastVisitedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per read, not per row; a missing column throws here
          // before any row is mapped.
          final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
          final int _cursorIndexOfListPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "listPrice");
          final int _cursorIndexOfGratisPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "gratisPrice");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGrRating = CursorUtil.getColumnIndexOrThrow(_cursor, "grRating");
          final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "inStock");
          final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerUrl");
          final int _cursorIndexOfReviewAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewAverage");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          // An empty table gives an empty list, never null.
          final List<LastVisitedEntity> _result = new ArrayList<LastVisitedEntity>(_cursor.getCount());
          // moveToNext returns false past the last row, ending the loop, and returns false at once
          // on an empty table.
          while (_cursor.moveToNext()) {
            final LastVisitedEntity _item;
            final String _tmpSkuId;
            if (_cursor.isNull(_cursorIndexOfSkuId)) {
              _tmpSkuId = null;
            } else {
              _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Boolean _tmpIsFavorite;
            final Integer _tmpIsFavorite_1;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIsFavorite_1 = null;
            } else {
              _tmpIsFavorite_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            // Any non-zero integer reads back as true: a stored 1 gives true, 0 gives false, and
            // NULL gives null.
            _tmpIsFavorite = _tmpIsFavorite_1 == null ? null : _tmpIsFavorite_1 != 0;
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            // salePrice, listPrice and gratisPrice each map NULL to null and any stored number to
            // a Double, so 0.0 and absent stay apart.
            final Double _tmpSalePrice;
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
            }
            final Double _tmpListPrice;
            if (_cursor.isNull(_cursorIndexOfListPrice)) {
              _tmpListPrice = null;
            } else {
              _tmpListPrice = _cursor.getDouble(_cursorIndexOfListPrice);
            }
            final Double _tmpGratisPrice;
            if (_cursor.isNull(_cursorIndexOfGratisPrice)) {
              _tmpGratisPrice = null;
            } else {
              _tmpGratisPrice = _cursor.getDouble(_cursorIndexOfGratisPrice);
            }
            final long _tmpDate;
            // date is read as a primitive with no null check, matching the value insert always
            // binds.
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final Double _tmpGrRating;
            if (_cursor.isNull(_cursorIndexOfGrRating)) {
              _tmpGrRating = null;
            } else {
              _tmpGrRating = _cursor.getDouble(_cursorIndexOfGrRating);
            }
            final Boolean _tmpInStock;
            final Integer _tmpInStock_1;
            if (_cursor.isNull(_cursorIndexOfInStock)) {
              _tmpInStock_1 = null;
            } else {
              _tmpInStock_1 = _cursor.getInt(_cursorIndexOfInStock);
            }
            // Decoded the same way as isFavorite: non-zero is true, zero is false, and NULL stays
            // null.
            _tmpInStock = _tmpInStock_1 == null ? null : _tmpInStock_1 != 0;
            final String _tmpStickerUrl;
            if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
              _tmpStickerUrl = null;
            } else {
              _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
            }
            final Double _tmpReviewAverage;
            if (_cursor.isNull(_cursorIndexOfReviewAverage)) {
              _tmpReviewAverage = null;
            } else {
              _tmpReviewAverage = _cursor.getDouble(_cursorIndexOfReviewAverage);
            }
            final Integer _tmpReviewCount;
            if (_cursor.isNull(_cursorIndexOfReviewCount)) {
              _tmpReviewCount = null;
            } else {
              // reviewCount is read with getInt, so stored values are taken as 32-bit ints.
              _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            }
            // Arguments are passed in the same order as the insert columns.
            _item = new LastVisitedEntity(_tmpSkuId, _tmpProductId, _tmpImageUrl, _tmpIsFavorite, _tmpDisplayName, _tmpSalePrice, _tmpListPrice, _tmpGratisPrice, _tmpDate, _tmpGrRating, _tmpInStock, _tmpStickerUrl, _tmpReviewAverage, _tmpReviewCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is kept for every re-run and goes back to Room's pool only when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object all(final Continuation<? super List<LastVisitedEntity>> $completion) {
    // Same query as observe, read once; its result is a snapshot that later inserts do not change.
    final String _sql = "SELECT * FROM lastVisited ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled. The false argument leaves the read outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LastVisitedEntity>>() {
      @Override
      @NonNull
      public List<LastVisitedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The cursor is closed and the pooled query released in the finally on every path,
        // including when a column lookup throws.
        try {
          final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
          final int _cursorIndexOfListPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "listPrice");
          final int _cursorIndexOfGratisPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "gratisPrice");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGrRating = CursorUtil.getColumnIndexOrThrow(_cursor, "grRating");
          final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "inStock");
          final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerUrl");
          final int _cursorIndexOfReviewAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewAverage");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          // The mapping below repeats the one in observe field for field, so a change to either
          // must be made in both.
          final List<LastVisitedEntity> _result = new ArrayList<LastVisitedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LastVisitedEntity _item;
            final String _tmpSkuId;
            if (_cursor.isNull(_cursorIndexOfSkuId)) {
              _tmpSkuId = null;
            } else {
              _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Boolean _tmpIsFavorite;
            final Integer _tmpIsFavorite_1;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIsFavorite_1 = null;
            } else {
              _tmpIsFavorite_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            _tmpIsFavorite = _tmpIsFavorite_1 == null ? null : _tmpIsFavorite_1 != 0;
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final Double _tmpSalePrice;
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
            }
            final Double _tmpListPrice;
            if (_cursor.isNull(_cursorIndexOfListPrice)) {
              _tmpListPrice = null;
            } else {
              _tmpListPrice = _cursor.getDouble(_cursorIndexOfListPrice);
            }
            final Double _tmpGratisPrice;
            if (_cursor.isNull(_cursorIndexOfGratisPrice)) {
              _tmpGratisPrice = null;
            } else {
              _tmpGratisPrice = _cursor.getDouble(_cursorIndexOfGratisPrice);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final Double _tmpGrRating;
            if (_cursor.isNull(_cursorIndexOfGrRating)) {
              _tmpGrRating = null;
            } else {
              _tmpGrRating = _cursor.getDouble(_cursorIndexOfGrRating);
            }
            final Boolean _tmpInStock;
            final Integer _tmpInStock_1;
            if (_cursor.isNull(_cursorIndexOfInStock)) {
              _tmpInStock_1 = null;
            } else {
              _tmpInStock_1 = _cursor.getInt(_cursorIndexOfInStock);
            }
            _tmpInStock = _tmpInStock_1 == null ? null : _tmpInStock_1 != 0;
            final String _tmpStickerUrl;
            if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
              _tmpStickerUrl = null;
            } else {
              _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
            }
            final Double _tmpReviewAverage;
            if (_cursor.isNull(_cursorIndexOfReviewAverage)) {
              _tmpReviewAverage = null;
            } else {
              _tmpReviewAverage = _cursor.getDouble(_cursorIndexOfReviewAverage);
            }
            final Integer _tmpReviewCount;
            if (_cursor.isNull(_cursorIndexOfReviewCount)) {
              _tmpReviewCount = null;
            } else {
              _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            }
            // One entity is built per row in date order, and the list keeps that order.
            _item = new LastVisitedEntity(_tmpSkuId, _tmpProductId, _tmpImageUrl, _tmpIsFavorite, _tmpDisplayName, _tmpSalePrice, _tmpListPrice, _tmpGratisPrice, _tmpDate, _tmpGrRating, _tmpInStock, _tmpStickerUrl, _tmpReviewAverage, _tmpReviewCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final LastVisitedEntity entity, final Continuation<? super Unit> $completion) {
    // The true argument runs the insert in a transaction on Room's transaction executor, so the
    // caller suspends rather than blocking.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastVisitedEntity.insert(entity);
          // Marks the write for commit; if insert throws, this is skipped and endTransaction rolls
          // the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because Booleans, numbers and strings need no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
