package com.app.gratis.db;

import androidx.room.RoomDatabase;

import dao.BaseFragment2;
import dao.CacheDao;
import dao.CategoryDao;
import dao.CheckoutAddressFragmentArgs;
import dao.EntryDao;
import dao.FlowHolder;
import dao.ItemDao;
import dao.LocalDataDao;
import dao.ProfileFlow;
import dao.RecordDao;
import dao.SearchHistoryStore;
import dao.StoredDataDao;

/**
 * Abstract so Room can supply the concrete database. Each abstract method hands out one
 * data-access object, and callers reach stored data only through these accessors.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ItemDao itemDao();
    public abstract CategoryDao categoryDao();
    public abstract EntryDao entryDao();
    public abstract CheckoutAddressFragmentArgs checkoutAddressFragmentArgs();
    public abstract RecordDao recordDao();
    public abstract BaseFragment2 baseFragment2();
    public abstract CacheDao cacheDao();
    public abstract SearchHistoryStore searchHistoryStore();
    public abstract StoredDataDao storedDataDao();
    public abstract FlowHolder flowHolder();
    public abstract LocalDataDao localDataDao();
    public abstract ProfileFlow profileFlow();
}
