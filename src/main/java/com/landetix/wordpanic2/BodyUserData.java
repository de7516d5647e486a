/*
 * Plain holder pairing a tile sprite with a play-sound flag and a tile type number, all set by the
 * constructor.
 */
package com.landetix.wordpanic2;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class BodyUserData
{

	public boolean playSound = false;
	public int tileType = -2;
	public AnimatedSprite tile;

	public BodyUserData(final AnimatedSprite t, final boolean sound,
			final int type)
	{
		tile = t;
		playSound = sound;
		tileType = type;
	}
}
