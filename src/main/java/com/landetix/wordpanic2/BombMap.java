/*
 * Keeps, for each bomb id, a list of sprites it has touched, in a synchronized map.
 */
package com.landetix.wordpanic2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class BombMap {
	private Map<Integer, ArrayList> map = Collections
			.synchronizedMap(new HashMap<Integer, ArrayList>());

	/**
	 * The first contact for an id creates its list; adding the same sprite twice lists it twice.
	 */
	public void addContact(final int bombId, final AnimatedSprite b) {
		ArrayList<AnimatedSprite> contacts;
		if (map.get(bombId) == null) {
			contacts = new ArrayList<AnimatedSprite>();
		} else {
			contacts = map.get(bombId);
		}
		contacts.add(b);
		map.put(bombId, contacts);
	}

	/**
	 * Gives null for an id with no contacts, otherwise the stored list itself.
	 */
	public ArrayList<AnimatedSprite> getContacts(final int bombId) {
		return map.get(bombId);
	}

	public void clearAnimatedSprite(final int bombId, final AnimatedSprite b) {
		final ArrayList<AnimatedSprite> contacts = map.get(bombId);
		if (contacts != null) {
			contacts.remove(b);
		}
	}

	/**
	 * Removes the whole list for the id, unlike the overload that removes one sprite.
	 */
	public void clearAnimatedSprite(final int bombId) {
		map.remove(bombId);
	}
}
