/*
 * The Room database. It holds only the user table, reached through userDao.
 */
package com.evlaza.model.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.evlaza.model.db.user.UserDao;
import com.evlaza.model.user.types.User;

/**
 * Schema version 1; with exportSchema false, no schema file is written at build time.
 */
@Database(entities = { User.class }, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
  public abstract UserDao userDao();
}
