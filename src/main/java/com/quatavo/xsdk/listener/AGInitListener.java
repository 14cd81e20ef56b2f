/*
 * Callback pair reporting initialization outcome; neither method carries details.
 */
package com.quatavo.xsdk.listener;

public interface AGInitListener {
   void onSuccess();
   void onFail();
}
