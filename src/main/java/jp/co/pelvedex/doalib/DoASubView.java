/*
 * Turns touches on a layout of on-screen controls into key presses and key events sent to
 * DoADisplayController. InitSoftButton wires the left and right soft buttons. setLayoutType
 * attaches touch controllers for the chosen layout. For arrow and number layouts it also registers
 * a listener that sizes the controls once DoAActivity reports the root view height. In trackpad
 * layouts onTouchEvent feeds a GestureDetector that maps taps and flings to keys. After
 * InitSoftButton has found the left button, each onLayout stores both soft buttons' rectangles in
 * static fields, which the static checkIgnorePoint tests points against.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DoASubView extends RelativeLayout {
	
	public static final boolean DEBUG = false;
		
	private int mLayoutType;
	/**
	 * Stays null except in trackpad layouts, so onTouchEvent must check it before use.
	 */
	private GestureDetector mDetector = null;
	/**
	 * Static, so the rectangles are shared by every instance and readable from checkIgnorePoint.
	 * Until onLayout fills them they are all zero, and checkIgnorePoint then returns true only for
	 * (0, 0).
	 */
	private static int mLeftButtonLeft;
	private static int mLeftButtonTop;
	private static int mLeftButtonRight;
	private static int mLeftButtonBottom;
	private static int mRightButtonLeft;
	private static int mRightButtonTop;
	private static int mRightButtonRight;
	private static int mRightButtonBottom;
	/**
	 * The left button is looked up inside this view, while the right one is supplied by
	 * DoAActivity.
	 */
	private Button mLeftButton;
	private Button mRightButton;	
	
	public DoASubView( Context context ) {
		super( context );
	}

	public DoASubView( Context context, AttributeSet attrs ) {
		super( context, attrs );
	}

	public DoASubView( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
	}

	/**
	 * Must run after this view's children exist so findViewById can find the left button. If it is
	 * not found, neither button is wired, and updateSoftLabel and onLayout skip their soft-button
	 * work.
	 */
	public void InitSoftButton(){
		mLeftButton  = (Button)findViewById( R.id.doalib_id_left_button );
		mRightButton = (Button) DoAActivity.getInstance().getRight();
		
		if( mLeftButton != null ) {
			//左右キー共にラベルをつけない
			/* 左ボタンに文字を設定 */
			mLeftButton.setText( "" );
			// DOWN presses SOFT1 and UP or CANCEL releases it, while other actions such as MOVE
			// are ignored. Returning false lets the Button's own touch handling, such as its
			// pressed state, still run.
			mLeftButton.setOnTouchListener( new OnTouchListener(){

				@Override
				public boolean onTouch( View v, MotionEvent event ) {
					if( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL ) {	
						/* ボタンを離したときの処理 */
						DoADisplayController.keyReleaseState( DoAKeyCode.SOFT1 );
					} else if( event.getAction() == MotionEvent.ACTION_DOWN ) {
						/* ボタンを押したときの処理 */	
						DoADisplayController.keyPressState( DoAKeyCode.SOFT1 );
					}
					return false;
				}
			} );
			// Being non-focusable, the buttons cannot take focus.
			mLeftButton.setFocusable( false );
			
			/* 右ボタンに文字を設定 */
			mRightButton.setText( "" );
			mRightButton.setOnTouchListener( new OnTouchListener(){

				@Override
				public boolean onTouch( View v, MotionEvent event ) {					
					if( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL ) {
						/* ボタンを離したときの処理 */
						DoADisplayController.keyReleaseState( DoAKeyCode.SOFT2 );
					} else if( event.getAction() == MotionEvent.ACTION_DOWN ) {
						/* ボタンを押したときの処理 */	
						DoADisplayController.keyPressState( DoAKeyCode.SOFT2 );
					}
					return false;
				}
			} );
			
			mRightButton.setFocusable( false );			
		}
	}
	
	/**
	 * Index 0 labels the left button and index 1 the right, so a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void updateSoftLabel( String[] softLabel ){
		if( mLeftButton != null ){
			mLeftButton.setText( softLabel[0] );
			mRightButton.setText( softLabel[1] );
		}
	}
	
	@Override
	public boolean onTouchEvent( MotionEvent event ) {
		// When the detector consumes the event, the default handling is skipped. Because
		// TrackPadGestureListener.onDown returns true, every gesture stays with the detector.
		if( mDetector != null && mDetector.onTouchEvent( event ) ) {
			return true;
		} else {
			return super.onTouchEvent( event );
		}
	}

	void setLayoutType( int layout ) {
		mLayoutType = layout;

		final DoAActivity activity = DoAActivity.getInstance();

		switch( layout ) {
			case DoAActivity.LAYOUT_TYPE_ARROW:
			case DoAActivity.LAYOUT_TYPE_ARROW_SAMPLE: {
				ImageView arrow = (ImageView) findViewById( R.id.doalib_id_arrow );
				// 4方向キーが有効なら4方向用のコントローラを使う
				OnTouchListener arrowController;
				// The 4-arrow controller is used only when the activity enables it; otherwise the
				// plain arrow controller is used.
				if( activity.getEnable4Arrow() ) {
					arrowController = new DoA4ArrowController( getContext(), arrow );
				} else {
					arrowController = new DoAArrowController( getContext(), arrow );
				}
				arrow.setOnTouchListener( arrowController );

				// Sizing waits for this callback because the space left for controls depends on
				// the root view height.
				activity.setOnRootViewHeightListener( new DoAActivity.RootViewHeightListener() {
					@Override
					public void onRootViewHeight( int height ) {
						
						DoAActivity activity = DoAActivity.getInstance();
						boolean isLandscape = getResources().getConfiguration().orientation ==
								Configuration.ORIENTATION_LANDSCAPE;
						
						// In portrait this is the height left below the scaled display. For
						// example, a height of 1200 with a scaled display of 800 gives 400. In
						// landscape it is the display width left beside the scaled virtual screen.
						int arrowHeight;
						if( !isLandscape ){
							arrowHeight = (int) ( height - DoADisplayInfo.DOJA_DISPLAY_HEIGHT
									* activity.getExpansionRate() );
						} else {
							arrowHeight = (int) ( activity.getWindowManager().getDefaultDisplay()
									.getWidth() - activity.getVirtualScreenWidth()
									* activity.getExpansionRate());
						}

						// A nonzero height from the activity overrides the computed one.
						int exArrowHeight = activity.getExArrowHeight();
						if( exArrowHeight != 0 ) {
							arrowHeight = exArrowHeight;
						}						
						// When an ad ID is set, the ad's height is taken out of the control area.
						if( activity.getAdID() != "" ) {
							arrowHeight -= activity.getAdHeight();
						}
						
						
						if( !isLandscape ){
							Display display = activity.getWindowManager().getDefaultDisplay();
							// The arrow is capped at a third of the display height once the ratio
							// drops below 2.8. For example, 1280 / 500 = 2.56, so arrowHeight
							// becomes 426.
							if( display.getHeight() / (float)arrowHeight < 2.8f ){
								arrowHeight = (int)(display.getHeight() / 3f) ;
							}
							findViewById( R.id.doalib_id_sub_layout ).getLayoutParams().height = arrowHeight;
							findViewById( R.id.doalib_id_arrow ).getLayoutParams().height = arrowHeight;
							findViewById( R.id.doalib_id_arrow ).getLayoutParams().width = arrowHeight;
						}
						else{
							// In landscape the arrow is two thirds of the free width, so 600 gives
							// 400.
							arrowHeight = (int)(arrowHeight * 2 / 3.0);
							LayoutParams layoutParams = (LayoutParams) findViewById( R.id.doalib_id_arrow ).getLayoutParams();
							layoutParams.width = arrowHeight;
							layoutParams.height = arrowHeight;
						}

						//５方向＋保留のとき保留キー
						if( activity.APP.equals( "トワイライト" ) ){
							//５方向と保留が収まりきらない場合は方向キーを縮小する
							int size = arrowHeight;
							// The arrow plus a strip a third as wide must fit in 60% of the
							// display width. For example, with a width of 720 and an arrowHeight
							// of 400, 533 / 720 is about 0.74, so size becomes
							// (int)(0.450112528132033 * 720) = 324. Only the arrow view is
							// resized, and arrowHeight keeps its old value for the buttons below.
							if( (double)( arrowHeight + arrowHeight / 3 ) /
									activity.getWindowManager().getDefaultDisplay().getWidth()
									> 0.6 ){				
								size = (int)( 0.450112528132033 * activity.getWindowManager()
										.getDefaultDisplay().getWidth() );
								findViewById( R.id.doalib_id_arrow ).getLayoutParams().height = size;
								findViewById( R.id.doalib_id_arrow ).getLayoutParams().width = size;
							}
							
							// This key is size tall and size / 3 wide, which matches the 4/3 width
							// tested above.
							ImageView numOther = (ImageView) findViewById( R.id.doalib_id_othernumber );
							DoANumOtherController numOtherController = new DoANumOtherController( getContext(), numOther );
							numOther.setOnTouchListener( numOtherController );
							numOther.getLayoutParams().height = size;
							numOther.getLayoutParams().width = size / 3;
						}

						// rightEnter:決定キー
						Button rightEnter = (Button) DoAActivity.getInstance().getEnter();
						// The enter button sends SELECT on DOWN and releases it on UP or CANCEL,
						// and returns false so the button keeps its own handling.
						if( rightEnter != null ) {
							//ラベルを決定に設定
							rightEnter.setText( "決定" );
							rightEnter.setOnTouchListener( new OnTouchListener() {
								@Override
								public boolean onTouch( View v, MotionEvent event ) {
									if( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL ) {
										/* ボタンを離したときの処理 */
										DoADisplayController.	
											keyReleaseState( DoAKeyCode.SELECT );
									} else if( event.getAction() == MotionEvent.ACTION_DOWN ) {
										/* ボタンを押したときの処理 */	
										DoADisplayController.	
											keyPressState( DoAKeyCode.SELECT );
									}
									return false;
								}
							} );

							//方向キーの横方向の位置で利用する場合（デフォルト）
							if( !isLandscape ){
								// In portrait, enter is half the arrow's height. In landscape it
								// is half the arrow's width and arrowHeight / 1.3 tall, and both
								// soft buttons get the same half width.
								rightEnter.getLayoutParams().height = arrowHeight / 2;
							} else {
								rightEnter.setWidth( arrowHeight / 2 );
								rightEnter.setHeight( (int)( arrowHeight / 1.3 ) );
								//右キーのサイズも調整
								((Button) DoAActivity.getInstance().getRight())
										.setWidth( arrowHeight / 2 );
								((Button) findViewById( R.id.doalib_id_left_button ))
										.setWidth( arrowHeight / 2 );
							}
						}
						
						// The left enter button appears only when enabled. It is a square half the
						// arrow's size, labelled "*", and sends STAR.
						if( activity.getEnableLeftEnter() == true ){
							Button leftEnter = (Button) DoAActivity.getInstance().getLeftEnter();
							if( leftEnter != null ){
								leftEnter.setVisibility( View.VISIBLE );
								leftEnter.setHeight( arrowHeight / 2 );
								leftEnter.setWidth( arrowHeight / 2 );
								leftEnter.setText( "*" );
								leftEnter.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16 );	
								leftEnter.setOnTouchListener( new OnTouchListener() {
									@Override
									public boolean onTouch( View v, MotionEvent event ) {
										if( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL ) {
											/* ボタンを離したときの処理 */
											DoADisplayController.	
												keyReleaseState( DoAKeyCode.STAR );
										} else if( event.getAction() == MotionEvent.ACTION_DOWN ) {
											/* ボタンを押したときの処理 */	
											DoADisplayController.	
												keyPressState( DoAKeyCode.STAR );
										}
										return false;
									}
								} );
							}
						}
					}
				} );
				break;
			}
			case DoAActivity.LAYOUT_TYPE_TRACKPAD:
			case DoAActivity.LAYOUT_TYPE_TRACKPAD_SAMPLE: {
				// The trackpad layout registers no height listener, so nothing here resizes it.
				mDetector = new GestureDetector( new TrackPadGestureListener() );
				break;
			}
			case DoAActivity.LAYOUT_TYPE_NUMARROW:
			case DoAActivity.LAYOUT_TYPE_NUMARROW_SAMPLE: {

				ImageView arrow = (ImageView) findViewById( R.id.doalib_id_arrow );
				DoAArrowController arrowController = new DoAArrowController( getContext(), arrow );
				arrow.setOnTouchListener( arrowController );

				ImageView num = (ImageView) findViewById( R.id.doalib_id_number );
				DoANumController numController = new DoANumController( getContext(), num );
				num.setOnTouchListener( numController );

				ImageView numOther = (ImageView) findViewById( R.id.doalib_id_othernumber );

				// With the other-number pad disabled it is GONE, so it takes no space and gets no
				// controller.
				if( !activity.getEnableOtherNum() ) {
					numOther.setVisibility( View.GONE );
				} else {
					DoANumOtherController numOtherController =
							new DoANumOtherController( getContext(), numOther );
					numOther.setOnTouchListener( numOtherController );
				}

				activity.setOnRootViewHeightListener( new DoAActivity.RootViewHeightListener() {
					@Override
					public void onRootViewHeight( int height ) {
						
						DoAActivity activity = DoAActivity.getInstance();
						
						// Unlike the arrow layout, this one has no landscape branch: height always
						// drives the sub layout height.
						int arrowHeight = (int) ( height - DoADisplayInfo.DOJA_DISPLAY_HEIGHT *
								activity.getExpansionRate() );
						int exArrowHeight = activity.getExArrowHeight();
						if( exArrowHeight != 0 ) {
							arrowHeight = exArrowHeight;
						}						
						if( activity.getAdID() != "" ){
							arrowHeight -= activity.getAdHeight();
						}
						
						// The sub layout takes the full height before arrowHeight is reused for
						// pad widths.
						findViewById( R.id.doalib_id_sub_layout ).getLayoutParams().height = arrowHeight;
						
						
						// Integer division runs first. Without the extra pad, 720 / 6 * 3 = 360,
						// and the two pads fill the width. With it, 720 / 7 * 3 = 306, plus a 102
						// strip, gives 714.
						int width = activity.getWindowManager().getDefaultDisplay().getWidth();
						if( !activity.getEnableOtherNum() ) {
							arrowHeight = width / 6 * 3;
							findViewById(R.id.doalib_id_arrow).getLayoutParams().height = arrowHeight;
							findViewById(R.id.doalib_id_arrow).getLayoutParams().width = arrowHeight;
							findViewById(R.id.doalib_id_number).getLayoutParams().height = arrowHeight;
							findViewById(R.id.doalib_id_number).getLayoutParams().width = arrowHeight;
						}
						else{
							arrowHeight = width / 7 * 3;
							findViewById(R.id.doalib_id_arrow).getLayoutParams().height = arrowHeight;
							findViewById(R.id.doalib_id_arrow).getLayoutParams().width = arrowHeight;
							findViewById(R.id.doalib_id_number).getLayoutParams().height = arrowHeight;
							findViewById(R.id.doalib_id_number).getLayoutParams().width = arrowHeight;
							findViewById(R.id.doalib_id_othernumber).getLayoutParams().height = arrowHeight;
							findViewById(R.id.doalib_id_othernumber).getLayoutParams().width = arrowHeight / 3;
						}
					}
				} );
				break;
			}
		}
	}
	
	/**
	 * Each tap sends SELECT and each fling sends one arrow key. Scrolls and long presses send
	 * nothing.
	 */
	class TrackPadGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown( MotionEvent e ) {
			// Returning true claims the gesture, so later events such as flings reach this
			// listener.
			return true;
		}

		@Override
		public void onShowPress( MotionEvent e ) {
		}

		@Override
		public boolean onSingleTapUp( MotionEvent e ) {
			DoADisplayController.	
				doneKeyEvent( DoAKeyCode.SELECT );
			return true;
		}

		@Override
		public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY ) {
			// Scrolls are consumed without emitting a key, so only a fling counts as a direction.
			return true;
		}

		@Override
		public void onLongPress( MotionEvent e ) {
		}

		/**
		 * The faster axis picks the key, and equal speeds go to the vertical branch. Positive y
		 * points down the screen. For example, a velocityX of -900 with a velocityY of 300 sends
		 * LEFT.
		 */
		@Override
		public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY ) {

			// 速度の大きい軸の向きでキーを決める
			if( Math.abs( velocityX ) > Math.abs( velocityY ) ) {
				if( velocityX > 0 ) {
					DoADisplayController.	
						doneKeyEvent( DoAKeyCode.RIGHT );
				} else {
					DoADisplayController.	
						doneKeyEvent( DoAKeyCode.LEFT );
				}
			} else {
				if( velocityY > 0 ) {
					DoADisplayController.	
						doneKeyEvent( DoAKeyCode.DOWN );
				} else {
					DoADisplayController.	
						doneKeyEvent( DoAKeyCode.UP );
				}
			}

			return true;
		}
	}
	
	@Override
	protected void onLayout( boolean changed, int l, int t, int r, int b ) {
		super.onLayout( changed, l, t, r, b );
		
		// Rectangles are recorded only once InitSoftButton has found the left button.
		if( mLeftButton != null ) {
			View main = null;
			ViewParent parent = getParent();
			// This climbs to the topmost View ancestor, then searches its tree for the main
			// layout, which need not be an ancestor of this view.
			while( parent != null && parent instanceof View ) {
				main = (View)parent;
				parent = parent.getParent();
			}
			main = main.findViewById( R.id.doalib_id_main_layout );
			
			View leftButton  = mLeftButton;
			View rightButton = mRightButton;
			
			int[] mainPos  = new int[2];
			int[] leftButtonPos  = new int[2];
			int[] rightButtonPos = new int[2];
			main.getLocationInWindow( mainPos );
			leftButton.getLocationInWindow( leftButtonPos );
			rightButton.getLocationInWindow( rightButtonPos );
			
			// Window positions minus the main layout's position give coordinates relative to the
			// main layout. Right and bottom add the button's width and height.
			mLeftButtonLeft   = leftButtonPos[0] - mainPos[0];
			mLeftButtonTop    = leftButtonPos[1] - mainPos[1];
			mLeftButtonRight  = mLeftButtonLeft  + leftButton.getWidth();
			mLeftButtonBottom = mLeftButtonTop   + leftButton.getHeight();
			
			mRightButtonLeft   = rightButtonPos[0] - mainPos[0];
			mRightButtonTop    = rightButtonPos[1] - mainPos[1];
			mRightButtonRight  = mRightButtonLeft  + rightButton.getWidth();
			mRightButtonBottom = mRightButtonTop   + rightButton.getHeight();
		}
	}
	
	/**
	 * Returns true when y lies within the left button's top-to-bottom band and x lies within
	 * either button's span, edges included. The right button's top and bottom are not checked. For
	 * example, with a left button at x 0..100 and a right button at 620..720, both in y
	 * 1000..1100, (650, 1050) is true, (300, 1050) is false and (650, 900) is false.
	 */
	static boolean checkIgnorePoint( int x, int y ) {
		if( y < mLeftButtonTop || mLeftButtonBottom < y ) {
			// 高さ的にアウト
			return false;
		}
		
		if( ( mLeftButtonRight < x || x < mLeftButtonLeft ) &&
			( mRightButtonLeft > x || x > mRightButtonRight ) ) {
			// 範囲外
			return false;
		}
		
		return true;
	}
}
