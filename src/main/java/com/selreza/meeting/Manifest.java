/*
 * Declares the app's custom permission name as a string constant.
 */
package com.selreza.meeting;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE =
        "com.selreza.meeting.permission.JPUSH_MESSAGE";
  }
}
