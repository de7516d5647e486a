/*
 * Draws a horizontal progress bar in a scene. The bar has a black border rectangle, a full-width
 * background tile and a fill tile whose width follows the percentage. The constructor only builds
 * the three entities, and show attaches them. After that, setProgress and reset resize the fill.
 */
package com.landetix.wordpanic2;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ProgressSprite {
    private TiledTextureRegion tiledRegion;
    private Scene scene;
    private Rectangle border;
    private TiledSprite background;
    private TiledSprite bar;
    private float barWidth = 0f;
    private int mHeight;
    private int mWidth;
    private int pY;
    private int pX;
    private int CAMERA_WIDTH;
    private int CAMERA_HEIGHT;

    public ProgressSprite(float pX, float pY, float width, float height, TiledTextureRegion mProgressBarTiledRegion, Scene scene, int camera_width, int camera_height) {
        CAMERA_HEIGHT = camera_height;
        CAMERA_WIDTH = camera_width;
        // Position is given in a 320x480 layout and scaled to the real screen, e.g. pX 160 on a
        // 640-wide screen becomes 320. Width and height are not scaled.
        this.pX = (int) (CAMERA_WIDTH * pX) / 320;
        this.pY = (int) (CAMERA_HEIGHT * pY) / 480;
        mWidth = (int) width;
        mHeight = (int) height;
        tiledRegion = mProgressBarTiledRegion;
        this.scene = scene;
        // One pixel larger on every side so a black outline shows around the bar.
        border = new Rectangle(this.pX - 1, this.pY - 1, mWidth + 2, mHeight + 2);
        border.setColor(0, 0, 0);
        background = new TiledSprite(this.pX, this.pY, mWidth, mHeight, tiledRegion);
        // Starts at zero width. It uses a copy of the region so that choosing tile 1 here does not
        // change the background's tile.
        bar = new TiledSprite(this.pX, this.pY, 0, mHeight, tiledRegion.deepCopy());
        bar.setCurrentTileIndex(1);
    }

    public void show() {
        // Attach order sets draw order: border first, then background, then the fill on top.
        scene.attachChild(border);
        scene.attachChild(background);
        scene.attachChild(bar);
    }

    /**
     * Set the current progress in %
     */
    public void setProgress(float progress) {
        // Clamps to 0–100, e.g. 150 becomes 100, -5 becomes 0, and 50 with a width of 200 gives a
        // fill 100 wide.
        if (progress > 100) {
            barWidth = 100;
        } else if (progress < 0) {
            barWidth = 0;
        } else {
            barWidth = progress;
        }
        bar.setWidth(mWidth * barWidth / 100);
    }

    /**
     * Reset progress bar
     */
    public void reset() {
        // Only shrinks the fill; barWidth keeps its last value.
        bar.setWidth(0);
    }
}
