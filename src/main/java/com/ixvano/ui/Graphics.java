/*
 * Draws 2D graphics into an Android Bitmap through an android.graphics.Canvas, for either a screen
 * Canvas, a mutable Image, or a copy of another Graphics that draws into the same bitmap. A screen
 * Graphics stays disabled and has no android Canvas until setCanvasBitmap supplies the bitmap, its
 * density and its full rectangle; clearCanvasBitmap disables it again. Drawing calls depend on
 * state set by earlier calls: colour, font paint, flip mode, origin, clip and the expansion rate
 * that maps logical coordinates to bitmap pixels. While mScreenUpdate is set each draw pushes the
 * full rectangle to DoACanvasView.drawDoJaDisplay; otherwise the push happens in unlock. Pixel
 * reads and copyArea work on the bitmap directly, so they apply origin and expansion rate
 * themselves.
 */
package com.ixvano.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;

import com.ixvano.lang.XString;
import com.ixvano.opt.ui.j3d.AffineTrans;
import com.ixvano.opt.ui.j3d.Figure;
import com.ixvano.opt.ui.j3d.Graphics3D;
import com.ixvano.opt.ui.j3d.PrimitiveArray;
import com.ixvano.opt.ui.j3d.Texture;
import com.ixvano.opt.ui.j3d.Vector3D;

import java.util.Arrays;

import jp.co.pelvedex.doalib.DoACanvasView;

public class Graphics implements Graphics3D {
    /**
     * Colour names accepted by getColorOfName, which maps each of these 16 values to a fixed
     * opaque ARGB colour and rejects any other value.
     */
    public static final int AQUA = 3;
    public static final int BLACK = 0;
    public static final int BLUE = 1;
    /**
     * Flip modes accepted by setFlipMode; modes 4 to 7 rotate by a quarter turn, so the drawn area
     * is as wide as the source is tall and as tall as it is wide.
     */
    public static final int FLIP_HORIZONTAL = 1;
    public static final int FLIP_NONE = 0;
    public static final int FLIP_ROTATE = 3;
    public static final int FLIP_ROTATE_LEFT = 4;
    public static final int FLIP_ROTATE_RIGHT = 5;
    public static final int FLIP_ROTATE_RIGHT_HORIZONTAL = 6;
    public static final int FLIP_ROTATE_RIGHT_VERTICAL = 7;
    public static final int FLIP_VERTICAL = 2;
    public static final int FUCHSIA = 5;
    public static final int GRAY = 8;
    public static final int GREEN = 10;
    public static final int LIME = 2;
    public static final int MAROON = 12;
    public static final int NAVY = 9;
    public static final int OLIVE = 14;
    public static final int PURPLE = 13;
    public static final int RED = 4;
    public static final int SILVER = 15;
    public static final int TEAL = 11;
    public static final int WHITE = 7;
    public static final int YELLOW = 6;
    
    /**
     * Identity matrix, never changed here; copyArea sets it on the canvas so it can work in raw
     * bitmap pixels.
     */
    private static Matrix mDefaultMatrix = new Matrix();
    
    /*package*/ boolean mDisableDraw = false;
    /*package*/ boolean mScreenUpdate = false;
    /*package*/ float mExpansionRate = 1.0f;
    /**
     * Paint for lines, shapes and points; its style is set to STROKE or FILL by each call before
     * use, so no call may rely on the style left by another.
     */
    private Paint mMainPaint = new Paint();
    /**
     * Scratch paint for clearRect and the setPixel variants, so their colours never change
     * mMainPaint.
     */
    private Paint mTempPaint = new Paint();
    /**
     * Same object as the current Font's paint, not a copy, so colour and shadow changes made here
     * are seen by every Graphics using that Font.
     */
    private Paint mTextPaint;
    /**
     * Scratch matrix reused by both getFlipMatrix overloads and getPixels; a returned flip matrix
     * is only valid until the next such call.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Canvas matrix before any origin translation: identity, or the density scale once
     * setCanvasBitmap has set one; reset restores it.
     */
    private Matrix mInitialMatrix = new Matrix();
    private Image mImage = null;
    private Canvas mCanvas = null;
    private android.graphics.Canvas mAndroidCanvas = null;
    private Bitmap mAndroidBitmap = null;
    
    private Font mFont;
    private int mColor = 0xff000000;
    private int mFlipMode = FLIP_NONE;
    private int mTransX = 0;
    private int mTransY = 0;
    /**
     * Whole drawable area in logical coordinates; used by clearClip and reset, and passed to
     * drawDoJaDisplay.
     */
    private Rect mFullRect = new Rect();
    /**
     * Clip bounds as the android Canvas reported them after the last clip change, in the local
     * coordinates in force at that moment.
     */
    private Rect mClipBounds = new Rect();
    /**
     * Scratch rectangles and path reused by drawing calls to avoid allocating per draw.
     */
    private Rect mTmpRect1 = new Rect();
    private Rect mTmpRect2 = new Rect();
    private RectF mTmpRectF = new RectF();
    private Path mTmpPath = new Path();
    
    protected Graphics() {
    }

    /**
     * The copy shares the bitmap but gets its own android Canvas, so later origin and clip changes
     * on either object stay separate.
     */
    public Graphics copy() {
        return new Graphics(this);
    }

    public void dispose() {
        Log.v("DoAStub", "Graphics.dispose");
    }

    /**
     * Does nothing when this Graphics has no Canvas, as for one drawing into an Image.
     */
    public void lock() {
        if (mCanvas != null) {
            mCanvas.lock();
        }
    }

    /**
     * The display is pushed only when mCanvas.unlock returns 0 and drawing is enabled; a Graphics
     * for an Image has no Canvas and never pushes.
     */
    public void unlock(boolean flag) {
        if (mCanvas != null) {
            if (mCanvas.unlock(flag) == 0 && mDisableDraw == false) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    /**
     * Translates by the difference from the current origin so calls do not add up; origin (10,5)
     * followed by (12,5) translates by (2,0). The stored values are also used by pixel reads,
     * copyArea, copies and setCanvasBitmap, so they are updated even with no android Canvas yet.
     */
    public void setOrigin(int x, int y) {
        if (mAndroidCanvas != null) {
            mAndroidCanvas.translate(x - mTransX, y - mTransY);
        }
        mTransX = x;
        mTransY = y;
    }

    /**
     * Each component must be 0 to 255 or IllegalArgumentException is thrown; alpha is forced to
     * 0xff, so (0x12, 0x34, 0x56) gives 0xff123456.
     */
    public static int getColorOfRGB(int r, int g, int b) {
        if (r < 0 || r > 0xff || g < 0 || g > 0xff || b < 0 || b > 0xff) {
            throw new IllegalArgumentException();
        } else {
            return 0xff000000 | (r << 16) | (g << 8) | b;
        }
    }

    /**
     * Same checks as the three-argument form plus alpha; an alpha of 0x80 or more sets the sign
     * bit, so the result is then a negative int.
     */
    public static int getColorOfRGB(int r, int g, int b, int a) {
        if (r < 0 || r > 0xff || g < 0 || g > 0xff || b < 0 || b > 0xff || a < 0 || a > 0xff) {
            throw new IllegalArgumentException();
        } else {
            return (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    public static int getColorOfName(int name) {
        int ret;
        switch (name) {
            case BLACK:
                ret = 0xff000000;
                break;
            case BLUE:
                ret = 0xff0000ff;
                break;
            case LIME:
                ret = 0xff00ff00;
                break;
            case AQUA:
                ret = 0xff00ffff;
                break;
            case RED:
                ret = 0xffff0000;
                break;
            case FUCHSIA:
                ret = 0xffff00ff;
                break;
            case YELLOW:
                ret = 0xffffff00;
                break;
            case WHITE:
                ret = 0xffffffff;
                break;
            case GRAY:
                ret = 0xff808080;
                break;
            case NAVY:
                ret = 0xff000080;
                break;
            case GREEN:
                ret = 0xff008000;
                break;
            case TEAL:
                ret = 0xff008080;
                break;
            case MAROON:
                ret = 0xff800000;
                break;
            case PURPLE:
                ret = 0xff800080;
                break;
            case OLIVE:
                ret = 0xff808000;
                break;
            case SILVER:
                ret = 0xffc0c0c0;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return ret;
    }

    /**
     * Text drawing picks up mColor at draw time, because the text paint is shared with the Font
     * and may hold another Graphics's colour.
     */
    public void setColor(int color) {
        mColor = color;
        mMainPaint.setColor(color);
    }

    /**
     * Keeps a reference to the Font's own paint; font must not be null or the field read throws.
     */
    public void setFont(Font font) {
        mFont = font;
        mTextPaint = font.mPaintInfo;
    }

    /**
     * Needs mCanvas for its background colour, so a Graphics for an Image never clears; the
     * rectangle covers x to x + width and y to y + height in the current origin and scale.
     */
    public void clearRect(int x, int y, int width, int height) {
        if (mCanvas != null && mDisableDraw == false) {
            Paint paint = mTempPaint;
            // clearRect never be affected by mMainPaint
            paint.setColor(mCanvas.mBackgroundColor);
            paint.setStyle(Paint.Style.FILL);
            mAndroidCanvas.drawRect(x, y, x + width, y + height, paint);
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    /**
     * A zero-length line is drawn as a single point; otherwise the end point is also drawn as a
     * point so the end pixel is painted regardless of how the stroke ends.
     */
    public void drawLine(int x0, int y0, int x1, int y1) {
        if (mDisableDraw == false) {
            Paint paint = mMainPaint;
            paint.setStyle(Paint.Style.STROKE);
            if (x0 == x1 && y0 == y1) {
                mAndroidCanvas.drawPoint(x0, y0, paint);
            } else {
                mAndroidCanvas.drawLine(x0, y0, x1, y1, paint);
                mAndroidCanvas.drawPoint(x1, y1, paint);
            }
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    /**
     * The outline spans x to x + width, so a rectangle of width 10 touches 11 columns of pixels,
     * while fillRect with the same arguments covers x to x + width.
     */
    public void drawRect(int x, int y, int width, int height) {
        if (mDisableDraw == false) {
            Paint paint = mMainPaint;
            paint.setStyle(Paint.Style.STROKE);
            mAndroidCanvas.drawRect(x, y, x + width, y + height, paint);
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    public void fillRect(int x, int y, int width, int height) {
        if (mDisableDraw == false) {
            Paint paint = mMainPaint;
            paint.setStyle(Paint.Style.FILL);
            mAndroidCanvas.drawRect(x, y, x + width, y + height, paint);
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    public void drawImage(Image img, int atf[]) {
        if (mDisableDraw == false) {
            Log.v("DoAStub", "Graphics.drawImage");
        }
    }

    public void drawImage(Image img, int atf[], int x, int y, int width, int height) {
        if (mDisableDraw == false) {
            Log.v("DoAStub", "Graphics.drawImage");
        }
    }

    /**
     * With a flip mode set, the whole bitmap is drawn through a matrix that mirrors or rotates it
     * about the destination corner (x, y).
     */
    public void drawImage(Image img, int x, int y) {
        if (mDisableDraw == false) {
            if (img == null) {
                throw new NullPointerException();
            } else if (img.mDisposed == true) {
                throw new UIException(UIException.ILLEGAL_STATE);
            }
            int f = mFlipMode;
            Bitmap bitmap = img.mBitmap;
            if (f == FLIP_NONE) {
                mAndroidCanvas.drawBitmap(bitmap, x, y, img.mPaint);
            } else {
                Matrix mat = getFlipMatrix(f, bitmap, x, y);
                mAndroidCanvas.drawBitmap(bitmap, mat, img.mPaint);
            }
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    /**
     * Clips the source rectangle to the image first; for a 100-pixel-wide image, x_src -10 and
     * width 30 become x_src 0 and width 20, and x_src 90 with width 30 becomes width 10. A
     * rectangle wholly outside the image draws nothing.
     */
    public void drawImage(Image img, int x_dest, int y_dest, int x_src, int y_src, int width,
            int height) {
        if (mDisableDraw == false) {
            if (img == null) {
                throw new NullPointerException();
            } else if (img.mDisposed == true) {
                throw new UIException(UIException.ILLEGAL_STATE);
            } else if (width < 0 || height < 0) {
                throw new IllegalArgumentException();
            }
            Bitmap bitmap = img.mBitmap;
            int orgw = img.mWidth;
            int orgh = img.mHeight;
            if (x_src < 0) {
                width += x_src;
                if (width <= 0) {
                    return;
                }
                x_src = 0;
            } else if (orgw <= x_src) {
                return;
            }
            if (orgw < x_src + width) {
                width = orgw - x_src;
            }
            if (y_src < 0) {
                height += y_src;
                if (height <= 0) {
                    return;
                }
                y_src = 0;
            } else if (orgh <= y_src) {
                return;
            }
            if (orgh < y_src + height) {
                height = orgh - y_src;
            }
            // Without flipping, source and destination rectangles have the same size, so
            // drawBitmap copies pixels one to one.
            int f = mFlipMode;
            if (f == FLIP_NONE) {
                Rect src = mTmpRect1;
                Rect dst = mTmpRect2;
                src.left = x_src;
                src.top = y_src;
                src.right = x_src + width;
                src.bottom = y_src + height;
                dst.left = x_dest;
                dst.top = y_dest;
                dst.right = x_dest + width;
                dst.bottom = y_dest + height;
                mAndroidCanvas.drawBitmap(bitmap, src, dst, img.mPaint);
            } else {
                // The flip matrix places the whole bitmap so the chosen region lands at the
                // destination; the clip then hides everything outside that region.
                Matrix mat = getFlipMatrix(f, bitmap, x_dest, y_dest, x_src, y_src, width, height);
                Rect rect = mTmpRect1;
                rect.left = x_dest;
                rect.top = y_dest;
                // Rotating modes swap the output size; with sx 10, sy 0, sw 20, sh 30 and
                // FLIP_ROTATE_LEFT at (50,60), the region covers x 50 to 80 and y 60 to 80.
                if (f <= FLIP_ROTATE) {
                    rect.right = x_dest + width;
                    rect.bottom = y_dest + height;
                } else {
                    rect.right = x_dest + height;
                    rect.bottom = y_dest + width;
                }
                // Saving only the clip lets restore drop the temporary clip without touching the
                // origin translation.
                mAndroidCanvas.save(android.graphics.Canvas.CLIP_SAVE_FLAG);
                mAndroidCanvas.clipRect(rect);
                mAndroidCanvas.drawBitmap(bitmap, mat, img.mPaint);
                mAndroidCanvas.restore();
            }
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    public void drawPolyline(int xpoints[], int ypoints[], int count) {
        if (mDisableDraw == false) {
            drawPolyline(xpoints, ypoints, 0, count);
        }
    }

    /**
     * Checks index + count against both arrays before drawing; count 0 or 1 draws no segment but
     * still passes the checks.
     */
    public void drawPolyline(int xpoints[], int ypoints[], int index, int count) {
        if (mDisableDraw == false) {
            if (xpoints == null || ypoints == null) {
                throw new NullPointerException();
            } else if (count < 0 || index < 0 ||
                    xpoints.length < index + count  ||  ypoints.length < index + count) {
                throw new ArrayIndexOutOfBoundsException();
            } else {
                Paint paint = mMainPaint;
                paint.setStyle(Paint.Style.STROKE);
                for (int i = 0; i < count - 1; ++i) {
                    mAndroidCanvas.drawLine(
                            xpoints[index + i], ypoints[index + i],
                            xpoints[index + i + 1], ypoints[index + i + 1], paint);
                }
                if (mScreenUpdate) {
                    DoACanvasView.drawDoJaDisplay(mFullRect);
                }
            }
        }
    }

    public void fillPolygon(int xpoints[], int ypoints[], int count) {
        if (mDisableDraw == false) {
            fillPolygon(xpoints, ypoints, 0, count);
        }
    }

    /**
     * Fewer than 3 points draws nothing; the filled path is closed implicitly from the last point
     * back to the first, and index and count are not checked here.
     */
    public void fillPolygon(int xpoints[], int ypoints[], int index, int count) {
        if (mDisableDraw == false && count >= 3) {
            Paint paint = mMainPaint;
            paint.setStyle(Paint.Style.FILL);
            Path path = mTmpPath;
            path.reset();
            path.moveTo(xpoints[index], ypoints[index]);
            for (int i = index + 1; i < index + count; ++i) {
                path.lineTo(xpoints[i], ypoints[i]);
            }
            mAndroidCanvas.drawPath(path, paint);
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    /**
     * Sets the colour on each call because the text paint belongs to the Font and may have been
     * changed by another Graphics; y is the text baseline.
     */
    public void drawString(String str, int x, int y) {
        if (mDisableDraw == false) {
            if (str == null) {
                throw new NullPointerException();
            } else {
                Paint paint = mTextPaint;
                paint.setColor(mColor);
                mAndroidCanvas.drawText(str, x, y, paint);
                if (mScreenUpdate) {
                    DoACanvasView.drawDoJaDisplay(mFullRect);
                }
            }
        }
    }

    /**
     * offset and length must lie within data, otherwise StringIndexOutOfBoundsException is thrown.
     */
    public void drawChars(char data[], int x, int y, int offset, int length) {
        if (mDisableDraw == false) {
            if (data == null) {
                throw new NullPointerException();
            } else if (offset < 0 || length < 0 || data.length < offset + length) {
                throw new StringIndexOutOfBoundsException();
            } else {
                Paint paint = mTextPaint;
                paint.setColor(mColor);
                mAndroidCanvas.drawText(data, offset, length, x, y, paint);
                if (mScreenUpdate) {
                    DoACanvasView.drawDoJaDisplay(mFullRect);
                }
            }
        }
    }

    public void setPictoColorEnabled(boolean flag) {
        Log.v("DoAStub", "Graphics.setPictoColorEnabled");
    }

    /**
     * Coordinates pass through the canvas's current scale and origin; the resulting bounds are
     * cached for copies, reset and getClipBounds.
     */
    public void setClip(int x, int y, int width, int height) {
        android.graphics.Canvas canvas = mAndroidCanvas;
        if (canvas != null) {
            canvas.clipRect(x, y, x + width, y + height, Region.Op.REPLACE);
            canvas.getClipBounds(mClipBounds);
        }
    }

    /**
     * Intersects with the current clip, so the result can only shrink; clearClip widens it again.
     */
    public void clipRect(int x, int y, int width, int height) {
        android.graphics.Canvas canvas = mAndroidCanvas;
        if (canvas != null) {
            canvas.clipRect(x, y, x + width, y + height, Region.Op.INTERSECT);
            canvas.getClipBounds(mClipBounds);
        }
    }

    /**
     * Goes back to the full drawable area; mFullRect is applied through the current origin
     * translation.
     */
    public void clearClip() {
        android.graphics.Canvas canvas = mAndroidCanvas;
        if (canvas != null) {
            canvas.clipRect(mFullRect, Region.Op.REPLACE);
            canvas.getClipBounds(mClipBounds);
        }
    }

    /**
     * Works in raw bitmap pixels, so every argument and the origin are multiplied by the expansion
     * rate first; with rate 1.5 and x_src 10 the scaled x_src is 15.
     */
    public void copyArea(int x_src, int y_src, int width, int height, int x_dest, int y_dest) {
        if (mDisableDraw == false) {
            if (width < 0 || height < 0) {
                throw new IllegalArgumentException();
            }
            Bitmap bitmap = mAndroidBitmap;
            float xs = mExpansionRate;
            int px = mTransX;
            int py = mTransY;
            if (xs != 1.0f) {
                x_src  *= xs;
                y_src  *= xs;
                width  *= xs;
                height *= xs;
                x_dest *= xs;
                y_dest *= xs;
                px *= xs;
                py *= xs;
            }
            // The source rectangle is clipped to the bitmap; for a 240-pixel-wide bitmap, x 230
            // and width 20 become width 10, and a start beyond the right or bottom edge copies
            // nothing.
            int x = x_src + px;
            int y = y_src + py;
            int orgw = bitmap.getWidth();
            int orgh = bitmap.getHeight();
            if (x < 0) {
                width += x;
                x_src -= x;
                if (width <= 0) {
                    return;
                }
                x = 0;
            } else if (orgw <= x) {
                return;
            }
            if (orgw < x + width) {
                width = orgw - x;
            }
            if (y < 0) {
                height += y;
                y_src -= y;
                if (height <= 0) {
                    return;
                }
                y = 0;
            } else if (orgh <= y) {
                return;
            }
            if (orgh < y + height) {
                height = orgh - y;
            }
            android.graphics.Canvas canvas = mAndroidCanvas;
            // Only the matrix is saved; the identity matrix plus the scaled origin translation
            // make the drawn position come out in bitmap pixels, and restore brings back the
            // normal scaled matrix.
            canvas.save(android.graphics.Canvas.MATRIX_SAVE_FLAG);
            canvas.setMatrix(mDefaultMatrix);  // need reset the matrix temporary
            canvas.translate(px, py);
            Bitmap src_bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
            canvas.drawBitmap(src_bitmap, x_src + x_dest, y_src + y_dest, null);
            canvas.restore();
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    /**
     * Only the eight FLIP_ constants are accepted; any other value throws IllegalArgumentException
     * and leaves the current mode unchanged.
     */
    public void setFlipMode(int flipmode) {
        switch (flipmode) {
            case FLIP_NONE:
            case FLIP_HORIZONTAL:
            case FLIP_VERTICAL:
            case FLIP_ROTATE:
            case FLIP_ROTATE_LEFT:
            case FLIP_ROTATE_RIGHT:
            case FLIP_ROTATE_RIGHT_HORIZONTAL:
            case FLIP_ROTATE_RIGHT_VERTICAL:
                mFlipMode = flipmode;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Draws the source region (x_src, y_src, orgw, orgh) stretched to width by height at the
     * destination; the source region is clipped to the image as in drawImage.
     */
    public void drawScaledImage(Image img, int x_dest, int y_dest, int width, int height,
            int x_src,  int y_src, int orgw,  int orgh) {
        if (mDisableDraw == false) {
            if (img == null) {
                throw new NullPointerException();
            } else if (img.mDisposed == true) {
                throw new UIException(UIException.ILLEGAL_STATE);
            } else if (width < 0 || height < 0 || orgw < 0 || orgh < 0) {
                throw new IllegalArgumentException();
            }
            Bitmap bitmap = img.mBitmap;
            int w = img.mWidth;
            int h = img.mHeight;
            if (x_src < 0) {
                orgw += x_src;
                if (orgw <= 0) {
                    return;
                }
                x_src = 0;
            } else if (w <= x_src) {
                return;
            }
            if (w < x_src + orgw) {
                orgw = w - x_src;
            }
            if (y_src < 0) {
                orgh += y_src;
                if (orgh <= 0) {
                    return;
                }
                y_src = 0;
            } else if (h <= y_src) {
                return;
            }
            if (h < y_src + orgh) {
                orgh = h - y_src;
            }
            int f = mFlipMode;
            if (f == FLIP_NONE) {
                Rect dst = mTmpRect1;
                Rect src = mTmpRect2;
                dst.left = x_dest;
                dst.top = y_dest;
                dst.right = x_dest + width;
                dst.bottom = y_dest + height;
                src.left = x_src;
                src.top = y_src;
                src.right = x_src + orgw;
                src.bottom = y_src + orgh;
                mAndroidCanvas.drawBitmap(bitmap, src, dst, img.mPaint);
            } else {
                // For rotating modes the unscaled output is orgh wide and orgw tall, so the scale
                // compares across; orgw 20, orgh 10, width 40, height 60 with FLIP_ROTATE_RIGHT
                // gives xscale 40/10 = 4 and yscale 60/20 = 3.
                Matrix mat = getFlipMatrix(f, bitmap, x_dest, y_dest, x_src, y_src, orgw, orgh);
                float xscale = 1.0f;
                float yscale = 1.0f;
                if (f <= FLIP_ROTATE) {
                    if (orgw != width) {
                        xscale = (float)width / orgw;
                    }
                    if (orgh != height) {
                        yscale = (float)height / orgh;
                    }
                } else {
                    if (orgh != width) {
                        xscale = (float)width / orgh;
                    }
                    if (orgw != height) {
                        yscale = (float)height / orgw;
                    }
                }
                if (xscale != 1.0f || yscale != 1.0f) {
                    // Scaling about (x_dest, y_dest) keeps the output's top-left corner where the
                    // flip matrix put it.
                    mat.postScale(xscale, yscale, x_dest, y_dest);
                }
                Rect rect = mTmpRect1;
                rect.left = x_dest;
                rect.top = y_dest;
                rect.right = x_dest + width;
                rect.bottom = y_dest + height;
                mAndroidCanvas.save(android.graphics.Canvas.CLIP_SAVE_FLAG);
                mAndroidCanvas.clipRect(rect);
                mAndroidCanvas.drawBitmap(bitmap, mat, img.mPaint);
                mAndroidCanvas.restore();
            }
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    public void drawString(XString xstr, int x, int y) {
        if (mDisableDraw == false) {
            drawString(xstr.mStr, x, y);
        }
    }

    /**
     * substring throws when offset or offset + length lies outside the string.
     */
    public void drawString(XString xstr, int x, int y, int offset, int length) {
        if (mDisableDraw == false) {
            drawString(xstr.mStr.substring(offset, offset+length), x, y);
        }
    }

    /**
     * Angles are negated because Android's drawArc counts degrees clockwise from the 3 o'clock
     * direction; a startAngle of 90 becomes -90, the top of the oval, and the arc then runs
     * counterclockwise.
     */
    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        if (mDisableDraw == false) {
            Paint paint = mMainPaint;
            paint.setStyle(Paint.Style.STROKE);
            RectF oval = mTmpRectF;
            oval.set(x, y, x + width, y + height);
            mAndroidCanvas.drawArc(oval, -startAngle, -arcAngle, false, paint);
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    /**
     * Same angle mapping as drawArc; passing true draws a pie slice through the oval's centre.
     */
    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        if (mDisableDraw == false) {
            Paint paint = mMainPaint;
            paint.setStyle(Paint.Style.FILL);
            RectF oval = mTmpRectF;
            oval.set(x, y, x + width, y + height);
            mAndroidCanvas.drawArc(oval, -startAngle, -arcAngle, true, paint);
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    /**
     * Maps logical coordinates to bitmap pixels by adding the origin and then multiplying by the
     * rate; with rate 1.5, x 10 and origin x 4, px is (int)(14 * 1.5) = 21. Outside the bitmap or
     * while disabled it returns opaque black.
     */
    public int getPixel(int x, int y) {
        int ret = 0xff000000;
        if (mDisableDraw == false) {
            int px, py;
            float xs = mExpansionRate;
            if (xs == 1.0f) {
                px = x + mTransX;
                py = y + mTransY;
            } else {
                px = (int)((x + mTransX) * xs);
                py = (int)((y + mTransY) * xs);
            }
            Bitmap bitmap = mAndroidBitmap;
            if (0 <= px && bitmap.getWidth() > px && 0 <= py && bitmap.getHeight() > py) {
                ret = bitmap.getPixel(px, py);
            }
        }
        return ret;
    }

    /**
     * Same mapping as getPixel, but the alpha byte is masked off and 0 is returned outside the
     * bitmap or while disabled.
     */
    public int getRGBPixel(int x, int y) {
        int ret = 0;
        if (mDisableDraw == false) {
            int px, py;
            float xs = mExpansionRate;
            if (xs == 1.0f) {
                px = x + mTransX;
                py = y + mTransY;
            } else {
                px = (int)((x + mTransX) * xs);
                py = (int)((y + mTransY) * xs);
            }
            Bitmap bitmap = mAndroidBitmap;
            if (0 <= px && bitmap.getWidth() > px && 0 <= py && bitmap.getHeight() > py) {
                ret = mAndroidBitmap.getPixel(px, py) & 0xffffff;
            }
        }
        return ret;
    }

    /**
     * When pixels is null a new array of offset + width * height is made; when drawing is disabled
     * every entry from offset to the end of the array is filled with opaque black.
     */
    public int[] getPixels(int x, int y, int width, int height, int pixels[], int offset) {
        int len;
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException();
        } else if (offset < 0) {
            throw new ArrayIndexOutOfBoundsException();
        } else if (pixels != null) {
            len = pixels.length;
            if (len < offset + width * height) {
                throw new ArrayIndexOutOfBoundsException();
            }
        } else {
            len = offset + (width * height);
            pixels = new int[len];
        }
        if (mDisableDraw == true) {
            Arrays.fill(pixels, offset, len, 0xff000000);
        } else {
            Bitmap bitmap;
            float xs = mExpansionRate;
            if (xs == 1.0f) {
                bitmap = mAndroidBitmap;
            } else {
                Matrix matrix = mMatrix;
                matrix.reset();
                // The bitmap is shrunk by 1 / rate so x and y are in unscaled units.
                matrix.setScale(1.0f / xs, 1.0f / xs);
                bitmap = Bitmap.createBitmap(mAndroidBitmap,
                        0, 0, mAndroidBitmap.getWidth(), mAndroidBitmap.getHeight(), matrix, false);
            }
            // The origin is added in logical units, matching the shrunk bitmap; the area is cut at
            // the right and bottom edges, never below 0.
            x += mTransX;
            y += mTransY;
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            if (x + width > bw) {
                width = bw - x;
                if (width < 0) {
                    width = 0;
                }
            }
            if (y + height > bh) {
                height = bh - y;
                if (height < 0) {
                    height = 0;
                }
            }
            bitmap.getPixels(pixels, offset, width, x, y, width, height);
        }
        return pixels;
    }

    /**
     * Returns null while drawing is disabled, before any argument is checked; otherwise reads
     * straight from the bitmap at x, y without adding the origin or applying the expansion rate,
     * keeping the alpha bits.
     */
    public int[] getRGBPixels(int x, int y, int width, int height, int pixels[], int offset) {
        if (mDisableDraw == true) {
            return null;
        } else if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException();
        } else if (offset < 0) {
            throw new ArrayIndexOutOfBoundsException();
        } else if (pixels != null && pixels.length < offset + width * height) {
            throw new ArrayIndexOutOfBoundsException();
        } else if (pixels == null) {
            pixels = new int[offset + (width * height)];
        }
        Bitmap bitmap = mAndroidBitmap;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if (x + width > bw) {
            width = bw - x;
            if (width < 0) {
                width = 0;
            }
        }
        if (y + height > bh) {
            height = bh - y;
            if (height < 0) {
                height = 0;
            }
        }
        bitmap.getPixels(pixels, offset, width, x, y, width, height);
        return pixels;
    }

    /**
     * Uses the current colour of mMainPaint; the point is drawn through the canvas's scale and
     * origin.
     */
    public void setPixel(int x, int y) {
        if (mDisableDraw == false) {
            Paint paint = mMainPaint;
            mAndroidCanvas.drawPoint(x, y, paint);
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    /**
     * Alpha is always forced to 0xff, so the alpha byte of argb has no effect.
     */
    public void setPixel(int x, int y, int argb) {
        if (mDisableDraw == false) {
            Paint paint = mTempPaint;
            // setPixel never be affected by mMainPaint
            paint.setColor(0xff000000 | argb);
            mAndroidCanvas.drawPoint(x, y, paint);
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    public void setRGBPixel(int x, int y, int rgb) {
        if (mDisableDraw == false) {
            Paint paint = mTempPaint;
            // setRGBPixel never be affected by mMainPaint
            paint.setColor(0xff000000 | rgb);
            mAndroidCanvas.drawPoint(x, y, paint);
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    /**
     * The array rows have a stride of width; passing true to drawBitmap keeps each pixel's alpha,
     * so transparent pixels blend with what is already drawn.
     */
    public void setPixels(int x, int y, int width, int height, int pixels[], int offset) {
        if (mDisableDraw == false) {
            if (pixels == null) {
                throw new NullPointerException();
            } else if (width < 0 || height < 0) {
                throw new IllegalArgumentException();
            } else if (offset < 0) {
                throw new ArrayIndexOutOfBoundsException();
            } else if (pixels.length < offset + width * height) {
                throw new ArrayIndexOutOfBoundsException();
            } else {
                mAndroidCanvas.drawBitmap(pixels, offset, width, x, y, width, height, true, null);
                if (mScreenUpdate) {
                    DoACanvasView.drawDoJaDisplay(mFullRect);
                }
            }
        }
    }

    /**
     * Passing false to drawBitmap makes it ignore the alpha byte, so every pixel is drawn opaque.
     */
    public void setRGBPixels(int x, int y, int width, int height, int pixels[], int offset) {
        if (mDisableDraw == false) {
            if (pixels == null) {
                throw new NullPointerException();
            } else if (width < 0 || height < 0) {
                throw new IllegalArgumentException();
            } else if (offset < 0) {
                throw new ArrayIndexOutOfBoundsException();
            } else if (pixels.length < offset + width * height) {
                throw new ArrayIndexOutOfBoundsException();
            } else {
                mAndroidCanvas.drawBitmap(pixels, offset, width, x, y, width, height, false, null);
                if (mScreenUpdate) {
                    DoACanvasView.drawDoJaDisplay(mFullRect);
                }
            }
        }
    }

    public void drawSpriteSet(SpriteSet spriteset) {
        if (mDisableDraw == false) {
            if (spriteset == null) {
                throw new NullPointerException();
            } else {
                // Draws all sprites, from index 0 up to mCount.
                spriteset.draw(mAndroidCanvas, 0, spriteset.mCount);
                if (mScreenUpdate) {
                    DoACanvasView.drawDoJaDisplay(mFullRect);
                }
            }
        }
    }

    /**
     * The end index passed to draw is exclusive; index must be below mCount even when count is 0.
     */
    public void drawSpriteSet(SpriteSet spriteset, int index, int count) {
        if (mDisableDraw == false) {
            if (spriteset == null) {
                throw new NullPointerException();
            } else {
                int cnt = spriteset.mCount;
                if (index < 0 || count < 0 || cnt <= index || cnt < index + count) {
                    throw new ArrayIndexOutOfBoundsException();
                } else {
                    spriteset.draw(mAndroidCanvas, index, index + count);
                    if (mScreenUpdate) {
                        DoACanvasView.drawDoJaDisplay(mFullRect);
                    }
                }
            }
        }
    }

    public void drawImageMap(ImageMap imagemap, int x, int y) {
        if (mDisableDraw == false) {
            imagemap.draw(mAndroidCanvas, x, y);
            if (mScreenUpdate) {
                DoACanvasView.drawDoJaDisplay(mFullRect);
            }
        }
    }

    @Override
    public void drawFigure(Figure figure) {
        Log.v("DoAStub", "Graphics3D.drawFigure");
    }

    @Override
    public void enableLight(boolean flag) {
        Log.v("DoAStub", "Graphics3D.enableLight");
    }

    @Override
    public void enableSemiTransparent(boolean flag) {
        Log.v("DoAStub", "Graphics3D.enableSemiTransparent");
    }

    @Override
    public void enableSphereMap(boolean flag) {
        Log.v("DoAStub", "Graphics3D.enableSphereMap");
    }

    @Override
    public void enableToonShader(boolean flag) {
        Log.v("DoAStub", "Graphics3D.enableToonShader");
    }

    @Override
    public void executeCommandList(int flag[]) {
        Log.v("DoAStub", "Graphics3D.executeCommandList");
    }

    @Override
    public void flush() {
        Log.v("DoAStub", "Graphics3D.flush");
    }

    @Override
    public void renderFigure(Figure figure) {
        Log.v("DoAStub", "Graphics3D.renderFigure");
    }

    @Override
    public void renderPrimitives(PrimitiveArray primitivearray, int flag) {
        Log.v("DoAStub", "Graphics3D.renderPrimitives");
    }

    @Override
    public void renderPrimitives(PrimitiveArray primitivearray, int offset, int length, int flag) {
        Log.v("DoAStub", "Graphics3D.renderPrimitives");
    }

    @Override
    public void setAmbientLight(int intensity) {
        Log.v("DoAStub", "Graphics3D.setAmbientLight");
    }

    @Override
    public void setClipRect3D(int x, int y, int width, int height) {
        Log.v("DoAStub", "Graphics3D.setClipRect3D");
    }

    @Override
    public void setDirectionLight(Vector3D vector3d, int intensity) {
        Log.v("DoAStub", "Graphics3D.setDirectionLight");
    }

    @Override
    public void setPerspective(int zNear, int zFar, int angle) {
        Log.v("DoAStub", "Graphics3D.setPerspective");
    }

    @Override
    public void setPerspective(int zNear, int zFar, int width, int height) {
        Log.v("DoAStub", "Graphics3D.setPerspective");
    }

    @Override
    public void setPrimitiveTexture(int index) {
        Log.v("DoAStub", "Graphics3D.setPrimitiveTexture");
    }

    @Override
    public void setPrimitiveTextureArray(Texture texture) {
        Log.v("DoAStub", "Graphics3D.setPrimitiveTextureArray");
    }

    @Override
    public void setPrimitiveTextureArray(Texture textures[]) {
        Log.v("DoAStub", "Graphics3D.setPrimitiveTextureArray");
    }

    @Override
    public void setScreenCenter(int cx, int cy) {
        Log.v("DoAStub", "Graphics3D.setScreenCenter");
    }

    @Override
    public void setScreenScale(int sx, int sy) {
        Log.v("DoAStub", "Graphics3D.setScreenScale");
    }

    @Override
    public void setScreenView(int width, int height) {
        Log.v("DoAStub", "Graphics3D.setScreenView");
    }

    @Override
    public void setSphereTexture(Texture texture) {
        Log.v("DoAStub", "Graphics3D.setSphereTexture");
    }

    @Override
    public void setToonParam(int threshold, int high, int low) {
        Log.v("DoAStub", "Graphics3D.setToonParam");
    }

    @Override
    public void setViewTrans(AffineTrans affinetrans) {
        Log.v("DoAStub", "Graphics3D.setViewTrans");
    }

    @Override
    public void setViewTrans(int index) {
        Log.v("DoAStub", "Graphics3D.setViewTrans");
    }

    @Override
    public void setViewTransArray(AffineTrans affinetrans[]) {
        Log.v("DoAStub", "Graphics3D.setViewTransArray");
    }

    /**
     * for a Canvas
     */
    protected Graphics(Canvas canvas, boolean flag) {
        // Drawing stays disabled and mAndroidCanvas stays null until setCanvasBitmap supplies a
        // bitmap.
        mCanvas = canvas;
        mScreenUpdate = flag;
        mMainPaint.setAntiAlias(false);
        mMainPaint.setColor(mColor);
        setFont(Font.getDefaultFont());
        mDisableDraw = true;
    }

    /**
     * for copy
     */
    protected Graphics(Graphics src) {
        mImage = src.mImage;
        mCanvas = src.mCanvas;
        if (mCanvas != null) {
            // Registers the copy with the same Canvas as the source.
            mCanvas.cvtiAddGraphicsList(this);
        }
        mDisableDraw = src.mDisableDraw;
        mScreenUpdate = src.mScreenUpdate;
        mExpansionRate = src.mExpansionRate;
        mMainPaint.set(src.mMainPaint);
        mTextPaint = src.mTextPaint;
        mMatrix.set(src.mMatrix);
        mInitialMatrix.set(src.mInitialMatrix);
        mAndroidBitmap = src.mAndroidBitmap;
        // The copy gets its own android Canvas on the same bitmap. Both draw into the same pixels,
        // but matrix and clip changes stay separate. A canvas Graphics without a bitmap yet gets
        // its android Canvas from setCanvasBitmap, like the source.
        float xs = mExpansionRate;
        if (mAndroidBitmap != null) {
            mAndroidCanvas = new android.graphics.Canvas(mAndroidBitmap);
            // The scale is applied before the origin so the origin translation is in logical
            // units, as on the source.
            if (xs != 1.0f) {
                mAndroidCanvas.scale(xs, xs);
            }
        }
        mFont = src.mFont;
        mColor = src.mColor;
        mFlipMode = src.mFlipMode;
        // mTransX and mTransY are still 0 here, so setOrigin translates by the full source origin.
        setOrigin(src.mTransX, src.mTransY);
        mFullRect.set(src.mFullRect);
        mClipBounds.set(src.mClipBounds);
        // mClipBounds was recorded in the source's local coordinates, so it is reapplied only
        // after the same scale and origin are in place.
        if (mAndroidCanvas != null) {
            mAndroidCanvas.clipRect(mClipBounds, Region.Op.REPLACE);
        }
    }

    /**
     * for drawing into a mutable Image
     */
    protected Graphics(Image image) {
        // Only a mutable bitmap can back an android Canvas for drawing, so an immutable one throws
        // UnsupportedOperationException.
        Bitmap bitmap = image.androidGetBitmap();
        if (bitmap.isMutable() == false) {
            throw new UnsupportedOperationException();
        }
        mImage = image;
        mAndroidBitmap = bitmap;
        mAndroidCanvas = new android.graphics.Canvas(mAndroidBitmap);
        // A new android Canvas clips to the whole bitmap, so these bounds give the full area; the
        // expansion rate stays 1.
        mAndroidCanvas.getClipBounds(mClipBounds);
        mFullRect.set(mClipBounds);
        mMainPaint.setAntiAlias(false);
        mMainPaint.setColor(mColor);
        setFont(Font.getDefaultFont());
    }

    /**
     * get Canvas
     */
    public android.graphics.Canvas getAndroidCanvas() {
        return mAndroidCanvas;
    }

    /**
     * get Bitmap
     */
    public Bitmap getAndroidBitmap() {
        return mAndroidBitmap;
    }

    /**
     * set Canvas Bitmap
     */
    void setCanvasBitmap(Bitmap bitmap, float density, Rect rect) {
        // A new android Canvas is built only for a different bitmap; passing the same bitmap just
        // enables drawing again and keeps the current matrix and clip.
        if (bitmap != mAndroidBitmap) {
            mAndroidBitmap = bitmap;
            mAndroidCanvas = new android.graphics.Canvas(mAndroidBitmap);
            mExpansionRate = density;
            if (density != 1.0f) {
                mAndroidCanvas.scale(density, density);
                // Kept so reset can return to the density scale without the origin translation.
                mInitialMatrix.setScale(density, density);
            }
            mClipBounds.set(rect);
            mFullRect.set(rect);
            // rect is applied after the scale, so it is in logical coordinates.
            mAndroidCanvas.clipRect(rect, Region.Op.REPLACE);
            // The origin set before this bitmap came, translated as setOrigin does.
            if (mTransX != 0 || mTransY != 0) {
                mAndroidCanvas.translate(mTransX, mTransY);
            }
        }
        mDisableDraw = false;
    }

    /**
     * clear Canvas Bitmap
     */
    void clearCanvasBitmap() {
        // Keeps the bitmap and android Canvas; drawing resumes when setCanvasBitmap is called
        // again.
        mDisableDraw = true;
    }

    /**
     *  Reset Graphics 
     */
    void reset() {
        // mAndroidCanvas must already exist, so this needs setCanvasBitmap or the Image
        // constructor first.
        mTransX = 0;
        mTransY = 0;
        // Replacing the matrix drops the origin translation but keeps the density scale from
        // mInitialMatrix.
        mAndroidCanvas.setMatrix(mInitialMatrix);
        mFlipMode = FLIP_NONE;
        mColor = 0xff000000;
        mMainPaint.setColor(mColor);
        setFont(Font.getDefaultFont());
        mClipBounds.set(mFullRect);
        mAndroidCanvas.clipRect(mClipBounds, Region.Op.REPLACE);
    }
    
    /**
     * Copies the cached bounds from the last clip change; a later setOrigin does not update them.
     */
    public void getClipBounds(Rect rect) {
        rect.set(mClipBounds);
    }

    /**
     * Changes the Font's shared paint, so the shadow also shows in text drawn by every other
     * Graphics using the same Font.
     */
    public void setTextShadow(float r, int dx, int dy, int color) {
        mTextPaint.setShadowLayer(r, dx, dy, color);
    }

    public void clearTextShadow() {
        mTextPaint.clearShadowLayer();
    }
    /**
     * Matrix
     */
    private Matrix getFlipMatrix(int flip, Bitmap bitmap, int x, int y){
        Matrix matrix = mMatrix;
        matrix.reset();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int tx = x;
        int ty = y;
        switch (flip) {
        case FLIP_HORIZONTAL:   // 1:
            matrix.postScale(-1, 1);
            tx += w;
            break;
        case FLIP_VERTICAL:     // 2:
            matrix.postScale(1, -1);
            ty += h;
            break;
        case FLIP_ROTATE:       // 3:
            matrix.postRotate(180);
            tx += w;
            ty += h;
            break;
        case FLIP_ROTATE_LEFT:  // 4:
            matrix.postRotate(-90);
            ty += w;
            break;
        case FLIP_ROTATE_RIGHT: // 5:
            matrix.postRotate(90);
            tx += h;
            break;
        case FLIP_ROTATE_RIGHT_HORIZONTAL: // 6:
            matrix.postRotate(90);
            matrix.postScale(-1, 1);
            break;
        case FLIP_ROTATE_RIGHT_VERTICAL:   // 7:
            matrix.postRotate(90);
            matrix.postScale(1, -1);
            tx += h;
            ty += w;
            break;
        }
        matrix.postTranslate(tx, ty);
        return matrix;
    }
    
    /**
     * Like the other overload, but the translation is chosen so that the source region (sx, sy,
     * sw, sh), not the whole bitmap, lands with its corner at (x, y). For FLIP_HORIZONTAL, tx = x
     * + sx + sw sends source point (sx, sy) to (x + sw, y) and (sx + sw, sy) to (x, y).
     */
    private Matrix getFlipMatrix(int flip, Bitmap bitmap, int x, int y,
            int sx, int sy, int sw, int sh) {
        Matrix matrix = mMatrix;
        matrix.reset();
        int tx = x;
        int ty = y;
        switch (flip) {
        case FLIP_HORIZONTAL:   // 1:
            matrix.postScale(-1, 1);
            tx += sx + sw;
            ty -= sy;
            break;
        case FLIP_VERTICAL:     // 2:
            matrix.postScale(1, -1);
            tx -= sx;
            ty += sy + sh;
            break;
        case FLIP_ROTATE:       // 3:
            matrix.postRotate(180);
            tx += sx + sw;
            ty += sy + sh;
            break;
        // Turning by -90 sends (px, py) to (py, -px); with ty = y + sx + sw the region fills x to
        // x + sh and y to y + sw, which matches the swapped clip rectangle set by the callers.
        case FLIP_ROTATE_LEFT:  // 4:
            matrix.postRotate(-90);
            tx -= sy;
            ty += sx + sw;
            break;
        case FLIP_ROTATE_RIGHT: // 5:
            matrix.postRotate(90);
            tx += sy + sh;
            ty -= sx;
            break;
        case FLIP_ROTATE_RIGHT_HORIZONTAL: // 6:
            matrix.postRotate(90);
            matrix.postScale(-1, 1);
            tx -= sy;
            ty -= sx;
            break;
        case FLIP_ROTATE_RIGHT_VERTICAL:   // 7:
            matrix.postRotate(90);
            matrix.postScale(1, -1);
            tx += sy + sh;
            ty += sx + sw;
            break;
        }
        matrix.postTranslate(tx, ty);
        return matrix;
    }
}
