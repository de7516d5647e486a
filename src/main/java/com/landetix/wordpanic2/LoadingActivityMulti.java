package com.landetix.wordpanic2;

import android.view.Display;
import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Abstract activity that shows a loading sprite at once, runs the subclass's assetsToLoad on a
 * background task, then swaps in the scene from onAssetsLoaded.
 */
public abstract class LoadingActivityMulti extends LayoutGameActivity {
    protected int CAMERA_WIDTH;
    protected int CAMERA_HEIGHT;

    protected Scene scene;
    protected Camera camera;
    private TextureRegion mLoadingRegion;
    private BitmapTextureAtlas mLoadingTexture;
    private Sprite loadingText;


    @Override
    public Engine onLoadEngine() {
        final WindowManager wm = getWindowManager();
        final Display display = wm.getDefaultDisplay();
        // The camera takes the raw display size in pixels, so every size scaled from CAMERA_WIDTH
        // follows the device.
        CAMERA_HEIGHT = display.getHeight();
        CAMERA_WIDTH = display.getWidth();

        this.camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.camera).setNeedsSound(true);
        engineOptions.setNeedsMusic(true);
        engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
        // Touch events run on the update thread, so touch handlers can change scene entities
        // without racing the update loop.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        return new Engine(engineOptions);
    }

    /**
     * This is where u are supposed to load assets
     */
    @Override
    public void onLoadResources() {
        // Must be set before createFromAsset so "loading1.png" resolves under gfx/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // loading sprite
        mLoadingTexture = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // The image is placed at the atlas origin, so it must fit within 256x128.
        mLoadingRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mLoadingTexture, this, "loading1.png", 0, 0);
        mEngine.getTextureManager().loadTextures(mLoadingTexture);
    }

    private StrokeFont createStrokeFontFromAsset(final String pAssetPath, final int size, final int strokeWidth, final BitmapTextureAtlas target, final int textColor, final int strokeColor) {
        return FontFactory.createStrokeFromAsset(target, this, pAssetPath, size, true, textColor, // textColor
                strokeWidth, // strokeWidth
                strokeColor // strokeColor
        );
    }

    /**
     * This is where you show your loading screen Usually it is splash screen
     */
    @Override
    public Scene onLoadScene() {
        scene = new Scene();
        // The 200,200 position is replaced by the centering below. The size is scaled from a 320
        // wide layout, so a 640 wide screen gives 300x150.
        loadingText = new Sprite(200, 200, adjustWidth(150), adjustWidth(75), mLoadingRegion);
        Util.centerChildInScene(CAMERA_WIDTH, CAMERA_HEIGHT, loadingText);
        scene.attachChild(loadingText);

        final IAsyncCallback callback = new IAsyncCallback() {

            /**
             * This is where you should load your resoureces and set the progress
             * dialog Note: DO NOT perform any opengl operations Android does not
             * allow any operation related to openl to be perfomed in another thread
             */
            @Override
            public void workToDo() {
                assetsToLoad();
            }

            /**
             * This is run one, when workToDo is completed
             */
            @Override
            public void onComplete() {
                // The loading sprite is hidden before the new scene is set.
                unloadLoadingScene();
                mEngine.setScene(onAssetsLoaded());
            }
        };

        // The loader runs in the background, so this returns the loading scene straight away.
        new AsyncTaskLoader().execute(callback);
        return scene;
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onPauseGame() {
    }

    private void unloadLoadingScene() {
        loadingText.setVisible(false);
    }

    /**
     * Load your assets here Run in another thread, so update your screen Call
     * back: onComplete
     */
    protected abstract void assetsToLoad();

    /**
     * Return the scene you want to load
     */
    protected abstract Scene onAssetsLoaded();

    /**
     * Scales from a 320 pixel reference width. Multiplying first keeps precision before integer
     * truncation: on a 480 wide screen, 150 gives 225.
     */
    private int adjustWidth(int width) {
        return (CAMERA_WIDTH * width) / 320;
    }
}
