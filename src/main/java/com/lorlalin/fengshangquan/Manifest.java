/*
 * Holds permission name strings as constants: one platform permission and one app-defined
 * push-message permission.
 */
package com.lorlalin.fengshangquan;

public final class Manifest {
  public static final class permission {
    /**
     * Allows access to the flashlight
     */
    public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    public static final String JPUSH_MESSAGE = "com.lorlalin.fengshangquan.permission.JPUSH_MESSAGE";
  }
}
