/*
 * Assigns each binding variable a fixed int id from 0 to 8, in the same order as the sKeys array
 * in DataBinderMapper, so an id indexes its name there.
 */
package cn.velvivik.velvivik;

public class BR {
  public static final int _all = 0;

  public static final int amount = 1;

  public static final int dataItems = 2;

  public static final int isChangeDuration = 3;

  public static final int presenter = 4;

  public static final int totalCredits = 5;

  public static final int user = 6;

  public static final int userName = 7;

  public static final int viewModel = 8;
}
