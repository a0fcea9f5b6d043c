/*
 * Declares the app's Room database, and Room generates its concrete subclass. Room creates tables
 * for the eighteen entity classes in the annotation and uses Converters for field types it cannot
 * store itself. Stored data is reached only through twelve generated DAO accessors, and the
 * concrete methods below wrap them under extra names. Six entities, such as navigation, price,
 * sort and shopping cart, have no accessor here. Raising the version from 56 needs a Room
 * migration path, or opening an older file fails. exportSchema false stops Room from writing a
 * schema file at build time.
 */
package com.app.gratis.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.app.gratis.db.entities.AppMessageEntity;
import com.app.gratis.db.entities.CategoryEntity;
import com.app.gratis.db.entities.CustomHeaderEntity;
import com.app.gratis.db.entities.FavoriteEntity;
import com.app.gratis.db.entities.HelpAndSupportEntity;
import com.app.gratis.db.entities.LastVisitedEntity;
import com.app.gratis.db.entities.LinkEntity;
import com.app.gratis.db.entities.NavigationEntity;
import com.app.gratis.db.entities.OrderCancelEntity;
import com.app.gratis.db.entities.PriceEntity;
import com.app.gratis.db.entities.RefinementsEntity;
import com.app.gratis.db.entities.SearchEntity;
import com.app.gratis.db.entities.ShoppingCartEntity;
import com.app.gratis.db.entities.SortEntity;
import com.app.gratis.db.entities.SpaceEntity;
import com.app.gratis.db.entities.StoreListEntity;
import com.app.gratis.db.entities.TradeMarkEntity;
import com.app.gratis.db.entities.UserEntity;

import dao.AppMessageDao;
import dao.CategoryDao;
import dao.CustomHeaderDao;
import dao.FavoriteDao;
import dao.LastVisitedDao;
import dao.LinkDao;
import dao.OrderCancelDao;
import dao.SearchDao;
import dao.SpaceDao;
import dao.StoreListDao;
import dao.TradeMarkDao;
import dao.UserDao;

/**
 * Abstract so Room can supply the concrete database. Each abstract method hands out one
 * data-access object, and callers reach stored data only through these accessors.
 * The non-abstract methods below are other names callers use for the same objects.
 */
@Database(
        entities = {
                CategoryEntity.class, TradeMarkEntity.class, FavoriteEntity.class, StoreListEntity.class,
                SpaceEntity.class, NavigationEntity.class, RefinementsEntity.class, PriceEntity.class,
                LinkEntity.class, SortEntity.class, UserEntity.class, LastVisitedEntity.class,
                ShoppingCartEntity.class, HelpAndSupportEntity.class, SearchEntity.class,
                OrderCancelEntity.class, CustomHeaderEntity.class, AppMessageEntity.class
        },
        version = 56,
        exportSchema = false
)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    // Room writes the body of each of these twelve accessors. Only getLinkDao and getTradeMarkDao
    // have no second name below, so code needing links or trade marks calls them directly.
    public abstract AppMessageDao getAppMessageDao();
    public abstract CategoryDao getCategoryDao();
    public abstract CustomHeaderDao getCustomHeaderDao();
    public abstract FavoriteDao getFavoriteDao();
    public abstract LastVisitedDao getLastVisitedDao();
    public abstract LinkDao getLinkDao();
    public abstract OrderCancelDao getOrderCancelDao();
    public abstract SearchDao getSearchDao();
    public abstract SpaceDao getSpaceDao();
    public abstract StoreListDao getStoreListDao();
    public abstract TradeMarkDao getTradeMarkDao();
    public abstract UserDao getUserDao();

    // Each alias only calls its abstract accessor and adds no state or checks. Removing an alias
    // breaks any caller that uses that name, even though the accessor remains.
    public AppMessageDao appMessageDao() {
        return getAppMessageDao();
    }

    public CategoryDao categoryDao() {
        return getCategoryDao();
    }

    public CustomHeaderDao customHeaderDao() {
        return getCustomHeaderDao();
    }

    public FavoriteDao favoriteDao() {
        return getFavoriteDao();
    }

    public LastVisitedDao lastVisitedDao() {
        return getLastVisitedDao();
    }

    public OrderCancelDao orderCancelDao() {
        return getOrderCancelDao();
    }

    public SearchDao searchDao() {
        return getSearchDao();
    }

    /** The search DAO; read from Kotlin as the property searchHistoryStore. */
    public SearchDao getSearchHistoryStore() {
        return getSearchDao();
    }

    // This is the third name for the search accessor, after searchDao and getSearchHistoryStore.
    public SearchDao searchHistoryStore() {
        return getSearchDao();
    }

    public SpaceDao spaceDao() {
        return getSpaceDao();
    }

    // Returns the store-list DAO, and getStoreFlow below is a second name for the same accessor.
    public StoreListDao flowHolder() {
        return getStoreListDao();
    }

    // Because its name starts with get, Kotlin also reads it as the property storeFlow.
    public StoreListDao getStoreFlow() {
        return getStoreListDao();
    }

    // profileDao, userDao and getProfileFlow all return getUserDao's result.
    public UserDao profileDao() {
        return getUserDao();
    }

    public UserDao userDao() {
        return getUserDao();
    }

    /** The user DAO; read from Kotlin as the property profileFlow. */
    public UserDao getProfileFlow() {
        return getUserDao();
    }
}
