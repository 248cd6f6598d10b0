/*
 * Guards opening one path, either as data objects or as plain file streams. Each open call first
 * checks that the storage device is reachable, that close has not marked the entity closed, and
 * that the open mode allows that direction. It then derives the mode string, claims a counter for
 * that kind of channel, and builds the object. A counter is released when construction fails or,
 * for the two stream subclasses, when the stream is closed.
 */
package com.ixvano.io;

import com.ixvano.device.StorageDevice;
import com.ixvano.fs.File;
import com.ixvano.fs.MediaNotFoundException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public  class FileEntity {
	public File mFile; 
	
    /**
     * Set by close() from mFile's state; while it is true, every open and buffer method throws
     * RuntimeException.
     */
    private boolean mClosed;
    public ByteBuffer mBuffer;
    /**
     * Mode 0 rejects output opens and mode 1 rejects input opens, while mode 2 allows both;
     * modeset maps the mode to mModestr.
     */
    public int mMode;
    public String mPath = null;
    public String mModestr;
    public StorageDevice mStorageDevice;
    
    /**
     * Open counts, one per channel kind, each only ever 0 or 1; the claim methods below decide
     * which kinds may be open together.
     */
    private int mDatainput;
    private int mDataoutput;
    private int mInputstream;
    private int mOutputstream;
    
	/**
	 * Only refreshes the closed flag from mFile; it closes none of the streams or data objects
	 * opened through this entity.
	 */
	public void close() throws IOException {
		mediacheck();		
		//set closed flag.
		if(mFile.closedCheck() == true){
			mClosed = true;
		}else{
			mClosed = false;
		}

	}

	public void setBufferSize(int buffer_size) throws IOException {
		mediacheck();
		if (mClosed) {
			/** closed */
			throw new RuntimeException();
		}
		
		// Zero passes and yields an empty buffer; each call replaces any earlier buffer rather
		// than resizing it.
		if(buffer_size < 0){
			/** value less than 0 */
			throw new IllegalArgumentException();
		}
		
		
		mBuffer = ByteBuffer.allocate(buffer_size);
	}

	public int getBufferSize() throws IOException {
		mediacheck();
		if (mClosed) {
			/** closed */
			throw new RuntimeException();
		}
		// Before any setBufferSize there is no buffer, which counts as size 0.
		return mBuffer == null ? 0 : mBuffer.capacity();
	}

	public FileDataInput openDataInput() throws IOException {
		mediacheck();
		if (mClosed) {
			/** closed */
			throw new RuntimeException();
		}
		
		/** Not supported in  OutputOnly */
		if(mMode==1){
			throw new ConnectionException(1);
		}
		
		// mModestr has to be set before FileDataInput is built, because the constructor receives
		// that string.
		modeset();
		
		//flag set
		dataInput();
		
		FileDataInput data_input;
		try {
			data_input = new FileDataInput(mPath,mModestr,mStorageDevice,this);
		} catch (IOException e) {
			// Construction failed, so the slot just claimed is released; without this, every later
			// input open would be refused.
			closedataInput();
			throw e;
		}
		

		return data_input;
	}

	public FileDataOutput openDataOutput() throws IOException {
		mediacheck();
		if (mClosed) {
			/** closed */
			throw new RuntimeException();
		}
		/** Not supported in  InputOnly */
		if(mMode==0){
			throw new ConnectionException(1);
		}
		
		modeset();
		
		//flag set
		dataOutput();

		FileDataOutput data_output;
		try {
			data_output = new FileDataOutput(mPath,mModestr,mStorageDevice,this);
		} catch (IOException e) {
			closedataOutput();
			throw e;
		}
		
		return data_output;
	}

	public InputStream openInputStream() throws IOException {
		mediacheck();
		if (mClosed) {
			/** closed */
			throw new RuntimeException();
		}
		
		/** Not supported in  OutputOnly */
		if(mMode==1){
			throw new ConnectionException(1);
		}
		
		modeset();

		//flag set
		streamInput();
		
		// mPath is used as a plain local path, so a missing file throws FileNotFoundException, and
		// the stream slot is freed again.
		java.io.File inputfile = new java.io.File(mPath);
		

		InputStream inputstream;
		try {
			inputstream = new FileEntityInputStream(inputfile);
		} catch (IOException e) {
			closeInputstream();
			throw e;
		}
		
		return inputstream;
	}

	public OutputStream openOutputStream() throws IOException {
		mediacheck();
		if (mClosed) {
			/** closed */
			throw new RuntimeException();
		}
		/** Not supported in  InputOnly */
		if(mMode==0){
			throw new ConnectionException(1);
		}
		
		
		modeset();

		//flag set
		streamOutput();


		java.io.File outputfile = new java.io.File(mPath);
		
		// FileOutputStream(File) truncates an existing file rather than appending to it. A path
		// that cannot be written frees the stream slot again.
		OutputStream outputstream;
		try {
			outputstream = new FileEntityOutputStream(outputfile);
		} catch (IOException e) {
			closeOutputstream();
			throw e;
		}
			
		return outputstream;
	}
	  
	public FileEntity(String urlString, int mode, StorageDevice device, File file) {
	       mPath =urlString;
	       mMode=mode;
	       mStorageDevice=device;
	       mFile=file;
	     
	}
	
	
	/**
	 * Data input is refused while any stream or another data input is open, but it may be open
	 * alongside a data output.
	 */
	private synchronized void dataInput() throws ConnectionException{
		// flag set
		if (mInputstream > 0 ||mOutputstream > 0 || mDatainput> 0){
			throw new ConnectionException(1);
		}
		
		mDatainput++;
	}

	private synchronized void dataOutput() throws ConnectionException{
		// flag set
		if (mInputstream > 0 ||mOutputstream > 0 || mDataoutput> 0){
			throw new ConnectionException(1);
		}
		
		mDataoutput++;
	}

	/**
	 * An input stream is refused while any data object or another input stream is open; input and
	 * output streams may be open together.
	 */
	private synchronized void streamInput() throws ConnectionException{
		// flag set
		if (mDatainput > 0 ||mDataoutput > 0 || mInputstream> 0){
			throw new ConnectionException(1);
		}
		
		mInputstream++;
	}

	private synchronized void streamOutput() throws ConnectionException{
		// flag set
		if (mDatainput > 0 ||mDataoutput > 0 || mOutputstream > 0 ){
			throw new ConnectionException(1);
		}
		
		mOutputstream++;
	}

	
	
	/**
	 * Resetting to 0 instead of decrementing is enough, because the claim methods never let a
	 * counter go above 1.
	 */
	synchronized void closedataInput() throws IOException{

		if (mDatainput != 0){
			mDatainput=0;
		}
		
	}
	synchronized void closedataOutput() throws IOException{
		
		if (mDataoutput != 0){
			mDataoutput=0;
		}
		
	}
	synchronized void closeInputstream() throws IOException{

		if (mInputstream != 0){
			mInputstream=0;
		}
		
	}
	synchronized void closeOutputstream() throws IOException{

		if (mOutputstream != 0){
			mOutputstream=0;
		}
		
	}
	
	/**
	 * Modes 1 and 2 both map to "rw"; any other value leaves mModestr as it was, which is null on
	 * a fresh entity.
	 */
	synchronized void modeset(){
		switch (mMode){
		case 0:
			mModestr = "r"; //FileDataInput and Stream 
			break;
		case 1:
			mModestr = "rw";//FileDataOutput r and w
			break;
		case 2:
			mModestr = "rw";//FileDataInput and Output r and w
			break;
		}
	}
	
	
	class FileEntityInputStream extends FileInputStream {
		
		public FileEntityInputStream(java.io.File inputfile)
				throws FileNotFoundException {
			super(inputfile);
		}
		
		@Override
		public void close() throws IOException {
			// The finally block frees the input-stream slot even when the underlying close throws;
			// the exception itself is rethrown unchanged.
			try {
				super.close();
			} catch (IOException e) {
				throw e;
			} finally {
				closeInputstream();
			}
		}
		
	}
	
	class FileEntityOutputStream extends FileOutputStream {
		
		public FileEntityOutputStream(java.io.File outputfile)
				throws FileNotFoundException {
			super(outputfile);
		}
		
		@Override
		public void close() throws IOException {
			try {
				super.close();
			} catch (IOException e) {
				throw e;
			} finally {
				closeOutputstream();
			}
		}
		
	}
	
	/**
	 * Runs first in every public method, so a missing device is reported before the closed check
	 * or the mode check.
	 */
	private synchronized void mediacheck() throws MediaNotFoundException {
		if (mStorageDevice.isAccessible()!= true) {
			throw new MediaNotFoundException();
		}
	}
	
	
}
