package com.ixvano.ui;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.Log;

/**
 *  The {@code SpriteSet} class represents a single set of Sprites that allows
 *  collision detection to be set and tested between Sprites.
 */
public class SpriteSet {

    /**
     * Constructor
     *
     * @param sprite Sprite to configure the SpriteSet
     */
    public SpriteSet(Sprite[] sprite) {
        // A null array is rejected before its length is read; an empty set or one with more than
        // 32 Sprites is rejected below.
        if (sprite == null) {
            throw new NullPointerException();
        }
        int count = sprite.length;
        // collision flags are kept as bits of an int
        if ((count == 0) || (32 < count)) {
            throw new IllegalArgumentException();
        }
        // The array is stored as given, not copied, so later changes to its elements are seen by
        // collision checks and drawing. The count is fixed here.
        mSprites = sprite;
        mCount = sprite.length;

        // Bit j of mCollisionFlag[i] is set when Sprite i overlaps Sprite j. All flags start at
        // zero, so isCollision reports false until a setCollision method runs.
        mCollisionFlag = new int[mCount];
    }

    /**
     * @return all Sprites of this set
     */
    public Sprite[] getSprites() {
        return mSprites;
    }

    /**
     * @return number of Sprites in this set
     */
    public int getCount() {
        return mCount;
    }

    /**
     * @param index index of the sprite to be retrieved
     * @return Sprite specified by index
     */
    public Sprite getSprite(int index) {
        if ((index < 0) || (mCount <= index)) {
            throw new ArrayIndexOutOfBoundsException();
        }

        return mSprites[index];
    }

    /**
     * Computes the collision flags of every Sprite against one another
     */
    public void setCollisionAll() {
        int count = mCount;

        Sprite[] sprites = mSprites;
        Sprite sprite;
        int[] collisionFlag = mCollisionFlag;
        // Each flag is rebuilt from scratch. A null, hidden or disposed Sprite ends with 0, and
        // the do/while(false) lets break jump straight to storing it.
        for (int i = 0; i < count; ++i) {
            sprite = sprites[i];
            int flag = 0;
            do {
                if ((sprite == null) || sprite.mVisible == false)
                {
                    break;
                }
                Image image = sprite.mImage;
                if (image.mDisposed) {
                    break;
                }

                int checkflag = 1 << i;
                int j;
                // Lower indices were already tested against this Sprite when their own flags were
                // built, so its bits are copied from those flags instead of repeating the overlap
                // test.
                for (j = 0; j < i; ++j) {
                    if ((collisionFlag[j] & checkflag) != 0) {
                        flag |= 1 << j;
                    }
                }

                int left1 = sprite.mLocationX;
                int width1 = sprite.mSpriteWidth;
                int right1 = left1 + width1;
                int top1 = sprite.mLocationY;
                int height1 = sprite.mSpriteHeight;
                int bottom1 = top1 + height1;
                // Only higher indices are tested here, so each pair is compared once per pass.
                for (j = i + 1; j < count; ++j) {
                    Sprite sprite2 = sprites[j];
                    if (sprite2 == null) {
                        continue;
                    }

                    if ((sprite2.mVisible == false) || sprite2.mImage.mDisposed) {
                        continue;
                    }

                    int left2 = sprite2.mLocationX;
                    // Rectangles are half-open, so touching edges do not collide. A Sprite at x 0
                    // with width 10 has right edge 10, and one starting at x 10 is skipped.
                    if (left2 >= right1) {
                        continue;
                    }
                    int width2 = sprite2.mSpriteWidth;
                    int right2 = left2 + width2;
                    if (right2 <= left1) {
                        continue;
                    }

                    int top2 = sprite2.mLocationY;
                    if (top2 >= bottom1) {
                        continue;
                    }
                    int height2 = sprite2.mSpriteHeight;
                    int bottom2 = top2 + height2;
                    if (bottom2 <= top1) {
                        continue;
                    }

                    flag |= 1 << j;
                }
            } while(false);
            collisionFlag[i] = flag;
        }
    }

    /**
     * Computes the collision flags of the Sprite at the specified index
     * @param index index of the Sprite to check against the other Sprites
     */
    public void setCollisionOf(int index) {
        if ((index < 0) || (mCount <= index)) {
            throw new ArrayIndexOutOfBoundsException();
        }

        // Only the flag of this index is rewritten. Other Sprites keep their earlier bits, so
        // isCollision(i, index) may differ from isCollision(index, i) until those are recomputed.
        Sprite[] sprites = mSprites;
        Sprite sprite = sprites[index];

        if (sprite == null) {
            mCollisionFlag[index] = 0;
            return;
        }
        if (sprite.mVisible == false) {
            mCollisionFlag[index] = 0;
            return;
        }
        if (sprite.mImage.mDisposed)
        {
            mCollisionFlag[index] = 0;
            return;
        }

        int flag = 0;
        int count = mCount;
        int left1 = sprite.mLocationX;
        int width1 = sprite.mSpriteWidth;
        int right1 = left1 + width1;
        int top1 = sprite.mLocationY;
        int height1 = sprite.mSpriteHeight;
        int bottom1 = top1 + height1;
        for (int i = 0; i < count; ++i) {
            // A Sprite never collides with itself, so its own bit stays clear.
            if (i == index) {
                continue;
            }

            sprite = sprites[i];
            if (sprite == null) {
                continue;
            }

            if ((sprite.mVisible == false) || sprite.mImage.mDisposed) {
                continue;
            }

            int left2 = sprite.mLocationX;
            if (left2 >= right1) {
                continue;
            }
            int width2 = sprite.mSpriteWidth;
            int right2 = left2 + width2;
            if (right2 <= left1) {
                continue;
            }

            int top2 = sprite.mLocationY;
            if (top2 >= bottom1) {
                continue;
            }
            int height2 = sprite.mSpriteHeight;
            int bottom2 = top2 + height2;
            if (bottom2 <= top1) {
                continue;
            }

            flag |= 1 << i;
        }
        mCollisionFlag[index] = flag;
    }

    /**
     * @param index1
     * @param index2
     * @return true if the two Sprites collide
     */
    public boolean isCollision(int index1, int index2) {
        boolean ret;
        if ((index1 < 0) || (index2 < 0) || (mCount <= index1) || (mCount <= index2)) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // Reads the flags stored by the last setCollision call and recomputes nothing. Equal
        // indices always give false.
        if (index1 != index2) {
            int flag = mCollisionFlag[index1];
            // != 0, as bit 31 is the sign bit.
            ret = (((1 << index2) & flag) != 0);
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * @param index of the Sprite whose collision flag should be retrieved
     * @return bit flags of the Sprites colliding with it
     */
    public int getCollisionFlag(int index) {
        if ((index < 0) || (mCount <= index)) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return mCollisionFlag[index];
    }

    /**
     * Draws sprites into display
     */
    void draw(android.graphics.Canvas canvas, int offset, int count) {
        // Draws Sprites from offset up to, but not including, count. Here count is an end index,
        // not a number of Sprites.
        boolean ret = false;
        Sprite[] sprites = mSprites;
        Rect rectSrc = mTmpRect1;
        Rect rectDst = mTmpRect2;
        Matrix matrix = mTmpMatrix;
        // Every Sprite replaces the clip with its own rectangle, so the clip is saved here and
        // restored after the loop.
        canvas.save(android.graphics.Canvas.CLIP_SAVE_FLAG);
        try {
            for (int i = offset; i < count; i++) {
                Sprite sprite = sprites[i];
                if (sprite == null) {
                    continue;
                }

                if (sprite.mVisible == false) {
                    continue;
                }

                Image image = sprite.mImage;
                // A disposed image does not stop the loop. The remaining Sprites are still drawn,
                // and UIException is thrown only after the canvas is restored.
                if (image.mDisposed) {
                    ret = true;
                    continue;
                }

                int x = sprite.mLocationX;
                int y = sprite.mLocationY;
                int w = sprite.mSpriteWidth;
                int h = sprite.mSpriteHeight;

                int flipMode = sprite.mFlipMode;
                if (flipMode == Graphics.FLIP_NONE) {
                    int ox = sprite.mImageOffsetX;
                    int oy = sprite.mImageOffsetY;

                    // Example: an image offset of (16, 0) with a 16x16 Sprite at (40, 8) copies
                    // source (16,0)-(32,16) to screen (40,8)-(56,24).
                    rectSrc.left   = ox;
                    rectSrc.top    = oy;
                    rectSrc.right  = ox + w;
                    rectSrc.bottom = oy + h;

                    rectDst.left   = x;
                    rectDst.top    = y;
                    rectDst.right  = x + w;
                    rectDst.bottom = y + h;

                    // REPLACE drops any clip set by the caller, confining the bitmap to the
                    // Sprite's screen rectangle.
                    canvas.clipRect(rectDst, Region.Op.REPLACE);
                    canvas.drawBitmap(image.mBitmap, rectSrc, rectDst, image.mPaint);
                } else {
                    // The Sprite's matrix is copied into the shared temporary one so postTranslate
                    // does not alter the Sprite itself. The whole bitmap is drawn, and the clip
                    // limits it to the Sprite. A rotation leaves mMatrix null, and the flip matrix
                    // is drawn then.
                    matrix.set(sprite.mMatrix != null ? sprite.mMatrix : sprite.getFlipModeMatrix(flipMode));
                    matrix.postTranslate(x, y);

                    rectDst.left   = x;
                    rectDst.top    = y;
                    // modes above 3 rotate the sprite, swapping width and height
                    if (flipMode <= 3) {
                        rectDst.right  = x + w;
                        rectDst.bottom = y + h;
                    } else {
                        rectDst.right  = x + h;
                        rectDst.bottom = y + w;
                    }
                    canvas.clipRect(rectDst, Region.Op.REPLACE);
                    canvas.drawBitmap(image.mBitmap, matrix, image.mPaint);
                }
            }
        } catch (Exception e) {
            Log.v("DoALib", "SpriteSet.draw unknown error.");
            e.printStackTrace();
        }
        canvas.restore();
        if (ret) {
            throw new UIException(UIException.ILLEGAL_STATE);
        }
    }

    private Sprite[] mSprites;
    int mCount;
    private int [] mCollisionFlag;

    /**
     * Shared by every draw call on this set so that no objects are allocated per frame.
     */
    private Rect mTmpRect1 = new Rect();
    private Rect mTmpRect2 = new Rect();
    Matrix mTmpMatrix = new Matrix();
}
