/*
 * Pools letter tile sprites on top of TilePool and draws them all through one SpriteGroup. Each
 * newly allocated sprite is added to that group, and batchAllocatePoolItems attaches the group to
 * the scene after filling the pool. Recycled sprites are hidden, frozen and parked at (0, pY), and
 * obtained ones are reset before use.
 */
package com.landetix.wordpanic2;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.batch.SpriteGroup;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;

public class AnimatedSpritePool extends TilePool<AnimatedSprite> {

    private String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private TiledTextureRegion mTextureRegion;

    private int CAMERA_WIDTH, TILE_WIDTH, pY;

    final SpriteGroup spriteGroup;
    private final Scene scene;

    public AnimatedSpritePool(final int CAMERA_WIDTH, final int TILE_WIDTH, final int pY,
            final TiledTextureRegion pTextureRegion, final int initialPoolSize,
            final Scene scene, Texture txt) {
        if (pTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }

        this.mTextureRegion = pTextureRegion;
        this.CAMERA_WIDTH = CAMERA_WIDTH;
        this.TILE_WIDTH = TILE_WIDTH;
        this.pY = pY;
        this.scene = scene;
        // Capacity is the initial pool size plus 10, e.g. 30 for 20, leaving room for sprites
        // allocated after the first batch.
        spriteGroup = new SpriteGroup(txt, initialPoolSize + 10);
        if (initialPoolSize > 0) {
            batchAllocatePoolItems(initialPoolSize);
        }

    }

    @Override
    public synchronized void batchAllocatePoolItems(final int pCount) {
        for (int i = pCount - 1; i >= 0; i--) {
            this.mAvailableItems.push(this.onHandleAllocatePoolItem());
        }
        addToScene();
    }

    @Override
    protected AnimatedSprite onAllocatePoolItem() {
        final AnimatedSprite sprite;
        int size = TILE_WIDTH;
        // random(0, 5) picks one of six values, so about one sprite in six is enlarged by
        // CAMERA_WIDTH*8/320 using integer division, e.g. 40 + 3840/320 = 52 for a 480 wide camera
        // and 40 wide tile.
        if (MathUtils.random(0, 5) == 2) {
            size = TILE_WIDTH + ((CAMERA_WIDTH * 8) / 320);
        }
        // Each sprite gets its own copy of the texture region, so changing one tile's frame leaves
        // the others alone.
        sprite = new AnimatedSprite(0, pY, size, size, this.mTextureRegion.deepCopy());
        sprite.setCullingEnabled(true);
        // A new sprite is put in the recycled state first, so it starts hidden and not updating
        // like one returned to the pool.
        onHandleRecycleItem(sprite);
        addToSpriteGroup(sprite);
        return sprite;
    }

    public void addToSpriteGroup(final AnimatedSprite t) {
        spriteGroup.attachChild(t);

    }

    private void addToScene() {
        scene.attachChild(spriteGroup);
    }

    @Override
    protected void onHandleRecycleItem(final AnimatedSprite sprite) {
        sprite.setIgnoreUpdate(true);
        sprite.setPosition(0, pY);
        sprite.setVisible(false);
        sprite.setCullingEnabled(true);
        sprite.setChildrenIgnoreUpdate(true);

    }

    @Override
    protected void onHandleObtainItem(final AnimatedSprite sprite) {

        // Culling and ignoring child updates are set again after reset, so they hold whatever
        // reset changes.
        sprite.reset();
        sprite.setCullingEnabled(true);
        sprite.setChildrenIgnoreUpdate(true);
    }
}
