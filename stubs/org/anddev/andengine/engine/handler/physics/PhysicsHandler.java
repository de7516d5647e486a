// Stand-in for AndEngine GLES1: plain engine, no OpenGL.
package org.anddev.andengine.engine.handler.physics;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
	private final IEntity entity;
	private float vx, vy;

	public PhysicsHandler(IEntity e) { entity = e; }

	public void setVelocityX(float v) { vx = v; }
	public void setVelocityY(float v) { vy = v; }
	public void setVelocity(float x, float y) { vx = x; vy = y; }
	public void reset() { vx = vy = 0; }
	/**
	 * Moves by velocity only; AndEngine's handler also applies acceleration and angular velocity.
	 */
	public void onUpdate(float s) { entity.setPosition(entity.getX() + vx * s, entity.getY() + vy * s); }
}
