/*
 * Holds the app's custom permission name for receiving push messages.
 */
package com.melretia.artsign;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE="com.melretia.artsign.permission.MIPUSH_RECEIVE";
  }
}
