/*
 * Runs the main menu of an AndEngine word game, laid out on a 320x480 design grid that is scaled
 * to the camera size. assetsToLoad loads every texture, scales the layout and opens the DataHelper
 * store, and onAssetsLoaded then builds the scene from those fields, so it must run afterwards.
 * Taps reach onEntityTouch through each mode button's callback, or onEntityTouchTiled for the
 * bottom icons, keyed by the numbers stored as each sprite's user data. A game mode with a saved
 * state offers a resume dialog, and otherwise starts MainActivity1 directly. Settings and flags
 * live in DataHelper under numeric keys, and SessionManager holds a rating counter that moves each
 * time the scene loads.
 */
package com.landetix.wordpanic2;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;
import com.appbrain.InterstitialListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.sprite.batch.SpriteGroup;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.MathUtils;

public class WelcomeAct extends LoadingActivity implements Scene.IOnAreaTouchListener {
	// ===========================================================
	// Fields
	// ===========================================================

	private Dialog settingsDialog;
	private SessionManager session;
	/**
	 * Layout values from here to buttonSpace are in 320x480 design units until calculatePosition
	 * rescales them in place.
	 */
	private float buttonX = 60;
	private int button1Y = 170;
	private int button2Y = 226;
	private int button3Y = 282;
	private int button4Y = 338;

	private int button5Y = 400;
	private int buttonWidth = 159;
	private int buttonHeight = 56;
	private int iconSize = 54;
	private int buttonSpace = 10;
	/**
	 * Opened in assetsToLoad, so any use before assets load finds it null.
	 */
	private DataHelper db;
	/**
	 * Set once in assetsToLoad from setting 1011, where a stored 1 means sound is off, and read by
	 * loadSFX and playSFX.
	 */
	private boolean isSFX = true;
	private int rate1 = 0;

	private Sound click;
	private BitmapTextureAtlas logoTexture;

	private TextureRegion logoTextureRegion;
	private Sprite logo;

	private BitmapTextureAtlas mTexture, mainIconsTexture;
	private BitmapTextureAtlas textTexture, heyZapTexture, cloudTexture;
	private TextureRegion mBackgroundTextureRegion;
	private BitmapTextureAtlas mBackground;

	private TextureRegion mGreenButtonTextureRegion;
	private TextureRegion mYellowButtonTextureRegion;
	private TextureRegion mStartButtonTextureRegion3;
	private TextureRegion mStartButtonTextureRegion;
	private TextureRegion mScoresButtonTextureRegion;
	private Sprite mBG;
	private TextureRegion heyZapRegion, cloudRegion;
	private TiledSprite mScoresButton;
	/**
	 * A strip of four tiles: 0 is the button frame, 1 the challenge icon, 2 the settings and help
	 * icon, 3 the scores icon, which is also used as the snowflake.
	 */
	private TiledTextureRegion mMainIconsTextureRegion;

	private StrokeFont textFont;

	/**
	 * Kept as a field so showresumeDialog can tell whether one is already on screen and areYouSure
	 * can hide it.
	 */
	private CustomDialog resumeDialog;
	private Sprite mHeyZapButton;
	/**
	 * Holds the rating counter read from SessionManager; -1 means counting has stopped.
	 */
	private int rate = 0;
	private boolean showAd = false;

	private SpriteText mPuzzleModeButton;
	private SpriteText mMultiplayerButton;
	private SpriteText mTimeModeButton;
	private SpriteText mPanicModeButton;

	private int CLOUD_WIDTH = 90;

	private BitmapTextureAtlas mButtontexture;
	private BitmapTextureAtlas mGreenButtonTexture;

	private BitmapTextureAtlas mYellowButtonTexture;

	private BitmapTextureAtlas mButtonNewtexture;

	private BitmapTextureAtlas mChallengeButtontexture;
	private TextureRegion mStartButtonNewTextureRegion;
	private TiledTextureRegion mChallengeButtonTextureRegion;
	private TiledSprite mChallengeButton;
	private PhysicsWorld mPhysicsWorld;
	private boolean clickedMulti = false;
	private final String RATEC = "Please give a great rating to 'Word Drop' to keep us motivated. If you are having any problems please send us a email. Thanks";

	private BitmapTextureAtlas dialogTexture, blurTexture;
	private TextureRegion dialogTextureRegion, blurTextureRegion;

	private AdView adView;
	private boolean istest = true;
	private CheckBox sfx, speed, music;

	private ScreenAdvertisement mAdvertisement;

	private TiledSprite mSupportButton;

	private TiledSprite mHelpButton;

	private TiledSprite mSettingsButton;

	private String inapp = "1. Unlock 'puzzle extreme' mode"
			+ "\n2. Add extra 60 seconds to Time mode"
			+ "\n3. Help us develop this game further.";

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		// Created after super.onCreate because it takes this activity as its context.
		session = new SessionManager(this);

	}

	@Override
	public Engine onLoadEngine() {
		return super.onLoadEngine();
	}

	/**
	 * Scales each design value by CAMERA_WIDTH/320 or CAMERA_HEIGHT/480 with integer division, and
	 * overwrites the fields, so it must run only once or the values would be scaled twice. For a
	 * 480x800 camera, button1Y becomes 170*800/480 = 283 and buttonWidth becomes 159*480/320 =
	 * 238.
	 */
	private void calculatePosition() {

		buttonX = buttonX * CAMERA_WIDTH / 320;
		button1Y = button1Y * CAMERA_HEIGHT / 480;
		button2Y = button2Y * CAMERA_HEIGHT / 480;
		button3Y = button3Y * CAMERA_HEIGHT / 480;
		button4Y = button4Y * CAMERA_HEIGHT / 480;
		button5Y = button5Y * CAMERA_HEIGHT / 480;
		buttonWidth = buttonWidth * CAMERA_WIDTH / 320;
		// Button height follows the width ratio rather than the height ratio, so buttons keep
		// their shape on taller screens.
		buttonHeight = buttonHeight * CAMERA_WIDTH / 320;
		iconSize = iconSize * CAMERA_WIDTH / 320;
		buttonSpace = buttonSpace * CAMERA_WIDTH / 320;

		// The scaled X is replaced by a horizontally centred one; for the 480-wide case, (480 -
		// 238) * 0.5 = 121.
		buttonX = (CAMERA_WIDTH - buttonWidth) * 0.5f;

	}

	@Override
	public void onLoadResources() {

		super.onLoadResources();
		// The menu font gets its own atlas, loaded here before the other assets.
		textTexture = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		FontFactory.setAssetBasePath("font/");
		// A white stroke font with a black outline; its size of 19 design units becomes 28 on a
		// 480-wide camera.
		textFont = FontFactory.createStrokeFromAsset(textTexture, this,
				"good.ttf", adjustWidth(19), true, Color.WHITE, 1.0f,
				Color.BLACK, false);
		mEngine.getTextureManager().loadTextures(textTexture);
		mEngine.getFontManager().loadFonts(textFont);
	}

	@Override
	protected void assetsToLoad() {

		mBackground = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR);
		mButtontexture = new BitmapTextureAtlas(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGreenButtonTexture = new BitmapTextureAtlas(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mYellowButtonTexture = new BitmapTextureAtlas(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mButtonNewtexture = new BitmapTextureAtlas(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mChallengeButtontexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mTexture = new BitmapTextureAtlas(256, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mainIconsTexture = new BitmapTextureAtlas(256, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		logoTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		heyZapTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Wider cameras get the large background; narrower ones use a smaller asset in a 512x512
		// RGB_565 atlas, which holds no alpha channel.
		if (CAMERA_WIDTH > 321) {
			mBackground = new BitmapTextureAtlas(512, 1024,
					TextureOptions.BILINEAR);
			mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBackground, this, "bgcandybig.jpg", 0, 0);
		} else {
			mBackground = new BitmapTextureAtlas(512, 512,
					BitmapTexture.BitmapTextureFormat.RGB_565);
			mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBackground, this, "backsmall.jpg", 0, 0);
		}
		mStartButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mButtontexture, this,
						"bt_red_new.png", 0, 0);
		mGreenButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mGreenButtonTexture, this,
						"bt_green.png", 0, 0);
		mYellowButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mYellowButtonTexture, this,
						"bt_yellow.png", 0, 0);
		mStartButtonNewTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mButtonNewtexture, this,
						"bt_red.png", 0, 0);

		// A single-tile region, kept tiled so it matches the TiledSprite API.
		mChallengeButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mChallengeButtontexture, this,
						"multiplayericon.png", 0, 0, 1, 1);

		// Cut into four equal tiles across one row; every bottom icon and snowflake takes a
		// deepCopy so each sprite can show its own tile.
		mMainIconsTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mainIconsTexture, this,
						"main_icons.png", 0, 0, 4, 1);

		logoTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(logoTexture, this, "logo.png", 0,
						0);

		heyZapRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(heyZapTexture, this, "free1.png", 0, 0);

		cloudTexture = new BitmapTextureAtlas(128, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		cloudRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				cloudTexture, this, "clouds.png", 0, 0);
		// Each atlas filled above must be listed here, or its regions draw nothing.
		mEngine.getTextureManager().loadTextures(mBackground, mButtontexture,
				mYellowButtonTexture, mGreenButtonTexture, logoTexture, mainIconsTexture,
				mTexture, heyZapTexture, cloudTexture, mButtonNewtexture,
				mChallengeButtontexture);
		// Runs after the atlases load and before onAssetsLoaded reads the scaled values.
		calculatePosition();
		loadDialogTextures();

		// The store must open before setting 1011 is read, and isSFX must be set before loadSFX
		// checks it.
		db = new DataHelper(this);
		isSFX = db.selectSetting(1011) != 1;

		loadSFX();

	}

	/**
	 * Loads the click sound only when effects are on; if loading fails the error is logged and
	 * click stays null, which playSFX checks before playing.
	 */
	public void loadSFX() {
		if (isSFX) {
			SoundFactory.setAssetBasePath("mfx/");
			try {
				this.click = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "click.mp3");

			} catch (final Exception e) {
				Debug.e(e);
			}
		}
	}

	@Override
	public Scene onLoadScene() {
		return super.onLoadScene();
	}

	@Override
	protected Scene onAssetsLoaded() {
		// The background sprite re-enables texturing, texture coordinates and dithering each time
		// it starts drawing.
		mBG = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mBackgroundTextureRegion){
			@Override
		    protected void onInitDraw(GL10 pGL) {
		        super.onInitDraw(pGL);
		        GLHelper.enableTextures(pGL);
		        GLHelper.enableTexCoordArray(pGL); 
		        GLHelper.enableDither(pGL);
		}};
		scene.setBackground(new SpriteBackground(mBG));

		// Placed at design position (40, 51), with both width and height scaled by the width ratio
		// so the logo keeps its shape, then recentred horizontally.
		logo = new Sprite(adjustWidth(40), adjustHeight(51),
				adjustWidth(264), adjustWidth(124), logoTextureRegion);
		scene.attachChild(logo);
		Util.centerChildInSceneHorizontally(CAMERA_WIDTH, logo);

		// Each mode button's callback passes its mode number, 2 for panic, 0 for puzzle, 1 for
		// time and 4 for multiplayer, which matches the user data set on it.
		mPanicModeButton = new SpriteText(mStartButtonNewTextureRegion,
				textFont, "Panic Mode", buttonX, button1Y, buttonWidth,
				buttonHeight, new IDialogEvent() {
					@Override
					public void execute(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						onEntityTouch(2);

					}
				});
		mPanicModeButton.setUserData(2);
		// Util.getColorFloat turns 0-255 channel values into the floats the text colour takes.
		mPanicModeButton.setTextColor(Util.getColorFloat(228),
				Util.getColorFloat(255), Util.getColorFloat(47));
		scene.attachChild(mPanicModeButton);

		mPuzzleModeButton = new SpriteText(mGreenButtonTextureRegion,
				textFont, "Puzzle Mode", buttonX, button2Y, buttonWidth,
				buttonHeight, new IDialogEvent() {
					@Override
					public void execute(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						onEntityTouch(0);

					}
				});
		mPuzzleModeButton.setUserData(0);
		scene.attachChild(mPuzzleModeButton);

		mTimeModeButton = new SpriteText(mYellowButtonTextureRegion, textFont,
				"Time Mode", buttonX, button3Y, buttonWidth, buttonHeight,
				new IDialogEvent() {
					@Override
					public void execute(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						onEntityTouch(1);
					}
				});
		mTimeModeButton.setUserData(1);
		mTimeModeButton.setTextColor(Util.getColorFloat(228),
				Util.getColorFloat(255), Util.getColorFloat(47));

		scene.attachChild(mTimeModeButton);

		// This button is never attached to the scene, so it stays hidden even though its touch
		// area is registered below.
		mMultiplayerButton = new SpriteText(mStartButtonTextureRegion,
				textFont, "Multiplayer", buttonX, button4Y, buttonWidth,
				buttonHeight, new IDialogEvent() {
					@Override
					public void execute(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						onEntityTouch(4);
					}
				});
		mMultiplayerButton.setUserData(4);

		mMultiplayerButton.setTextColor(Util.getColorFloat(228),
				Util.getColorFloat(255), Util.getColorFloat(47));

		// Bottom icons are centred on the quarter, half and three-quarter marks. For a 320-wide
		// camera, iconSize is 54 and the first starts at 80 - 27 = 53.
		mChallengeButton = new TiledSprite(CAMERA_WIDTH / 4
				- iconSize / 2, button5Y, iconSize, iconSize,
				mMainIconsTextureRegion.deepCopy());
		// User data 1000 sends a tap to LevelActivity in onEntityTouchTiled.
		mChallengeButton.setUserData(1000);
		// Tile 0 is the frame; the child sprite above it shows the icon tile.
		mChallengeButton.setCurrentTileIndex(0);
		TiledSprite challengeIcon = new TiledSprite(0, 0, iconSize, iconSize,
				mMainIconsTextureRegion.deepCopy());
		challengeIcon.setCurrentTileIndex(1);
		mChallengeButton.attachChild(challengeIcon);

		scene.attachChild(mChallengeButton);
		// Image for settings button
		mSettingsButton = new TiledSprite(CAMERA_WIDTH / 2 - iconSize / 2,
				button5Y, iconSize, iconSize,
				mMainIconsTextureRegion.deepCopy());
		// 1005 opens the settings dialog.
		mSettingsButton.setUserData(1005);
		mSettingsButton.setCurrentTileIndex(0);
		TiledSprite settingsIcon = new TiledSprite(0, 0, iconSize, iconSize,
				mMainIconsTextureRegion.deepCopy());
		settingsIcon.setCurrentTileIndex(2);
		mSettingsButton.attachChild(settingsIcon);
		scene.attachChild(mSettingsButton);

		// Image for help button
		mHelpButton = new TiledSprite(CAMERA_WIDTH * 3 / 4 - iconSize / 2,
				button5Y, iconSize, iconSize,
				mMainIconsTextureRegion.deepCopy());
		// 1004 opens the help dialog.
		mHelpButton.setUserData(1004);
		mHelpButton.setCurrentTileIndex(0);
		TiledSprite helpIcon = new TiledSprite(0, 0, iconSize, iconSize,
				mMainIconsTextureRegion.deepCopy());
		helpIcon.setCurrentTileIndex(2);
		mHelpButton.attachChild(helpIcon);

		// Image for score button
		mScoresButton = new TiledSprite(
				CAMERA_WIDTH * 3 / 4 - iconSize / 2, button5Y,
				iconSize, iconSize, mMainIconsTextureRegion.deepCopy());
		// 1003 posts an empty task in onEntityTouchTiled.
		mScoresButton.setUserData(1003);
		mScoresButton.setCurrentTileIndex(0);
		TiledSprite scoresIcon = new TiledSprite(0, 0, iconSize, iconSize,
				mMainIconsTextureRegion.deepCopy());
		scoresIcon.setCurrentTileIndex(3);
		mScoresButton.attachChild(scoresIcon);
		scene.attachChild(mScoresButton);
		// Help shares the scores button's spot, so it is drawn over it and gets the tap first.
		scene.attachChild(mHelpButton);

		// Touch area binding keeps a touch that starts on an area delivered to it even after the
		// finger slides off.
		scene.setOnAreaTouchListener(this);
		scene.setTouchAreaBindingEnabled(true);
		scene.registerTouchArea(mPuzzleModeButton);
		scene.registerTouchArea(mMultiplayerButton);
		scene.registerTouchArea(mTimeModeButton);
		scene.registerTouchArea(mPanicModeButton);

		scene.registerTouchArea(mHelpButton);
		scene.registerTouchArea(mScoresButton);

		scene.registerTouchArea(mSettingsButton);
		scene.registerTouchArea(mChallengeButton);

		// Setting 5000 is 1 once the player has chosen to rate, and that pins the session counter
		// to -1 so it stops counting.
		rate = db.selectSetting(5000);
		if (rate == 1) {
			session.setRating(-1);
		}
		// Any counter at 0 or above grows by one per scene load; a stored 3 becomes 4.
		rate = session.getRating();
		if (rate > -1) {
			rate++;
			session.setRating(rate);
		}

		return scene;
	}

	/**
	 * Spreads cloudCount cloud sprites at random across the top half, each 90 to 180 design units
	 * wide and half as tall, then scaled 1 to 1.6 times.
	 */
	private void initClouds(int cloudCount, Scene scene) {

		SpriteGroup spriteGroup = new SpriteGroup(cloudTexture, cloudCount);
		CLOUD_WIDTH = adjustWidth(90);
		for (int i = 0; i < cloudCount; i++) {
			int x = MathUtils.random(0, CAMERA_WIDTH);
			int y = MathUtils.random(0, CAMERA_HEIGHT / 2);
			int sizeOffset = MathUtils.random(0, 90);

			final Sprite cloud = new Sprite(x, y, CLOUD_WIDTH + sizeOffset, (CLOUD_WIDTH + sizeOffset) / 2,
					cloudRegion) {
				final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);
				{
					this.registerUpdateHandler(this.mPhysicsHandler);
					// Speed runs from 10 up to CAMERA_WIDTH*20/480 pixels per second, which is 20
					// on a 480-wide camera.
					this.mPhysicsHandler.setVelocityX(MathUtils.random(10,
							CAMERA_WIDTH * 20 / 480));
				}

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					// A cloud past the right edge jumps back to just left of the screen at a new
					// height, so the set drifts past forever.
					if (this.getX() > CAMERA_WIDTH) {
						this.setPosition(-this.getWidthScaled(), MathUtils
								.random(0, CAMERA_HEIGHT / 2));
					}

					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			float scaleTotal = MathUtils.random(1f, 1.6f);
			cloud.setScale(scaleTotal, scaleTotal);

			spriteGroup.attachChild(cloud);

		}
		scene.attachChild(spriteGroup);

	}

	@Override
	public void startGame() {

	}

	/**
	 * On touch down every tap plays the click and enlarges the touched sprite after restoring the
	 * three mode buttons to full size. On touch up tiled icons are handed to onEntityTouchTiled,
	 * and the event counts as handled; down and move events return false.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			playSFX();

			if (pTouchArea instanceof Sprite) {
				mPuzzleModeButton.setScale(1.0f);
				mTimeModeButton.setScale(1.0f);
				mPanicModeButton.setScale(1.0f);

				((Sprite) pTouchArea).setScale(1.02f);
			}

		}
		if (pSceneTouchEvent.isActionUp()) {
			if (pTouchArea instanceof TiledSprite) {
				onEntityTouchTiled(pTouchArea);
			}

			return true;
		}

		return false;
	}

	/**
	 * Resets the mode button scales, then acts on the mode number. For modes 0 to 2, a saved game
	 * in SharedPreferences, or failing that in the DataHelper state, brings up the resume dialog;
	 * with none, a new game starts with start type 500. Mode 4 does nothing, and 1010 opens a
	 * store listing.
	 */
	private void onEntityTouch(Integer mode) {

		mPuzzleModeButton.setScale(1.0f);
		mTimeModeButton.setScale(1.0f);
		mPanicModeButton.setScale(1.0f);

		if (mode != null) {
			if (mode == 0 || mode == 1 || mode == 2) {
				final SharedPreferences settings = this.getSharedPreferences(
						"WORDDROPPLUS", MODE_PRIVATE);
				// SharedPreferences are keyed by the mode number as a string; an empty result
				// falls back to the database copy.
				String state = settings.getString(String.valueOf(mode), "");
				if ("".equals(state)) {
					state = db.selectState(mode);
				}
				// The database may return null, so both null and empty mean no saved game.
				if (state != null && !"".equals(state)) {
					showresumeDialog(mode);
				} else {
					startAct(mode, 500, MainActivity1.class);
				}
			} else if (mode == 4) {

			} else if (mode == 1010) {
				Intent goToMarket = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.fundugames.wordsplus"));
				startActivity(goToMarket);
			}
		}
	}

	/**
	 * Plays only when effects were on at load time and the sound was created.
	 */
	public void playSFX() {
		if (isSFX) {
			if (click != null) {
				this.click.play();
			}

		}
	}

	/**
	 * Restores all four icons to full size and enlarges the tapped one by 5 percent, then
	 * dispatches on its user data.
	 */
	private void onEntityTouchTiled(Scene.ITouchArea pTouchArea) {
		mScoresButton.setScale(1.0f);

		mHelpButton.setScale(1.0f);
		mSettingsButton.setScale(1.0f);
		mChallengeButton.setScale(1.0f);

		final TiledSprite entity = ((TiledSprite) pTouchArea);
		entity.setScale(1.05f);
		final Integer mode = (Integer) entity.getUserData();

		if (mode != null) {

			if (mode == 1003) {
				// The 1003 and 1010 branches post empty tasks, so those taps only rescale the
				// icon.
				runOnUiThread(new Runnable() {

					public void run() {

					}
				});
			} else if (mode == 1004) {
				// Android dialogs are built on the UI thread, so the help and settings dialogs are
				// posted there.
				runOnUiThread(new Runnable() {
					public void run() {
					
						AddUserDialog.helpDialog(WelcomeAct.this, db);

					}
				});

			} else if (mode == 1005) {
				runOnUiThread(new Runnable() {
					public void run() {

						showThemeDialog();

					}
				});

			} else if (mode == 1010) {
				runOnUiThread(new Runnable() {
					public void run() {

					}
				});

			} else if (mode == 3444) {

			} else if (mode == 1000) {
				// Opened straight from the touch handler, not posted to the UI thread.
				startActivity(new Intent(this, LevelActivity.class));
			}

		}

	}

	/**
	 * Launches the given activity with the mode, a start type (500 for a new game, 501 for a
	 * resume) and an extratimebuy value of 0.
	 */
	private void startAct(int mode, int startType, Class c) {
		Intent g = new Intent(this, c);
		g.putExtra("mode", mode);
		g.putExtra("type", startType);
		g.putExtra("extratimebuy", 0);
		startActivity(g);
	}

	/**
	 * Loads the dialog panel and the blur texture used behind CustomDialog; it runs from
	 * assetsToLoad before any dialog can open.
	 */
	private void loadDialogTextures() {

		dialogTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		blurTexture = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		dialogTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(dialogTexture, this, "dialog2.png", 0, 0);
		blurTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(blurTexture, this, "blur.png", 0, 0);

		mEngine.getTextureManager().loadTextures(dialogTexture, blurTexture);
	}

	/**
	 * Builds a 240x260 resume dialog unless one is already running, so repeated taps do not stack
	 * dialogs.
	 */
	private void showresumeDialog(final int mode) {
		int dWidth = 240;
		int dHeight = 260;
		int bWidth = 170;
		int bHeight = 60;

		if (resumeDialog == null || !resumeDialog.isRunning()) {
			resumeDialog = new CustomDialog(camera, mEngine, dialogTextureRegion,
					blurTextureRegion, mMainIconsTextureRegion, dWidth,
					dHeight, -1, null, false, null);

			// The buttons sit 70 units apart with a height of 60, which leaves a gap of 10 between
			// them.
			resumeDialog.addButton(mStartButtonNewTextureRegion, textFont,
					"Resume Game", 10, 30, bWidth, bHeight, new IDialogEvent() {

						@Override
						public void execute(TouchEvent pSceneTouchEvent,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							// Resume starts the game with start type 501 and then hides the
							// dialog.
							startAct(mode, 501, MainActivity1.class);

							resumeDialog.hide();
						}
					});

			resumeDialog.addButton(mStartButtonNewTextureRegion, textFont,
					"New Game", 10, 100, bWidth, bHeight, new IDialogEvent() {

						@Override
						public void execute(TouchEvent pSceneTouchEvent,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {

							// New Game asks for confirmation first, because the saved game would
							// be lost.
							areYouSure(mode);
						}
					});

			resumeDialog.addButton(mStartButtonNewTextureRegion, textFont,
					"Back", 10, 170, bWidth, bHeight, new IDialogEvent() {

						@Override
						public void execute(TouchEvent pSceneTouchEvent,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							resumeDialog.hide();
						}
					});

			resumeDialog.show(true);
		}

	}

	/**
	 * Scales a 480-high design value to the camera with integer division; for an 800-high camera,
	 * 51 becomes 85.
	 */
	private int adjustHeight(int height) {
		return (CAMERA_HEIGHT * height) / 480;
	}

	/**
	 * Scales a 320-wide design value the same way; for a 480-wide camera, 40 becomes 60.
	 */
	private int adjustWidth(int width) {

		return (CAMERA_WIDTH * width) / 320;
	}

	/**
	 * Builds a new settings dialog from the changetheme layout each time it opens.
	 */
	private void showThemeDialog() {
		settingsDialog = new Dialog(this, R.style.ThemeDialogCustom);

		settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		settingsDialog.setTitle("SETTINGS");
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View myView = li.inflate(R.layout.changetheme, null);
		settingsDialog.setContentView(myView);

		sfx = myView.findViewById(R.id.sfx);
		// The views get fixed IDs so ClickListener can tell them apart.
		sfx.setId(1011);
		sfx.setOnClickListener(new ClickListener());
		// The box shows checked when setting 1011 is 1, the value that turns effects off at the
		// next asset load.
		sfx.setChecked(db.selectSetting(1011) == 1);

		Button okCheck = myView.findViewById(R.id.store_theme);
		okCheck.setId(1013);
		okCheck.setOnClickListener(new ClickListener());

		settingsDialog.show();
	}

	/**
	 * Handles only the OK button (ID 1013): it saves the checkbox as 1 or 0 under 1011 and closes
	 * the dialog. Clicks on the checkbox itself change nothing until OK is pressed.
	 */
	class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			if (v.getId() == 1013) {

				db.insertOrUpdate(1011, sfx.isChecked() ? 1L : 0L);

				settingsDialog.cancel();
			}

		}

	}

	/**
	 * Saves the checkbox the same way as the OK button, and needs sfx to have been inflated by
	 * showThemeDialog.
	 */
	public void setSFX() {
		db.insertOrUpdate(1011, sfx.isChecked() ? 1L : 0L);
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before the activity tears down, and the database closes only
		// after super.onDestroy returns.
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
		if (db != null) {
			db.closeDB();
		}
	}

	public void onScoreSubmit(int leaderboardIndex, Exception e) {

	}

	@Override
	protected int getLayoutID() {
		return R.layout.start;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview_start;
	}

	/**
	 * Tries to show the exit interstitial and finishes the activity either when it is dismissed or
	 * at once when maybeShow shows nothing.
	 */
	private void showAppBrainAd() {

		InterstitialBuilder builder = InterstitialBuilder.create()
				.setAdId(AdId.EXIT).setListener(new InterstitialListener() {

					@Override
					public void onPresented() {

					}

					@Override
					public void onClick() {

					}

					@Override
					public void onDismissed(boolean wasClicked) {
						finish();

					}

				});
		if (!builder.maybeShow(this)) {
			finish();

		}
	}

	@Override
	public void onBackPressed() {
		// The exit interstitial is given this activity through setFinishOnExit; when show reports
		// nothing shown, the default back action runs.
		if (!InterstitialBuilder.create().setAdId(AdId.EXIT)
				.setFinishOnExit(this).show(this)) {
			super.onBackPressed();
		}
	}

	/**
	 * Returns whether the offer wall may open: never while istest is set or when setting 2313524
	 * is 1, otherwise at most once per clock hour.
	 */
	private boolean showOfferWall() {
		if (istest) {
			return false;
		}
		int offerSetting = db.selectSetting(2313524);
		if (offerSetting == 1) {
			return false;
		}
		if (db == null) {
			return true;
		}
		// show at most once per hour
		long dbTime = db.selectSetting(3412);
		// Hours since the epoch, stored under key 3412.
		long timeHours = System.currentTimeMillis() / DateUtils.HOUR_IN_MILLIS;
		// A stored value below 1 means it was never shown; any later hour count passes, so a
		// stored 450000 allows it again at 450001 even minutes later.
		if (dbTime < 1) {
			db.insertOrUpdate(3412, timeHours);
			return true;
		} else if (timeHours - dbTime > 0) {
			db.insertOrUpdate(3412, timeHours);
			return true;
		}
		return false;
	}

	/**
	 * Shows a two-button alert on the UI thread; type picks the action. 11113 is the rating
	 * prompt, 11111 opens a web page and stores its answer under 11112, and 11115 opens a store
	 * listing and stores its answer under 11115.
	 */
	public void createAlert(final String title, final String content,
			final String yes, final String no, final int type) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						WelcomeAct.this);
				builder.setTitle(title);
				builder.setMessage(content).setCancelable(true)
						.setPositiveButton(yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								if (type == 11113) {
									// Agreeing to rate stores 5000 = 1 and stops the counter
									// before opening the listing and closing the menu.
									db.insertOrUpdate(5000, 1L);
									session.setRating(-1);
									Intent goToMarket = new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("market://details?id=com.landetix.wordpanic2"));
									startActivity(goToMarket);
									finish();
								} else if (type == 11111) {
									dialog.cancel();
									db.insertOrUpdate(11112, 1L);
									Intent browserIntent = new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("https://fanpage.example/"));
									startActivity(browserIntent);
								} else if (type == 11115) {
									dialog.cancel();
									db.insertOrUpdate(11115, 1L);
									Intent goToMarket = new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("market://details?id=com.fundugames.wordsplus"));
									startActivity(goToMarket);
								}
							}
						})
						.setNegativeButton(no, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								if (type == 11113) {
									// Declining sets the counter to 4, so later scene loads keep
									// counting up from there, and the menu then closes.
									session.setRating(4);
									dialog.cancel();
									finish();
								} else if (type == 11111) {
									db.insertOrUpdate(11112, 0L);
									dialog.cancel();
								} else if (type == 11115) {
									db.insertOrUpdate(11115, 0L);
									dialog.cancel();
								}
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	/**
	 * Confirms discarding a saved game; Yes starts a fresh game with type 500 and hides the resume
	 * dialog if it exists.
	 */
	public void areYouSure(final int mode) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						WelcomeAct.this);
				builder.setTitle("New Game: Are you Sure?");
				builder.setMessage("Are you sure? Your Saved game will be lost.")
						.setCancelable(true)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								startAct(mode, 500, MainActivity1.class);
								if (resumeDialog != null) {
									resumeDialog.hide();
								}
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	@Override
	@TargetApi(11)
	protected void onSetContentView() {

		// The content view is built here so the render surface and the banner can share one
		// FrameLayout.
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		// The banner is created before it is attached; it joins the layout only after its first ad
		// has loaded.
		adView = new AdView(this);

		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.LEFT);

		mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface must get the engine as its renderer before it is added to the layout.
		mRenderSurfaceView.setRenderer(mEngine);

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder()
		           .addTestDevice("MY EMULATOR ID")
		           .addTestDevice("MY DEVICE ID")
		           .build();

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);

		

		this.setContentView(frameLayout, frameLayoutLayoutParams);

		// The load starts after setContentView, once the layout holding the surface is live.
		adView.loadAd(adRequest);
		Log.d("Ads", "AdView banner size is " + adView.getWidth() + " and "
				+ adView.getHeight());
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Attach the banner once the first ad has loaded
				if (frameLayout.indexOfChild(adView) == -1) {
					frameLayout
							.addView(adView, adViewLayoutParams);
				}

			}
		});

	}

	/**
	 * Reloads the banner with a fresh generic request; adView is created in onSetContentView,
	 * which must have run first.
	 */
	protected void showAd() {

		// Initiate a generic request to load it with an ad.
		AdRequest req = new AdRequest.Builder().build();

		Set<String> tags = new HashSet<String>();
		tags.add("word");
		tags.add("puzzle");
		tags.add("wordsearch");
		tags.add("casino");
		tags.add("game");
		tags.add("boggle");
		tags.add("scramble");
		tags.add("movies");
		tags.add("female");

		adView.loadAd(req);

	}

	protected void hideAd() {

	}

	/**
	 * Makes cloudCount drifting flakes from tile 3, each falling at 20 to 88 design units per
	 * second and swaying sideways.
	 */
	private void initSnow(int cloudCount, Scene scene) {

		SpriteGroup spriteGroup = new SpriteGroup(mainIconsTexture, cloudCount);

		// Per-flake state indexed by the flake's user data: a sway phase, its step per frame, and
		// the sway amplitude.
		final double[] crds = new double[cloudCount];
		final double[] x_mv = new double[cloudCount];
		final double[] lftrght = new double[cloudCount];

		final float w = adjustWidth(26);

		for (int i = 0; i < cloudCount; i++) {
			crds[i] = 0;
			lftrght[i] = Math.random(); // used in right/left move
			// The phase advances 0.03 to 0.13 per frame, and the sideways shift is amplitude times
			// sin(phase), always less than one pixel per frame.
			x_mv[i] = .03 + Math.random() / 10;

			final TiledSprite snow = new TiledSprite(MathUtils.random(0,
					CAMERA_WIDTH), MathUtils.random(0, CAMERA_HEIGHT / 2), w, w,
					mMainIconsTextureRegion.deepCopy()) {
				final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);
				{
					this.registerUpdateHandler(this.mPhysicsHandler);
					this.mPhysicsHandler.setVelocityY(MathUtils.random(
							adjustWidth(20), adjustWidth(88)));
				}

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					// The index comes from the user data set after construction, which is in place
					// before the first update.
					int i = (Integer) this.getUserData();
					// A flake past the bottom or right edge restarts at a random X inside the
					// width and a Y in the top fifth.
					if (this.getY() > CAMERA_HEIGHT
							|| this.getX() > CAMERA_WIDTH) {

						this.setPosition(
								MathUtils
										.random(w, CAMERA_WIDTH - w), MathUtils
										.random(0, CAMERA_HEIGHT / 5));

					} else {

						crds[i] += x_mv[i];

						this.setPosition(
								(float) (this.getX() + lftrght[i]
										* Math.sin(crds[i])), this.getY());

					}

					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			snow.setUserData(i);

			snow.setCurrentTileIndex(3);
			float scaleTotal = MathUtils.random(.5f, 1.0f);
			snow.setScale(scaleTotal, scaleTotal);

			spriteGroup.attachChild(snow);

		}
		scene.attachChild(spriteGroup);

	}

	@Override
	public void onResume() {
		super.onResume();

		// The banner is resumed after the activity and paused before it, matching the lifecycle
		// order.
		if (adView != null) {
			adView.resume();
		}

	}

	@Override
	public void onPause() {

		if (adView != null) {
			adView.pause();
		}
		super.onPause();

	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

}
