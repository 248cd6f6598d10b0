/*
 * Paints through the i-appli Graphics, Image, Font, Sprite, palette, encoder and audio classes on
 * a real activity with native graphics, then reads pixels or player state back. showPainter starts
 * the host and makes a Painter canvas current from a separate thread. paint swaps in a drawing,
 * asks for a repaint and waits until paint has run again, so the Graphics it used can be read.
 * image builds pictures as PNG bytes, so they pass through the same MediaManager decoding as app
 * data. The 240-wide canvas is checked against a display bitmap that is scaled and centred.
 */
package com.ixvano.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import android.media.MediaPlayer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import jp.co.ixrilia.carolQ.AppHost;
import jp.co.ixrilia.carolQ.AppRunner;
import jp.co.ixrilia.carolQ.MainActivity;
import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoACanvasView;
import jp.co.pelvedex.doalib.DoADisplayConfig;
import jp.co.pelvedex.doalib.DoADisplayInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsTest {

	/**
	 * Fully opaque ARGB values, as getPixel is expected to return them.
	 */
	static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF, WHITE = 0xFFFFFFFF;

	/** The i-appli's canvas for these tests: paint does what the test gives it. */
	static class Painter extends Canvas {
		/**
		 * Volatile because the test thread sets these and the paint thread reads them. The no-op
		 * default means a repaint before a test sets its drawing paints nothing.
		 */
		volatile Consumer<Graphics> mDraw = g -> { };
		volatile int mPainted;
		volatile Graphics mGraphics;

		@Override
		public void paint(Graphics g) {
			mDraw.accept(g);
			// The Graphics is stored before the counter is bumped. A test that sees the count rise
			// then finds the matching Graphics.
			mGraphics = g;
			mPainted++;
		}
	}

	private AppHost mHost;
	private Painter mPainter;

	@Before
	public void showPainter() {
		mHost = AppHost.start(MainActivity.class);
		Thread app = new Thread(() -> {
			mPainter = new Painter();
			Display.setCurrent(mPainter);
		});
		app.start();
		mHost.until(() -> !app.isAlive());
	}

	/** Has the canvas painted with the given drawing, and returns the Graphics it used. */
	private Graphics paint(Consumer<Graphics> draw) {
		// The wait needs a paint count higher than the one read here, before the repaint is asked
		// for.
		int before = mPainter.mPainted;
		mPainter.mDraw = draw;
		mPainter.repaint();
		mHost.until(() -> mPainter.mPainted > before);
		// Lets display-side work after the paint finish before pixels are read.
		mHost.settle();
		return mPainter.mGraphics;
	}

	/** An image of 4x4 blocks in a row, one of each colour, made from PNG data as an i-appli gets it. */
	private static Image image(int... argb) throws Exception {
		// Each colour gets a 4x4 block; image(RED, WHITE) is 8x4, with red in x 0–3 and white in x
		// 4–7.
		Bitmap bitmap = Bitmap.createBitmap(4 * argb.length, 4, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 4 * argb.length; x++) {
			for (int y = 0; y < 4; y++) {
				bitmap.setPixel(x, y, argb[x / 4]);
			}
		}
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		// Decoded through MediaManager.getImage, the same path an app uses for image bytes.
		return MediaManager.getImage(png.toByteArray()).getImage();
	}

	@Test
	public void canvasDrawingLandsScaledAndCentred() {
		Graphics g = paint(gr -> {
			gr.lock();
			gr.setColor(Graphics.getColorOfRGB(255, 0, 0));
			gr.fillRect(0, 0, 240, 240);
			gr.setColor(Graphics.getColorOfName(Graphics.BLUE));
			gr.drawLine(0, 10, 239, 10);
			gr.drawRect(20, 20, 30, 30);
			gr.fillArc(60, 20, 40, 40, 0, 360);
			gr.fillPolygon(new int[] {120, 160, 120}, new int[] {20, 20, 60}, 3);
			gr.fillArc(160, 60, 40, 40, 0, 90);
			gr.drawArc(20, 60, 40, 40, 0, 90);
			gr.setOrigin(100, 100);
			gr.fillRect(0, 0, 10, 10);
			gr.setOrigin(0, 0);
			gr.setColor(Graphics.getColorOfName(Graphics.LIME));
			gr.clipRect(150, 150, 10, 10);
			gr.fillRect(140, 140, 40, 40);
			gr.clearClip();
			gr.copyArea(150, 150, 10, 10, 50, 50);
			gr.setPixel(230, 230);
			gr.setOrigin(100, 80);
			gr.setPixels(100, 100, 4, 4, new int[] {0, GREEN, GREEN, GREEN, GREEN, GREEN, GREEN, GREEN, GREEN,
					GREEN, GREEN, GREEN, GREEN, GREEN, GREEN, GREEN, GREEN}, 1);
			gr.setRGBPixels(100, 110, 2, 2, new int[] {0x00FF00, 0x00FF00, 0x00FF00, 0x00FF00}, 0);
			gr.setOrigin(0, 0);
			gr.setColor(Graphics.getColorOfName(Graphics.WHITE));
			gr.drawString("W", 10, 220);
			gr.unlock(true);
		});
		// The horizontal line at y 10 is blue along its length.
		assertEquals(BLUE, g.getPixel(100, 10));
		// drawRect only outlines: (20,35) on the left edge is blue, while (35,35) inside keeps the
		// red fill.
		assertEquals(BLUE, g.getPixel(20, 35));
		assertEquals(RED, g.getPixel(35, 35));
		// (80,40) is the centre of the full circle filled in the box at 60,20, 40x40.
		assertEquals(BLUE, g.getPixel(80, 40));
		// (125,25) lies inside the triangle with corners (120,20), (160,20) and (120,60).
		assertEquals(BLUE, g.getPixel(125, 25));
		// The 0–90 arc in the box at 160,60 has its centre at (180,80). Its filled quarter is up
		// and right, so (190,70) is blue and (190,90) below stays red.
		assertEquals("counter-clockwise from 3 o'clock", BLUE, g.getPixel(190, 70));
		assertEquals(RED, g.getPixel(190, 90));
		// The drawArc box has its centre at (40,80). (50,80) and (40,70) lie on the two radii and
		// stay red. Only the curved edge, such as near (54,66), is blue, which the region scan
		// below looks for.
		assertEquals("an arc has no radii", RED, g.getPixel(50, 80));
		assertEquals(RED, g.getPixel(40, 70));
		assertTrue(java.util.Arrays.stream(g.getPixels(50, 60, 12, 14, null, 0)).anyMatch(p -> p == BLUE));
		// With origin 100,80, setPixels at 100,100 lands at 200..203, 180..183. Offset 1 skips the
		// leading 0, so all 16 pixels are green and (204,184) stays red.
		assertEquals(GREEN, g.getPixel(201, 181));
		assertEquals(GREEN, g.getPixel(203, 183));
		assertEquals(RED, g.getPixel(204, 184));
		// setRGBPixels is given 0x00FF00 with no alpha byte and must still show as opaque GREEN at
		// (200..201, 190..191).
		assertEquals(GREEN, g.getPixel(201, 191));
		// The square drawn under origin 100,100 covers 100..109.
		assertEquals(BLUE, g.getPixel(105, 105));
		// The clip keeps only 150..159 of the 140..179 fill, so (155,155) is green and (145,145)
		// stays red.
		assertEquals(GREEN, g.getPixel(155, 155));
		assertEquals(RED, g.getPixel(145, 145));
		// The copy lands 50 right and 50 down, so (205,205) matches (155,155).
		assertEquals(GREEN, g.getPixel(205, 205));
		// setPixel uses the current colour, lime at that point.
		assertEquals(GREEN, g.getPixel(230, 230));
		int[] text = g.getPixels(8, 200, 20, 22, null, 0);
		assertTrue(java.util.Arrays.stream(text).anyMatch(p -> p == WHITE));
		// Reads honour the origin too: (2,2) under origin 100,100 is display pixel (102,102).
		g.setOrigin(100, 100);
		assertEquals(BLUE, g.getPixels(2, 2, 1, 1, null, 0)[0]);

		DoADisplayConfig config = new DoADisplayConfig();
		DoAActivity.getInstance().getDisplayConfig(mPainter, config);
		// The display bitmap is read from a static field by reflection.
		Bitmap display = ReflectionHelpers.getStaticField(DoACanvasView.class, "mCanvasBitmap");
		// The bitmap is 240 * expansionRate wide and centred by transX. For example, a rate of 2
		// on a view 600 wide gives 480 and a transX of 60.
		assertEquals((int) (240 * config.expansionRate), display.getWidth());
		assertEquals(BLUE, display.getPixel((int) (105 * config.expansionRate), (int) (105 * config.expansionRate)));
		assertEquals((DoADisplayInfo.MAINVIEW_WIDTH - (int) (240 * config.expansionRate)) / 2, config.transX);
	}

	@Test
	public void imagesDrawFlippedScaledPartlyTransparentAndBlended() throws Exception {
		Image blank = Image.createImage(20, 10);
		Graphics ig = blank.getGraphics();
		ig.setColor(Graphics.getColorOfRGB(0, 0, 255));
		ig.fillRect(0, 0, 10, 10);
		ig.setColor(Graphics.getColorOfRGB(0, 255, 0));
		ig.fillRect(10, 0, 10, 10);
		// Offset 1 skips the leading 0, so the rows are RED WHITE BLUE and GREEN RED WHITE.
		Image fromData = Image.createImage(3, 2, new int[] {0, RED, WHITE, BLUE, GREEN, RED, WHITE}, 1);
		assertEquals(3, fromData.getWidth());
		assertEquals(2, fromData.getHeight());
		Image keyed = image(RED, WHITE);
		keyed.setTransparentColor(WHITE);
		keyed.setTransparentEnabled(true);
		Image faint = image(WHITE);
		faint.setAlpha(128);

		Graphics g = paint(gr -> {
			gr.setColor(Graphics.getColorOfRGB(0, 0, 0));
			gr.fillRect(0, 0, 240, 240);
			gr.drawImage(blank, 0, 0);
			gr.setFlipMode(Graphics.FLIP_HORIZONTAL);
			// Flipped horizontally, the green right half of blank shows on the left, so (2,25) is
			// green.
			gr.drawImage(blank, 0, 20);
			gr.setFlipMode(Graphics.FLIP_NONE);
			// Each source pixel of the 3x2 image becomes a 10x10 block in 30x20. (5,45) is RED,
			// (25,45) BLUE, (5,55) GREEN and (25,55) WHITE.
			gr.drawScaledImage(fromData, 0, 40, 30, 20, 0, 0, 3, 2);
			// The source rectangle starts at x 10, the green half of blank.
			gr.drawImage(blank, 0, 70, 10, 0, 10, 10);
			// White is the transparent colour, so the red half draws and the white half shows the
			// black fill at (56,2).
			gr.drawImage(keyed, 50, 0);
			// Alpha 128 white over black should come out near 128 in each channel; the check
			// allows 100–160.
			gr.drawImage(faint, 60, 0);
		});
		assertEquals(BLUE, g.getPixel(2, 5));
		assertEquals(GREEN, g.getPixel(2, 25));
		assertEquals(RED, g.getPixel(5, 45));
		assertEquals(WHITE, g.getPixel(15, 45));
		assertEquals(BLUE, g.getPixel(25, 45));
		assertEquals(GREEN, g.getPixel(5, 55));
		assertEquals(WHITE, g.getPixel(25, 55));
		assertEquals(GREEN, g.getPixel(2, 75));
		assertEquals(RED, g.getPixel(52, 2));
		assertEquals(0xFF000000, g.getPixel(56, 2));
		int blended = g.getPixel(62, 2) & 0xFF;
		assertTrue("half white over black, not " + blended, blended > 100 && blended < 160);

		MediaImage resource = MediaManager.getImage("resource:///data/tile.gif");
		// use() is called before the size is read.
		resource.use();
		assertEquals(16, resource.getWidth());
		InputStream gif = getClass().getResourceAsStream("/data/tile.gif");
		// The same GIF read from bytes must give a height of 8.
		assertEquals(8, MediaManager.getImage(gif.readAllBytes()).getHeight());
		MediaImage made = MediaManager.createMediaImage(30, 20);
		assertEquals(30, made.getImage().getWidth());
	}

	@Test
	public void fontsFollowTheSizesMainActivitySets() {
		// Tiny, small, medium and large map to 12, 14, 16 and 18, and the default font is 12;
		// adding FACE_MONOSPACE does not change the size.
		assertEquals(12f, Font.getDefaultFont().mPaintInfo.getTextSize(), 0f);
		assertEquals(12f, Font.getFont(Font.SIZE_TINY).mPaintInfo.getTextSize(), 0f);
		assertEquals(14f, Font.getFont(Font.SIZE_SMALL).mPaintInfo.getTextSize(), 0f);
		assertEquals(16f, Font.getFont(Font.SIZE_MEDIUM).mPaintInfo.getTextSize(), 0f);
		assertEquals(18f, Font.getFont(Font.FACE_MONOSPACE | Font.SIZE_LARGE).mPaintInfo.getTextSize(), 0f);
		Font large = Font.getFont(Font.SIZE_LARGE);
		assertTrue(large.getHeight() > Font.getFont(Font.SIZE_TINY).getHeight());
		int one = large.stringWidth("M");
		assertTrue(one > 0);
		// getLineBreak returns how many characters fit in the width. Two M widths plus 1 fits 2 of
		// "MMMM"; ten widths fit all 4.
		assertEquals(2, large.getLineBreak("MMMM", 0, 4, one * 2 + 1));
		assertEquals(4, large.getLineBreak("MMMM", 0, 4, one * 10));
		Font italic = Font.getFont(Font.FACE_MONOSPACE | Font.STYLE_ITALIC, 17);
		int width = italic.stringWidth("MMMMMMMMMM");
		assertEquals(10, italic.getLineBreak("MMMMMMMMMM", 0, 10, width));
		// One pixel less than the full stringWidth must fit only 9 of the 10 characters.
		assertEquals("narrower than its stringWidth", 9, italic.getLineBreak("MMMMMMMMMM", 0, 10, width - 1));
		try {
			// Unknown style bits must be rejected with IllegalArgumentException.
			Font.getFont(0x10000000);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void spritesCollideAndASpriteSetDrawsJustTheRangeAsked() throws Exception {
		Image red = image(RED);
		Sprite a = new Sprite(red);
		Sprite b = new Sprite(red);
		Sprite c = new Sprite(red);
		a.setLocation(0, 0);
		b.setLocation(10, 0);
		c.setLocation(20, 0);
		// The red images are 4 wide, at x 0, 10 and 20, so none overlap and 0 and 1 do not
		// collide.
		SpriteSet set = new SpriteSet(new Sprite[] {a, b, c});
		set.setCollisionAll();
		assertFalse(set.isCollision(0, 1));
		b.setLocation(0, 0);
		// Collision results are computed again here after b moves onto a; isCollision reads the
		// result of the last setCollisionAll.
		set.setCollisionAll();
		assertTrue(set.isCollision(0, 1));
		b.setLocation(10, 0);

		Image green = image(GREEN);
		Image blue = image(BLUE);
		ImageMap map = new ImageMap(4, 4, 2, 2, new int[] {0, 1, 1, 0}, new Image[] {green, blue});
		// Window cell (1,0) picks data[1] = 1, the blue image, at (100,100).
		map.setWindow(1, 0, 1, 1);
		Graphics g = paint(gr -> {
			gr.setColor(Graphics.getColorOfRGB(0, 0, 0));
			gr.fillRect(0, 0, 240, 240);
			// Start 1 with count 1 draws only b, at 10..13, so (12,2) is red and the spots where a
			// and c sit stay black.
			gr.drawSpriteSet(set, 1, 1);
			gr.drawImageMap(map, 100, 100);
			// After the window moves, the second draw at (110,100) must show a green cell.
			map.moveWindowLocation(0, 1);
			gr.drawImageMap(map, 110, 100);
		});
		assertEquals(0xFF000000, g.getPixel(2, 2));
		assertEquals(RED, g.getPixel(12, 2));
		assertEquals(0xFF000000, g.getPixel(22, 2));
		assertEquals(BLUE, g.getPixel(102, 102));
		assertEquals(GREEN, g.getPixel(112, 102));

		// The 32nd Sprite, bit 31, collides like the others.
		Sprite[] many = new Sprite[32];
		for (int i = 0; i < 32; i++) {
			many[i] = new Sprite(red);
			many[i].setLocation(i * 10, 200);
		}
		many[31].setLocation(0, 200);
		SpriteSet full = new SpriteSet(many);
		full.setCollisionAll();
		assertTrue(full.isCollision(0, 31));
		assertTrue(full.isCollision(31, 0));

		// A rotated Sprite still draws its own rectangle of the image, flipped.
		Sprite turned = new Sprite(image(RED, GREEN, BLUE), 4, 0, 8, 4);
		turned.setFlipMode(1);
		turned.setRotation(new int[] {4096, 0, 0, 4096});
		turned.setLocation(50, 50);
		SpriteSet one = new SpriteSet(new Sprite[] {turned});
		Graphics drawn = paint(gr -> gr.drawSpriteSet(one));
		assertEquals(BLUE, drawn.getPixel(51, 51));
		assertEquals(GREEN, drawn.getPixel(55, 51));
	}

	@Test
	public void aCanvasHiddenBeforeItsRepaintRanRepaintsWhenShownAgainAndEarlierGraphicsDrawThere() throws Exception {
		CountDownLatch hold = new CountDownLatch(1);
		// The latch holds the paint queue, so mPainter's repaint cannot run before another canvas
		// is shown. Once it is released, showing mPainter again must bring a new paint.
		Display.paint(() -> {
			try {
				hold.await();
			} catch (InterruptedException e) {
				// Restores the interrupt flag, since the exception cleared it.
				Thread.currentThread().interrupt();
			}
		});
		mPainter.repaint();
		Painter other = new Painter();
		// Taken before the canvas is shown. Drawing with it later must still reach other's surface
		// with the origin it was given, and a copy keeps that origin.
		Graphics early = other.getGraphics();
		early.setOrigin(100, 80);
		Graphics copied = early.copy();
		show(other);
		hold.countDown();
		mHost.settle();
		int painted = mPainter.mPainted;
		show(mPainter);
		mHost.until(() -> mPainter.mPainted > painted);

		show(other);
		early.setColor(RED);
		early.fillRect(0, 0, 4, 4);
		copied.setColor(BLUE);
		copied.fillRect(10, 0, 4, 4);
		Graphics plain = other.getGraphics();
		// Origin 100,80 puts the red square at 100..103, 80..83. The copy's square at x 10 lands
		// at 110..113.
		assertEquals(RED, plain.getPixel(101, 81));
		assertEquals(BLUE, plain.getPixel(111, 81));
	}

	private void show(Canvas canvas) {
		Thread app = new Thread(() -> Display.setCurrent(canvas));
		app.start();
		mHost.until(() -> !app.isAlive());
	}

	@Test
	public void aPalettedGifKeepsItsPaletteAndRedrawsWithANewColour() throws Exception {
		PalettedImage image = PalettedImage.createPalettedImage(getClass().getResourceAsStream("/data/tile.gif"));
		Palette palette = image.getPalette();
		assertEquals(4, palette.getEntryCount());
		assertEquals(RED, palette.getEntry(0));
		assertEquals(WHITE, palette.getEntry(3));
		assertEquals(RED, image.androidGetBitmap().getPixel(0, 0));
		palette.setEntry(0, 0xFF123456);
		// A changed entry takes effect once setPalette is called again, and the bitmap's first
		// pixel takes the new colour.
		image.setPalette(palette);
		assertEquals(0xFF123456, image.androidGetBitmap().getPixel(0, 0));
		palette.setEntry(1, BLUE);
		// Here the entry is changed on the palette already set, with no further setPalette, and
		// the bitmap must still follow it.
		assertEquals(BLUE, image.androidGetBitmap().getPixel(4, 0));
		assertEquals(0xFF0000FF, image.androidGetBitmap().getPixel(8, 0));
		PalettedImage sized = PalettedImage.createPalettedImage(4, 4);
		// The entries of a fresh Palette must draw as opaque black.
		sized.setPalette(new Palette(4));
		assertEquals(0xFF000000, sized.androidGetBitmap().getPixel(0, 0));
	}

	@Test
	public void anEncodedImageDecodesToTheSameSize() throws Exception {
		Image image = Image.createImage(24, 12);
		EncodedImage encoded = ImageEncoder.getEncoder("JPEG").encode(image, 0, 0, 24, 12);
		byte[] bytes = encoded.getInputStream().readAllBytes();
		// The stream must give exactly size() bytes, and they must decode to the 24x12 source
		// size.
		assertEquals(encoded.size(), bytes.length);
		Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		assertEquals(24, decoded.getWidth());
		assertEquals(12, decoded.getHeight());
		assertEquals(12, encoded.getImage().getHeight());
	}

	@Test
	public void anAudioPresenterPlaysPausesRestartsAndStopsWithItsEvents() throws Exception {
		// Robolectric media info with a duration of 1000 and no preparation delay, so play can
		// start at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<Integer> events = new ArrayList<>();
		AudioPresenter presenter = AudioPresenter.getAudioPresenter();
		presenter.setMediaListener((source, type, param) -> events.add(type));
		try {
			// Playing with no sound set must throw UIException with status 1.
			presenter.play();
			fail();
		} catch (UIException e) {
			assertEquals(1, e.getStatus());
		}
		presenter.setSound(MediaManager.getSound("resource:///data/tune.mid"));
		presenter.play();
		presenter.pause();
		presenter.restart();
		presenter.stop();
		// Each call fires one event, in call order.
		assertEquals(List.of(AudioPresenter.AUDIO_PLAYING, AudioPresenter.AUDIO_PAUSED,
				AudioPresenter.AUDIO_RESTARTED, AudioPresenter.AUDIO_STOPPED), events);
		InputStream tune = getClass().getResourceAsStream("/data/tune.mid");
		presenter.setSound(MediaManager.getSound(tune.readAllBytes()));
		presenter.play();
		// Index 4 is the play after the sound was replaced by one made from bytes.
		assertEquals(AudioPresenter.AUDIO_PLAYING, (int) events.get(4));

		// Looping set before the sound applies to it, and a count turns it off again.
		AudioPresenter looping = AudioPresenter.getAudioPresenter();
		looping.setAttribute(AudioPresenter.LOOP_COUNT, -1);
		looping.setSound(MediaManager.getSound("resource:///data/tune.mid"));
		// The player is read by reflection so looping can be checked directly.
		MediaPlayer player = ReflectionHelpers.getField(looping, "mPlayer");
		assertTrue(player.isLooping());
		looping.setAttribute(AudioPresenter.LOOP_COUNT, 2);
		assertFalse(player.isLooping());
		// A pause of the app releases the players; the presenters still answer and play.
		looping.play();
		mHost.controller.pause();
		looping.pause();
		// The duration from the media info must still be answered after the pause released the
		// player.
		assertEquals(1000, looping.getTotalTime());
		mHost.controller.resume();
		presenter.play();
		assertEquals(AudioPresenter.AUDIO_PLAYING, (int) events.get(events.size() - 1));
	}
}
