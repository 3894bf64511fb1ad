/*
 * Joins the configured base URL with a path, and wraps links so that resolve can make a relative
 * one absolute through the same join.
 */
package com.evlaza.unitygame.utils;

import android.net.Uri;

import com.evlaza.unitygame.app.config.AppConfig;

/** Web page addresses on the server's base URL ({@link AppConfig#baseUrl}). */
public final class Urls {
  /** The page at path, e.g. "/gp/wheel", on the base URL. */
  public static String buildUrl(String path) {
    String base = AppConfig.baseUrl;
    // One trailing slash is dropped, so a path starting with "/" gives a single slash at the join.
    return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
  }

  public static String webUrl(String path) {
    return buildUrl(path);
  }

  public static String pageUrl(String path) {
    return buildUrl(path);
  }

  public static Link from(String url) {
    return new Link(url);
  }

  /** A link as a page or deep link gives it: absolute, or a path on the base URL. */
  public static final class Link {
    private final String url;

    private Link(String url) {
      this.url = url;
    }

    public Link resolve() {
      // No scheme means relative: "gp/wheel" gets a leading slash and is joined to the base, while
      // a link with a scheme is returned unchanged.
      return Uri.parse(url).getScheme() == null ? new Link(buildUrl(url.startsWith("/") ? url : "/" + url)) : this;
    }

    public String asString() {
      return url;
    }
  }
}
