/*
 * Implements RefinementsDao, which declares no queries, so an instance only keeps the RoomDatabase
 * it was built with and runs nothing.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of RefinementsDao.
 * Written by hand in the form Room 2.6.1's annotation processor gives, since the build runs none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RefinementsDao_Impl implements RefinementsDao {
  private final RoomDatabase __db;

  public RefinementsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // The list is empty because, with no queries, there is no column value to convert.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
