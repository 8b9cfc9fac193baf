/*
 * Empty FileProvider subclass that gives the app its own provider class.
 */
package com.fenvovia.ycxsx.base;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
