package com.app.gratis.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import dao.AppMessageDao;
import dao.AppMessageDao_Impl;
import dao.BaseFragment2;
import dao.BaseFragment2_Impl;
import dao.CategoryDao;
import dao.CategoryDao_Impl;
import dao.CheckoutAddressFragmentArgs;
import dao.CheckoutAddressFragmentDirections;
import dao.CustomHeaderDao;
import dao.CustomHeaderDao_Impl;
import dao.FlowHolder;
import dao.FlowHolder_Impl;
import dao.HelpAndSupportDao;
import dao.HelpAndSupportDao_Impl;
import dao.LastVisitedDao;
import dao.LastVisitedDao_Impl;
import dao.NavigationDao;
import dao.NavigationDao_Impl;
import dao.OrderCancelDao;
import dao.OrderCancelDao_Impl;
import dao.PriceDao;
import dao.PriceDao_Impl;
import dao.ProfileFlow;
import dao.ProfileFlow_Impl;
import dao.RefinementsDao;
import dao.RefinementsDao_Impl;
import dao.SearchHistoryStore;
import dao.SearchHistoryStore_Impl;
import dao.ShoppingCartDao;
import dao.ShoppingCartDao_Impl;
import dao.SortDao;
import dao.SortDao_Impl;
import dao.SpaceDao;
import dao.SpaceDao_Impl;
import dao.TradeMarkDao;
import dao.TradeMarkDao_Impl;

import q0.b_2;
import q0.e_2;
import r0.g_2;
import r0.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation. It creates, drops and validates the 18 tables and hands out DAO
 * instances lazily, one per type per database.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Every DAO field is volatile so a thread reading it outside the lock sees a fully built
     * instance, not a partly initialised one.
     */
    private volatile AppMessageDao appMessageDao;
    private volatile CategoryDao categoryDao;
    private volatile CheckoutAddressFragmentArgs favoriteDao;
    private volatile FlowHolder storeListDao;
    private volatile BaseFragment2 linkDao;
    private volatile CustomHeaderDao customHeaderDao;
    private volatile ProfileFlow userDao;
    private volatile LastVisitedDao lastVisitedDao;
    private volatile SearchHistoryStore searchDao;
    private volatile OrderCancelDao orderCancelDao;
    private volatile SpaceDao spaceDao;
    private volatile TradeMarkDao tradeMarkDao;

    /**
     * Double-checked lazy creation. The unsynchronised read serves the common case after the first
     * call. The second null check inside the lock stops two threads that both saw null from
     * creating two instances. All getters lock on this, so creating one DAO briefly blocks the
     * creation of another.
     */
    @Override
    public AppMessageDao getAppMessageDao() {
        if (appMessageDao != null) {
            return appMessageDao;
        } else {
            synchronized (this) {
                if (appMessageDao == null) {
                    appMessageDao = new AppMessageDao_Impl(this);
                }
                return appMessageDao;
            }
        }
    }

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
     * The field is typed CheckoutAddressFragmentArgs but holds a CheckoutAddressFragmentDirections
     * built with this database. The converter map below keys that pair the same way.
     */
    @Override
    public CheckoutAddressFragmentArgs getFavoriteDao() {
        if (favoriteDao != null) {
            return favoriteDao;
        } else {
            synchronized (this) {
                if (favoriteDao == null) {
                    favoriteDao = new CheckoutAddressFragmentDirections(this);
                }
                return favoriteDao;
            }
        }
    }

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

    @Override
    public BaseFragment2 getLinkDao() {
        if (linkDao != null) {
            return linkDao;
        } else {
            synchronized (this) {
                if (linkDao == null) {
                    linkDao = new BaseFragment2_Impl(this);
                }
                return linkDao;
            }
        }
    }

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

    @Override
    public SearchHistoryStore getSearchDao() {
        if (searchDao != null) {
            return searchDao;
        } else {
            synchronized (this) {
                if (searchDao == null) {
                    searchDao = new SearchHistoryStore_Impl(this);
                }
                return searchDao;
            }
        }
    }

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

    @Override
    public FlowHolder getStoreListDao() {
        if (storeListDao != null) {
            return storeListDao;
        } else {
            synchronized (this) {
                if (storeListDao == null) {
                    storeListDao = new FlowHolder_Impl(this);
                }
                return storeListDao;
            }
        }
    }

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

    @Override
    public ProfileFlow getUserDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized (this) {
                if (userDao == null) {
                    userDao = new ProfileFlow_Impl(this);
                }
                return userDao;
            }
        }
    }


    /**
     * Builds the tracker over every table in this database.
     */
    @Override
    protected InvalidationTracker g() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The table names listed here must be the same 18 tables created in a. Writes to a table
        // left out of this list would not be reported to observers of the tracker. Both maps are
        // empty because no table is mapped to another and no view is declared.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Category", "TradeMark", "favorite", "storeList", "space", "navigation", "refinements", "price", "link", "SortEntity", "user", "lastVisited", "shoppingCart", "helpAndSupport", "Search", "orderCancel", "customHeader", "appMessage");
    }

    @Override
    protected h_2 h(DatabaseConfiguration configuration) {
        // 56 is the schema version handed to RoomOpenHelper. j returns no automatic migrations for
        // moving an older database to it.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(56) {
            // Creates every table, the one index and the master row. Every statement uses IF NOT
            // EXISTS, so running this against a database that already has some of these tables
            // leaves them as they are, with their data.
            @Override
            public void a(g_2 db) {
                db.s("CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `longDescription` TEXT, `displayName` TEXT, `active` INTEGER, `description` TEXT, `creationDate` TEXT, `route` TEXT, `repositoryId` TEXT, `parentCategory` INTEGER, `haveChild` INTEGER, `dimensionId` TEXT, `categoryPath` TEXT, PRIMARY KEY(`id`))");
                // With AUTOINCREMENT, SQLite never reuses an id, even after the row holding the
                // highest id is deleted.
                db.s("CREATE TABLE IF NOT EXISTS `TradeMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT, `link` TEXT, `addedTime` INTEGER, `active` INTEGER)");
                // favorite is keyed by contentId; productId, skuId and spaceId may all be null.
                db.s("CREATE TABLE IF NOT EXISTS `favorite` (`productId` TEXT, `contentId` TEXT NOT NULL, `skuId` TEXT, `spaceId` TEXT, PRIMARY KEY(`contentId`))");
                db.s("CREATE TABLE IF NOT EXISTS `storeList` (`id` TEXT NOT NULL, `xStoreName` TEXT, `xStreetAddress` TEXT, `active` INTEGER, `xCity` TEXT, `xTelephone` TEXT, `workingHours` TEXT, `xDistrict` TEXT, `xTown` TEXT, `xLatitude` TEXT, `xLongitude` TEXT, `distance` REAL, `updateTime` INTEGER, `isSelected` INTEGER, `status` INTEGER, `addressText` TEXT, `returnAccepted` INTEGER, `xStoreNameLower` TEXT, `xStreetAddressLower` TEXT, `xCityLower` TEXT, `xDistrictLower` TEXT, `xTownLower` TEXT, `addressTextLower` TEXT, `geocode` TEXT, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS `space` (`spaceName` TEXT, `spaceId` TEXT NOT NULL, PRIMARY KEY(`spaceId`))");
                db.s("CREATE TABLE IF NOT EXISTS `navigation` (`name` TEXT, `dimensionName` TEXT NOT NULL, PRIMARY KEY(`dimensionName`))");
                // refinements gets its id from AUTOINCREMENT, while price below takes a
                // caller-supplied id.
                db.s("CREATE TABLE IF NOT EXISTS `refinements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT NOT NULL, `count` INTEGER, `label` TEXT, `isSelect` INTEGER, `dimensionName` TEXT, `priceId` INTEGER NOT NULL)");
                db.s("CREATE TABLE IF NOT EXISTS `price` (`id` INTEGER NOT NULL, `maxPrice` REAL, `minPrice` REAL, `defMaxPrice` REAL, `defMinPrice` REAL, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS `link` (`filterId` TEXT, `filterValue` TEXT, `id` INTEGER, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS `SortEntity` (`id` INTEGER NOT NULL, `link` TEXT, `label` TEXT, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `userId` TEXT, `phoneNumber` TEXT, `mail` TEXT, `firstName` TEXT, `lastName` TEXT, `receiveMail` INTEGER, `dateOfBirth` TEXT, `gender` TEXT, `receiveSms` INTEGER, `crmId` TEXT, `segments` TEXT, `haveCard` INTEGER, `addressId` TEXT, `lifetimeSpend` REAL, `firstSale` INTEGER, `numberOfOrders` INTEGER, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS `lastVisited` (`skuId` TEXT NOT NULL, `productId` TEXT, `imageUrl` TEXT, `isFavorite` INTEGER, `displayName` TEXT, `salePrice` REAL, `listPrice` REAL, `gratisPrice` REAL, `date` INTEGER NOT NULL, `grRating` REAL, `inStock` INTEGER, `stickerUrl` TEXT, `reviewAverage` REAL, `reviewCount` INTEGER, PRIMARY KEY(`skuId`))");
                // One row per catRefId; quantity and amount may be null.
                db.s("CREATE TABLE IF NOT EXISTS `shoppingCart` (`catRefId` TEXT NOT NULL, `productId` TEXT, `quantity` INTEGER, `amount` REAL, PRIMARY KEY(`catRefId`))");
                db.s("CREATE TABLE IF NOT EXISTS `helpAndSupport` (`id` INTEGER NOT NULL, `header` TEXT, `question` TEXT NOT NULL, `description` TEXT, `showChild` INTEGER, PRIMARY KEY(`question`))");
                // rowId is the key here, and the separate id column carries no uniqueness of its
                // own.
                db.s("CREATE TABLE IF NOT EXISTS `Search` (`type` TEXT, `displayName` TEXT, `link` TEXT, `id` INTEGER, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Both displayName and type are nullable. SQLite treats NULLs in a unique index as
                // distinct, so rows with a null in either column never conflict. Only two rows
                // with the same non-null pair break the uniqueness. For example, ("shoes",
                // "brand") twice conflicts, but ("shoes", null) twice does not.
                db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_Search_displayName_type` ON `Search` (`displayName`, `type`)");
                db.s("CREATE TABLE IF NOT EXISTS `orderCancel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT, `displayKey` TEXT, `type` TEXT)");
                db.s("CREATE TABLE IF NOT EXISTS `customHeader` (`id` INTEGER NOT NULL, `title` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS `appMessage` (`id` INTEGER NOT NULL, `orderApprovedMessage` TEXT, `orderApprovedMessageVisible` INTEGER, `orderListMessage` TEXT, `orderListMessageVisible` INTEGER, `orderSummaryMessage` TEXT, `orderSummaryMessageVisible` INTEGER, PRIMARY KEY(`id`))");
                // The master table has no IF NOT EXISTS key clash: id 42 is its only row, replaced
                // on every run of a.
                db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table
                // however often this runs. The hash written here must stay equal to the first hash
                // passed to RoomOpenHelper below. Changing a table without changing both leaves
                // the stored and expected hashes out of step.
                db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2cd2929f5e4e3d783f3c6d2bab0f3042')");
            }

            // Drops all 18 tables. No table declares a foreign key, so the order of the drops does
            // not matter. Dropping Search also removes its unique index. room_master_table is not
            // dropped here.
            @Override
            public void b(g_2 db) {
                db.s("DROP TABLE IF EXISTS `Category`");
                db.s("DROP TABLE IF EXISTS `TradeMark`");
                db.s("DROP TABLE IF EXISTS `favorite`");
                db.s("DROP TABLE IF EXISTS `storeList`");
                db.s("DROP TABLE IF EXISTS `space`");
                db.s("DROP TABLE IF EXISTS `navigation`");
                db.s("DROP TABLE IF EXISTS `refinements`");
                db.s("DROP TABLE IF EXISTS `price`");
                db.s("DROP TABLE IF EXISTS `link`");
                // SortEntity is dropped like the rest even though its name matches its entity
                // class rather than following the lower-camel naming of most tables.
                db.s("DROP TABLE IF EXISTS `SortEntity`");
                db.s("DROP TABLE IF EXISTS `user`");
                db.s("DROP TABLE IF EXISTS `lastVisited`");
                db.s("DROP TABLE IF EXISTS `shoppingCart`");
                db.s("DROP TABLE IF EXISTS `helpAndSupport`");
                db.s("DROP TABLE IF EXISTS `Search`");
                db.s("DROP TABLE IF EXISTS `orderCancel`");
                db.s("DROP TABLE IF EXISTS `customHeader`");
                db.s("DROP TABLE IF EXISTS `appMessage`");
                // Any registered callback ends in a NullPointerException here.
                if (AppDatabase_Impl.this.h_4 != null && AppDatabase_Impl.this.h_4.size() > 0) {
                    // Reached only when at least one callback is registered; the body of c and d
                    // below repeats this same check.
                    android.support.v4.media.session.b_2.a(AppDatabase_Impl.this.h_4.get(0));
                    throw null;
                }
            }

            // Apart from the callback check, this does nothing; with no callbacks registered it
            // returns without effect.
            @Override
            public void c(g_2 db) {
                if (AppDatabase_Impl.this.h_4 != null && AppDatabase_Impl.this.h_4.size() > 0) {
                    android.support.v4.media.session.b_2.a(AppDatabase_Impl.this.h_4.get(0));
                    throw null;
                }
            }

            // this.a is assigned and x(db) is called before the callback check. Both have
            // therefore already happened if the check then throws.
            @Override
            public void d(g_2 db) {
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.x(db);
                if (AppDatabase_Impl.this.h_4 != null && AppDatabase_Impl.this.h_4.size() > 0) {
                    android.support.v4.media.session.b_2.a(AppDatabase_Impl.this.h_4.get(0));
                    throw null;
                }
            }

            // Left empty; nothing runs at this step.
            @Override
            public void e(g_2 db) {
            }

            // The only work here is the single call to b_2.b with the open database.
            @Override
            public void f(g_2 db) {
                b_2.b(db);
            }

            // Compares each table, in the same order as a, with the description built here. The
            // first mismatch returns a failure naming the table and its entity class, with the
            // expected and found descriptions. Tables after it are not checked. Only when all 18
            // match is a success returned.
            @Override
            public RoomOpenHelper.ValidationResult g(g_2 db) {
                // The map capacity equals the column count, 12 for Category. Entries are looked up
                // by name, so the order of the put calls does not matter.
                final HashMap<String, e_2.a_2> _columnsCategory = new HashMap<>(12);
                // Throughout g, the third argument mirrors NOT NULL in the CREATE statement and
                // the fourth is 1 on the primary-key column and 0 elsewhere. Category.id is TEXT
                // NOT NULL and the primary key, so it gets true, 1.
                _columnsCategory.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsCategory.put("longDescription", new e_2.a_2("longDescription", "TEXT", false, 0, null, 1));
                _columnsCategory.put("displayName", new e_2.a_2("displayName", "TEXT", false, 0, null, 1));
                _columnsCategory.put("active", new e_2.a_2("active", "INTEGER", false, 0, null, 1));
                _columnsCategory.put("description", new e_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsCategory.put("creationDate", new e_2.a_2("creationDate", "TEXT", false, 0, null, 1));
                _columnsCategory.put("route", new e_2.a_2("route", "TEXT", false, 0, null, 1));
                _columnsCategory.put("repositoryId", new e_2.a_2("repositoryId", "TEXT", false, 0, null, 1));
                _columnsCategory.put("parentCategory", new e_2.a_2("parentCategory", "INTEGER", false, 0, null, 1));
                _columnsCategory.put("haveChild", new e_2.a_2("haveChild", "INTEGER", false, 0, null, 1));
                _columnsCategory.put("dimensionId", new e_2.a_2("dimensionId", "TEXT", false, 0, null, 1));
                _columnsCategory.put("categoryPath", new e_2.a_2("categoryPath", "TEXT", false, 0, null, 1));
                // Every table here has an empty foreign-key set. Adding a REFERENCES clause in a
                // would require a matching entry here, or validation fails.
                final HashSet _foreignKeysCategory = new HashSet<>(0);
                // An empty index set means validation expects no index on Category. An index added
                // in a alone would fail the comparison.
                final HashSet<e_2.e_3> _indicesCategory = new HashSet<>(0);
                final e_2 _infoCategory = new e_2("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final e_2 _existingCategory = e_2.a(db, "Category");
                // Any difference in column name, type, nullability, key position or index makes
                // equals false and stops the open with this message.
                if (! _infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "Category(com.app.gratis.db.entities.CategoryEntity).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                final HashMap<String, e_2.a_2> _columnsTradeMark = new HashMap<>(5);
                _columnsTradeMark.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTradeMark.put("displayName", new e_2.a_2("displayName", "TEXT", false, 0, null, 1));
                _columnsTradeMark.put("link", new e_2.a_2("link", "TEXT", false, 0, null, 1));
                _columnsTradeMark.put("addedTime", new e_2.a_2("addedTime", "INTEGER", false, 0, null, 1));
                _columnsTradeMark.put("active", new e_2.a_2("active", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysTradeMark = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesTradeMark = new HashSet<>(0);
                final e_2 _infoTradeMark = new e_2("TradeMark", _columnsTradeMark, _foreignKeysTradeMark, _indicesTradeMark);
                final e_2 _existingTradeMark = e_2.a(db, "TradeMark");
                if (! _infoTradeMark.equals(_existingTradeMark)) {
                    return new RoomOpenHelper.ValidationResult(false, "TradeMark(com.app.gratis.db.entities.TradeMarkEntity).\n"
                            + " Expected:\n" + _infoTradeMark + "\n"
                            + " Found:\n" + _existingTradeMark);
                }
                final HashMap<String, e_2.a_2> _columnsFavorite = new HashMap<>(4);
                _columnsFavorite.put("productId", new e_2.a_2("productId", "TEXT", false, 0, null, 1));
                _columnsFavorite.put("contentId", new e_2.a_2("contentId", "TEXT", true, 1, null, 1));
                _columnsFavorite.put("skuId", new e_2.a_2("skuId", "TEXT", false, 0, null, 1));
                _columnsFavorite.put("spaceId", new e_2.a_2("spaceId", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysFavorite = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesFavorite = new HashSet<>(0);
                final e_2 _infoFavorite = new e_2("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
                final e_2 _existingFavorite = e_2.a(db, "favorite");
                if (! _infoFavorite.equals(_existingFavorite)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite(com.app.gratis.db.entities.FavoriteEntity).\n"
                            + " Expected:\n" + _infoFavorite + "\n"
                            + " Found:\n" + _existingFavorite);
                }
                // storeList has 24 columns, all nullable except the TEXT key id. Each Lower column
                // is a separate stored column and must be listed here like the others.
                final HashMap<String, e_2.a_2> _columnsStoreList = new HashMap<>(24);
                _columnsStoreList.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsStoreList.put("xStoreName", new e_2.a_2("xStoreName", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("xStreetAddress", new e_2.a_2("xStreetAddress", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("active", new e_2.a_2("active", "INTEGER", false, 0, null, 1));
                _columnsStoreList.put("xCity", new e_2.a_2("xCity", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("xTelephone", new e_2.a_2("xTelephone", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("workingHours", new e_2.a_2("workingHours", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("xDistrict", new e_2.a_2("xDistrict", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("xTown", new e_2.a_2("xTown", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("xLatitude", new e_2.a_2("xLatitude", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("xLongitude", new e_2.a_2("xLongitude", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("distance", new e_2.a_2("distance", "REAL", false, 0, null, 1));
                _columnsStoreList.put("updateTime", new e_2.a_2("updateTime", "INTEGER", false, 0, null, 1));
                _columnsStoreList.put("isSelected", new e_2.a_2("isSelected", "INTEGER", false, 0, null, 1));
                _columnsStoreList.put("status", new e_2.a_2("status", "INTEGER", false, 0, null, 1));
                _columnsStoreList.put("addressText", new e_2.a_2("addressText", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("returnAccepted", new e_2.a_2("returnAccepted", "INTEGER", false, 0, null, 1));
                _columnsStoreList.put("xStoreNameLower", new e_2.a_2("xStoreNameLower", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("xStreetAddressLower", new e_2.a_2("xStreetAddressLower", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("xCityLower", new e_2.a_2("xCityLower", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("xDistrictLower", new e_2.a_2("xDistrictLower", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("xTownLower", new e_2.a_2("xTownLower", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("addressTextLower", new e_2.a_2("addressTextLower", "TEXT", false, 0, null, 1));
                _columnsStoreList.put("geocode", new e_2.a_2("geocode", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysStoreList = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesStoreList = new HashSet<>(0);
                final e_2 _infoStoreList = new e_2("storeList", _columnsStoreList, _foreignKeysStoreList, _indicesStoreList);
                final e_2 _existingStoreList = e_2.a(db, "storeList");
                if (! _infoStoreList.equals(_existingStoreList)) {
                    return new RoomOpenHelper.ValidationResult(false, "storeList(com.app.gratis.db.entities.StoreListEntity).\n"
                            + " Expected:\n" + _infoStoreList + "\n"
                            + " Found:\n" + _existingStoreList);
                }
                final HashMap<String, e_2.a_2> _columnsSpace = new HashMap<>(2);
                _columnsSpace.put("spaceName", new e_2.a_2("spaceName", "TEXT", false, 0, null, 1));
                _columnsSpace.put("spaceId", new e_2.a_2("spaceId", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysSpace = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesSpace = new HashSet<>(0);
                final e_2 _infoSpace = new e_2("space", _columnsSpace, _foreignKeysSpace, _indicesSpace);
                final e_2 _existingSpace = e_2.a(db, "space");
                if (! _infoSpace.equals(_existingSpace)) {
                    return new RoomOpenHelper.ValidationResult(false, "space(com.app.gratis.db.entities.SpaceEntity).\n"
                            + " Expected:\n" + _infoSpace + "\n"
                            + " Found:\n" + _existingSpace);
                }
                final HashMap<String, e_2.a_2> _columnsNavigation = new HashMap<>(2);
                _columnsNavigation.put("name", new e_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsNavigation.put("dimensionName", new e_2.a_2("dimensionName", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysNavigation = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesNavigation = new HashSet<>(0);
                final e_2 _infoNavigation = new e_2("navigation", _columnsNavigation, _foreignKeysNavigation, _indicesNavigation);
                final e_2 _existingNavigation = e_2.a(db, "navigation");
                if (! _infoNavigation.equals(_existingNavigation)) {
                    return new RoomOpenHelper.ValidationResult(false, "navigation(com.app.gratis.db.entities.NavigationEntity).\n"
                            + " Expected:\n" + _infoNavigation + "\n"
                            + " Found:\n" + _existingNavigation);
                }
                final HashMap<String, e_2.a_2> _columnsRefinements = new HashMap<>(7);
                _columnsRefinements.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                // link in refinements is NOT NULL but not part of the key (true, 0). The same
                // column name in link-related tables elsewhere is nullable.
                _columnsRefinements.put("link", new e_2.a_2("link", "TEXT", true, 0, null, 1));
                _columnsRefinements.put("count", new e_2.a_2("count", "INTEGER", false, 0, null, 1));
                _columnsRefinements.put("label", new e_2.a_2("label", "TEXT", false, 0, null, 1));
                _columnsRefinements.put("isSelect", new e_2.a_2("isSelect", "INTEGER", false, 0, null, 1));
                _columnsRefinements.put("dimensionName", new e_2.a_2("dimensionName", "TEXT", false, 0, null, 1));
                // priceId is NOT NULL (true, 0), but no foreign key to price is declared, so
                // nothing in the schema forces the referenced price row to exist.
                _columnsRefinements.put("priceId", new e_2.a_2("priceId", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysRefinements = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesRefinements = new HashSet<>(0);
                final e_2 _infoRefinements = new e_2("refinements", _columnsRefinements, _foreignKeysRefinements, _indicesRefinements);
                final e_2 _existingRefinements = e_2.a(db, "refinements");
                if (! _infoRefinements.equals(_existingRefinements)) {
                    return new RoomOpenHelper.ValidationResult(false, "refinements(com.app.gratis.db.entities.RefinementsEntity).\n"
                            + " Expected:\n" + _infoRefinements + "\n"
                            + " Found:\n" + _existingRefinements);
                }
                final HashMap<String, e_2.a_2> _columnsPrice = new HashMap<>(5);
                _columnsPrice.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsPrice.put("maxPrice", new e_2.a_2("maxPrice", "REAL", false, 0, null, 1));
                _columnsPrice.put("minPrice", new e_2.a_2("minPrice", "REAL", false, 0, null, 1));
                _columnsPrice.put("defMaxPrice", new e_2.a_2("defMaxPrice", "REAL", false, 0, null, 1));
                _columnsPrice.put("defMinPrice", new e_2.a_2("defMinPrice", "REAL", false, 0, null, 1));
                final HashSet _foreignKeysPrice = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesPrice = new HashSet<>(0);
                final e_2 _infoPrice = new e_2("price", _columnsPrice, _foreignKeysPrice, _indicesPrice);
                final e_2 _existingPrice = e_2.a(db, "price");
                if (! _infoPrice.equals(_existingPrice)) {
                    return new RoomOpenHelper.ValidationResult(false, "price(com.app.gratis.db.entities.PriceEntity).\n"
                            + " Expected:\n" + _infoPrice + "\n"
                            + " Found:\n" + _existingPrice);
                }
                final HashMap<String, e_2.a_2> _columnsLink = new HashMap<>(3);
                _columnsLink.put("filterId", new e_2.a_2("filterId", "TEXT", false, 0, null, 1));
                _columnsLink.put("filterValue", new e_2.a_2("filterValue", "TEXT", false, 0, null, 1));
                // In link, id is the primary key but is not declared NOT NULL, hence false, 1. In
                // SQLite an INTEGER PRIMARY KEY given null on insert receives a generated rowid
                // rather than failing.
                _columnsLink.put("id", new e_2.a_2("id", "INTEGER", false, 1, null, 1));
                final HashSet _foreignKeysLink = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesLink = new HashSet<>(0);
                final e_2 _infoLink = new e_2("link", _columnsLink, _foreignKeysLink, _indicesLink);
                final e_2 _existingLink = e_2.a(db, "link");
                if (! _infoLink.equals(_existingLink)) {
                    return new RoomOpenHelper.ValidationResult(false, "link(com.app.gratis.db.entities.LinkEntity).\n"
                            + " Expected:\n" + _infoLink + "\n"
                            + " Found:\n" + _existingLink);
                }
                final HashMap<String, e_2.a_2> _columnsSortEntity = new HashMap<>(3);
                _columnsSortEntity.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSortEntity.put("link", new e_2.a_2("link", "TEXT", false, 0, null, 1));
                _columnsSortEntity.put("label", new e_2.a_2("label", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysSortEntity = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesSortEntity = new HashSet<>(0);
                final e_2 _infoSortEntity = new e_2("SortEntity", _columnsSortEntity, _foreignKeysSortEntity, _indicesSortEntity);
                final e_2 _existingSortEntity = e_2.a(db, "SortEntity");
                if (! _infoSortEntity.equals(_existingSortEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "SortEntity(com.app.gratis.db.entities.SortEntity).\n"
                            + " Expected:\n" + _infoSortEntity + "\n"
                            + " Found:\n" + _existingSortEntity);
                }
                // user is keyed by an INTEGER id that the caller supplies. No AUTOINCREMENT is
                // declared for it, unlike TradeMark or orderCancel.
                final HashMap<String, e_2.a_2> _columnsUser = new HashMap<>(17);
                _columnsUser.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("userId", new e_2.a_2("userId", "TEXT", false, 0, null, 1));
                _columnsUser.put("phoneNumber", new e_2.a_2("phoneNumber", "TEXT", false, 0, null, 1));
                _columnsUser.put("mail", new e_2.a_2("mail", "TEXT", false, 0, null, 1));
                _columnsUser.put("firstName", new e_2.a_2("firstName", "TEXT", false, 0, null, 1));
                _columnsUser.put("lastName", new e_2.a_2("lastName", "TEXT", false, 0, null, 1));
                _columnsUser.put("receiveMail", new e_2.a_2("receiveMail", "INTEGER", false, 0, null, 1));
                _columnsUser.put("dateOfBirth", new e_2.a_2("dateOfBirth", "TEXT", false, 0, null, 1));
                _columnsUser.put("gender", new e_2.a_2("gender", "TEXT", false, 0, null, 1));
                _columnsUser.put("receiveSms", new e_2.a_2("receiveSms", "INTEGER", false, 0, null, 1));
                _columnsUser.put("crmId", new e_2.a_2("crmId", "TEXT", false, 0, null, 1));
                _columnsUser.put("segments", new e_2.a_2("segments", "TEXT", false, 0, null, 1));
                _columnsUser.put("haveCard", new e_2.a_2("haveCard", "INTEGER", false, 0, null, 1));
                _columnsUser.put("addressId", new e_2.a_2("addressId", "TEXT", false, 0, null, 1));
                _columnsUser.put("lifetimeSpend", new e_2.a_2("lifetimeSpend", "REAL", false, 0, null, 1));
                _columnsUser.put("firstSale", new e_2.a_2("firstSale", "INTEGER", false, 0, null, 1));
                _columnsUser.put("numberOfOrders", new e_2.a_2("numberOfOrders", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysUser = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesUser = new HashSet<>(0);
                final e_2 _infoUser = new e_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
                final e_2 _existingUser = e_2.a(db, "user");
                if (! _infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.app.gratis.db.entities.UserEntity).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, e_2.a_2> _columnsLastVisited = new HashMap<>(14);
                _columnsLastVisited.put("skuId", new e_2.a_2("skuId", "TEXT", true, 1, null, 1));
                _columnsLastVisited.put("productId", new e_2.a_2("productId", "TEXT", false, 0, null, 1));
                _columnsLastVisited.put("imageUrl", new e_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
                _columnsLastVisited.put("isFavorite", new e_2.a_2("isFavorite", "INTEGER", false, 0, null, 1));
                _columnsLastVisited.put("displayName", new e_2.a_2("displayName", "TEXT", false, 0, null, 1));
                _columnsLastVisited.put("salePrice", new e_2.a_2("salePrice", "REAL", false, 0, null, 1));
                _columnsLastVisited.put("listPrice", new e_2.a_2("listPrice", "REAL", false, 0, null, 1));
                _columnsLastVisited.put("gratisPrice", new e_2.a_2("gratisPrice", "REAL", false, 0, null, 1));
                // date is the only NOT NULL column in lastVisited besides the skuId key, so an
                // insert without it fails.
                _columnsLastVisited.put("date", new e_2.a_2("date", "INTEGER", true, 0, null, 1));
                _columnsLastVisited.put("grRating", new e_2.a_2("grRating", "REAL", false, 0, null, 1));
                _columnsLastVisited.put("inStock", new e_2.a_2("inStock", "INTEGER", false, 0, null, 1));
                _columnsLastVisited.put("stickerUrl", new e_2.a_2("stickerUrl", "TEXT", false, 0, null, 1));
                _columnsLastVisited.put("reviewAverage", new e_2.a_2("reviewAverage", "REAL", false, 0, null, 1));
                _columnsLastVisited.put("reviewCount", new e_2.a_2("reviewCount", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysLastVisited = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesLastVisited = new HashSet<>(0);
                final e_2 _infoLastVisited = new e_2("lastVisited", _columnsLastVisited, _foreignKeysLastVisited, _indicesLastVisited);
                final e_2 _existingLastVisited = e_2.a(db, "lastVisited");
                if (! _infoLastVisited.equals(_existingLastVisited)) {
                    return new RoomOpenHelper.ValidationResult(false, "lastVisited(com.app.gratis.db.entities.LastVisitedEntity).\n"
                            + " Expected:\n" + _infoLastVisited + "\n"
                            + " Found:\n" + _existingLastVisited);
                }
                final HashMap<String, e_2.a_2> _columnsShoppingCart = new HashMap<>(4);
                _columnsShoppingCart.put("catRefId", new e_2.a_2("catRefId", "TEXT", true, 1, null, 1));
                _columnsShoppingCart.put("productId", new e_2.a_2("productId", "TEXT", false, 0, null, 1));
                _columnsShoppingCart.put("quantity", new e_2.a_2("quantity", "INTEGER", false, 0, null, 1));
                _columnsShoppingCart.put("amount", new e_2.a_2("amount", "REAL", false, 0, null, 1));
                final HashSet _foreignKeysShoppingCart = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesShoppingCart = new HashSet<>(0);
                final e_2 _infoShoppingCart = new e_2("shoppingCart", _columnsShoppingCart, _foreignKeysShoppingCart, _indicesShoppingCart);
                final e_2 _existingShoppingCart = e_2.a(db, "shoppingCart");
                if (! _infoShoppingCart.equals(_existingShoppingCart)) {
                    return new RoomOpenHelper.ValidationResult(false, "shoppingCart(com.app.gratis.db.entities.ShoppingCartEntity).\n"
                            + " Expected:\n" + _infoShoppingCart + "\n"
                            + " Found:\n" + _existingShoppingCart);
                }
                final HashMap<String, e_2.a_2> _columnsHelpAndSupport = new HashMap<>(5);
                // In helpAndSupport the primary key is question, not id. So id gets true, 0 and
                // question gets true, 1. Two rows may share an id; two rows with the same question
                // conflict.
                _columnsHelpAndSupport.put("id", new e_2.a_2("id", "INTEGER", true, 0, null, 1));
                _columnsHelpAndSupport.put("header", new e_2.a_2("header", "TEXT", false, 0, null, 1));
                _columnsHelpAndSupport.put("question", new e_2.a_2("question", "TEXT", true, 1, null, 1));
                _columnsHelpAndSupport.put("description", new e_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsHelpAndSupport.put("showChild", new e_2.a_2("showChild", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysHelpAndSupport = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesHelpAndSupport = new HashSet<>(0);
                final e_2 _infoHelpAndSupport = new e_2("helpAndSupport", _columnsHelpAndSupport, _foreignKeysHelpAndSupport, _indicesHelpAndSupport);
                final e_2 _existingHelpAndSupport = e_2.a(db, "helpAndSupport");
                if (! _infoHelpAndSupport.equals(_existingHelpAndSupport)) {
                    return new RoomOpenHelper.ValidationResult(false, "helpAndSupport(com.app.gratis.db.entities.HelpAndSupportEntity).\n"
                            + " Expected:\n" + _infoHelpAndSupport + "\n"
                            + " Found:\n" + _existingHelpAndSupport);
                }
                final HashMap<String, e_2.a_2> _columnsSearch = new HashMap<>(5);
                _columnsSearch.put("type", new e_2.a_2("type", "TEXT", false, 0, null, 1));
                _columnsSearch.put("displayName", new e_2.a_2("displayName", "TEXT", false, 0, null, 1));
                _columnsSearch.put("link", new e_2.a_2("link", "TEXT", false, 0, null, 1));
                // In Search, id is an ordinary nullable column (false, 0). Rows are keyed by
                // rowId, which AUTOINCREMENT fills.
                _columnsSearch.put("id", new e_2.a_2("id", "INTEGER", false, 0, null, 1));
                _columnsSearch.put("rowId", new e_2.a_2("rowId", "INTEGER", true, 1, null, 1));
                final HashSet _foreignKeysSearch = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesSearch = new HashSet<>(1);
                // This description must repeat the index created in a exactly: the same name,
                // unique set to true, the columns in the order displayName then type, and ASC for
                // each. A different column order would fail validation even though the same
                // columns are indexed.
                _indicesSearch.add(new e_2.e_3("index_Search_displayName_type", true, Arrays.asList("displayName", "type"), Arrays.asList("ASC", "ASC")));
                final e_2 _infoSearch = new e_2("Search", _columnsSearch, _foreignKeysSearch, _indicesSearch);
                final e_2 _existingSearch = e_2.a(db, "Search");
                if (! _infoSearch.equals(_existingSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, "Search(com.app.gratis.db.entities.SearchEntity).\n"
                            + " Expected:\n" + _infoSearch + "\n"
                            + " Found:\n" + _existingSearch);
                }
                final HashMap<String, e_2.a_2> _columnsOrderCancel = new HashMap<>(4);
                _columnsOrderCancel.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsOrderCancel.put("displayName", new e_2.a_2("displayName", "TEXT", false, 0, null, 1));
                _columnsOrderCancel.put("displayKey", new e_2.a_2("displayKey", "TEXT", false, 0, null, 1));
                _columnsOrderCancel.put("type", new e_2.a_2("type", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysOrderCancel = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesOrderCancel = new HashSet<>(0);
                final e_2 _infoOrderCancel = new e_2("orderCancel", _columnsOrderCancel, _foreignKeysOrderCancel, _indicesOrderCancel);
                final e_2 _existingOrderCancel = e_2.a(db, "orderCancel");
                if (! _infoOrderCancel.equals(_existingOrderCancel)) {
                    return new RoomOpenHelper.ValidationResult(false, "orderCancel(com.app.gratis.db.entities.OrderCancelEntity).\n"
                            + " Expected:\n" + _infoOrderCancel + "\n"
                            + " Found:\n" + _existingOrderCancel);
                }
                final HashMap<String, e_2.a_2> _columnsCustomHeader = new HashMap<>(3);
                _columnsCustomHeader.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCustomHeader.put("title", new e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsCustomHeader.put("image", new e_2.a_2("image", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCustomHeader = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesCustomHeader = new HashSet<>(0);
                final e_2 _infoCustomHeader = new e_2("customHeader", _columnsCustomHeader, _foreignKeysCustomHeader, _indicesCustomHeader);
                final e_2 _existingCustomHeader = e_2.a(db, "customHeader");
                if (! _infoCustomHeader.equals(_existingCustomHeader)) {
                    return new RoomOpenHelper.ValidationResult(false, "customHeader(com.app.gratis.db.entities.CustomHeaderEntity).\n"
                            + " Expected:\n" + _infoCustomHeader + "\n"
                            + " Found:\n" + _existingCustomHeader);
                }
                final HashMap<String, e_2.a_2> _columnsAppMessage = new HashMap<>(7);
                _columnsAppMessage.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsAppMessage.put("orderApprovedMessage", new e_2.a_2("orderApprovedMessage", "TEXT", false, 0, null, 1));
                _columnsAppMessage.put("orderApprovedMessageVisible", new e_2.a_2("orderApprovedMessageVisible", "INTEGER", false, 0, null, 1));
                _columnsAppMessage.put("orderListMessage", new e_2.a_2("orderListMessage", "TEXT", false, 0, null, 1));
                _columnsAppMessage.put("orderListMessageVisible", new e_2.a_2("orderListMessageVisible", "INTEGER", false, 0, null, 1));
                _columnsAppMessage.put("orderSummaryMessage", new e_2.a_2("orderSummaryMessage", "TEXT", false, 0, null, 1));
                _columnsAppMessage.put("orderSummaryMessageVisible", new e_2.a_2("orderSummaryMessageVisible", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysAppMessage = new HashSet<>(0);
                final HashSet<e_2.e_3> _indicesAppMessage = new HashSet<>(0);
                final e_2 _infoAppMessage = new e_2("appMessage", _columnsAppMessage, _foreignKeysAppMessage, _indicesAppMessage);
                final e_2 _existingAppMessage = e_2.a(db, "appMessage");
                if (! _infoAppMessage.equals(_existingAppMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "appMessage(com.app.gratis.db.entities.AppMessageEntity).\n"
                            + " Expected:\n" + _infoAppMessage + "\n"
                            + " Found:\n" + _existingAppMessage);
                }
                // Reached only when every table matched its description.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2cd2929f5e4e3d783f3c6d2bab0f3042", "ea1026dd96997c40a4c0a24f8f788de9");
        // _openCallback is the only part of this method's own logic handed to the builder; the
        // rest comes from configuration.
        final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
                .c(configuration.b)
                .b(_openCallback)
                .a();
        final h_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    /**
     * Returns an empty list: no automatic migrations exist for this database, whatever specs are
     * passed in.
     */
    @Override
    public List j(Map autoMigrationSpecs) {
        return Arrays.asList(new p0.a_2[0]);
    }

    /**
     * A new empty set on each call, so no automatic migration spec class is required.
     */
    @Override
    public Set p() {
        final Set _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps each DAO type to the converters its implementation declares as required.
     * CheckoutAddressFragmentArgs maps to CheckoutAddressFragmentDirections, the class
     * getFavoriteDao creates. A new DAO needs an entry here as well as a getter.
     */
    @Override
    protected Map q() {
        final Map _typeConvertersMap = new HashMap<>();
        // A fresh map is built on each call; callers get no shared instance.
        _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TradeMarkDao.class, TradeMarkDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CheckoutAddressFragmentArgs.class, CheckoutAddressFragmentDirections.getRequiredConverters());
        _typeConvertersMap.put(FlowHolder.class, FlowHolder_Impl.getRequiredConverters());
        _typeConvertersMap.put(SpaceDao.class, SpaceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NavigationDao.class, NavigationDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RefinementsDao.class, RefinementsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PriceDao.class, PriceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BaseFragment2.class, BaseFragment2_Impl.getRequiredConverters());
        _typeConvertersMap.put(SortDao.class, SortDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProfileFlow.class, ProfileFlow_Impl.getRequiredConverters());
        _typeConvertersMap.put(LastVisitedDao.class, LastVisitedDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ShoppingCartDao.class, ShoppingCartDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HelpAndSupportDao.class, HelpAndSupportDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SearchHistoryStore.class, SearchHistoryStore_Impl.getRequiredConverters());
        _typeConvertersMap.put(OrderCancelDao.class, OrderCancelDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CustomHeaderDao.class, CustomHeaderDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AppMessageDao.class, AppMessageDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
