/*
 * Room generates the abstract query and insert methods, and save joins them in one transaction.
 */
package com.evlaza.model.db.user;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.evlaza.model.user.types.User;

/** The local user table. It holds one row: the signed-in user. */
@Dao
public abstract class UserDao {
  @Query("DELETE FROM user")
  public abstract void deleteAll();

  /**
   * REPLACE overwrites a row with the same primary key instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(User user);

  /** Keeps the user as the signed-in one, in place of any other. */
  @Transaction
  public void save(User user) {
    // Deleting first keeps a single row even when the new user's id differs. The transaction means
    // readers never see the table empty between the two steps.
    deleteAll();
    insert(user);
  }

  /** The signed-in user, or null when nobody is signed in. */
  @Nullable
  @Query("SELECT * FROM user LIMIT 1")
  public abstract User getSelf();
}
