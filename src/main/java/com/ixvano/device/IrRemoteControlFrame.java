package com.ixvano.device;

import android.util.Log;

/**
 * Infrared frame description. Every method here only logs its name under "DoAStub".
 */
public class IrRemoteControlFrame {

	/**
	 * If the repeat count of a frame is specified by this value,
	 * the whole data stream will be sent again and again until
	 * stop() of IrRemoteControl class is called
	 */
	public static final int COUNT_INFINITE = 0;
	
	public IrRemoteControlFrame() {
		Log.v("DoAStub", "IrRemoteControlFrame.IrRemoteControlFrame");
	}

	/**
	 * Takes two data values, each paired with its own count.
	 */
	public void setFrameData(long data1, int data1Count, long data2,
			int data2Count) {
		Log.v("DoAStub", "IrRemoteControlFrame.setFrameData");
	}

	public void setFrameData(byte[] src, int count) {
		Log.v("DoAStub", "IrRemoteControlFrame.setFrameData");
	}

	public void setRepeatCount(int count) {
		Log.v("DoAStub", "IrRemoteControlFrame.setRepeatCount");
	}

	public void setFrameDuration(int time) {
		Log.v("DoAStub", "IrRemoteControlFrame.setFrameDuration");
	}

	public void setStartHighDuration(int time) {
		Log.v("DoAStub", "IrRemoteControlFrame.setStartHighDuration");
	}

	public void setStartLowDuration(int time) {
		Log.v("DoAStub", "IrRemoteControlFrame.setStartLowDuration");
	}

	public void setStopHighDuration(int time) {
		Log.v("DoAStub", "IrRemoteControlFrame.setStopHighDuration");
	}
}
