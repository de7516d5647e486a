// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	public static void e(Throwable t) { Log.e("AndEngine", t.getMessage(), t); }
	public static void e(String s) { Log.e("AndEngine", s); }
	public static void w(String s) { Log.w("AndEngine", s); }
	public static void i(String s) { Log.i("AndEngine", s); }
	public static void d(String s) { Log.d("AndEngine", s); }
}
