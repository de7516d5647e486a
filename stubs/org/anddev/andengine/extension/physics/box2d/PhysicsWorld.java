// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.extension.physics.box2d;

public class PhysicsWorld {
}
