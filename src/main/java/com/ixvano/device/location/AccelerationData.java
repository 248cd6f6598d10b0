/*
 * Bundles six parallel int arrays from AccelerationSensor, one per data type, stored and handed
 * back as the same array objects without copying; size counts the values across all six.
 */
package com.ixvano.device.location;

public class AccelerationData {

	public int mValuesX[];
	public int mValuesY[];
	public int mValuesZ[];
	public int mValuesS[];
	public int mValuesP[];
	public int mValuesR[];

	public AccelerationData(int[] resDataX, int[] resDataY, int[] resDataZ,
			int[] resDataS, int[] resDataP, int[] resDataR) {
		mValuesX = resDataX;
		mValuesY = resDataY;
		mValuesZ = resDataZ;
		mValuesS = resDataS;
		mValuesP = resDataP;
		mValuesR = resDataR;

	}

	public int size() {
		int size = 0;
		int sizeX = 0;
		int sizeY = 0;
		int sizeZ = 0;
		int sizeS = 0;
		int sizeP = 0;
		int sizeR = 0;

		// AccelerationSensor builds instances with all six arrays set or all six null, and this
		// check turns the all-null case into 0; otherwise the lengths are summed, so 3 samples per
		// array give 18, matching getDataSize.
		if (mValuesX == null && mValuesY == null && mValuesZ == null
				&& mValuesS == null && mValuesP == null && mValuesR == null) {
			return size;

		} else {
			sizeX = mValuesX.length;
			size += sizeX;
			sizeY = mValuesY.length;
			size += sizeY;
			sizeZ = mValuesZ.length;
			size += sizeZ;
			sizeS = mValuesS.length;
			size += sizeS;
			sizeP = mValuesP.length;
			size += sizeP;
			sizeR = mValuesR.length;
			size += sizeR;
			return size;
		}
	}

	public int[] getAccelerationX() {
		return mValuesX;
	}

	public int[] getAccelerationY() {
		return mValuesY;
	}

	public int[] getAccelerationZ() {
		return mValuesZ;
	}

	public int[] getRoll() {
		return mValuesR;
	}

	public int[] getPitch() {
		return mValuesP;
	}

	public int[] getScreenOrientation() {
		return mValuesS;
	}

}
