// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifierListener listener;
	private final IEntityModifier[] list;
	private int index;
	private boolean started, finished;

	public SequenceEntityModifier(IEntityModifier... list) { this(null, list); }
	public SequenceEntityModifier(IEntityModifierListener l, IEntityModifier... list) { listener = l; this.list = list; }

	public boolean isFinished() { return finished; }

	public float getDuration() {
		float d = 0;
		for (IEntityModifier m : list) d += m.getDuration();
		return d;
	}

	public void reset() {
		index = 0;
		started = finished = false;
		for (IEntityModifier m : list) m.reset();
	}

	// Time one modifier leaves over goes on to the next.
	public float onUpdate(float seconds, IEntity e) {
		if (finished) return 0;
		if (!started) {
			started = true;
			if (listener != null) listener.onModifierStarted(this, e);
		}
		float left = seconds;
		while (index < list.length) {
			left -= list[index].onUpdate(left, e);
			if (!list[index].isFinished()) break;
			index++;
		}
		if (index == list.length) {
			finished = true;
			if (listener != null) listener.onModifierFinished(this, e);
		}
		return seconds - left;
	}
}
