/*
 * Carries out CategoryDao over the Category table. insert binds one CategoryEntity into a
 * twelve-column INSERT OR REPLACE inside a write transaction. Both reads follow one path inside a
 * single transaction: query the parent rows, map each parent id to a fresh empty list, pass that
 * map to the private relation fetch, which fills the lists with rows whose parentCategory matches
 * a key, then rewind the parent cursor and pair each parent entity with its list. Only one level
 * is loaded; the children carry no lists of their own. Nullable Booleans travel as INTEGER 1, 0 or
 * NULL throughout.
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
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.app.gratis.db.entities.CategoryEntity;
import com.app.gratis.db.entities.CategoryWithChildren;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of CategoryDao; children are read with one IN query per batch of parents.
 * Written by hand in the form Room 2.6.1's annotation processor gives, since the build runs none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // The database every statement runs on; the read methods also open their transactions on it so
  // the parent query and the child query read the same state of the table.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insert call, so the statement built from
  // createQuery is shared across calls.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here is the parameter order bind must follow, 1 for id through 12 for
        // categoryPath; OR REPLACE lets a row whose key already exists be overwritten rather than
        // rejected.
        return "INSERT OR REPLACE INTO `Category` (`id`,`longDescription`,`displayName`,`active`,`description`,`creationDate`,`route`,`repositoryId`,`parentCategory`,`haveChild`,`dimensionId`,`categoryPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CategoryEntity entity) {
        // id is bound with no null check, so it has to be non-null here; this same text is what
        // the read methods later use as the key for children lists.
        statement.bindString(1, entity.getId());
        // bindString does not accept null, so each nullable text column is checked first and
        // stored as SQL NULL when absent.
        if (entity.getLongDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLongDescription());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayName());
        }
        // active has three states: true is stored as 1, false as 0 and null as SQL NULL; the
        // readers map them back, with any non-zero value reading as true.
        final Integer _tmp_4 = entity.getActive() == null ? null : (entity.getActive() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_4);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getCreationDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreationDate());
        }
        if (entity.getRoute() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRoute());
        }
        if (entity.getRepositoryId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRepositoryId());
        }
        // parentCategory is a nullable Long bound as an integer, while the ids it refers to are
        // bound as text; the relation fetch bridges the two by reading this column back as text.
        if (entity.getParentCategory() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getParentCategory());
        }
        // haveChild is stored like active, as 1, 0 or NULL; nothing in this class uses it when
        // loading children, which are found only through parentCategory.
        final Integer _tmp_10 = entity.getHaveChild() == null ? null : (entity.getHaveChild() ? 1 : 0);
        if (_tmp_10 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_10);
        }
        if (entity.getDimensionId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDimensionId());
        }
        if (entity.getCategoryPath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCategoryPath());
        }
      }
    };
  }

  // Writes one category in its own transaction and suspends until it is committed or the failure
  // is thrown to the caller.
  @Override
  public Object insert(final CategoryEntity category, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryEntity.insert(category);
          // Reached only when the insert returned normally; an exception skips it, so
          // endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on every path, so no transaction stays open after the call.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one CategoryWithChildren per root row, in whatever order the SELECT yields them since
  // no ORDER BY fixes it; a table with no roots gives an empty list, not null.
  @Override
  public Object getAllCategories(final Continuation<? super List<CategoryWithChildren>> $completion) {
    // Only rows whose parentCategory equals -1 are roots; a row with NULL parentCategory does not
    // satisfy this comparison and so is never returned as a root.
    final String _sql = "SELECT * FROM Category WHERE parentCategory = -1";
    // A pooled statement with no arguments, handed back by release after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true, together with the begin and end calls below, runs the parent query and the child query
    // in one transaction, so both read the same state of the table.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoryWithChildren>>() {
      @Override
      @NonNull
      public List<CategoryWithChildren> call() throws Exception {
        __db.beginTransaction();
        try {
          // The parent cursor is walked twice, once to collect keys and once to build results, so
          // it stays open until both passes are done.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Indexes are looked up by name once, before either pass; a missing column throws
            // here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repositoryId");
            final int _cursorIndexOfParentCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategory");
            final int _cursorIndexOfHaveChild = CursorUtil.getColumnIndexOrThrow(_cursor, "haveChild");
            final int _cursorIndexOfDimensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "dimensionId");
            final int _cursorIndexOfCategoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryPath");
            // Maps each parent id to the list its children will be added to; for roots "a" and "b"
            // it starts as {a=[], b=[]} and the relation fetch fills those lists in place.
            final HashMap<String, ArrayList<CategoryEntity>> _collectionChildren = new HashMap<String, ArrayList<CategoryEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              // A duplicate id keeps the first list instead of replacing it, so two parent rows
              // with the same id would share one children list.
              if (!_collectionChildren.containsKey(_tmpKey)) {
                _collectionChildren.put(_tmpKey, new ArrayList<CategoryEntity>());
              }
            }
            // Rewinds to before the first row; without this the second moveToNext loop would start
            // past the end and the method would return an empty list.
            _cursor.moveToPosition(-1);
            // Must run after the map is complete and before the second pass, since the second pass
            // only reads the lists this call fills.
            __fetchRelationshipCategoryAscomAppGratisDbEntitiesCategoryEntity(_collectionChildren);
            // Sized to the parent row count, which is exactly how many items the second pass adds.
            final List<CategoryWithChildren> _result = new ArrayList<CategoryWithChildren>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CategoryWithChildren _item;
              final CategoryEntity _tmpCategory;
              // The category is left null only when every column of the row is NULL; a single
              // non-null column, such as id, is enough to build the entity.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLongDescription) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfRoute) && _cursor.isNull(_cursorIndexOfRepositoryId) && _cursor.isNull(_cursorIndexOfParentCategory) && _cursor.isNull(_cursorIndexOfHaveChild) && _cursor.isNull(_cursorIndexOfDimensionId) && _cursor.isNull(_cursorIndexOfCategoryPath))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpLongDescription;
                if (_cursor.isNull(_cursorIndexOfLongDescription)) {
                  _tmpLongDescription = null;
                } else {
                  _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
                }
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                  _tmpDisplayName = null;
                } else {
                  _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final Boolean _tmpActive;
                final Integer _tmpActive_1;
                if (_cursor.isNull(_cursorIndexOfActive)) {
                  _tmpActive_1 = null;
                } else {
                  _tmpActive_1 = _cursor.getInt(_cursorIndexOfActive);
                }
                // Stored integers become Booleans: 0 is false, any other value such as 1 or 2 is
                // true, and NULL stays null.
                _tmpActive = _tmpActive_1 == null ? null : _tmpActive_1 != 0;
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpCreationDate;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                  _tmpCreationDate = null;
                } else {
                  _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
                }
                final String _tmpRoute;
                if (_cursor.isNull(_cursorIndexOfRoute)) {
                  _tmpRoute = null;
                } else {
                  _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
                }
                final String _tmpRepositoryId;
                if (_cursor.isNull(_cursorIndexOfRepositoryId)) {
                  _tmpRepositoryId = null;
                } else {
                  _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
                }
                // Read as a nullable Long, so a root's -1 comes back as -1 and NULL stays null
                // rather than turning into 0.
                final Long _tmpParentCategory;
                if (_cursor.isNull(_cursorIndexOfParentCategory)) {
                  _tmpParentCategory = null;
                } else {
                  _tmpParentCategory = _cursor.getLong(_cursorIndexOfParentCategory);
                }
                final Boolean _tmpHaveChild;
                final Integer _tmpHaveChild_1;
                if (_cursor.isNull(_cursorIndexOfHaveChild)) {
                  _tmpHaveChild_1 = null;
                } else {
                  _tmpHaveChild_1 = _cursor.getInt(_cursorIndexOfHaveChild);
                }
                _tmpHaveChild = _tmpHaveChild_1 == null ? null : _tmpHaveChild_1 != 0;
                final String _tmpDimensionId;
                if (_cursor.isNull(_cursorIndexOfDimensionId)) {
                  _tmpDimensionId = null;
                } else {
                  _tmpDimensionId = _cursor.getString(_cursorIndexOfDimensionId);
                }
                final String _tmpCategoryPath;
                if (_cursor.isNull(_cursorIndexOfCategoryPath)) {
                  _tmpCategoryPath = null;
                } else {
                  _tmpCategoryPath = _cursor.getString(_cursorIndexOfCategoryPath);
                }
                _tmpCategory = new CategoryEntity(_tmpId, _tmpLongDescription, _tmpDisplayName, _tmpActive, _tmpDescription, _tmpCreationDate, _tmpRoute, _tmpRepositoryId, _tmpParentCategory, _tmpHaveChild, _tmpDimensionId, _tmpCategoryPath);
              } else {
                _tmpCategory = null;
              }
              final ArrayList<CategoryEntity> _tmpChildrenCollection;
              final String _tmpKey_1;
              // The id is read again as text, the same string used as the key in the first pass,
              // so the lookup finds the list the relation fetch filled, possibly still empty.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
              // Each parent gets the list object held in the map, which only parents with the same
              // id share.
              _item = new CategoryWithChildren(_tmpCategory, _tmpChildrenCollection);
              _result.add(_item);
            }
            // Marks the read transaction successful only after every row was mapped; an exception
            // skips this step.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor and returns the pooled statement on both success and failure,
            // before the transaction ends.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction last, after the cursor has been closed.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up one category by id and returns it with its direct children; the result object itself
  // is never null.
  @Override
  public Object getCategoryTree(final String id, final Continuation<? super CategoryWithChildren> $completion) {
    final String _sql = "SELECT * FROM Category WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as text, the same type the insert uses for the id column.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs in a transaction for the same reason as getAllCategories: the lookup and the child
    // query must read one state of the table.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<CategoryWithChildren>() {
      @Override
      @NonNull
      public CategoryWithChildren call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repositoryId");
            final int _cursorIndexOfParentCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategory");
            final int _cursorIndexOfHaveChild = CursorUtil.getColumnIndexOrThrow(_cursor, "haveChild");
            final int _cursorIndexOfDimensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "dimensionId");
            final int _cursorIndexOfCategoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryPath");
            final HashMap<String, ArrayList<CategoryEntity>> _collectionChildren = new HashMap<String, ArrayList<CategoryEntity>>();
            // Collects the key of every matching row, although only the first row becomes the
            // result.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionChildren.containsKey(_tmpKey)) {
                _collectionChildren.put(_tmpKey, new ArrayList<CategoryEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipCategoryAscomAppGratisDbEntitiesCategoryEntity(_collectionChildren);
            final CategoryWithChildren _result;
            // Only the first row is mapped; if several rows had this id, the others only added
            // keys to the map and are then dropped.
            if (_cursor.moveToFirst()) {
              final CategoryEntity _tmpCategory;
              // As in getAllCategories, the category stays null only when every column of the row
              // is NULL.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLongDescription) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfRoute) && _cursor.isNull(_cursorIndexOfRepositoryId) && _cursor.isNull(_cursorIndexOfParentCategory) && _cursor.isNull(_cursorIndexOfHaveChild) && _cursor.isNull(_cursorIndexOfDimensionId) && _cursor.isNull(_cursorIndexOfCategoryPath))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpLongDescription;
                if (_cursor.isNull(_cursorIndexOfLongDescription)) {
                  _tmpLongDescription = null;
                } else {
                  _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
                }
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                  _tmpDisplayName = null;
                } else {
                  _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final Boolean _tmpActive;
                final Integer _tmpActive_1;
                if (_cursor.isNull(_cursorIndexOfActive)) {
                  _tmpActive_1 = null;
                } else {
                  _tmpActive_1 = _cursor.getInt(_cursorIndexOfActive);
                }
                _tmpActive = _tmpActive_1 == null ? null : _tmpActive_1 != 0;
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpCreationDate;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                  _tmpCreationDate = null;
                } else {
                  _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
                }
                final String _tmpRoute;
                if (_cursor.isNull(_cursorIndexOfRoute)) {
                  _tmpRoute = null;
                } else {
                  _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
                }
                final String _tmpRepositoryId;
                if (_cursor.isNull(_cursorIndexOfRepositoryId)) {
                  _tmpRepositoryId = null;
                } else {
                  _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
                }
                final Long _tmpParentCategory;
                if (_cursor.isNull(_cursorIndexOfParentCategory)) {
                  _tmpParentCategory = null;
                } else {
                  _tmpParentCategory = _cursor.getLong(_cursorIndexOfParentCategory);
                }
                final Boolean _tmpHaveChild;
                final Integer _tmpHaveChild_1;
                if (_cursor.isNull(_cursorIndexOfHaveChild)) {
                  _tmpHaveChild_1 = null;
                } else {
                  _tmpHaveChild_1 = _cursor.getInt(_cursorIndexOfHaveChild);
                }
                _tmpHaveChild = _tmpHaveChild_1 == null ? null : _tmpHaveChild_1 != 0;
                final String _tmpDimensionId;
                if (_cursor.isNull(_cursorIndexOfDimensionId)) {
                  _tmpDimensionId = null;
                } else {
                  _tmpDimensionId = _cursor.getString(_cursorIndexOfDimensionId);
                }
                final String _tmpCategoryPath;
                if (_cursor.isNull(_cursorIndexOfCategoryPath)) {
                  _tmpCategoryPath = null;
                } else {
                  _tmpCategoryPath = _cursor.getString(_cursorIndexOfCategoryPath);
                }
                _tmpCategory = new CategoryEntity(_tmpId, _tmpLongDescription, _tmpDisplayName, _tmpActive, _tmpDescription, _tmpCreationDate, _tmpRoute, _tmpRepositoryId, _tmpParentCategory, _tmpHaveChild, _tmpDimensionId, _tmpCategoryPath);
              } else {
                _tmpCategory = null;
              }
              final ArrayList<CategoryEntity> _tmpChildrenCollection;
              final String _tmpKey_1;
              // The key is the id text read from this same row, so the lookup finds the list the
              // relation fetch filled for this category.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpChildrenCollection = _collectionChildren.get(_tmpKey_1);
              _result = new CategoryWithChildren(_tmpCategory, _tmpChildrenCollection);
            } else {
              // No row has this id: the category is null and the children list is a new empty one,
              // so the caller receives an object instead of null.
              _result = new CategoryWithChildren(null, new ArrayList<CategoryEntity>());
            }
            // Commits the read transaction only after the result is built, whichever branch
            // produced it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Fills the lists in _map in place with the rows whose parentCategory matches a key; it returns
  // nothing, and a key with no children keeps its empty list. It runs inside the caller's
  // transaction and never adds or removes keys.
  private void __fetchRelationshipCategoryAscomAppGratisDbEntitiesCategoryEntity(@NonNull final HashMap<String, ArrayList<CategoryEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No parent rows were found, so there are no lists to fill and no child query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters, so a map with more keys than
    // RoomDatabase.MAX_BIND_PARAMETER_CNT is split by RelationUtil into batches that this method
    // then handles one at a time.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipCategoryAscomAppGratisDbEntitiesCategoryEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Names the twelve columns explicitly, which lets the fixed indices below replace name
    // lookups.
    _stringBuilder.append("SELECT `id`,`longDescription`,`displayName`,`active`,`description`,`creationDate`,`route`,`repositoryId`,`parentCategory`,`haveChild`,`dimensionId`,`categoryPath` FROM `Category` WHERE `parentCategory` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, separated by commas; three parent ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order, the same set the placeholder count came
    // from, so every placeholder gets exactly one key.
    for (String _item : __mapKeySet) {
      // A null key is bound as SQL NULL, and an IN comparison against NULL never matches, so such
      // a key collects no children.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs inside the caller's transaction, so it reads the same state as the parent query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks the key column up by name without throwing, so an absent column can be handled
      // below.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentCategory");
      // Without a parentCategory column no row can be matched to a parent, so every list is left
      // as it is; the finally still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the column list written into the SELECT above, id at 0 through
      // categoryPath at 11; changing that list means changing these.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLongDescription = 1;
      final int _cursorIndexOfDisplayName = 2;
      final int _cursorIndexOfActive = 3;
      final int _cursorIndexOfDescription = 4;
      final int _cursorIndexOfCreationDate = 5;
      final int _cursorIndexOfRoute = 6;
      final int _cursorIndexOfRepositoryId = 7;
      final int _cursorIndexOfParentCategory = 8;
      final int _cursorIndexOfHaveChild = 9;
      final int _cursorIndexOfDimensionId = 10;
      final int _cursorIndexOfCategoryPath = 11;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // The integer parentCategory is read back as text and used as the map key, so a child is
        // attached only when that text equals its parent's id string exactly; a stored 12 reads as
        // "12" and matches id "12".
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose key has no list in this map is skipped rather than creating a new entry, so
        // the map's keys never change.
        final ArrayList<CategoryEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CategoryEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpLongDescription;
          if (_cursor.isNull(_cursorIndexOfLongDescription)) {
            _tmpLongDescription = null;
          } else {
            _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
          }
          final String _tmpDisplayName;
          if (_cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
          }
          final Boolean _tmpActive;
          final Integer _tmpActive_1;
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmpActive_1 = null;
          } else {
            _tmpActive_1 = _cursor.getInt(_cursorIndexOfActive);
          }
          _tmpActive = _tmpActive_1 == null ? null : _tmpActive_1 != 0;
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpCreationDate;
          if (_cursor.isNull(_cursorIndexOfCreationDate)) {
            _tmpCreationDate = null;
          } else {
            _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
          }
          final String _tmpRoute;
          if (_cursor.isNull(_cursorIndexOfRoute)) {
            _tmpRoute = null;
          } else {
            _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
          }
          final String _tmpRepositoryId;
          if (_cursor.isNull(_cursorIndexOfRepositoryId)) {
            _tmpRepositoryId = null;
          } else {
            _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
          }
          final Long _tmpParentCategory;
          if (_cursor.isNull(_cursorIndexOfParentCategory)) {
            _tmpParentCategory = null;
          } else {
            _tmpParentCategory = _cursor.getLong(_cursorIndexOfParentCategory);
          }
          final Boolean _tmpHaveChild;
          final Integer _tmpHaveChild_1;
          if (_cursor.isNull(_cursorIndexOfHaveChild)) {
            _tmpHaveChild_1 = null;
          } else {
            _tmpHaveChild_1 = _cursor.getInt(_cursorIndexOfHaveChild);
          }
          _tmpHaveChild = _tmpHaveChild_1 == null ? null : _tmpHaveChild_1 != 0;
          final String _tmpDimensionId;
          if (_cursor.isNull(_cursorIndexOfDimensionId)) {
            _tmpDimensionId = null;
          } else {
            _tmpDimensionId = _cursor.getString(_cursorIndexOfDimensionId);
          }
          final String _tmpCategoryPath;
          if (_cursor.isNull(_cursorIndexOfCategoryPath)) {
            _tmpCategoryPath = null;
          } else {
            _tmpCategoryPath = _cursor.getString(_cursorIndexOfCategoryPath);
          }
          _item_1 = new CategoryEntity(_tmpId, _tmpLongDescription, _tmpDisplayName, _tmpActive, _tmpDescription, _tmpCreationDate, _tmpRoute, _tmpRepositoryId, _tmpParentCategory, _tmpHaveChild, _tmpDimensionId, _tmpCategoryPath);
          // Children are appended in cursor order, which no ORDER BY fixes.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the child cursor on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  // Room consults this list for type converters; it is empty because every column is text, an
  // integer or a Boolean converted inline.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
