/*
 * Holds the integer ids that setVariable switches on; an id with no matching case there, such as
 * _all, makes setVariable return false.
 */
package com.belderen.privateboard;

/**
 * Ids of the variables the layouts bind, in the order DataBinderMapper.InnerBrLookup lists them.
 */
public class BR {
  public static final int _all = 0;
  public static final int itemEventHandler = 1;
  public static final int model = 2;
  public static final int viewHolder = 3;
}
