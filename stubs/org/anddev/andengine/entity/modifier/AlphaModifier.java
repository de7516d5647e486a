// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class AlphaModifier extends ValueEntityModifier {
	public AlphaModifier(float duration, float from, float to) { this(duration, from, to, null); }
	public AlphaModifier(float duration, float from, float to, IEntityModifierListener l) { super(duration, from, to, l); }
	@Override protected void apply(IEntity e, float v) { e.setAlpha(v); }
}
