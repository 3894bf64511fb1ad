/*
 * Holds the latest-version answer and passes it between components as a Parcelable. Gson fills it
 * from JSON keys that match the field names. It has no setters, so only Gson and the parcel
 * CREATOR set its fields.
 */
package com.evlaza.model.common.types;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/** The server's answer about the latest version of the app. */
public class VersionInfo implements Parcelable {
  private boolean need_upgrade;
  /**
   * A boxed Boolean keeps an absent value apart from false.
   */
  @Nullable private Boolean force_update;
  private boolean show_by_refer;
  private String latest;
  private int latest_version_code;
  private String app_size;
  private String version_info;
  private String package_id;

  public boolean need_upgrade() {
    return need_upgrade;
  }

  /** Null when the server leaves it out. */
  @Nullable public Boolean force_update() {
    return force_update;
  }

  public boolean show_by_refer() {
    return show_by_refer;
  }

  /** The latest version's name, e.g. "1.3.0". */
  public String latest() {
    return latest;
  }

  public int latest_version_code() {
    return latest_version_code;
  }

  /** The APK's size as shown, e.g. "32.5M". */
  public String app_size() {
    return app_size;
  }

  /** The release notes, with "\n" written out. */
  public String version_info() {
    return version_info;
  }

  /** The store's package id to open, or empty. */
  public String package_id() {
    return package_id;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Booleans are written as 1 or 0; createFromParcel compares with 1, so any other int would
    // read as false.
    dest.writeInt(need_upgrade ? 1 : 0);
    // writeValue tags what it writes, so a null force_update comes back as null.
    dest.writeValue(force_update);
    dest.writeInt(show_by_refer ? 1 : 0);
    // The fields are written in the order createFromParcel reads them, so the two methods must
    // change together.
    dest.writeString(latest);
    dest.writeInt(latest_version_code);
    dest.writeString(app_size);
    dest.writeString(version_info);
    dest.writeString(package_id);
  }

  public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
    @Override public VersionInfo createFromParcel(Parcel in) {
      VersionInfo info = new VersionInfo();
      info.need_upgrade = in.readInt() == 1;
      // Boolean's class loader is given to readValue. The cast holds because only a Boolean or
      // null was written.
      info.force_update = (Boolean) in.readValue(Boolean.class.getClassLoader());
      info.show_by_refer = in.readInt() == 1;
      info.latest = in.readString();
      info.latest_version_code = in.readInt();
      info.app_size = in.readString();
      info.version_info = in.readString();
      info.package_id = in.readString();
      return info;
    }

    @Override public VersionInfo[] newArray(int size) {
      return new VersionInfo[size];
    }
  };
}
