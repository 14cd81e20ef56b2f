/*
 * Holds a single mutable static int, miNetError, shared process-wide.
 */
package com.quatavo.xsdk.bean;

public class AGResult {
  public static int miNetError;
}
