// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends ValueEntityModifier {
	public ScaleModifier(float duration, float from, float to) { super(duration, from, to); }
	@Override protected void apply(IEntity e, float v) { e.setScale(v); }
}
