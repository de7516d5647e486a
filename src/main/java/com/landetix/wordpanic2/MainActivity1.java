/*
 * Runs a falling-letter word game on the engine scene. onCreate reads the launch extras and sets
 * the timer for modes 1 and 1000. assetsToLoad loads the textures, the font, the words.txt
 * dictionary and, for a level, its database row, and onAssetsLoaded lays out the board in a
 * 320x480 design space scaled to the camera. startGame needs the score text built there; it
 * restores or seeds the seven columns and registers update, which spawns tiles, counts down and
 * moves tiles to rest. Touched letters build a word that submit scores, end records level results
 * and shows the result dialog, and unfinished games are saved per mode in shared preferences.
 */
package com.landetix.wordpanic2;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * The game: letter tiles drop into columns, and words picked from them score. Started with the
 * extras "mode" (0 Puzzle, 1 Time, 2 Panic, 1000 a level), "type" (500 new, 501 resume),
 * "extratimebuy" and, for a level, "level".
 */
public class MainActivity1 extends LoadingActivity implements Scene.IOnAreaTouchListener {

	/**
	 * tileWidth is the camera width divided by this, and tiles are tileWidth square, so seven fit
	 * across.
	 */
	private static final int COLS = 7;
	private static final int TILE_LETTER = 0;
	private static final int TILE_BOMB = 1;
	/**
	 * Coins charged for one bomb in showPowers.
	 */
	private static final int BOMB_PRICE = 5;
	/**
	 * Letters in the proportions of a Scrabble bag, so common letters come up more often.
	 */
	private static final String LETTERS = "AAAAAAAAABBCCDDDDEEEEEEEEEEEEFFGGGHHIIIIIIIIIJKLLLLMMNNNNNNOOOOOOOOPPQRRRRRRSSSSTTTTTTUUUUVVWWXYYZ";

	private int mode;
	private int type;
	private int level;
	private int score;
	/**
	 * Source of the per-tile ids kept in UserData; bombMap is keyed by a bomb's id.
	 */
	private int nextUid;
	/**
	 * Tiles owed to the board; submit adds to it in every mode, but update drains it only in
	 * Puzzle mode.
	 */
	private int pendingDrops;
	private int tileWidth;
	/**
	 * Full timer length, 120 or 180 seconds, used to turn timeLeft into a progress percentage.
	 */
	private float totalTime;
	/**
	 * Seconds left in Time mode and levels; -1 in the untimed modes.
	 */
	private float timeLeft = -1;
	/**
	 * Seconds since the last drop in the spawning modes.
	 */
	private float spawnTime;
	/**
	 * sx and sy scale the 320x480 design space to the camera; tiles rest on floorY and must stay
	 * below boardTop.
	 */
	private float sx, sy, boardTop, floorY;
	private boolean started, over, nextIsBomb;

	private final HashSet<String> words = new HashSet<String>();
	private final ArrayList<String> wordsFound = new ArrayList<String>();
	/**
	 * Each column's tiles, bottom up.
	 */
	private final ArrayList<ArrayList<AnimatedSprite>> columns = new ArrayList<ArrayList<AnimatedSprite>>();
	/**
	 * Tiles not yet seen at rest; update calls onRest once as each one leaves this set at its rest
	 * position.
	 */
	private final HashSet<AnimatedSprite> falling = new HashSet<AnimatedSprite>();
	private final TileList tileList = new TileList();
	private final BombMap bombMap = new BombMap();

	private SessionManager session;
	private SharedPreferences prefs;
	private DataHelper db;
	/**
	 * Set only in mode 1000, and end scores a level only when it is non-null.
	 */
	private Modes levelRow;

	private BitmapTextureAtlas letterTexture;
	private TiledTextureRegion letterRegion, powersRegion, submitRegion, entryRegion, progressRegion,
			highScoreRegion, starsRegion;
	private TextureRegion backgroundRegion, groundRegion, markerRegion, buttonRegion, dialogRegion, blurRegion;
	private StrokeFont font;

	private AnimatedSpritePool pool;
	private MessagePool messages;
	private TiledSpriteText entry;
	private ChangeableText scoreText, timeText;
	private ProgressSprite progress;
	private CustomDialog dialog;

	/**
	 * Carries the tile type a bought power produces, alongside the index and price it sets on the
	 * PowerSelector.
	 */
	public static class PowersSelector extends PowerSelector {
		public int tileType;

		public PowersSelector(int index, int price, int tileType) {
			this.index = index;
			this.price = price;
			this.tileType = tileType;
		}
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		session = new SessionManager(this);
		prefs = getSharedPreferences("WORDDROPPLUS", MODE_PRIVATE);
		// Without extras the game starts as a new Panic game at level 0.
		mode = getIntent().getIntExtra("mode", 2);
		type = getIntent().getIntExtra("type", 500);
		level = getIntent().getIntExtra("level", 0);
		if (mode == 1 || mode == 1000) {
			// An extratimebuy extra of 1 gives 180 seconds; any other value gives 120.
			totalTime = getIntent().getIntExtra("extratimebuy", 0) == 1 ? 180 : 120;
			timeLeft = totalTime;
		}
	}

	@Override
	protected void assetsToLoad() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// One row of 26 letter frames; tile picks a frame as the letter minus 'a'.
		letterTexture = new BitmapTextureAtlas(2048, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		letterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(letterTexture, this,
				CONS.ALPHABETS1BIG, 0, 0, 26, 1);
		mEngine.getTextureManager().loadTexture(letterTexture);
		powersRegion = tiled(CONS.POWERSBIG, 1, 1);
		submitRegion = tiled(CONS.SUBMIT, 2, 1);
		entryRegion = tiled(CONS.TEXTENTRY, 1, 1);
		progressRegion = tiled("progress.png", 2, 1);
		highScoreRegion = tiled("highscore.png", 1, 1);
		backgroundRegion = region(Util.getBackground(mode));
		groundRegion = region(CONS.GROUND);
		markerRegion = region(CONS.MARKER);
		buttonRegion = region(CONS.REDBUTTON);
		dialogRegion = region(CONS.DIALOGBG);
		blurRegion = region(CONS.BLUR);
		starsRegion = tiled("stars1.png", 1, 4);

		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("font/");
		// Font size scales with the camera width, 19 at 320 pixels and 38 at 640.
		font = FontFactory.createStrokeFromAsset(fontTexture, this, CONS.GOODFONT, 19 * CAMERA_WIDTH / 320, true,
				Color.WHITE, 1, Color.BLACK);
		mEngine.getTextureManager().loadTexture(fontTexture);
		mEngine.getFontManager().loadFont(font);

		// One word per line; on an IOException the error is logged and the set may stay empty or
		// partial, so fewer submitted words score.
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("words.txt")));
			for (String word = reader.readLine(); word != null; word = reader.readLine()) {
				words.add(word);
			}
			reader.close();
		} catch (IOException e) {
			Debug.e(e);
		}
		if (mode == 1000) {
			db = new DataHelper(this);
			// Relies on selectAll's level ordering to make the index the level number; a level
			// outside 0 to 29 throws.
			levelRow = db.selectAll(1000).get(level);
		}
	}

	private TextureRegion region(String name) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEngine.getTextureManager().loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, this, name, 0, 0);
	}

	private TiledTextureRegion tiled(String name, int cols, int rows) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEngine.getTextureManager().loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texture, this, name, 0, 0, cols, rows);
	}

	@Override
	protected Scene onAssetsLoaded() {
		// For a 480x800 camera: sx 1.5, sy about 1.667, tileWidth 68, boardTop 160 and floorY
		// about 616.7.
		sx = CAMERA_WIDTH / 320f;
		sy = CAMERA_HEIGHT / 480f;
		tileWidth = CAMERA_WIDTH / COLS;
		boardTop = 96 * sy;
		floorY = 370 * sy;
		scene.setBackground(new SpriteBackground(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, backgroundRegion)));
		// The marker is a thin bar just above the board; a column that reaches it ends the game.
		scene.attachChild(new Sprite(0, boardTop - 6 * sy, CAMERA_WIDTH, 6 * sy, markerRegion));
		scene.attachChild(new Sprite(0, floorY, CAMERA_WIDTH, CAMERA_HEIGHT - floorY, groundRegion));
		scoreText = new ChangeableText(5 * sx, 5 * sy, font, Util.formatString(0), 12);
		scene.attachChild(scoreText);
		// The timer display exists only when timeLeft starts at 0 or more, and update uses
		// timeText and progress under the same test.
		if (timeLeft >= 0) {
			timeText = new ChangeableText(0, 5 * sy, font, Util.formatTime((int) timeLeft), 12);
			timeText.setPosition(CAMERA_WIDTH - timeText.getWidth() - 5 * sx, 5 * sy);
			scene.attachChild(timeText);
			progress = new ProgressSprite(80, 64, 160 * sx, 12 * sy, progressRegion, scene, CAMERA_WIDTH,
					CAMERA_HEIGHT);
			progress.show();
		}
		entry = new TiledSpriteText(40 * sx, floorY + 8 * sy, 240 * sx, 40 * sy, entryRegion, "", font, 26);
		scene.attachChild(entry);
		new SpriteButton(submitRegion, font, "", 0, (int) (floorY + 54 * sy), (int) (160 * sx), (int) (48 * sy), scene,
				CAMERA_WIDTH, 0, new IDialogEvent() {
					@Override
					public void execute(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						submit();
					}
				});
		pool = new AnimatedSpritePool(CAMERA_WIDTH, tileWidth, (int) boardTop, letterRegion, 40, scene, letterTexture);
		messages = new MessagePool(0, (int) boardTop, font, mEngine);
		scene.setOnAreaTouchListener(this);
		return scene;
	}

	@Override
	protected void startGame() {
		for (int i = 0; i < COLS; i++) {
			columns.add(new ArrayList<AnimatedSprite>());
		}
		// Saved games are keyed by the mode number as a string, so each mode keeps at most one.
		String state = prefs.getString(String.valueOf(mode), "");
		if (type == 501 && !"".equals(state)) {
			// score;time left;then each column bottom up as letter and tile type pairs
			String[] parts = state.split(";", -1);
			score = Integer.parseInt(parts[0]);
			timeLeft = Float.parseFloat(parts[1]);
			for (int c = 0; c < COLS; c++) {
				String column = parts[c + 2];
				for (int i = 0; i + 1 < column.length(); i += 2) {
					// Each pair is a letter then a type digit: "a0*1" is a letter a with a bomb
					// above it.
					place(c, tile(column.charAt(i), column.charAt(i + 1) - '0'));
				}
			}
			scoreText.setText(Util.formatString(score));
		} else {
			// A new game deletes any saved state for its mode.
			prefs.edit().remove(String.valueOf(mode)).commit();
			if (mode == 0) {
				// Puzzle starts with the board half full.
				int rows = (int) ((floorY - boardTop) / tileWidth);
				for (int c = 0; c < COLS; c++) {
					for (int i = 0; i < rows / 2; i++) {
						place(c, tile(randomLetter(), TILE_LETTER));
					}
				}
			}
		}
		scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				update(pSecondsElapsed);
			}

			@Override
			public void reset() {
			}
		});
		started = true;
	}

	private void update(float seconds) {
		if (over) {
			return;
		}
		// All owed tiles drop in a single frame, each into its own random free column.
		if (mode == 0) {
			while (pendingDrops > 0) {
				pendingDrops--;
				drop();
			}
		} else {
			spawnTime += seconds;
			// Panic's interval shortens as the score grows; Time mode and levels keep 4 seconds.
			float interval = mode == 2 ? Math.max(0.5f, 2f - score / 500f) : 4f;
			if (spawnTime >= interval) {
				// Resetting to 0 drops any overshoot past the interval.
				spawnTime = 0;
				drop();
			}
		}
		if (timeLeft >= 0) {
			timeLeft = Math.max(0, timeLeft - seconds);
			// Rounding up keeps the display at 1 until the time actually reaches 0.
			timeText.setText(Util.formatTime((int) Math.ceil(timeLeft)));
			progress.setProgress(timeLeft * 100 / totalTime);
			// Math.max clamps the time to exactly 0, so this test fires, and returning skips the
			// fall step for this frame.
			if (timeLeft == 0) {
				end();
				return;
			}
		}
		for (ArrayList<AnimatedSprite> column : columns) {
			// Walking bottom up, each rest position is the previous one minus the tile's height,
			// so stacks close the gap when a tile is removed.
			float bottom = floorY;
			for (AnimatedSprite t : column) {
				float rest = bottom - t.getHeight();
				bottom = rest;
				if (t.getY() != rest) {
					falling.add(t);
					// Tiles fall 300 design pixels a second scaled by sy; Math.min stops them
					// exactly at rest.
					t.setPosition(t.getX(), Math.min(t.getY() + 300 * sy * seconds, rest));
				}
				// remove returns true only once, so onRest runs once per landing, including for a
				// tile placed straight at rest; !over stops after an earlier landing ended the
				// game.
				if (t.getY() == rest && falling.remove(t) && !over) {
					onRest(t);
				}
			}
		}
	}

	private char randomLetter() {
		// Lower case matches the frame index c - 'a' and the letters written by saveGame.
		return Character.toLowerCase(LETTERS.charAt(MathUtils.random(0, LETTERS.length() - 1)));
	}

	private AnimatedSprite tile(char c, int tileType) {
		AnimatedSprite t;
		if (tileType == TILE_BOMB) {
			// Bombs are new sprites with their own copy of the region rather than pool items, so
			// removeTile detaches them instead of recycling.
			t = new AnimatedSprite(0, boardTop, tileWidth, tileWidth, powersRegion.deepCopy());
			scene.attachChild(t);
		} else {
			t = pool.obtainPoolItem();
			t.setCurrentTileIndex(c - 'a');
		}
		UserData data = new UserData(nextUid++);
		data.c = c;
		data.tileType = tileType;
		t.setUserData(data);
		scene.registerTouchArea(t);
		return t;
	}

	/**
	 * A new tile enters at the top of a random column that still has room for it, and falls.
	 */
	private void drop() {
		AnimatedSprite t = nextIsBomb ? tile('*', TILE_BOMB) : tile(randomLetter(), TILE_LETTER);
		nextIsBomb = false;
		ArrayList<Integer> free = new ArrayList<Integer>();
		for (int c = 0; c < COLS; c++) {
			// A column is free while the new tile still fits between its stack and boardTop.
			if (stackHeight(c) + t.getHeight() <= floorY - boardTop) {
				free.add(c);
			}
		}
		// When no column is free a random one is used; the tile then rests above boardTop and
		// onRest ends the game.
		place(free.isEmpty() ? MathUtils.random(0, COLS - 1) : free.get(MathUtils.random(0, free.size() - 1)), t);
		// place set the rest position; moving the tile back to boardTop makes it fall from the
		// top.
		t.setPosition(t.getX(), boardTop);
	}

	/**
	 * Puts a tile onto its column at its resting place; the next update sees it come to rest.
	 */
	private void place(int c, AnimatedSprite t) {
		// Centred in the column; stackHeight is taken before the add, so it does not count t.
		t.setPosition(c * tileWidth + (tileWidth - t.getWidth()) / 2, floorY - stackHeight(c) - t.getHeight());
		columns.get(c).add(t);
		falling.add(t);
	}

	private float stackHeight(int c) {
		float height = 0;
		for (AnimatedSprite t : columns.get(c)) {
			height += t.getHeight();
		}
		return height;
	}

	private void onRest(AnimatedSprite t) {
		// A tile coming to rest more than one pixel above boardTop has overflowed its column.
		if (t.getY() < boardTop - 1) {
			end();
		} else if (((UserData) t.getUserData()).tileType == TILE_BOMB) {
			// The tile below the bomb and the tiles beside it are its contacts.
			int id = ((UserData) t.getUserData()).uid;
			int col = columnOf(t);
			bombMap.clearAnimatedSprite(id);
			for (int c = Math.max(0, col - 1); c <= Math.min(COLS - 1, col + 1); c++) {
				ArrayList<AnimatedSprite> column = columns.get(c);
				for (int i = 0; i < column.size(); i++) {
					AnimatedSprite other = column.get(i);
					// In its own column only the tile directly below counts.
					boolean below = c == col && i == column.indexOf(t) - 1;
					// In a neighbouring column a tile counts when its vertical span overlaps the
					// bomb's.
					boolean beside = c != col && other.getY() < t.getY() + t.getHeight()
							&& other.getY() + other.getHeight() > t.getY();
					if (below || beside) {
						bombMap.addContact(id, other);
					}
				}
			}
		}
	}

	private int columnOf(AnimatedSprite t) {
		for (int c = 0; c < COLS; c++) {
			if (columns.get(c).contains(t)) {
				return c;
			}
		}
		return -1;
	}

	private void removeTile(AnimatedSprite t) {
		// The tile must be on the board, since columnOf returns -1 otherwise and get(-1) throws.
		columns.get(columnOf(t)).remove(t);
		falling.remove(t);
		tileList.remove(t);
		scene.unregisterTouchArea(t);
		if (((UserData) t.getUserData()).tileType == TILE_BOMB) {
			scene.detachChild(t);
			return;
		}
		// The sprite goes back to the pool, so no bomb may keep it as a contact.
		for (ArrayList<AnimatedSprite> column : columns) {
			for (AnimatedSprite other : column) {
				if (((UserData) other.getUserData()).tileType == TILE_BOMB) {
					bombMap.clearAnimatedSprite(((UserData) other.getUserData()).uid, t);
				}
			}
		}
		pool.recyclePoolItem(t);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only finger-down touches on tile sprites are handled; returning false leaves other
		// touches to the scene.
		if (over || !pSceneTouchEvent.isActionDown() || !(pTouchArea instanceof AnimatedSprite)) {
			return false;
		}
		AnimatedSprite t = (AnimatedSprite) pTouchArea;
		UserData data = (UserData) t.getUserData();
		if (data.tileType == TILE_BOMB) {
			int id = data.uid;
			ArrayList<AnimatedSprite> contacts = bombMap.getContacts(id);
			if (contacts != null) {
				// Iterates a copy because each removeTile clears that tile from the bombs still on
				// the board, which includes this bomb.
				for (AnimatedSprite other : new ArrayList<AnimatedSprite>(contacts)) {
					removeTile(other);
				}
			}
			bombMap.clearAnimatedSprite(id);
			removeTile(t);
		} else if (tileList.canAdd(t)) {
			tileList.add(t);
			data.isSelected = true;
			t.setColor(1f, 0.6f, 0.2f);
		} else {
			tileList.remove(t);
			data.isSelected = false;
			t.setColor(1f, 1f, 1f);
		}
		entry.editText(tileList.getWords());
		return true;
	}

	private void submit() {
		String word = tileList.getWords();
		if (over || word.length() == 0) {
			return;
		}
		// Taken before the tiles are removed, so the message appears where the word started.
		AnimatedSprite first = tileList.get(0);
		// A word needs three or more letters and must be in the dictionary; it earns 10 points a
		// letter, so "cat" gives 30, plus one coin.
		if (word.length() >= 3 && words.contains(word)) {
			int points = 10 * word.length();
			score += points;
			showMessage("+" + points, first);
			session.setCoins(session.getCoins() + 1);
			wordsFound.add(word);
			for (AnimatedSprite t : new ArrayList<AnimatedSprite>(tileList.getAll())) {
				removeTile(t);
			}
			scoreText.setText(Util.formatString(score));
			// Only Puzzle drops tiles as moves bring them.
			pendingDrops += word.length();
		} else {
			// A rejected try keeps the tiles on the board, clears their highlight and owes three
			// drops.
			showMessage(word.length() < 3 ? "Too short" : "Not a word", first);
			for (AnimatedSprite t : tileList.getAll()) {
				((UserData) t.getUserData()).isSelected = false;
				t.setColor(1f, 1f, 1f);
			}
			pendingDrops += 3;
		}
		tileList.clear();
		entry.editText("");
	}

	private void showMessage(String text, AnimatedSprite at) {
		final ChangeableText message = messages.obtainPoolItem();
		message.setText(text);
		message.setPosition(at.getX(), at.getY());
		message.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				messages.recyclePoolItem(message);
			}
		}, new MoveYModifier(0.8f, at.getY(), at.getY() - 40 * sy), new AlphaModifier(0.4f, 1f, 0f)));
	}

	private void end() {
		over = true;
		// Removing the saved state keeps a finished game from being resumed.
		prefs.edit().remove(String.valueOf(mode)).commit();
		int stars = 0;
		if (levelRow != null) {
			// With level 0 thresholds of 60, 120 and 180, a score of 130 earns 2 stars.
			stars = (score >= levelRow.score1 ? 1 : 0) + (score >= levelRow.score2 ? 1 : 0)
					+ (score >= levelRow.score3 ? 1 : 0);
			// Only a result with at least one star counts as a pass; with none the row is left as
			// it was.
			if (stars > 0) {
				levelRow.bestScore = Math.max(levelRow.bestScore, score);
				levelRow.stars = Math.max(levelRow.stars, stars);
				levelRow.previousScore = score;
				levelRow.isPassed = 1;
				db.updateMode(levelRow);
				// Rows are read again to reach the next level; the last level has none to unlock.
				List<Modes> levels = db.selectAll(1000);
				if (level + 1 < levels.size()) {
					levels.get(level + 1).isPlayable = 1;
					db.updateMode(levels.get(level + 1));
				}
			}
		}
		int best = session.getHighestScore();
		// The best score is read before saving, so score > best marks a new high score.
		session.createorupdate(score, Math.max(score, best));
		dialog = newDialog(stars > 0 ? 203 : 201, 280, 310, score > best);
		dialog.setLabel(font, 20);
		dialog.addText(font, "Score: " + score + "\nBest: " + Math.max(score, best), 60);
		if (stars > 0) {
			dialog.addStars(starsRegion, stars, 0, 120, 96, 48);
		}
		dialog.addButton(buttonRegion, font, "Your Words", 10, 180, 170, 50, new IDialogEvent() {
			@Override
			public void execute(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Android dialogs are shown on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AddUserDialog.ShowWords(MainActivity1.this, wordsFound);
					}
				});
			}
		});
		dialog.addButton(buttonRegion, font, "Menu", 10, 245, 170, 50, new IDialogEvent() {
			@Override
			public void execute(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				finish();
			}
		});
		dialog.show(true);
	}

	private CustomDialog newDialog(int dialogType, int width, int height, boolean showHighScore) {
		return new CustomDialog(camera, mEngine, dialogRegion, blurRegion, null, width, height, dialogType,
				highScoreRegion, showHighScore);
	}

	@Override
	public void onBackPressed() {
		// Before the game starts or after it ends, Back leaves normally.
		if (!started || over) {
			super.onBackPressed();
		} else if (dialog == null || !dialog.isRunning()) {
			mEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					showPause();
				}
			});
		}
	}

	private void showPause() {
		dialog = newDialog(200, 240, 270, false);
		dialog.setLabel(font, 20);
		dialog.addButton(buttonRegion, font, "Resume", 10, 70, 170, 50, new IDialogEvent() {
			@Override
			public void execute(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				dialog.hide();
			}
		});
		dialog.addButton(buttonRegion, font, "Powers", 10, 135, 170, 50, new IDialogEvent() {
			@Override
			public void execute(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				dialog.hide();
				showPowers();
			}
		});
		dialog.addButton(buttonRegion, font, "Menu", 10, 200, 170, 50, new IDialogEvent() {
			@Override
			public void execute(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Saving before finishing lets the menu offer this game for resuming.
				saveGame();
				finish();
			}
		});
		dialog.show(true);
	}

	private void showPowers() {
		int coins = session.getCoins();
		dialog = newDialog(200, 280, 320, false);
		dialog.setLabel(font, "POWERS", 20);
		dialog.addText(font, "Coins: " + coins, 55);
		ArrayList<PowersSelector> powers = new ArrayList<PowersSelector>();
		powers.add(new PowersSelector(0, BOMB_PRICE, TILE_BOMB));
		dialog.addPower(powers, powersRegion, font, 90, 80, coins, new IPowerEvent() {
			@Override
			public void execute(TouchEvent pSceneTouchEvent, float pX, float pY, int tileType, int price) {
				// Coins are taken at purchase, and the next tile dropped is a bomb.
				session.setCoins(session.getCoins() - price);
				nextIsBomb = true;
				dialog.hide();
			}
		});
		dialog.addButton(buttonRegion, font, "Back", 10, 255, 170, 50, new IDialogEvent() {
			@Override
			public void execute(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				dialog.hide();
			}
		});
		dialog.show(true);
	}

	private void saveGame() {
		// Same format startGame parses; untimed modes store -1.0, which reads back as untimed.
		StringBuilder state = new StringBuilder().append(score).append(';').append(timeLeft);
		for (ArrayList<AnimatedSprite> column : columns) {
			state.append(';');
			for (AnimatedSprite t : column) {
				UserData data = (UserData) t.getUserData();
				// The type is written as one digit and read back as the character minus '0', which
				// holds for types 0 and 1.
				state.append(data.c).append(data.tileType);
			}
		}
		prefs.edit().putString(String.valueOf(mode), state.toString()).commit();
	}

	@Override
	public void onPause() {
		// Leaving the screen keeps the game to resume from the menu.
		if (started && !over) {
			saveGame();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The database is opened only for levels.
		if (db != null) {
			db.closeDB();
		}
	}

	@Override
	protected int getLayoutID() {
		return R.layout.start;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview_start;
	}
}
