// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.entity.text;

import javax.microedition.khronos.opengles.GL10;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends Shape {
	private final Font font;
	private String text;

	public Text(float x, float y, Font font, String text) { this(x, y, font, text, HorizontalAlign.LEFT); }

	public Text(float x, float y, Font font, String text, HorizontalAlign align) {
		super(x, y, 0, 0);
		this.font = font;
		show(text);
	}

	public String getText() { return text; }
	/**
	 * Draws nothing here, unlike AndEngine.
	 */
	public void onDraw(GL10 gl, Camera camera) { }

	// Sized as the widest line by the number of lines.
	void show(String text) {
		this.text = text;
		String[] lines = text.split("\n", -1);
		int w = 0;
		for (String l : lines) w = Math.max(w, font.getStringWidth(l));
		setWidth(w);
		setHeight(lines.length * font.getLineHeight());
	}
}
