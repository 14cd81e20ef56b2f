/*
 * Login callback: success delivers a result string, and errors carry nothing.
 */
package com.quatavo.xsdk.listener;

public interface AGLoginListener {
    void onSuccess(String result);
    void onError();
}
