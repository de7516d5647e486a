// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final float size;
	private final Paint paint = new Paint();

	public Font(Typeface t, float size) { this.size = size; paint.setTypeface(t); paint.setTextSize(size); }

	public int getStringWidth(String s) { return (int) Math.ceil(paint.measureText(s)); }

	public int getLineHeight() {
		Paint.FontMetrics m = paint.getFontMetrics();
		return Math.max(1, (int) Math.ceil(m.descent - m.ascent));
	}
}
