/*
 * Declares an empty Application subclass that inherits all platform behavior unchanged.
 */
package com.quatavo.xsdk.app;

import android.app.Application;

/**
 * Android instantiates it only when the manifest names it as the application class.
 */
public class AGApplication extends Application{
}
