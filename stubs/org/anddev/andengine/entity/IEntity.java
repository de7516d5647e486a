// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	IEntity getParent();
	void setParent(IEntity parent);
	void attachChild(IEntity child);
	boolean detachChild(IEntity child);
	float getX();
	float getY();
	void setPosition(float x, float y);
	float getScaleX();
	float getScaleY();
	void setScale(float scale);
	void setAlpha(float alpha);
	void setVisible(boolean visible);
	void registerEntityModifier(IEntityModifier m);
	void registerUpdateHandler(IUpdateHandler h);
	void onUpdate(float seconds);
}
