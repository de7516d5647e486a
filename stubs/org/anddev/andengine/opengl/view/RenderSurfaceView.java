// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import org.anddev.andengine.engine.Engine;

// Draws nothing; hands touches to the engine.
public class RenderSurfaceView extends View {
	private Engine engine;

	public RenderSurfaceView(Context c) { super(c); }
	public RenderSurfaceView(Context c, AttributeSet a) { super(c, a); }

	public void setRenderer(Engine e) { engine = e; }

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (engine == null) return super.onTouchEvent(e);
		engine.onTouch(this, e);
		return true;
	}
}
