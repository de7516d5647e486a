// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

// Takes one value linearly from `from` to `to` over the duration.
public abstract class ValueEntityModifier implements IEntityModifier {
	private final float duration, from, to;
	private final IEntityModifierListener listener;
	private float elapsed;
	private boolean started, finished;

	protected ValueEntityModifier(float duration, float from, float to, IEntityModifierListener l) {
		this.duration = duration;
		this.from = from;
		this.to = to;
		listener = l;
	}

	protected abstract void apply(IEntity e, float value);

	public float getDuration() { return duration; }
	public boolean isFinished() { return finished; }
	public void reset() { elapsed = 0; started = finished = false; }

	public float onUpdate(float seconds, IEntity e) {
		if (finished) return 0;
		if (!started) {
			started = true;
			if (listener != null) listener.onModifierStarted(this, e);
		}
		float left = duration - elapsed;
		if (seconds < left) {
			elapsed += seconds;
			apply(e, from + (to - from) * elapsed / duration);
			return seconds;
		}
		elapsed = duration;
		finished = true;
		apply(e, to);
		if (listener != null) listener.onModifierFinished(this, e);
		return left;
	}
}
