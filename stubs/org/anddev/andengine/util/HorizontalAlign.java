// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.util;

public enum HorizontalAlign { LEFT, CENTER, RIGHT }
