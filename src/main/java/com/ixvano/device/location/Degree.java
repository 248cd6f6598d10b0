package com.ixvano.device.location;

/**
 * Holds an angle as decimal degrees. Every constructor range-checks its input before storing it.
 */
public class Degree {
	private double mDegree;

	/**
	 * 
	 * @param degree
	 * @param minute
	 * @param centisecond
	 * @exception IllegalArgumentException	パラメータdegreeが‐512から512以外の整数が指定された場合<br>
	 * パラメータminuteが‐0から60以外の整数が指定された場合<br>
	 * パラメータcentisecondが0から60以外の整数が指定された場合<br>
	 * パラメータdegree=512でパラメータminute>0またはパラメータcentisecond>0が指定された場合<br>
	 * パラメータdegree=-512でパラメータminute>0またはパラメータcentisecond>0が指定された場合
	 */
	public Degree(int degree, int minute, int centisecond){
		this(degree, minute, (float)centisecond);
	}

	/**
	 * 
	 * @param degree
	 * @param minute
	 * @param second
	 * @exception IllegalArgumentException パラメータdegreeが‐512から512以外の整数が指定された場合<br>
	 * パラメータminuteが‐0から60以外の整数が指定された場合<br>
	 * パラメータsecondが‐0.0fから60.0f以外、もしくはNaN、Infinity、-Infinityが指定された場合<br>
	 * パラメータdegree=512でパラメータminute>0またはパラメータsecond>0.0fが指定された場合<br>
	 * パラメータdegree=-512でプラメータminute>0.0またはパラメータsecond>0.0fが指定された場合
	 */
	public Degree(int degree, int minute, float second){
		// Rejects a degree outside ±512, a minute outside 0..60, and a second that is NaN or
		// outside 0..60. At exactly ±512, minute and second must both be zero.
		if((degree > 512) || (degree < -512) ||
		   (minute > 60) || (minute < 0) ||
		   (Float.isNaN(second)) ||
		   (second > 60.0f) || (second < 0.0f) ||
		   ((degree == 512) && ((minute > 0) || second > 0.0f)) ||
		   ((degree == -512) && ((minute > 0.0) || second > 0.0f))){
			throw new IllegalArgumentException();
		}
		
		// Example: 35°30'36" becomes 35 + 30/60 + 36/3600 = 35.51.
		mDegree = dms2degree(degree, minute, second);
	}

	/**
	 * 
	 * @param degree
	 * @exception IllegalArgumentException 
	 * パラメータdegreeが-1099511627776から1099511627775以外の整数が指定された場合
	 */
	public Degree(long degree){
		if((degree < -1099511627776L) || (degree > 1099511627775L))
			throw new IllegalArgumentException();

		// Fixed-point scale is 2^-31 degree per unit, so the range up to 2^40 covers 512 degrees.
		// getFixedPointNumber divides by the same factor.
		mDegree = degree * Math.pow(2, -31);
	}

	/**
	 * 
	 * @param degree
	 * @exception IllegalArgumentException 
	 * パラメータdegreeがNaNが指定された場合<br>
	 * パラメータdegreeが-512dから512d以外が指定された場合
	 */
	public Degree(double degree){
		if(Double.isNaN(degree) || (degree < -512.0) || (degree > 512.0))
			throw new IllegalArgumentException();

		mDegree = degree;
	}

	/**
	 * 
	 * @return 度を取得する\n[範囲] -512～512
	 */
	public int getDegreePart(){
		return degree2d(mDegree);
	}

	/**
	 * 
	 * @return 度の端数に対しての分を取得する \n[範囲] 0　～　59
	 */
	public int getMinutePart(){
		return degree2m(mDegree);
	}

	/**
	 * 
	 * @return 分の端数に対しての秒の整数部を取得する
	 */
	public int getCentisecondPart(){
		return (int)degree2s(mDegree);
	}

	/**
	 * 
	 * @return 分の端数に対しての秒を取得する
	 */
	public float getSecondPart(){
		return degree2s(mDegree);
	}
	
	/**
	 * 
	 * @return 属性を固定小数点形式表現の数値として取得する
	 */
	public long getFixedPointNumber(){
		return (long)(mDegree/Math.pow(2, -31));
	}

	/**
	 * 
	 * @return 属性を浮動小数点形式表現(単位：度）の数値として取得する
	 */
	public double getFloatingPointNumber(){
		return mDegree;
	}

	//10進数の度を度に変換
	private int degree2d(double degree){
		// Uses floor, not truncation, so -1.5 gives -2. Minutes and seconds of a negative value
		// then count upward from that: -1.5 gives 30 minutes.
		return (int)(Math.floor(degree));
	}

	//10進数の度を分に変換
	private int degree2m(double degree){
		return (int)(Math.floor((degree-Math.floor(degree))*60));
	}

	//10進数の度を秒に変換
	private float degree2s(double degree){
		int dd = (int)(Math.floor(degree));
		double m = ((degree-dd)*60);
		double ss = (m-Math.floor(m));
		// The multiply and divide by 1000 cancel. Example: 35.51 gives about 36 seconds, subject
		// to floating-point error.
		return (float)(((ss*60)*1000)/1000);
	}

	//度分秒を10進数の度に変換
	private double dms2degree(int d, int m, float s){
		return ((double)d+(double)m/60+(double)s/60/60);
	}
}
