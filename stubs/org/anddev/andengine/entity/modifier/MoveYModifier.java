// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class MoveYModifier extends ValueEntityModifier {
	public MoveYModifier(float duration, float fromY, float toY) { super(duration, fromY, toY); }
	@Override protected void apply(IEntity e, float v) { e.setPosition(e.getX(), v); }
}
