/*
 * Checks the game's helper classes directly, without driving a screen: Util's score and timer
 * labels, the list of picked tiles, the bomb contact map, the tile pool, and the settings and
 * level tables of the DataHelper database. tile() builds bare sprites that carry a UserData with a
 * uid and a letter, which is how TileList and BombMap identify them.
 */
package com.landetix.wordpanic2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private static AnimatedSprite tile(int uid, char c) {
		// A 260-pixel strip cut into 26 frames of 10 pixels, one row; the sprites are never drawn.
		AnimatedSprite t = new AnimatedSprite(0, 0, 10, 10, new TiledTextureRegion(null, 0, 0, 260, 10, 26, 1));
		UserData data = new UserData(uid);
		data.c = c;
		t.setUserData(data);
		return t;
	}

	@Test
	public void scoreAndTimerTexts() {
		assertEquals("Score\n7", Util.formatString(7));
		// 125 s reads as 02:05.
		assertEquals("Timer\n02:05", Util.formatTime(125));
		assertEquals("Timer\n00:00", Util.formatTime(0));
		// Negative time is shown as 00:00.
		assertEquals("Timer\n00:00", Util.formatTime(-3));
		// Minutes are not capped at two digits: 6000 s reads 100:00.
		assertEquals("Timer\n100:00", Util.formatTime(6000));
	}

	@Test
	public void pickedTilesAreKnownByUidAndSpellInPickOrder() {
		TileList list = new TileList();
		list.add(tile(1, 't'));
		list.add(tile(2, 'o'));
		// A tile is refused by uid even with a different letter, and a new uid is accepted even
		// with a repeated letter.
		assertFalse(list.canAdd(tile(1, 'x')));
		assertTrue(list.canAdd(tile(3, 't')));
		// getWords spells the picked letters in the order they were added.
		assertEquals("to", list.getWords());
		list.clear();
		assertEquals("", list.getWords());
	}

	@Test
	public void bombContactsAreKeptPerBomb() {
		BombMap map = new BombMap();
		AnimatedSprite a = tile(1, 'a'), b = tile(2, 'b');
		// A bomb with no contacts yields null rather than an empty list, both at first and after a
		// full clear.
		assertNull(map.getContacts(9));
		map.addContact(9, a);
		map.addContact(9, b);
		map.clearAnimatedSprite(9, a);
		assertEquals(1, map.getContacts(9).size());
		assertSame(b, map.getContacts(9).get(0));
		map.clearAnimatedSprite(9);
		assertNull(map.getContacts(9));
	}

	@Test
	public void thePoolHandsBackRecycledItemsBeforeMakingNewOnes() {
		TilePool<StringBuilder> pool = new TilePool<StringBuilder>() {
			@Override
			protected StringBuilder onAllocatePoolItem() {
				return new StringBuilder();
			}

			@Override
			protected void onHandleObtainItem(StringBuilder item) {
				item.append('o');
			}
		};
		StringBuilder first = pool.obtainPoolItem();
		pool.recyclePoolItem(first);
		assertSame(first, pool.obtainPoolItem());
		// onHandleObtainItem runs on every obtain, including when a recycled item is handed back,
		// so the same builder gets a second 'o'.
		assertEquals("oo", first.toString());
		// Once the recycled item has been taken, the next obtain allocates a new one.
		assertTrue(first != pool.obtainPoolItem());
	}

	@Test
	public void theDatabaseKeepsSettingsAndThirtyLockedLevels() {
		DataHelper db = new DataHelper(RuntimeEnvironment.getApplication());
		// A setting that was never stored reads as 0.
		assertEquals(0, db.selectSetting(1011));
		db.insertOrUpdate(1011, 1);
		// A second write to the same key replaces the value.
		db.insertOrUpdate(1011, 0);
		assertEquals(0, db.selectSetting(1011));
		// Long values are accepted.
		db.insertOrUpdate(3412, 123456L);
		assertEquals(123456, db.selectSetting(3412));
		assertNull(db.selectState(0));
		List<Modes> levels = db.selectAll(1000);
		assertEquals(30, levels.size());
		for (int i = 0; i < 30; i++) {
			Modes m = levels.get(i);
			assertEquals(i, m.levelNo);
			assertEquals(i == 0 ? 1 : 0, m.isPlayable);
			// Within each level the three score targets rise strictly, and the first target rises
			// from level to level.
			assertTrue(m.score1 < m.score2 && m.score2 < m.score3);
			assertTrue(i == 0 || m.score1 > levels.get(i - 1).score1);
		}
		// Only mode 1000 has level rows.
		assertTrue(db.selectAll(1).isEmpty());
	}
}
