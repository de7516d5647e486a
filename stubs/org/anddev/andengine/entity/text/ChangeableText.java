// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Text {
	private final int max;

	public ChangeableText(float x, float y, Font f, String text) { this(x, y, f, text, text.length()); }
	public ChangeableText(float x, float y, Font f, String text, int max) { this(x, y, f, text, HorizontalAlign.LEFT, max); }

	public ChangeableText(float x, float y, Font f, String text, HorizontalAlign align, int max) {
		super(x, y, f, text, align);
		this.max = max;
		setText(text);
	}

	public void setText(String text) { show(text.length() > max ? text.substring(0, max) : text); }
}
