package com.belsavia.scanscanner;

/**
 * A generated class to help bind layout fields to their values.
 */
public class BR {
  /**
   * Id 0 stands for all bound fields when a change is announced.
   */
  public static final int _all = 0;

  /**
   * These ids match the variable names used in the layouts.
   */
  public static final int data = 1;

  public static final int folderItem = 2;

  public static final int viewModel = 3;
}
