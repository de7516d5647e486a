package com.landetix.wordpanic2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class BombMap {
	/**
	 * The map itself is synchronized, but the lists it holds are not.
	 */
	private Map<Integer, ArrayList> map = Collections
			.synchronizedMap(new HashMap<Integer, ArrayList>());

	public void addContact(final int bombId, final AnimatedSprite b) {
		final Integer id = new Integer(bombId);
		ArrayList<AnimatedSprite> contacts;
		// The first contact for an id creates its list. A repeated sprite is added again.
		if (map.get(id) == null) {
			contacts = new ArrayList<AnimatedSprite>();
		} else {
			contacts = map.get(id);
		}
		contacts.add(b);
		map.put(id, contacts);
	}

	/**
	 * Returns null for an id that has no contacts.
	 */
	public ArrayList<AnimatedSprite> getContacts(final int bombId) {
		final Integer id = new Integer(bombId);
		return map.get(id);
	}

	public void clearAnimatedSprite(final int bombId, final AnimatedSprite b) {
		final Integer id = new Integer(bombId);
		final ArrayList<AnimatedSprite> contacts = map.get(id);
		if (contacts != null) {
			contacts.remove(b);
		}
	}

	public void clearAnimatedSprite(final int bombId) {
		final Integer id = new Integer(bombId);
		map.remove(id);
	}
}
