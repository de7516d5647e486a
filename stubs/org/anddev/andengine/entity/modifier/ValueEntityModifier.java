// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

// Takes one value linearly from `from` to `to` over the duration.
public abstract class ValueEntityModifier implements IEntityModifier {
	private final float duration, from, to;
	private float elapsed;
	private boolean finished;

	protected ValueEntityModifier(float duration, float from, float to) {
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	protected abstract void apply(IEntity e, float value);

	public float getDuration() { return duration; }
	public boolean isFinished() { return finished; }
	public void reset() { elapsed = 0; finished = false; }

	public float onUpdate(float seconds, IEntity e) {
		if (finished) return 0;
		float left = duration - elapsed;
		if (seconds < left) {
			elapsed += seconds;
			apply(e, from + (to - from) * elapsed / duration);
			return seconds;
		}
		elapsed = duration;
		finished = true;
		apply(e, to);
		return left;
	}
}
