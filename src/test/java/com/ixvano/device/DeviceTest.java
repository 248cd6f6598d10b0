/*
 * Robolectric tests that drive the device APIs against shadowed host services: location and datum
 * conversion, the compass, the acceleration sensor, camera capture, and external storage. Each
 * test starts the app through AppHost before it runs. Calls that block while waiting for host data
 * run on a separate thread via onAppThread. Meanwhile the test thread turns the host loop and
 * feeds sensor or location data only while that thread is waiting. This way the shadows are
 * touched by one thread at a time, and a blocked call always has a chance to receive the data it
 * waits for.
 */
package com.ixvano.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.ixvano.device.location.AccelerationData;
import com.ixvano.device.location.AccelerationSensor;
import com.ixvano.device.location.Compass;
import com.ixvano.device.location.Degree;
import com.ixvano.device.location.Location;
import com.ixvano.device.location.LocationException;
import com.ixvano.device.location.LocationProvider;
import com.ixvano.fs.Folder;
import com.ixvano.fs.MediaNotFoundException;
import com.ixvano.io.ConnectionException;
import com.ixvano.io.FileEntity;
import com.ixvano.ui.MediaImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.ixrilia.carolQ.AppHost;
import jp.co.ixrilia.carolQ.AppRunner;
import jp.co.ixrilia.carolQ.MainActivity;
import jp.co.ixrilia.carolQ.R;
import jp.co.pelvedex.doalib.DoACameraView;
import jp.co.pelvedex.doalib.DoACanvasView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;

/**
 * Native graphics mode gives real Bitmap pixels, so the camera test's JPEG compress and later
 * decode produce a usable image.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceTest {

	/**
	 * A fresh host is started before every test, so tests share no app state.
	 */
	private AppHost mHost;

	@Before
	public void startApp() {
		mHost = AppHost.start(MainActivity.class);
	}

	/**
	 * Runs what the i-appli does on a thread of its own until it is done, turning the host while that
	 * thread waits; Robolectric's sensor and location managers are not to be changed by two threads at once.
	 */
	private <T> T onAppThread(java.util.concurrent.Callable<T> work, Runnable hostTurn) {
		// Holds either the work's return value or the Exception it threw; the two are told apart
		// by the instanceof check below.
		AtomicReference<Object> result = new AtomicReference<>();
		Thread app = new Thread(() -> {
			try {
				result.set(work.call());
			} catch (Exception e) {
				result.set(e);
			}
		});
		app.start();
		// Each turn feeds host data only while the app thread is blocked, and the loop ends once
		// that thread has finished. hostTurn may therefore run several times, sending the same
		// readings again.
		mHost.until(() -> {
			if (app.getState() == Thread.State.WAITING || app.getState() == Thread.State.TIMED_WAITING) {
				hostTurn.run();
			}
			return !app.isAlive();
		});
		// A failure on the app thread is rethrown here as an AssertionError, so it fails the test
		// on the test thread with the original cause attached.
		if (result.get() instanceof Exception) {
			throw new AssertionError((Exception) result.get());
		}
		@SuppressWarnings("unchecked")
		T value = (T) result.get();
		return value;
	}

	/**
	 * A GPS fix at the given latitude and longitude, stamped with the current time.
	 */
	private static android.location.Location fix(double latitude, double longitude) {
		android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		return fix;
	}

	@Test
	public void locationGivesTheHostsFixInTheDatumAskedAndTrackingDeliversFixes() throws Exception {
		LocationManager manager = (LocationManager) mHost.activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		LocationProvider provider = LocationProvider.getLocationProvider(LocationProvider.METHOD_GPS);
		// getLocation blocks, so it runs on the app thread while the host turn simulates the fix
		// it waits for.
		Location here = onAppThread(() -> provider.getLocation(10_000),
				() -> shadowOf(manager).simulateLocation(fix(35.681, 139.767)));
		assertEquals(35.681, here.getLatitude().getFloatingPointNumber(), 1e-6);
		assertEquals(LocationProvider.DATUM_WGS84, here.getDatum());
		// Converting to the Tokyo datum must move the latitude by more than 1e-4 degree, and
		// converting back must land within 1e-6 of both original coordinates.
		Location tokyo = here.transform(LocationProvider.DATUM_TOKYO);
		assertEquals(LocationProvider.DATUM_TOKYO, tokyo.getDatum());
		assertTrue(Math.abs(tokyo.getLatitude().getFloatingPointNumber() - 35.681) > 1e-4);
		Location back = tokyo.transform(LocationProvider.DATUM_WGS84);
		assertEquals(35.681, back.getLatitude().getFloatingPointNumber(), 1e-6);
		assertEquals(139.767, back.getLongitude().getFloatingPointNumber(), 1e-6);

		// Altitude 250 must survive a round trip through getJointRFIURL in both datums. The read
		// side is built with ALTITUDE_UNKNOWN, so a 250 read back can only have come from the
		// string.
		here.setAltitude(250);
		for (Location at : new Location[] {here, here.transform(LocationProvider.DATUM_TOKYO)}) {
			Location read = new Location(at.getJointRFIURL(), Location.ALTITUDE_UNKNOWN, 0);
			assertEquals(at.getDatum(), read.getDatum());
			assertEquals(at.getLatitude().getFloatingPointNumber(), read.getLatitude().getFloatingPointNumber(), 1e-6);
			assertEquals(at.getLongitude().getFloatingPointNumber(), read.getLongitude().getFloatingPointNumber(), 1e-6);
			assertEquals(250, read.getAltitude());
		}

		List<Location> fixes = new CopyOnWriteArrayList<>();
		shadowOf(manager).simulateLocation(fix(34.70, 135.50));
		// The first report may not arrive before max(interval, 3000) minus 100 ms of slack. Asking
		// for 1000 ms must still wait about 3000 ms, while 4000 ms waits about 4000 ms.
		for (int interval : new int[] {1000, 4000}) {
			long start = System.currentTimeMillis();
			provider.setTrackingListener((p, location, e) -> fixes.add(location), interval, 0);
			shadowOf(manager).simulateLocation(fix(34.70, 135.50));
			int before = fixes.size();
			mHost.until(() -> fixes.size() > before);
			long first = System.currentTimeMillis() - start;
			assertTrue("asked for " + interval + " ms, first report after " + first, first >= Math.max(interval, 3000) - 100);
			// A null listener stops tracking, so the next interval starts from a clean state.
			provider.setTrackingListener(null, interval, 0);
		}
		// The first collected report must carry the simulated longitude 135.50.
		assertEquals(135.50, fixes.get(0).getLongitude().getFloatingPointNumber(), 1e-6);
		int after = fixes.size();
		// With tracking stopped, four settles must add no reports.
		mHost.settle();
		mHost.settle();
		mHost.settle();
		mHost.settle();
		assertEquals(after, fixes.size());

		// Before a fix comes, tracking reports a timeout; a pause stops it and the resume starts it again.
		List<Object> reports = new CopyOnWriteArrayList<>();
		// Each report is stored as the Location, or as the exception when the location is null, so
		// one list can hold both kinds.
		provider.setTrackingListener((p, location, e) -> reports.add(location != null ? location : e), 3000, 0);
		mHost.until(() -> reports.size() > 0);
		assertEquals(LocationException.TIMEOUT, ((LocationException) reports.get(0)).getStatus());
		mHost.controller.pause();
		int paused = reports.size();
		// While paused, twelve settles must leave the report count unchanged.
		for (int i = 0; i < 12; i++) {
			mHost.settle();
		}
		assertEquals(paused, reports.size());
		mHost.controller.resume();
		shadowOf(manager).simulateLocation(fix(34.70, 135.50));
		// Waits until the newest report is a Location, which shows tracking resumed and picked up
		// the fix simulated after the resume.
		mHost.until(() -> reports.get(reports.size() - 1) instanceof Location);
		provider.setTrackingListener(null, 3000, 0);

		// 2^39 units of 2^-31 degree are 256 degrees.
		assertEquals(256.0, new Degree(1L << 39).getFloatingPointNumber(), 1e-9);
		// 35 degrees in fixed point is 35 × 2^31, the inverse of the 2^-31 degree unit above.
		assertEquals(35L << 31, new Degree(35.0).getFixedPointNumber());
	}

	private SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Registers a shadow sensor of the given type so the device code can find it in the
	 * SensorManager.
	 */
	private Sensor add(int type) {
		Sensor sensor = ShadowSensor.newInstance(type);
		shadowOf(sensors()).addSensor(sensor);
		return sensor;
	}

	/**
	 * Delivers one x, y, z reading to every listener registered on that sensor.
	 */
	private void send(Sensor sensor, float x, float y, float z) {
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {x, y, z}).build(), sensor);
	}

	@Test
	public void theCompassFollowsTheHostsSensors() throws Exception {
		Sensor accelerometer = add(Sensor.TYPE_ACCELEROMETER);
		Sensor magnetic = add(Sensor.TYPE_MAGNETIC_FIELD);
		Compass compass = Compass.getCompass();
		compass.setEnabled(true);
		// Gravity along y with magnetic (0, -20, -30) must read about 0 degrees; with (-30, -20,
		// 0) it must read about 90. Both are checked within 1 degree at the end.
		double north = onAppThread(() -> compass.getAzimuth().getFloatingPointNumber(), () -> {
			send(magnetic, 0, -20, -30);
			send(accelerometer, 0, 9.8f, 0);
		});
		double east = onAppThread(() -> compass.getAzimuth().getFloatingPointNumber(), () -> {
			send(magnetic, -30, -20, 0);
			send(accelerometer, 0, 9.8f, 0);
		});
		// With no reading coming, as on the thread that delivers them, the wait ends; disabling ends it at once.
		Thread noReading = new Thread(compass::getAzimuth);
		noReading.start();
		// The thread must end on its own within 3000 ms.
		noReading.join(3000);
		assertFalse(noReading.isAlive());
		Thread waiting = new Thread(compass::getAzimuth);
		waiting.start();
		Thread.sleep(100);
		compass.setEnabled(false);
		// Disabling 100 ms into the wait must release the blocked thread within 500 ms.
		waiting.join(500);
		assertFalse(waiting.isAlive());
		assertEquals(0, north, 1);
		assertEquals(90, east, 1);
	}

	@Test
	public void accelerationReadsOnceBuffersAndReportsScreenOrientation() throws Exception {
		Sensor accelerometer = add(Sensor.TYPE_ACCELEROMETER);
		Sensor magnetic = add(Sensor.TYPE_MAGNETIC_FIELD);
		AccelerationSensor sensor = AccelerationSensor.getAccelerationSensor();
		AccelerationData once = onAppThread(sensor::getCurrentData, () -> {
			send(accelerometer, 0, 1f, 0);
			send(magnetic, 0, -20, -30);
		});
		// 1 unit on y becomes (int)(1 × 9.80665 × 1000) = 9806 in the data.
		assertEquals((int) (1f * 9.80665f * 1000), once.getAccelerationY()[0]);

		// With start(100), two x readings buffer two entries, and the second is (int)(0.25 ×
		// 9.80665 × 1000) = 2451.
		sensor.start(100);
		send(magnetic, 0, -20, -30);
		send(accelerometer, 0.5f, 0, 0);
		send(accelerometer, 0.25f, 0, 0);
		AccelerationData buffered = sensor.getData();
		sensor.stop();
		assertEquals(2, buffered.getAccelerationX().length);
		assertEquals((int) (0.25f * 9.80665f * 1000), buffered.getAccelerationX()[1]);

		List<Integer> orientations = new CopyOnWriteArrayList<>();
		// The event type and parameter are packed as type × 100 + param, so one integer records
		// both and type is recovered by dividing by 100.
		sensor.setEventListener((source, type, param) -> {
			assertSame(sensor, source);
			orientations.add(type * 100 + param);
		});
		sensor.startEventDetection(AccelerationSensor.EVENT_SCREEN_ORIENTATION);
		send(magnetic, 0, -20, -30);
		// A y reading of -2 must fire exactly one event.
		send(accelerometer, 0, -2f, 0);
		assertEquals(1, orientations.size());
		assertEquals(AccelerationSensor.EVENT_SCREEN_ORIENTATION, orientations.get(0) / 100);
		// A one-shot read during event detection leaves no listener of its own behind.
		onAppThread(sensor::getCurrentData, () -> {
			send(magnetic, 0, -20, -30);
			send(accelerometer, 0, -2f, 0);
		});
		// One more reading must add exactly one event; a listener left behind by the one-shot read
		// would add a second.
		int before = orientations.size();
		send(accelerometer, 0, -2f, 0);
		assertEquals(before + 1, orientations.size());
		sensor.stopEventDetection();

		// Once the 100 samples wrap, they still come oldest first.
		sensor.start(100);
		send(magnetic, 0, -20, -30);
		// 105 samples into a 100-sample buffer drop samples 1 to 5. x[0] is then sample 6,
		// (int)(0.006 × 9806.65) = 58, and x[99] is sample 105, (int)(0.105 × 9806.65) = 1029.
		for (int i = 1; i <= 105; i++) {
			send(accelerometer, i / 1000f, 0, 0);
		}
		int[] x = sensor.getData().getAccelerationX();
		sensor.stop();
		assertEquals(100, x.length);
		assertEquals((int) (6 / 1000f * 9.80665f * 1000), x[0]);
		assertEquals((int) (105 / 1000f * 9.80665f * 1000), x[99]);

		// With no reading coming, as on the thread that delivers them, the one-shot read ends.
		Thread noReading = new Thread(sensor::getCurrentData);
		noReading.start();
		noReading.join(3000);
		assertFalse(noReading.isAlive());
	}

	@Test
	public void takePictureShowsTheCameraKeepsThePictureAndReturnsToTheGame() throws Exception {
		// takePicture blocks until the camera view finishes, so it runs on a thread of its own.
		Camera camera = Camera.getCamera(0);
		Thread taking = new Thread(() -> {
			try {
				camera.takePicture();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		taking.start();
		ViewGroup main = (ViewGroup) mHost.activity.findViewById(R.id.doalib_id_main_layout);
		// Waits until the camera view has replaced the game view in the main slot and has been
		// laid out with a nonzero width.
		mHost.until(() -> main.getChildAt(0) instanceof DoACameraView && main.getChildAt(0).getWidth() > 0);
		View cameraView = main.getChildAt(0);
		mHost.step();
		// The click saves the picture, which ends takePicture and puts the canvas view back in the
		// main slot.
		assertTrue(cameraView.performClick());
		mHost.until(() -> !taking.isAlive());
		assertTrue(main.getChildAt(0) instanceof DoACanvasView);
		// Exactly one image file was added to the camera's list.
		assertEquals(1, camera.getNumberOfImages());

		// Robolectric's camera hands over an empty picture; a real one is a JPEG, put in its place.
		Bitmap shot = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
		// Overwrites the saved file with a 32 × 24 JPEG, so getImage must decode a width of 32.
		try (FileOutputStream out = new FileOutputStream(camera.getFilesList().get(0))) {
			shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		MediaImage image = camera.getImage(0);
		assertEquals(32, image.getWidth());
		camera.disposeImages();
	}

	@Test
	public void storageGivesAFolderOnTheAppsFilesAndAMissingMediumIsReported() throws Exception {
		// With storage mounted, the folder for a null path lives in the app's files directory on
		// external storage, and that directory must exist.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StorageDevice device = StorageDevice.getInstance("/ext");
		assertTrue(device.isAccessible());
		Folder folder = device.getFolder(null);
		assertNotNull(folder);
		File files = new File(Environment.getExternalStorageDirectory(), "Android/data/jp.co.ixrilia.carolQ/files");
		assertTrue(files.isDirectory());
		String id = device.getMediaId();
		// The media id must be the same across getInstance calls and made only of printable ASCII
		// without spaces, the [!-~] range.
		assertEquals(id, StorageDevice.getInstance("/ext").getMediaId());
		assertTrue(id, id.matches("[!-~]+"));

		// A file that is not there, or a path that cannot be written, frees its stream again.
		File data = new File(files, "data.bin");
		FileEntity entity = new FileEntity(data.getPath(), 2, device, new com.ixvano.fs.File());
		// A new entity over a missing file reports a buffer size of 0, and opening input must
		// throw FileNotFoundException.
		assertEquals(0, entity.getBufferSize());
		try {
			entity.openInputStream();
			fail();
		} catch (FileNotFoundException expected) {
		}
		// openOutputStream creates the file, so the input open after it succeeds; each close frees
		// its own slot.
		entity.openOutputStream().close();
		entity.openInputStream().close();
		// An entity on a directory: both output attempts must throw FileNotFoundException. A
		// ConnectionException on the second attempt would mean the first failed open still held
		// the output slot.
		FileEntity folderEntity = new FileEntity(files.getPath(), 2, device, new com.ixvano.fs.File());
		for (int i = 0; i < 2; i++) {
			try {
				folderEntity.openOutputStream();
				fail();
			} catch (ConnectionException e) {
				fail("the stream is still taken");
			} catch (FileNotFoundException expected) {
			}
		}

		// After removal, a new instance's getFolder must throw MediaNotFoundException.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		StorageDevice removed = StorageDevice.getInstance("/ext");
		try {
			removed.getFolder(null);
			fail();
		} catch (MediaNotFoundException expected) {
		}
	}
}
