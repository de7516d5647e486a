// Stand-in for AndEngine GLES1: no OpenGL.
package org.anddev.andengine.entity;

import java.util.ArrayList;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private final float x0, y0;
	private float x, y, rotation, scaleX = 1, scaleY = 1, red = 1, green = 1, blue = 1, alpha = 1;
	/**
	 * Nothing is drawn here, so the visibility, children-visible and culling flags are only
	 * stored.
	 */
	private boolean visible = true, ignoreUpdate, childrenVisible, childrenIgnoreUpdate, culling;
	private IEntity parent;
	private Object userData;
	private final ArrayList<IEntity> children = new ArrayList<>();
	private final ArrayList<IEntityModifier> modifiers = new ArrayList<>();
	private final ArrayList<IUpdateHandler> handlers = new ArrayList<>();

	public Entity() { this(0, 0); }
	public Entity(float x, float y) { this.x = x0 = x; this.y = y0 = y; }

	public IEntity getParent() { return parent; }
	public void setParent(IEntity parent) { this.parent = parent; }
	public int getChildCount() { return children.size(); }
	public IEntity getChild(int i) { return children.get(i); }

	public void attachChild(IEntity c) {
		if (c.getParent() != null) c.getParent().detachChild(c);
		children.add(c);
		c.setParent(this);
	}

	public boolean detachChild(IEntity c) {
		if (!children.remove(c)) return false;
		c.setParent(null);
		return true;
	}

	public void detachChildren() {
		for (IEntity c : children) c.setParent(null);
		children.clear();
	}

	public float getX() { return x; }
	public float getY() { return y; }
	public void setPosition(float x, float y) { this.x = x; this.y = y; }
	public void setRotation(float r) { rotation = r; }
	public float getScaleX() { return scaleX; }
	public float getScaleY() { return scaleY; }
	public void setScale(float s) { scaleX = scaleY = s; }
	public void setScale(float sx, float sy) { scaleX = sx; scaleY = sy; }
	public void setColor(float r, float g, float b) { red = r; green = g; blue = b; }
	public void setColor(float r, float g, float b, float a) { setColor(r, g, b); alpha = a; }
	public void setAlpha(float a) { alpha = a; }
	public float getGreen() { return green; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean v) { visible = v; }
	public void setChildrenVisible(boolean v) { childrenVisible = v; }
	public void setIgnoreUpdate(boolean v) { ignoreUpdate = v; }
	public void setChildrenIgnoreUpdate(boolean v) { childrenIgnoreUpdate = v; }
	public void setCullingEnabled(boolean v) { culling = v; }
	public Object getUserData() { return userData; }
	public void setUserData(Object o) { userData = o; }
	public void registerUpdateHandler(IUpdateHandler h) { handlers.add(h); }
	public boolean unregisterUpdateHandler(IUpdateHandler h) { return handlers.remove(h); }
	public void registerEntityModifier(IEntityModifier m) { modifiers.add(m); }

	public void reset() {
		visible = true;
		ignoreUpdate = childrenVisible = childrenIgnoreUpdate = culling = false;
		setPosition(x0, y0);
		rotation = 0;
		scaleX = scaleY = red = green = blue = alpha = 1;
		for (IEntityModifier m : modifiers) m.reset();
		for (IUpdateHandler h : handlers) h.reset();
	}

	public void onUpdate(float seconds) {
		if (!ignoreUpdate) onManagedUpdate(seconds);
	}

	// Copies are walked, so updates may attach, detach or unregister freely.
	protected void onManagedUpdate(float seconds) {
		for (IEntityModifier m : new ArrayList<>(modifiers)) {
			m.onUpdate(seconds, this);
			if (m.isFinished()) modifiers.remove(m);
		}
		for (IUpdateHandler h : new ArrayList<>(handlers)) h.onUpdate(seconds);
		if (childrenIgnoreUpdate) return;
		for (IEntity c : new ArrayList<>(children)) if (c.getParent() == this) c.onUpdate(seconds);
	}
}
