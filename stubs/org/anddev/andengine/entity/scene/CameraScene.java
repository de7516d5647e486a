// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.Shape;

public class CameraScene extends Scene {
	private final Camera camera;

	public CameraScene(Camera camera) {
		this.camera = camera;
	}

	/**
	 * AndEngine centres by the camera's width and height alone, but this uses the camera's world
	 * centre.
	 */
	public void centerShapeInCamera(Shape shape) {
		shape.setPosition(camera.getCenterX() - shape.getWidth() / 2, camera.getCenterY() - shape.getHeight() / 2);
	}
}
