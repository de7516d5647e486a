// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class DelayModifier extends ValueEntityModifier {
	public DelayModifier(float duration) { super(duration, 0, 0); }
	@Override protected void apply(IEntity e, float v) { }
}
