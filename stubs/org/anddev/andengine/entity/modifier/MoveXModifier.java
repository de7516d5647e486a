// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveXModifier extends ValueEntityModifier {
	public MoveXModifier(float duration, float fromX, float toX) { super(duration, fromX, toX); }
	@Override protected void apply(IEntity e, float v) { e.setPosition(v, e.getY()); }
}
