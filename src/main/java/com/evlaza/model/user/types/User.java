/*
 * The public fields serve Room columns and Gson at once, and the getters serve data binding. Room
 * reads and writes the fields directly, so the getters play no part in storage.
 */
package com.evlaza.model.user.types;

import androidx.databinding.Bindable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in user, as the server sends it (Gson reads the snake_case fields) and as the local
 * user table keeps it. The @Bindable properties are the ones the BR ids name.
 */
@Entity(tableName = "user")
public class User {
  /**
   * The primary key. UserDao.save deletes every row before inserting, so only one id is kept at a
   * time.
   */
  @PrimaryKey public long id;
  public long uid;
  public String username;
  public String avatar_url;
  public String gender;
  public String birthday;
  public String country;
  public String province;
  public String city;
  public boolean is_new;
  public String facebook_id;
  public String google_id;
  /** The cash balance in cents. */
  public long cash;

  @Bindable public long getId() {
    return id;
  }

  @Bindable public long getUid() {
    return uid;
  }

  @Bindable public String getUsername() {
    return username;
  }

  @Bindable public String getAvatar_url() {
    return avatar_url;
  }

  @Bindable public String getGender() {
    return gender;
  }

  @Bindable public String getBirthday() {
    return birthday;
  }

  @Bindable public String getCountry() {
    return country;
  }

  @Bindable public String getProvince() {
    return province;
  }

  @Bindable public String getCity() {
    return city;
  }

  public boolean isIs_new() {
    return is_new;
  }

  public String getFacebook_id() {
    return facebook_id;
  }

  public String getGoogle_id() {
    return google_id;
  }
}
