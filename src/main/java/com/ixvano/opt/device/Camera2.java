package com.ixvano.opt.device;

import android.util.Log;

import com.ixvano.device.Camera;

/**
 * This class enables choosing the image encoder used by the camera.
 *
 */
public class Camera2 extends Camera {
    /**
     * Specifies using the default image encoder.
     */
    public static final int ATTR_DEFAULT_IMAGE_ENCODER = 0;
    /**
     * Specifies using the RAW image encoder.
     */
    public static final int ATTR_RAW_IMAGE_ENCODER = 1;
    /**
     * Specifies using the JPEG image encoder.
     */
    public static final int ATTR_JPEG_IMAGE_ENCODER = 2;
    /**
     * A device ID for a camera device to choose the image encoder.
     */
    public static final int DEV_IMAGE_ENCODER = 0x80;
    
    /**
     * Creates a <code>Camera2</code> model.
     */
	protected Camera2() {
        // Protected, so only subclasses and this package can create instances. The constructor
        // only logs the call.
        Log.v("DoAStub", "Camera2.Camera2");
	}
}
