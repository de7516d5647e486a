// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
