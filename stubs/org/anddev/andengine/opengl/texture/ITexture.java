// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.opengl.texture;

public interface ITexture {
}
