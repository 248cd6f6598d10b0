package com.ixvano.device;

import android.os.Environment;

import com.ixvano.fs.AccessToken;
import com.ixvano.fs.Folder;
import com.ixvano.fs.MediaNotFoundException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Random;

import jp.co.pelvedex.doalib.DoAActivity;

public class StorageDevice {
	/**
	 * Read once, when the object is created. Later mount changes are not seen by this instance, so
	 * call getInstance again for a fresh state.
	 */
	String mStatus = Environment.getExternalStorageState();
	
	/** Category of filesystem */
	public static final String CATEGORY_FILESYSTEM = "filesystem";

	/** Category of hardware */
	public static final String CATEGORY_HARDWARE = "hardware";

	/** Category of filesystem capability */
	public static final String CATEGORY_ENCRYPTION = "encryption";

	/**
	 * File system capability<br><br>
	 * Support of FAT 32bit<br>
	 */
	public static final String CAPABILITY_FAT32 = "FAT32";

	/**
	 * File system capability<br><br>
	 * Support of FAT 16bit<br>
	 */
	public static final String CAPABILITY_FAT16 = "FAT16";

	/**
	 * File system capability<br><br>
	 * Support of FAT 12bit<br>
	 */
	public static final String CAPABILITY_FAT12 = "FAT12";

	/**
	 * File system capability<br><br>
	 * Support of FAT Long Name Extension<br>
	 */
	public static final String CAPABILITY_FAT_LONG_NAME = "FAT_LONG_NAME";	
	
	/**
	 * Hardware capability<br><br>
	 * Support of SD Card Interface<br>
	 */
	public static final String CAPABILITY_SD= "SD";

	/**
	 * Hardware capability<br><br>
	 * Support of MiniSD Card Interface<br>
	 */
	public static final String CAPABILITY_MINISD = "miniSD";

	/**
	 * Encryption capability<br><br>
	 * SD-Binding Function<br>
	 * <br>
	 * If access token is not acquired, Folder.getFilesList() can only acquire the file list
	 * of files associated with the application, that is, a list of authorized files.
	 * If the file data to be read is a SD-Binding file, FileRW cannot be opened.<br> 
	 */
	public static final String CAPABILITY_SD_BINDING = "SD-Binding";

	/** Name of this storage device */	
	public String mDeviceName;
	
	/**
	 * Builds a new instance on each call, never a shared one.
	 */
	public static StorageDevice getInstance(String deviceName) {
		return new StorageDevice(deviceName);
	}
	
	public String getDeviceName() {
		return mDeviceName;
	}

	public String getPrintName() {
		return mDeviceName;
	}

	/**
	 * False only for MEDIA_BAD_REMOVAL. Every other state counts as removable.
	 */
	public boolean isRemovable() {
		if (mStatus.equalsIgnoreCase(Environment.MEDIA_BAD_REMOVAL)) {
			return false;
		}
		return true;
	}

	/**
	 * False for the unmountable, unmounted, removed and no-filesystem states. All other states
	 * count as accessible.
	 */
	public boolean isAccessible() {
		if (mStatus.equalsIgnoreCase(Environment.MEDIA_UNMOUNTABLE)
				|| mStatus.equalsIgnoreCase(Environment.MEDIA_UNMOUNTED)
				|| mStatus.equalsIgnoreCase(Environment.MEDIA_REMOVED)
				|| mStatus.equalsIgnoreCase(Environment.MEDIA_NOFS)) {
			return false;
		}
		return true;
	}

	public boolean isReadable() {
		if (!isAccessible()) return false;
		
		// Readable only when fully mounted. Read-only mounts are not counted as readable here.
		if (mStatus.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * Any accessible state except MEDIA_MOUNTED_READ_ONLY counts as writable.
	 */
	public boolean isWritable() {
		if (!isAccessible()) return false;
		
		if (mStatus.equalsIgnoreCase(Environment.MEDIA_MOUNTED_READ_ONLY)) {
			return false;
		}
		return true;
	}

	/**
	 * Always returns a two-slot array, with unused slots left null. The encryption category and
	 * any unknown category give {null, null}.
	 */
	public String[] getCapability(String category) throws IOException {
		if (!isAccessible()) {
			throw new MediaNotFoundException();
		}
		String capabilityList[] = {null, null};

		if (CATEGORY_FILESYSTEM.equals(category)) {
			capabilityList[0] = CAPABILITY_FAT32;
		}
		else if (CATEGORY_HARDWARE.equals(category)) {
			capabilityList[0] = CAPABILITY_SD;
		}
		else if (CATEGORY_ENCRYPTION.equals(category)) {
		
		}
		else if (category == null) {
			capabilityList[0] = CAPABILITY_SD;
			capabilityList[1] = CAPABILITY_FAT32;
		}
		
		return capabilityList;
	}

	 public String getMediaId() throws IOException {
		if (!isAccessible()) {
			throw new MediaNotFoundException();
		}
		String id = null;
		// The id is made once for a medium and kept on it, so the same card always gives the same id.
		File idFile = new File(Environment.getExternalStorageDirectory(), ".mediaid");
		if (idFile.exists()) {
			byte kept[] = new byte[(int) idFile.length()];
			DataInputStream in = new DataInputStream(new FileInputStream(idFile));
			try {
				in.readFully(kept);
			} finally {
				in.close();
			}
			return new String(kept, "US-ASCII");
		}
		
		Random rand = new Random();
		int size = 32;
		// nextInt(31) yields 0 to 30. Adding 1 gives a length of 1 to 31 bytes.
		byte idBytes[] = new byte[rand.nextInt(size - 1) + 1];
		rand.nextBytes(idBytes);
		// Each byte becomes a printable ASCII character, '!' to '~'.
		for (int i = 0; i < idBytes.length; i++) {
			idBytes[i] = (byte) ('!' + (idBytes[i] & 0xff) % 94);
		}

		try {
			id = new String(idBytes, "ASCII");
		} catch (UnsupportedEncodingException e) {}

		FileOutputStream out = new FileOutputStream(idFile);
		try {
			out.write(idBytes);
		} finally {
			out.close();
		}
		return id;
	}

	 public Folder getFolder(AccessToken token) throws IOException {
		 if (!isAccessible()) {
				throw new MediaNotFoundException();
			}
		 // App-specific directory on external storage. The trailing slash is part of the path
		 // given to Folder.
		 String str = Environment.getExternalStorageDirectory() + "/Android/data/" 
				 + DoAActivity.getInstance().getPackageName() + "/files/";

		 Folder folder = new Folder(str, token, this);
		 File file = new File(str);
		 if (!file.exists()) {
			 boolean result = file.mkdirs();
			 // If the directory cannot be created, the already built Folder is dropped and
			 // MediaNotFoundException is thrown instead.
			 if (!result) throw new MediaNotFoundException();
		 }
		return folder;
	}

	 public StorageDevice(String name) {
		 mDeviceName = name;
	}
}
