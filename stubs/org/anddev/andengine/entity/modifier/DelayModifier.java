// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class DelayModifier extends ValueEntityModifier {
	public DelayModifier(float duration) { this(duration, null); }
	public DelayModifier(float duration, IEntityModifierListener l) { super(duration, 0, 0, l); }
	@Override protected void apply(IEntity e, float v) { }
}
