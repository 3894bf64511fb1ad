/*
 * Gson fills both public fields from the user/balance answer's cash and joy keys.
 */
package com.evlaza.unitygame.api.types;

/** The user's balances: cash in cents, joy in points. */
public class Balance {
  public long cash;
  public long joy;
}
