// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

public class Line extends Shape {
	public Line(float x1, float y1, float x2, float y2, float lineWidth) {
		super(x1, y1, x2 - x1, y2 - y1);
	}
}
