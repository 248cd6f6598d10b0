package com.ixvano.device.location;

/**
 * Status codes run from 0 to 5. Without a status, getStatus returns UNDEFINED.
 */
public class LocationException extends Exception {
	public static final int UNDEFINED	=	0;
	public static final int OUT_OF_SERVICE	=	1;
	public static final int TIMEOUT	=	2;
	public static final int INTERRUPTED	=	3;
	public static final int USER_ABORT	=	4;
	public static final int SELF_MODE	=	5;
	private int mStatus = UNDEFINED;
	/**
	 * LocationExceptionを生成する
	 * 
	 */
	public LocationException(){
		super();
	}
	/**
	 * LocationExceptionを生成する
	 * @param status 例外の状態
	 */
	public LocationException(int	status){
		super();
		// The status is stored as given, with no check against the constants.
		mStatus	= status;
	}
	/**
     * コンストラクタ		<br>
     * <br>
     * [説明]			<br>
     * 本メソッドは、LocationExceptionを生成する。			<br>
     * （親クラスExceptionのメソッド）<br>
     * <br>
     * @param		status 例外の状態
     * @param		message エラーメッセージ	設定されない場合null
     */
	public LocationException(int	status, String message){
		super(message);
		mStatus=status;
	}
	
	public int	getStatus(){
		return mStatus;
	}
}
