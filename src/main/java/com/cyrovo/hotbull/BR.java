/*
 * Integer ids for bindable variables and properties used by the binding classes.
 */
package com.cyrovo.hotbull;

public class BR {
  public static final int _all = 0;

  public static final int info = 1;
}
