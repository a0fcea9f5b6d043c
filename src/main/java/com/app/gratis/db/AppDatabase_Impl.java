/*
 * Extends AppDatabase on Room: it hands out DAO instances, defines an SQLite schema of 18 tables,
 * checks a file against that schema and can wipe every row. RoomDatabase calls createOpenHelper
 * and createInvalidationTracker while it is set up. The open helper then drives the delegate:
 * createAllTables and onCreate for a new file, dropAllTables then createAllTables on a destructive
 * migration, onValidateSchema after a migration, and onOpen on every open. The table list appears
 * in five places (createAllTables, dropAllTables, clearAllTables, the tracker and
 * onValidateSchema), so a change to one table must be made in all of them. Each DAO getter builds
 * its DAO once, lazily.
 */
package com.app.gratis.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AppMessageDao;
import dao.AppMessageDao_Impl;
import dao.CategoryDao;
import dao.CategoryDao_Impl;
import dao.CustomHeaderDao;
import dao.CustomHeaderDao_Impl;
import dao.FavoriteDao;
import dao.FavoriteDao_Impl;
import dao.HelpAndSupportDao;
import dao.HelpAndSupportDao_Impl;
import dao.LastVisitedDao;
import dao.LastVisitedDao_Impl;
import dao.LinkDao;
import dao.LinkDao_Impl;
import dao.NavigationDao;
import dao.NavigationDao_Impl;
import dao.OrderCancelDao;
import dao.OrderCancelDao_Impl;
import dao.PriceDao;
import dao.PriceDao_Impl;
import dao.RefinementsDao;
import dao.RefinementsDao_Impl;
import dao.SearchDao;
import dao.SearchDao_Impl;
import dao.ShoppingCartDao;
import dao.ShoppingCartDao_Impl;
import dao.SortDao;
import dao.SortDao_Impl;
import dao.SpaceDao;
import dao.SpaceDao_Impl;
import dao.StoreListDao;
import dao.StoreListDao_Impl;
import dao.TradeMarkDao;
import dao.TradeMarkDao_Impl;
import dao.UserDao;
import dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance holds its own DAO objects in the fields below, and nothing here shares them
 * between two instances of this class.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * One cached DAO per getter, null until that getter's first call. The fields are volatile, so
     * a thread that reads a non-null value outside the lock also sees the DAO fully built by the
     * thread that created it.
     */
    private volatile AppMessageDao appMessageDao;
    private volatile CategoryDao categoryDao;
    private volatile FavoriteDao favoriteDao;
    private volatile StoreListDao storeListDao;
    private volatile LinkDao linkDao;
    private volatile CustomHeaderDao customHeaderDao;
    private volatile UserDao userDao;
    private volatile LastVisitedDao lastVisitedDao;
    private volatile SearchDao searchDao;
    private volatile OrderCancelDao orderCancelDao;
    private volatile SpaceDao spaceDao;
    private volatile TradeMarkDao tradeMarkDao;

    /**
     * Double-checked locking. Suppose two threads call this at once while the field is null: both
     * fail the first check, one enters the monitor and builds AppMessageDao_Impl, and the other
     * then enters, sees the field set and returns that same instance. Later calls skip the lock
     * entirely.
     */
    @Override
    public AppMessageDao getAppMessageDao() {
        // Fast path. Nothing in this class ever sets a DAO field back to null, so once it is set,
        // reading it needs no lock.
        if (appMessageDao != null) {
            return appMessageDao;
        } else {
            // Locks on the database object itself, and all twelve getters lock the same monitor.
            // Creating one DAO therefore briefly blocks a first call to any other getter.
            synchronized (this) {
                // This second check, inside the lock, prevents a second AppMessageDao_Impl when
                // another thread created one between this thread's first check and its entry into
                // the monitor.
                if (appMessageDao == null) {
                    // The DAO receives this database object, the one whose open helper
                    // createOpenHelper builds.
                    appMessageDao = new AppMessageDao_Impl(this);
                }
                // Returned while still inside the lock, so the caller gets the instance this
                // thread either found or created.
                return appMessageDao;
            }
        }
    }

    /**
     * Lazily builds CategoryDao_Impl once and caches it in categoryDao, with the same
     * double-checked locking as getAppMessageDao.
     */
    @Override
    public CategoryDao getCategoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized (this) {
                if (categoryDao == null) {
                    categoryDao = new CategoryDao_Impl(this);
                }
                return categoryDao;
            }
        }
    }

    /**
     * customHeaderDao is filled on the first call under the database's monitor and returned
     * without locking afterwards.
     */
    @Override
    public CustomHeaderDao getCustomHeaderDao() {
        if (customHeaderDao != null) {
            return customHeaderDao;
        } else {
            synchronized (this) {
                if (customHeaderDao == null) {
                    customHeaderDao = new CustomHeaderDao_Impl(this);
                }
                return customHeaderDao;
            }
        }
    }

    /**
     * The FavoriteDao returned is the same object on every call for the life of this database
     * instance.
     */
    @Override
    public FavoriteDao getFavoriteDao() {
        if (favoriteDao != null) {
            return favoriteDao;
        } else {
            synchronized (this) {
                if (favoriteDao == null) {
                    favoriteDao = new FavoriteDao_Impl(this);
                }
                return favoriteDao;
            }
        }
    }

    /**
     * Creates LastVisitedDao_Impl on first call. Concurrent first calls still yield a single
     * instance because of the re-check inside the lock.
     */
    @Override
    public LastVisitedDao getLastVisitedDao() {
        if (lastVisitedDao != null) {
            return lastVisitedDao;
        } else {
            synchronized (this) {
                if (lastVisitedDao == null) {
                    lastVisitedDao = new LastVisitedDao_Impl(this);
                }
                return lastVisitedDao;
            }
        }
    }

    /**
     * Returns the cached LinkDao, creating it under synchronized(this) only while linkDao is still
     * null.
     */
    @Override
    public LinkDao getLinkDao() {
        if (linkDao != null) {
            return linkDao;
        } else {
            synchronized (this) {
                if (linkDao == null) {
                    linkDao = new LinkDao_Impl(this);
                }
                return linkDao;
            }
        }
    }

    /**
     * OrderCancelDao follows the same once-only creation, and the volatile read keeps the fast
     * path free of locking.
     */
    @Override
    public OrderCancelDao getOrderCancelDao() {
        if (orderCancelDao != null) {
            return orderCancelDao;
        } else {
            synchronized (this) {
                if (orderCancelDao == null) {
                    orderCancelDao = new OrderCancelDao_Impl(this);
                }
                return orderCancelDao;
            }
        }
    }

    /**
     * Caches SearchDao_Impl in searchDao on first use, and nothing in this class ever clears it.
     */
    @Override
    public SearchDao getSearchDao() {
        if (searchDao != null) {
            return searchDao;
        } else {
            synchronized (this) {
                if (searchDao == null) {
                    searchDao = new SearchDao_Impl(this);
                }
                return searchDao;
            }
        }
    }

    /**
     * SpaceDao is built lazily. While another getter holds the shared monitor, a first call here
     * waits for it.
     */
    @Override
    public SpaceDao getSpaceDao() {
        if (spaceDao != null) {
            return spaceDao;
        } else {
            synchronized (this) {
                if (spaceDao == null) {
                    spaceDao = new SpaceDao_Impl(this);
                }
                return spaceDao;
            }
        }
    }

    /**
     * StoreListDao is created once around this database and reused by every later caller.
     */
    @Override
    public StoreListDao getStoreListDao() {
        if (storeListDao != null) {
            return storeListDao;
        } else {
            synchronized (this) {
                if (storeListDao == null) {
                    storeListDao = new StoreListDao_Impl(this);
                }
                return storeListDao;
            }
        }
    }

    /**
     * TradeMarkDao is cached the same way; a thread that finds the field set returns it without
     * entering the lock.
     */
    @Override
    public TradeMarkDao getTradeMarkDao() {
        if (tradeMarkDao != null) {
            return tradeMarkDao;
        } else {
            synchronized (this) {
                if (tradeMarkDao == null) {
                    tradeMarkDao = new TradeMarkDao_Impl(this);
                }
                return tradeMarkDao;
            }
        }
    }

    /**
     * UserDao_Impl is created on first call and returned thereafter, and the check inside the lock
     * guards against a racing creator.
     */
    @Override
    public UserDao getUserDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized (this) {
                if (userDao == null) {
                    userDao = new UserDao_Impl(this);
                }
                return userDao;
            }
        }
    }


    /**
     * Builds the tracker through which observers learn of writes to the listed tables. An observer
     * can only register for a table name that appears in this argument list.
     */
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The table names listed here must be the same 18 tables created in createAllTables. Writes
        // to a table left out of this list would not be reported to observers of the tracker. Both
        // maps are empty because no table is mapped to another and no view is declared.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Category", "TradeMark", "favorite", "storeList", "space", "navigation", "refinements", "price", "link", "SortEntity", "user", "lastVisited", "shoppingCart", "helpAndSupport", "Search", "orderCancel", "customHeader", "appMessage");
    }

    /**
     * Empties all 18 tables in one transaction, keeping the schema, then checkpoints the log and
     * compacts the file when no outer transaction is open.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because emptying 18 tables and then vacuuming can block for a long time.
        super.assertNotMainThread();
        // Obtained before the try, so if opening the file fails the method throws with no
        // transaction begun, and the finally block never runs with a null _db.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Uses the RoomDatabase form of beginTransaction rather than _db's own, so the
            // invalidation tracker takes part and, once the transaction ends, observers of the
            // cleared tables are told of the change.
            super.beginTransaction();
            // No table declares a foreign key (every foreign-key set in onValidateSchema is
            // empty), so these deletes can run in any order without a constraint failing. DELETE
            // with no WHERE removes the rows but leaves the AUTOINCREMENT counters in
            // sqlite_sequence untouched.
            _db.execSQL("DELETE FROM `Category`");
            _db.execSQL("DELETE FROM `TradeMark`");
            _db.execSQL("DELETE FROM `favorite`");
            _db.execSQL("DELETE FROM `storeList`");
            _db.execSQL("DELETE FROM `space`");
            _db.execSQL("DELETE FROM `navigation`");
            _db.execSQL("DELETE FROM `refinements`");
            _db.execSQL("DELETE FROM `price`");
            _db.execSQL("DELETE FROM `link`");
            _db.execSQL("DELETE FROM `SortEntity`");
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `lastVisited`");
            _db.execSQL("DELETE FROM `shoppingCart`");
            _db.execSQL("DELETE FROM `helpAndSupport`");
            _db.execSQL("DELETE FROM `Search`");
            _db.execSQL("DELETE FROM `orderCancel`");
            _db.execSQL("DELETE FROM `customHeader`");
            _db.execSQL("DELETE FROM `appMessage`");
            // Reached only when all 18 deletes succeed. If, say, the delete on `user` throws, this
            // line is skipped, the transaction is marked failed, and the earlier deletes from
            // Category through SortEntity are undone when it ends.
            super.setTransactionSuccessful();
        } finally {
            // Inside finally, so the transaction is always closed even when a delete threw. That
            // exception still leaves the method once the remaining finally steps have run.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. So when the caller wrapped this call in
            // its own transaction, the file is left uncompacted instead of the method failing.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Wraps the delegate below in a RoomOpenHelper and passes it, with the context and file name
     * from the configuration, to the SupportSQLiteOpenHelper factory the builder chose. The first
     * string after the delegate is the identity hash that RoomOpenHelper compares with the one
     * stored in room_master_table, and the second is a further hash it also accepts.
     */
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        // 56 is the schema version handed to RoomOpenHelper. getAutoMigrations returns no automatic
        // migrations for moving an older database to it.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(56) {
            // Runs when a new file is created, and again after dropAllTables on a destructive
            // migration. IF NOT EXISTS lets each statement succeed when the table is already
            // there, leaving that table and its rows unchanged.
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Category is keyed by a TEXT id that must be present, and its other eleven
                // columns all accept null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `longDescription` TEXT, `displayName` TEXT, `active` INTEGER, `description` TEXT, `creationDate` TEXT, `route` TEXT, `repositoryId` TEXT, `parentCategory` INTEGER, `haveChild` INTEGER, `dimensionId` TEXT, `categoryPath` TEXT, PRIMARY KEY(`id`))");
                // AUTOINCREMENT keeps ids rising across deletes. With rows 1 to 3 inserted and
                // then all deleted, for instance by clearAllTables, the next insert still gets id
                // 4, because the counter lives in sqlite_sequence.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TradeMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT, `link` TEXT, `addedTime` INTEGER, `active` INTEGER)");
                // favorite is keyed by contentId alone, so two rows with the same contentId cannot
                // coexist even if their productId, skuId or spaceId differ.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`productId` TEXT, `contentId` TEXT NOT NULL, `skuId` TEXT, `spaceId` TEXT, PRIMARY KEY(`contentId`))");
                // Columns with and without the suffix Lower, such as xCity and xCityLower, are
                // separate columns, and the schema does nothing to keep their values related.
                db.execSQL("CREATE TABLE IF NOT EXISTS `storeList` (`id` TEXT NOT NULL, `xStoreName` TEXT, `xStreetAddress` TEXT, `active` INTEGER, `xCity` TEXT, `xTelephone` TEXT, `workingHours` TEXT, `xDistrict` TEXT, `xTown` TEXT, `xLatitude` TEXT, `xLongitude` TEXT, `distance` REAL, `updateTime` INTEGER, `isSelected` INTEGER, `status` INTEGER, `addressText` TEXT, `returnAccepted` INTEGER, `xStoreNameLower` TEXT, `xStreetAddressLower` TEXT, `xCityLower` TEXT, `xDistrictLower` TEXT, `xTownLower` TEXT, `addressTextLower` TEXT, `geocode` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `space` (`spaceName` TEXT, `spaceId` TEXT NOT NULL, PRIMARY KEY(`spaceId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `navigation` (`name` TEXT, `dimensionName` TEXT NOT NULL, PRIMARY KEY(`dimensionName`))");
                // refinements has its own AUTOINCREMENT id. No foreign key is declared on priceId,
                // so SQLite accepts any integer there without checking another table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `refinements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT NOT NULL, `count` INTEGER, `label` TEXT, `isSelect` INTEGER, `dimensionName` TEXT, `priceId` INTEGER NOT NULL)");
                // price takes an explicit INTEGER NOT NULL id rather than an AUTOINCREMENT one, so
                // inserting with an id already present meets that row's primary-key constraint.
                db.execSQL("CREATE TABLE IF NOT EXISTS `price` (`id` INTEGER NOT NULL, `maxPrice` REAL, `minPrice` REAL, `defMaxPrice` REAL, `defMinPrice` REAL, PRIMARY KEY(`id`))");
                // A single INTEGER column named in PRIMARY KEY(...) becomes an alias of the rowid
                // even without NOT NULL. Inserting a row with a null id therefore makes SQLite
                // assign the next rowid instead of storing null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `link` (`filterId` TEXT, `filterValue` TEXT, `id` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SortEntity` (`id` INTEGER NOT NULL, `link` TEXT, `label` TEXT, PRIMARY KEY(`id`))");
                // user, like price, SortEntity, customHeader and appMessage, has an INTEGER NOT
                // NULL primary key, so each row's id is the rowid itself.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `userId` TEXT, `phoneNumber` TEXT, `mail` TEXT, `firstName` TEXT, `lastName` TEXT, `receiveMail` INTEGER, `dateOfBirth` TEXT, `gender` TEXT, `receiveSms` INTEGER, `crmId` TEXT, `segments` TEXT, `haveCard` INTEGER, `addressId` TEXT, `lifetimeSpend` REAL, `firstSale` INTEGER, `numberOfOrders` INTEGER, PRIMARY KEY(`id`))");
                // date is NOT NULL while every column here other than skuId and date may be null,
                // so an insert that leaves date null fails with a constraint error.
                db.execSQL("CREATE TABLE IF NOT EXISTS `lastVisited` (`skuId` TEXT NOT NULL, `productId` TEXT, `imageUrl` TEXT, `isFavorite` INTEGER, `displayName` TEXT, `salePrice` REAL, `listPrice` REAL, `gratisPrice` REAL, `date` INTEGER NOT NULL, `grRating` REAL, `inStock` INTEGER, `stickerUrl` TEXT, `reviewAverage` REAL, `reviewCount` INTEGER, PRIMARY KEY(`skuId`))");
                // shoppingCart holds one row per catRefId, and its quantity and amount may be
                // null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shoppingCart` (`catRefId` TEXT NOT NULL, `productId` TEXT, `quantity` INTEGER, `amount` REAL, PRIMARY KEY(`catRefId`))");
                // helpAndSupport is keyed by the question text, not by id. id must be present, but
                // two rows may share the same id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `helpAndSupport` (`id` INTEGER NOT NULL, `header` TEXT, `question` TEXT NOT NULL, `description` TEXT, `showChild` INTEGER, PRIMARY KEY(`question`))");
                // Search uses rowId as its AUTOINCREMENT key, so its id column is an ordinary
                // nullable integer that SQLite does not keep unique.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Search` (`type` TEXT, `displayName` TEXT, `link` TEXT, `id` INTEGER, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Created after the Search table it refers to. The pair (displayName, type) must
                // be unique, but a unique index treats nulls as distinct, so two rows with a null
                // displayName and the same type are both accepted. Dropping Search drops this
                // index with it.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Search_displayName_type` ON `Search` (`displayName`, `type`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `orderCancel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT, `displayKey` TEXT, `type` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `customHeader` (`id` INTEGER NOT NULL, `title` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `appMessage` (`id` INTEGER NOT NULL, `orderApprovedMessage` TEXT, `orderApprovedMessageVisible` INTEGER, `orderListMessage` TEXT, `orderListMessageVisible` INTEGER, `orderSummaryMessage` TEXT, `orderSummaryMessageVisible` INTEGER, PRIMARY KEY(`id`))");
                // The master table has no IF NOT EXISTS key clash: id 42 is its only row, replaced
                // on every run of createAllTables.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same identity hash handed to RoomOpenHelper with
                // this delegate, so a file created by this code passes the identity check on later
                // opens. dropAllTables never drops room_master_table, so after a destructive
                // migration it is this statement that rewrites the row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2cd2929f5e4e3d783f3c6d2bab0f3042')");
            }

            // Used when the open helper falls back to a destructive migration. All 18 tables go
            // with their rows, index_Search_displayName_type goes with Search, and
            // room_master_table stays in place.
            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Category`");
                db.execSQL("DROP TABLE IF EXISTS `TradeMark`");
                db.execSQL("DROP TABLE IF EXISTS `favorite`");
                db.execSQL("DROP TABLE IF EXISTS `storeList`");
                db.execSQL("DROP TABLE IF EXISTS `space`");
                db.execSQL("DROP TABLE IF EXISTS `navigation`");
                db.execSQL("DROP TABLE IF EXISTS `refinements`");
                db.execSQL("DROP TABLE IF EXISTS `price`");
                db.execSQL("DROP TABLE IF EXISTS `link`");
                db.execSQL("DROP TABLE IF EXISTS `SortEntity`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `lastVisited`");
                db.execSQL("DROP TABLE IF EXISTS `shoppingCart`");
                db.execSQL("DROP TABLE IF EXISTS `helpAndSupport`");
                db.execSQL("DROP TABLE IF EXISTS `Search`");
                db.execSQL("DROP TABLE IF EXISTS `orderCancel`");
                db.execSQL("DROP TABLE IF EXISTS `customHeader`");
                db.execSQL("DROP TABLE IF EXISTS `appMessage`");
                // Every callback registered on the builder hears of the destructive migration;
                // onCreate and onOpen below tell them of their own step the same way.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                // mCallbacks is read once into a local and is null when no callbacks were
                // registered. Otherwise the loop runs the callbacks in list order.
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // A callback that throws stops the loop, so the callbacks after it in the
                        // list are not told of the migration.
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // Apart from telling the callbacks, this does nothing; with no callbacks registered it
            // returns without effect.
            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            // The open database is kept and the invalidation tracker set up on it before the
            // callbacks hear of the open, so a callback may already query through the DAOs.
            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // RoomDatabase's isOpen reports on this field, so the database does not count as
                // open until this line has run.
                mDatabase = db;
                // The tracker keeps its bookkeeping in temporary SQL objects that belong to this
                // connection, so this set-up must be repeated on every open, not only when the
                // file is created.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            // Left empty; nothing runs after a migration.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // Before a migration, the sync triggers of full-text tables are dropped; this schema has
            // none, so the call finds nothing to drop.
            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each table, in the same order as createAllTables, with the description built here. The
            // first mismatch returns a failure naming the table and its entity class, with the
            // expected and found descriptions. Tables after it are not checked. Only when all 18
            // match is a success returned.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each block below builds the expected TableInfo for one table. Its column map
                // starts with a capacity equal to that table's column count (12 here for
                // Category), and it has empty foreign-key and index sets except where noted.
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<>(12);
                // Throughout onValidateSchema, the third argument mirrors NOT NULL in the CREATE statement and
                // the fourth is 1 on the primary-key column and 0 elsewhere. Category.id is TEXT
                // NOT NULL and the primary key, so it gets true, 1.
                _columnsCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("longDescription", new TableInfo.Column("longDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("repositoryId", new TableInfo.Column("repositoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("parentCategory", new TableInfo.Column("parentCategory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("haveChild", new TableInfo.Column("haveChild", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("dimensionId", new TableInfo.Column("dimensionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("categoryPath", new TableInfo.Column("categoryPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty, so the expected description of Category carries no foreign key, just as
                // its CREATE statement declares none.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                // Empty, which matches createAllTables creating no index on Category.
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<>(0);
                final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                // Reads the columns, foreign keys and indices of the table as it is in the open
                // file, so the comparison is against what is really on disk.
                final TableInfo _existingCategory = TableInfo.read(db, "Category");
                // TableInfo equality looks at the name, columns, foreign keys and indices. Columns
                // are matched by name, so the order of the put calls does not matter, and a
                // column's declared type is compared by its SQLite affinity.
                if (! _infoCategory.equals(_existingCategory)) {
                    // RoomOpenHelper raises an exception carrying this text when it gets a failed
                    // result after a migration, so work does not go on over a mismatched schema.
                    return new RoomOpenHelper.ValidationResult(false, "Category(com.app.gratis.db.entities.CategoryEntity).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                // TradeMark.id gets true, 1 because INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
                // makes it both the key and non-null. AUTOINCREMENT itself is not part of the
                // comparison.
                final HashMap<String, TableInfo.Column> _columnsTradeMark = new HashMap<>(5);
                _columnsTradeMark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTradeMark.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTradeMark.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTradeMark.put("addedTime", new TableInfo.Column("addedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTradeMark.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTradeMark = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTradeMark = new HashSet<>(0);
                final TableInfo _infoTradeMark = new TableInfo("TradeMark", _columnsTradeMark, _foreignKeysTradeMark, _indicesTradeMark);
                final TableInfo _existingTradeMark = TableInfo.read(db, "TradeMark");
                if (! _infoTradeMark.equals(_existingTradeMark)) {
                    return new RoomOpenHelper.ValidationResult(false, "TradeMark(com.app.gratis.db.entities.TradeMarkEntity).\n"
                            + " Expected:\n" + _infoTradeMark + "\n"
                            + " Found:\n" + _existingTradeMark);
                }
                final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<>(4);
                _columnsFavorite.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // contentId is placed second in the map but is favorite's key. The argument 1 is
                // its position within the primary key, not within the table.
                _columnsFavorite.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavorite.put("skuId", new TableInfo.Column("skuId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavorite.put("spaceId", new TableInfo.Column("spaceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<>(0);
                final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
                final TableInfo _existingFavorite = TableInfo.read(db, "favorite");
                if (! _infoFavorite.equals(_existingFavorite)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite(com.app.gratis.db.entities.FavoriteEntity).\n"
                            + " Expected:\n" + _infoFavorite + "\n"
                            + " Found:\n" + _existingFavorite);
                }
                // storeList has 24 columns, the most of any table here. Each one must appear in
                // its CREATE statement with the same name, affinity and nullability.
                final HashMap<String, TableInfo.Column> _columnsStoreList = new HashMap<>(24);
                _columnsStoreList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xStoreName", new TableInfo.Column("xStoreName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xStreetAddress", new TableInfo.Column("xStreetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xCity", new TableInfo.Column("xCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xTelephone", new TableInfo.Column("xTelephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("workingHours", new TableInfo.Column("workingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xDistrict", new TableInfo.Column("xDistrict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xTown", new TableInfo.Column("xTown", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xLatitude", new TableInfo.Column("xLatitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xLongitude", new TableInfo.Column("xLongitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("addressText", new TableInfo.Column("addressText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("returnAccepted", new TableInfo.Column("returnAccepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xStoreNameLower", new TableInfo.Column("xStoreNameLower", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xStreetAddressLower", new TableInfo.Column("xStreetAddressLower", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xCityLower", new TableInfo.Column("xCityLower", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xDistrictLower", new TableInfo.Column("xDistrictLower", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("xTownLower", new TableInfo.Column("xTownLower", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("addressTextLower", new TableInfo.Column("addressTextLower", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStoreList.put("geocode", new TableInfo.Column("geocode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoreList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStoreList = new HashSet<>(0);
                final TableInfo _infoStoreList = new TableInfo("storeList", _columnsStoreList, _foreignKeysStoreList, _indicesStoreList);
                final TableInfo _existingStoreList = TableInfo.read(db, "storeList");
                if (! _infoStoreList.equals(_existingStoreList)) {
                    return new RoomOpenHelper.ValidationResult(false, "storeList(com.app.gratis.db.entities.StoreListEntity).\n"
                            + " Expected:\n" + _infoStoreList + "\n"
                            + " Found:\n" + _existingStoreList);
                }
                // space and navigation each have two columns with the TEXT key second, and both
                // keys are NOT NULL, hence true, 1.
                final HashMap<String, TableInfo.Column> _columnsSpace = new HashMap<>(2);
                _columnsSpace.put("spaceName", new TableInfo.Column("spaceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpace.put("spaceId", new TableInfo.Column("spaceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpace = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSpace = new HashSet<>(0);
                final TableInfo _infoSpace = new TableInfo("space", _columnsSpace, _foreignKeysSpace, _indicesSpace);
                final TableInfo _existingSpace = TableInfo.read(db, "space");
                if (! _infoSpace.equals(_existingSpace)) {
                    return new RoomOpenHelper.ValidationResult(false, "space(com.app.gratis.db.entities.SpaceEntity).\n"
                            + " Expected:\n" + _infoSpace + "\n"
                            + " Found:\n" + _existingSpace);
                }
                final HashMap<String, TableInfo.Column> _columnsNavigation = new HashMap<>(2);
                _columnsNavigation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNavigation.put("dimensionName", new TableInfo.Column("dimensionName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNavigation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNavigation = new HashSet<>(0);
                final TableInfo _infoNavigation = new TableInfo("navigation", _columnsNavigation, _foreignKeysNavigation, _indicesNavigation);
                final TableInfo _existingNavigation = TableInfo.read(db, "navigation");
                if (! _infoNavigation.equals(_existingNavigation)) {
                    return new RoomOpenHelper.ValidationResult(false, "navigation(com.app.gratis.db.entities.NavigationEntity).\n"
                            + " Expected:\n" + _infoNavigation + "\n"
                            + " Found:\n" + _existingNavigation);
                }
                final HashMap<String, TableInfo.Column> _columnsRefinements = new HashMap<>(7);
                _columnsRefinements.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // link is NOT NULL but not part of the key, so it gets true, 0, and priceId below
                // follows the same rule.
                _columnsRefinements.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRefinements.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRefinements.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRefinements.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRefinements.put("dimensionName", new TableInfo.Column("dimensionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRefinements.put("priceId", new TableInfo.Column("priceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRefinements = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRefinements = new HashSet<>(0);
                final TableInfo _infoRefinements = new TableInfo("refinements", _columnsRefinements, _foreignKeysRefinements, _indicesRefinements);
                final TableInfo _existingRefinements = TableInfo.read(db, "refinements");
                if (! _infoRefinements.equals(_existingRefinements)) {
                    return new RoomOpenHelper.ValidationResult(false, "refinements(com.app.gratis.db.entities.RefinementsEntity).\n"
                            + " Expected:\n" + _infoRefinements + "\n"
                            + " Found:\n" + _existingRefinements);
                }
                final HashMap<String, TableInfo.Column> _columnsPrice = new HashMap<>(5);
                _columnsPrice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrice.put("maxPrice", new TableInfo.Column("maxPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrice.put("minPrice", new TableInfo.Column("minPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrice.put("defMaxPrice", new TableInfo.Column("defMaxPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPrice.put("defMinPrice", new TableInfo.Column("defMinPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPrice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPrice = new HashSet<>(0);
                final TableInfo _infoPrice = new TableInfo("price", _columnsPrice, _foreignKeysPrice, _indicesPrice);
                final TableInfo _existingPrice = TableInfo.read(db, "price");
                if (! _infoPrice.equals(_existingPrice)) {
                    return new RoomOpenHelper.ValidationResult(false, "price(com.app.gratis.db.entities.PriceEntity).\n"
                            + " Expected:\n" + _infoPrice + "\n"
                            + " Found:\n" + _existingPrice);
                }
                final HashMap<String, TableInfo.Column> _columnsLink = new HashMap<>(3);
                _columnsLink.put("filterId", new TableInfo.Column("filterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLink.put("filterValue", new TableInfo.Column("filterValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // link.id is the one primary-key column declared nullable, hence false, 1,
                // matching its CREATE statement, which has no NOT NULL.
                _columnsLink.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLink = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLink = new HashSet<>(0);
                final TableInfo _infoLink = new TableInfo("link", _columnsLink, _foreignKeysLink, _indicesLink);
                final TableInfo _existingLink = TableInfo.read(db, "link");
                if (! _infoLink.equals(_existingLink)) {
                    return new RoomOpenHelper.ValidationResult(false, "link(com.app.gratis.db.entities.LinkEntity).\n"
                            + " Expected:\n" + _infoLink + "\n"
                            + " Found:\n" + _existingLink);
                }
                final HashMap<String, TableInfo.Column> _columnsSortEntity = new HashMap<>(3);
                _columnsSortEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSortEntity.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSortEntity.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSortEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSortEntity = new HashSet<>(0);
                final TableInfo _infoSortEntity = new TableInfo("SortEntity", _columnsSortEntity, _foreignKeysSortEntity, _indicesSortEntity);
                final TableInfo _existingSortEntity = TableInfo.read(db, "SortEntity");
                if (! _infoSortEntity.equals(_existingSortEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "SortEntity(com.app.gratis.db.entities.SortEntity).\n"
                            + " Expected:\n" + _infoSortEntity + "\n"
                            + " Found:\n" + _existingSortEntity);
                }
                // Only id is NOT NULL among user's 17 columns, so in a matching table every other
                // column may hold null.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(17);
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("mail", new TableInfo.Column("mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("receiveMail", new TableInfo.Column("receiveMail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("receiveSms", new TableInfo.Column("receiveSms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("crmId", new TableInfo.Column("crmId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("segments", new TableInfo.Column("segments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("haveCard", new TableInfo.Column("haveCard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("addressId", new TableInfo.Column("addressId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("lifetimeSpend", new TableInfo.Column("lifetimeSpend", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("firstSale", new TableInfo.Column("firstSale", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("numberOfOrders", new TableInfo.Column("numberOfOrders", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<>(0);
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(db, "user");
                if (! _infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.app.gratis.db.entities.UserEntity).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, TableInfo.Column> _columnsLastVisited = new HashMap<>(14);
                _columnsLastVisited.put("skuId", new TableInfo.Column("skuId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastVisited.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastVisited.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastVisited.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastVisited.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastVisited.put("salePrice", new TableInfo.Column("salePrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastVisited.put("listPrice", new TableInfo.Column("listPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastVisited.put("gratisPrice", new TableInfo.Column("gratisPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // date is the only NOT NULL column here outside the key, hence true, 0.
                _columnsLastVisited.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastVisited.put("grRating", new TableInfo.Column("grRating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastVisited.put("inStock", new TableInfo.Column("inStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastVisited.put("stickerUrl", new TableInfo.Column("stickerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastVisited.put("reviewAverage", new TableInfo.Column("reviewAverage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastVisited.put("reviewCount", new TableInfo.Column("reviewCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLastVisited = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLastVisited = new HashSet<>(0);
                final TableInfo _infoLastVisited = new TableInfo("lastVisited", _columnsLastVisited, _foreignKeysLastVisited, _indicesLastVisited);
                final TableInfo _existingLastVisited = TableInfo.read(db, "lastVisited");
                if (! _infoLastVisited.equals(_existingLastVisited)) {
                    return new RoomOpenHelper.ValidationResult(false, "lastVisited(com.app.gratis.db.entities.LastVisitedEntity).\n"
                            + " Expected:\n" + _infoLastVisited + "\n"
                            + " Found:\n" + _existingLastVisited);
                }
                final HashMap<String, TableInfo.Column> _columnsShoppingCart = new HashMap<>(4);
                _columnsShoppingCart.put("catRefId", new TableInfo.Column("catRefId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingCart.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingCart.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingCart.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingCart = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShoppingCart = new HashSet<>(0);
                final TableInfo _infoShoppingCart = new TableInfo("shoppingCart", _columnsShoppingCart, _foreignKeysShoppingCart, _indicesShoppingCart);
                final TableInfo _existingShoppingCart = TableInfo.read(db, "shoppingCart");
                if (! _infoShoppingCart.equals(_existingShoppingCart)) {
                    return new RoomOpenHelper.ValidationResult(false, "shoppingCart(com.app.gratis.db.entities.ShoppingCartEntity).\n"
                            + " Expected:\n" + _infoShoppingCart + "\n"
                            + " Found:\n" + _existingShoppingCart);
                }
                final HashMap<String, TableInfo.Column> _columnsHelpAndSupport = new HashMap<>(5);
                // id is NOT NULL but not the key, hence true, 0, while question below is the key,
                // hence true, 1.
                _columnsHelpAndSupport.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHelpAndSupport.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHelpAndSupport.put("question", new TableInfo.Column("question", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHelpAndSupport.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHelpAndSupport.put("showChild", new TableInfo.Column("showChild", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHelpAndSupport = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHelpAndSupport = new HashSet<>(0);
                final TableInfo _infoHelpAndSupport = new TableInfo("helpAndSupport", _columnsHelpAndSupport, _foreignKeysHelpAndSupport, _indicesHelpAndSupport);
                final TableInfo _existingHelpAndSupport = TableInfo.read(db, "helpAndSupport");
                if (! _infoHelpAndSupport.equals(_existingHelpAndSupport)) {
                    return new RoomOpenHelper.ValidationResult(false, "helpAndSupport(com.app.gratis.db.entities.HelpAndSupportEntity).\n"
                            + " Expected:\n" + _infoHelpAndSupport + "\n"
                            + " Found:\n" + _existingHelpAndSupport);
                }
                final HashMap<String, TableInfo.Column> _columnsSearch = new HashMap<>(5);
                _columnsSearch.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearch.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearch.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Search.id is neither required nor the key. rowId, the AUTOINCREMENT column, is
                // the key.
                _columnsSearch.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearch.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearch = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearch = new HashSet<>(1);
                // Expects a unique index over displayName then type, both ascending. The column
                // lists are compared in order, so an index over (type, displayName) would not
                // match.
                _indicesSearch.add(new TableInfo.Index("index_Search_displayName_type", true, Arrays.asList("displayName", "type"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoSearch = new TableInfo("Search", _columnsSearch, _foreignKeysSearch, _indicesSearch);
                final TableInfo _existingSearch = TableInfo.read(db, "Search");
                if (! _infoSearch.equals(_existingSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, "Search(com.app.gratis.db.entities.SearchEntity).\n"
                            + " Expected:\n" + _infoSearch + "\n"
                            + " Found:\n" + _existingSearch);
                }
                // orderCancel has the same layout as TradeMark's key: an AUTOINCREMENT id, true,
                // 1, followed by nullable TEXT columns.
                final HashMap<String, TableInfo.Column> _columnsOrderCancel = new HashMap<>(4);
                _columnsOrderCancel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCancel.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCancel.put("displayKey", new TableInfo.Column("displayKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderCancel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderCancel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderCancel = new HashSet<>(0);
                final TableInfo _infoOrderCancel = new TableInfo("orderCancel", _columnsOrderCancel, _foreignKeysOrderCancel, _indicesOrderCancel);
                final TableInfo _existingOrderCancel = TableInfo.read(db, "orderCancel");
                if (! _infoOrderCancel.equals(_existingOrderCancel)) {
                    return new RoomOpenHelper.ValidationResult(false, "orderCancel(com.app.gratis.db.entities.OrderCancelEntity).\n"
                            + " Expected:\n" + _infoOrderCancel + "\n"
                            + " Found:\n" + _existingOrderCancel);
                }
                final HashMap<String, TableInfo.Column> _columnsCustomHeader = new HashMap<>(3);
                _columnsCustomHeader.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomHeader.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomHeader.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomHeader = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomHeader = new HashSet<>(0);
                final TableInfo _infoCustomHeader = new TableInfo("customHeader", _columnsCustomHeader, _foreignKeysCustomHeader, _indicesCustomHeader);
                final TableInfo _existingCustomHeader = TableInfo.read(db, "customHeader");
                if (! _infoCustomHeader.equals(_existingCustomHeader)) {
                    return new RoomOpenHelper.ValidationResult(false, "customHeader(com.app.gratis.db.entities.CustomHeaderEntity).\n"
                            + " Expected:\n" + _infoCustomHeader + "\n"
                            + " Found:\n" + _existingCustomHeader);
                }
                // appMessage is the last table checked, so a mismatch here is reported only after
                // all 17 tables before it matched.
                final HashMap<String, TableInfo.Column> _columnsAppMessage = new HashMap<>(7);
                _columnsAppMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppMessage.put("orderApprovedMessage", new TableInfo.Column("orderApprovedMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppMessage.put("orderApprovedMessageVisible", new TableInfo.Column("orderApprovedMessageVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppMessage.put("orderListMessage", new TableInfo.Column("orderListMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppMessage.put("orderListMessageVisible", new TableInfo.Column("orderListMessageVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppMessage.put("orderSummaryMessage", new TableInfo.Column("orderSummaryMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppMessage.put("orderSummaryMessageVisible", new TableInfo.Column("orderSummaryMessageVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppMessage = new HashSet<>(0);
                final TableInfo _infoAppMessage = new TableInfo("appMessage", _columnsAppMessage, _foreignKeysAppMessage, _indicesAppMessage);
                final TableInfo _existingAppMessage = TableInfo.read(db, "appMessage");
                if (! _infoAppMessage.equals(_existingAppMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "appMessage(com.app.gratis.db.entities.AppMessageEntity).\n"
                            + " Expected:\n" + _infoAppMessage + "\n"
                            + " Found:\n" + _existingAppMessage);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2cd2929f5e4e3d783f3c6d2bab0f3042", "ea1026dd96997c40a4c0a24f8f788de9");
        // The file name from the builder's configuration is passed through unchanged. A null name,
        // as an in-memory builder gives, asks the factory for a database with no file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the configuration, so the SQLite layer can be replaced through
        // the builder without changing this class. The RoomOpenHelper callback reaches it inside
        // _sqliteConfig.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Returns a new, empty list on each call and never reads the spec map. Moving an older file up
     * to the current version therefore depends on migrations added on the builder or on the
     * destructive fallback.
     */
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    /**
     * An empty set means that no AutoMigrationSpec has to be supplied on the builder.
     */
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps each DAO type to the converters its implementation declares as required. A new DAO
     * needs an entry here as well as a getter.
     */
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are the DAO interfaces, not their implementations. Each value is the list that the
        // implementation's static getRequiredConverters returns.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TradeMarkDao.class, TradeMarkDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StoreListDao.class, StoreListDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SpaceDao.class, SpaceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NavigationDao.class, NavigationDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RefinementsDao.class, RefinementsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PriceDao.class, PriceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LinkDao.class, LinkDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SortDao.class, SortDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LastVisitedDao.class, LastVisitedDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ShoppingCartDao.class, ShoppingCartDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HelpAndSupportDao.class, HelpAndSupportDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SearchDao.class, SearchDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OrderCancelDao.class, OrderCancelDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CustomHeaderDao.class, CustomHeaderDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AppMessageDao.class, AppMessageDao_Impl.getRequiredConverters());
        // RoomDatabase reads this map during initialization to match each DAO's required
        // converters against those supplied on the builder.
        return _typeConvertersMap;
    }
}
