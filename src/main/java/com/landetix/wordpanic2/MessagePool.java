/*
 * Pools ChangeableText items on top of TilePool. Each new item is created hidden and attached to
 * the engine's current scene. Obtaining an item makes it visible and updating, and recycling hides
 * it again. Items therefore stay attached to the scene for their whole life.
 */
package com.landetix.wordpanic2;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class MessagePool extends TilePool<ChangeableText> {

    private final Font font;
    private final Engine mEngine;
    private final int pX = -100;
    private final int pY;

    public MessagePool(int num, int height, Font font, Engine engine) {
        this.font = font;
        mEngine = engine;
        pY = height;
        // A zero or negative count skips pre-allocation, so items are created only when first
        // obtained.
        if (num > 0) {
            this.batchAllocatePoolItems(num);
        }
    }

    @Override
    protected ChangeableText onAllocatePoolItem() {

        // Empty text with room for up to 20 characters, centred, at the fixed x and the height
        // given to the constructor.
        final ChangeableText splash = new ChangeableText(pX, pY, font, "", HorizontalAlign.CENTER, 20);

        // Runs the recycle handler so a new item starts hidden and frozen, matching the pool's
        // idle state.
        onHandleRecycleItem(splash);
        addToScene(splash);
        return splash;
    }

    private void addToScene(ChangeableText splash) {
        // Attaches to whatever scene the engine holds at allocation time, so a scene must be set
        // before the pool is built or grown.
        mEngine.getScene().attachChild(splash);
    }

    @Override
    protected void onHandleRecycleItem(ChangeableText splash) {
        splash.setIgnoreUpdate(true);
        splash.setVisible(false);
    }

    @Override
    protected void onHandleObtainItem(ChangeableText splash) {
        // Clears leftover modifiers and state before the item is shown again, then restores normal
        // scale.
        splash.reset();
        splash.setIgnoreUpdate(false);
        splash.setVisible(true);
        splash.setScale(1f);
    }
}
