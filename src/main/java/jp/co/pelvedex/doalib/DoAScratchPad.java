/*
 * Manages up to sixteen numbered scratch pad files in the library directory, sized from the
 * comma-separated SPsize value of DoAJam. initScratchPad must run first: it creates or resizes the
 * zero-filled files and sets the shared static count, sizes, handle table and directory that every
 * other method reads. OpenScratchPad and CloseScratchPad keep a per-pad handle count and read the
 * requested range through cacheData, while flushData writes a range back by rewriting the whole
 * file.
 */
package jp.co.pelvedex.doalib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;

public class DoAScratchPad {
    private static int mScratchPadCount;
    private static int[] mScratchPadHandle;
    private static int[] mScratchPadSize;
    private static File mFileDir;
    static final String[] SCRATCHPAD_FILE_NAMES = {
        "sp00.dat", "sp01.dat", "sp02.dat", "sp03.dat",
        "sp04.dat", "sp05.dat", "sp06.dat", "sp07.dat",
        "sp08.dat", "sp09.dat", "sp10.dat", "sp11.dat",
        "sp12.dat", "sp13.dat", "sp14.dat", "sp15.dat"};

    static void initScratchPad(DoAActivity doaActivity) {
        String psize = DoAJam.getJamData("SPsize");
        if (psize != null) {
            String[] sizeStrArray = psize.split(",");
            int count = sizeStrArray.length;
            int[] sizeArray = new int[count];
            int i;
            int size;
            try {
                for (i = 0; i < count; i++) {
                    // Any unparsable entry, such as the empty one in "100,,200", aborts setup and
                    // leaves every static unset.
                    sizeArray[i] = Integer.parseInt(sizeStrArray[i].trim());
                }
            } catch (NumberFormatException e) {
                return;
            }
            File fileDir = doaActivity.getDoALibDir();
            try {
                String fileName;
                byte[] zerodata = new byte[1024];
                for (i = 0; i < count; i++) {
                    fileName = SCRATCHPAD_FILE_NAMES[i];
                    size = sizeArray[i];
                    File file = new File(fileDir, fileName);
                    // A file of the expected length keeps its contents; one of another length is
                    // deleted and recreated, losing its data.
                    if (file.exists()) {
                        if (file.length() != size) {
                            file.delete();
                        } else {
                            continue;
                        }
                    }

                    // createNewFile returns false if the file still exists, in which case setup
                    // stops and the statics stay unset.
                    if (!file.createNewFile()) {
                        return;
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    // Writes zeros in 1024-byte chunks: a size of 2500 writes 1024, 1024, then 452
                    // bytes.
                    while (size > 0) {
                        if (1024 < size) {
                            fos.write(zerodata);
                            size -= 1024;
                        } else {
                            fos.write(zerodata, 0, size);
                            size = 0;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // Reached only after every file succeeded, so any failure leaves getCount at its
            // previous value.
            mScratchPadCount = count;
            mScratchPadSize = sizeArray;
            mScratchPadHandle = new int[count];
            mFileDir = fileDir;
        }
    }

    public static int getCount() {
        return mScratchPadCount;
    }

    public synchronized static byte[] OpenScratchPad(int number, int mode, int pos, int length) {
        // Handle value: 0 is closed, n > 0 is n open readers, -1 is one open writer.
        int ph = mScratchPadHandle[number];
        // A read is refused while a writer holds the pad; any other mode counts as a write and is
        // refused unless nobody holds the pad.
        if (mode == Connector.READ) {
            if (ph < 0) {
                return null;
            }
            ph++;
        } else {
            if (ph != 0) {
                return null;
            }
            ph = -1;
        }
        // Write opens also read the current range; the handle changes only when that read
        // succeeds, so a failed read leaves the pad as it was.
        byte[] data = cacheData(number, pos, length);
        if (data != null) {
            mScratchPadHandle[number] = ph;
        }
        return data;
    }

    public synchronized static void CloseScratchPad(int number, int mode, int pos, int length) {
        int ph = mScratchPadHandle[number];
        // A read close lowers the reader count by one; any other mode resets the handle to 0
        // regardless of how many readers remain.
        if (mode == Connector.READ) {
            ph -= 1;
        } else {
            ph = 0;
        }
        mScratchPadHandle[number] = ph;
    }

    public synchronized static byte[] cacheData(int number, int pos, int length) {
        if (length == 0) {
            // Length 0 means from pos to the end: for a 100-byte pad and pos 40 that is 60 bytes.
            length = mScratchPadSize[number] - pos;
        }
        String fileName = SCRATCHPAD_FILE_NAMES[number];
        byte[] data = new byte[length];
        try {
            File file = new File(mFileDir, fileName);
            FileInputStream instream = new FileInputStream(file);
            if (pos != 0) {
                instream.skip(pos);
            }
            instream.read(data);
            instream.close();
        } catch (IOException e) {
            // On an I/O error null is returned, which OpenScratchPad treats as a failed open.
            data = null;
        }
        return data;
    }

    public synchronized static void flushData(int number, int pos, int length, byte[] data) {
        if (length == 0) {
            length = mScratchPadSize[number] - pos;
        }
        String fileName = SCRATCHPAD_FILE_NAMES[number];
        try {
            // The whole file is read, the range at pos is replaced with data starting at its index
            // 0, and the full buffer is written back over the old file.
            byte[] totalData = new byte[mScratchPadSize[number]];
            File file = new File(mFileDir, fileName);
            FileInputStream instream = new FileInputStream(file);
            instream.read(totalData);
            instream.close();

            System.arraycopy(data, 0, totalData, pos, length);

            FileOutputStream outstream = new FileOutputStream(file, false);
            outstream.write(totalData);
            outstream.close();
        } catch (IOException e) {
        }
    }
}
