// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.entity.scene.background;

public interface IBackground {
}
