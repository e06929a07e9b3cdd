// Stand-in for the RePlugin plugin framework's host Application (no registry serves the framework).
package com.qihoo360.replugin;

import android.app.Application;

/**
 * The host application's base class. The SDK's own Application drives the framework through RePlugin.a.
 */
public class RePluginApplication extends Application {
}
