/*
 * Binding variable ids: _all is 0, then one number per variable.
 */
package com.elrira.elrira;

public class BR {
  public static final int _all = 0;

  public static final int categoryData = 1;

  public static final int frameData = 2;
}
