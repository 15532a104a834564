/*
 * Declares two public integer constants, _all equal to 0 and info equal to 1.
 */
package com.cyrovo.common;

public class BR {
  public static final int _all = 0;

  public static final int info = 1;
}
