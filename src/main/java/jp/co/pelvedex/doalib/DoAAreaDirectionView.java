/*
 * Turns touches on a view into direction and select key states by splitting the main view area
 * into a three-by-three grid. onSizeChanged calls init, which builds nine static Rects from
 * DoADisplayInfo's main view size, and onTouchEvent hit-tests each touch against them and drives
 * DoADisplayController's press and release calls. A press sets the keys for the touched cell, a
 * move swaps the held keys to the new cell, and a lift or cancel releases all five keys. The rects
 * are static, so every instance shares them, and they are set only once a size change has run.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixvano.ui.Display;

//============================================================
//	DoAAreaDirectionView
//============================================================
//	画面を３×３のエリアに分けて方向キー入力を行うView
//
//	キー番号: 16=左, 17=上, 18=右, 19=下, 20=タップ（中央）
//
//============================================================
public class DoAAreaDirectionView extends View
{
	public static final boolean DEBUG	= false;

	// 各エリア
	static private Rect AREA_UP;
	/**
	 * Grid cells in view pixels; Rect.contains counts the left and top edges but not the right and
	 * bottom, so neighbouring cells never both match one point.
	 */
	static private Rect AREA_LEFT;
	static private Rect AREA_RIGHT;
	static private Rect AREA_DOWN;
	static private Rect AREA_TAP;
	static private Rect AREA_UPLEFT;
	static private Rect AREA_UPRIGHT;
	static private Rect AREA_DOWNLEFT;
	static private Rect AREA_DOWNRIGHT;


    //============================================================
    //	コンストラクタ（１）
    //============================================================
	public DoAAreaDirectionView( Context context )
	{
		// Standard View constructors; the two- and three-argument forms are the ones layout
		// inflation calls.
		super( context );
	}

    //============================================================
    //	コンストラクタ（２）
    //============================================================
	public DoAAreaDirectionView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

    //============================================================
    //	コンストラクタ（３）
    //============================================================
	public DoAAreaDirectionView( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
	}
	
   //============================================================
    //	サイズ変更関数
    //============================================================
	@Override
    protected void onSizeChanged( int w, int h, int oldw, int oldh )
	{
    	// The rects come from DoADisplayInfo rather than from w and h, so the grid follows the
    	// main view size even when this view's own size differs.
    	super.onSizeChanged(w, h, oldw, oldh);
    	
        // The rects are rebuilt on each size change, which keeps them current after a resize;
        // touch handling reads them, so they are null until the first size change has run.
        init();
	}


   //============================================================
    //	レクト初期化
    //============================================================
    private void init(){
    	int vWidth = DoADisplayInfo.MAINVIEW_WIDTH;		// 画面サイズ（幅）
    	int vHeight = DoADisplayInfo.MAINVIEW_HEIGHT;	// 画面サイズ（高さ）
    	
    	// Integer division drops the remainder. A 1080×1920 view gives v3=360, v32=720, h3=640 and
    	// h32=1280, while a width of 1081 still gives v33=1080, so the last pixel column lies in
    	// no cell.
    	int v3 = vWidth / 3;	// 1/3
    	int h3 = vHeight / 3;	// 1/3

    	int v32 = v3 * 2;		// 2/3
    	int h32 = h3 * 2;		// 2/3
    	
    	// v33 and h33 are the rounded-down full size and serve as the right and bottom edges of
    	// the outer cells.
    	int v33 = v3 * 3;		// 3/3
    	int h33 = h3 * 3;		// 3/3

    	// 各エリア初期化
    	AREA_UP = new Rect( v3,  0,   v32, h3 );
    	AREA_LEFT = new Rect( 0,  h3,  v3,  h32);
    	AREA_RIGHT = new Rect( v32, h3,  v33, h32);
    	AREA_DOWN = new Rect( v3,  h32, v32, h33);
    	
    	// The centre cell maps to select; in the example above, x=360 and y=640 fall here, while
    	// x=359 falls in the left column.
    	AREA_TAP = new Rect( v3, h3, v32, h32);
    	
    	// Corner cells; a touch in one presses both of its adjacent directions.
    	AREA_UPLEFT = new Rect( 0, 0, v3, h3);
    	AREA_UPRIGHT = new Rect( v32, 0, v33, h3);
    	AREA_DOWNLEFT = new Rect( 0, h32, v3, h33);
    	AREA_DOWNRIGHT = new Rect( v32, h32, v33, h33);
    }

    //============================================================
    //	タッチ動作の処理
    //============================================================
	
	private boolean mIsTouch = false;

	@Override
	public boolean onTouchEvent( MotionEvent event )
	{
		// Returning false when the main view type is not the surface leaves the event unconsumed,
		// so nothing is pressed or released.
		if( DoAActivity.getInstance().getViewType() != DoAActivity.VIEWTYPE_SURFACE )	return false;	// メインじゃなかったら処理しない
		// The ignore-region test applies only before a gesture starts; once mIsTouch is set, a
		// drag over that region is still handled, so its keys can change and be released.
		if( mIsTouch == false && DoASubView.checkIgnorePoint( (int)(event.getX()), (int)(event.getY()) ))	return false;	// 処理除外領域内
			
		if( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL )	// タッチ解除・取り消し
		{
			// キー解除設定
			DoADisplayController.keyReleaseState(Display.KEY_UP);	
			// All five keys are released whichever were pressed, so no held state is left behind
			// whichever cell the finger lifted from.
			DoADisplayController.keyReleaseState(Display.KEY_LEFT);
			DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
			DoADisplayController.keyReleaseState(Display.KEY_DOWN);
			DoADisplayController.keyReleaseState(Display.KEY_SELECT);

			mIsTouch = false;

		} else if( event.getAction() == MotionEvent.ACTION_DOWN )	// タッチ開始
		{
			// Set before the hit test, so a press on no cell, such as the dropped remainder
			// pixels, still starts a gesture that later moves can take over.
			mIsTouch = true;

			// 各エリアに該当しているかタッチを判定
			int x = (int)(event.getX());
			int y = (int)(event.getY());
	
	    	// Cells do not overlap, so only one branch can match and the else-if order only saves
	    	// tests. A press releases no earlier keys and relies on the previous gesture's lift or
	    	// cancel having done so.
	    	if( AREA_UP.contains( x,y ))
	    	{
	    		DoADisplayController.keyPressState(Display.KEY_UP);
	    	} else if( AREA_LEFT.contains( x,y ))
	    	{
	    		DoADisplayController.keyPressState(Display.KEY_LEFT);
	    	} else if( AREA_RIGHT.contains( x,y ))
	    	{
	    		DoADisplayController.keyPressState(Display.KEY_RIGHT);
	    	} else if( AREA_DOWN.contains( x,y ))
	    	{
	    		DoADisplayController.keyPressState(Display.KEY_DOWN);
	    	} else if( AREA_UPLEFT.contains( x,y ))
	    	{
	    		DoADisplayController.keyPressState(Display.KEY_UP);
	    		DoADisplayController.keyPressState(Display.KEY_LEFT);
	    	} else if( AREA_UPRIGHT.contains( x,y ))
	    	{
	    		DoADisplayController.keyPressState(Display.KEY_UP);
	    		DoADisplayController.keyPressState(Display.KEY_RIGHT);
	    	} else if( AREA_DOWNLEFT.contains( x,y ))
	    	{
	    		DoADisplayController.keyPressState(Display.KEY_DOWN);
	    		DoADisplayController.keyPressState(Display.KEY_LEFT);
	    	} else if( AREA_DOWNRIGHT.contains( x,y ))
	    	{
	    		DoADisplayController.keyPressState(Display.KEY_DOWN);
	    		DoADisplayController.keyPressState(Display.KEY_RIGHT);
	    	} else if( AREA_TAP.contains( x,y ))
	    	{
	    		DoADisplayController.keyPressState(Display.KEY_SELECT);
	    	}
		} else if( event.getAction() == MotionEvent.ACTION_MOVE )	// タッチ移動
		{
			// Moves without a tracked press, such as a gesture that began in the ignore region,
			// are not consumed.
			if( mIsTouch == false )		return false;

			// 各エリアに該当しているかタッチを判定
			int x = (int)(event.getX());
			int y = (int)(event.getY());

	    	// Each branch first releases the keys its cell does not use and then presses its own,
	    	// so sliding from the up-left corner to up releases left and presses up again. A move
	    	// onto no cell matches no branch and leaves the current keys held.
	    	if( AREA_UP.contains( x,y ))
	    	{
				// 他のキーを開放する
				DoADisplayController.keyReleaseState(Display.KEY_LEFT);
				DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
				DoADisplayController.keyReleaseState(Display.KEY_DOWN);
				DoADisplayController.keyReleaseState(Display.KEY_SELECT);
				// 自分を押す
	    		DoADisplayController.keyPressState(Display.KEY_UP);
	    	} else if( AREA_LEFT.contains( x,y ))
	    	{
				// 他のキーを開放する
				DoADisplayController.keyReleaseState(Display.KEY_UP);
				DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
				DoADisplayController.keyReleaseState(Display.KEY_DOWN);
				DoADisplayController.keyReleaseState(Display.KEY_SELECT);
				// 自分を押す
	    		DoADisplayController.keyPressState(Display.KEY_LEFT);
	    	} else if( AREA_RIGHT.contains( x,y ))
	    	{
				// 他のキーを開放する
				DoADisplayController.keyReleaseState(Display.KEY_UP);
				DoADisplayController.keyReleaseState(Display.KEY_LEFT);
				DoADisplayController.keyReleaseState(Display.KEY_DOWN);
				DoADisplayController.keyReleaseState(Display.KEY_SELECT);
				// 自分を押す
	    		DoADisplayController.keyPressState(Display.KEY_RIGHT);
	    	} else if( AREA_DOWN.contains( x,y ))
	    	{
				// 他のキーを開放する
				DoADisplayController.keyReleaseState(Display.KEY_UP);
				DoADisplayController.keyReleaseState(Display.KEY_LEFT);
				DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
				DoADisplayController.keyReleaseState(Display.KEY_SELECT);
				// 自分を押す
	    		DoADisplayController.keyPressState(Display.KEY_DOWN);
	    	} else if( AREA_UPLEFT.contains( x,y ))
	    	{
				// 他のキーを開放する
				DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
				DoADisplayController.keyReleaseState(Display.KEY_DOWN);
				DoADisplayController.keyReleaseState(Display.KEY_SELECT);
				// 自分を押す
	    		DoADisplayController.keyPressState(Display.KEY_UP);
	    		DoADisplayController.keyPressState(Display.KEY_LEFT);
	    	} else if( AREA_UPRIGHT.contains( x,y ))
	    	{
				// 他のキーを開放する
				DoADisplayController.keyReleaseState(Display.KEY_LEFT);
				DoADisplayController.keyReleaseState(Display.KEY_DOWN);
				DoADisplayController.keyReleaseState(Display.KEY_SELECT);
				// 自分を押す
	    		DoADisplayController.keyPressState(Display.KEY_UP);
	    		DoADisplayController.keyPressState(Display.KEY_RIGHT);
	    	} else if( AREA_DOWNLEFT.contains( x,y ))
	    	{
				// 他のキーを開放する
				DoADisplayController.keyReleaseState(Display.KEY_UP);
				DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
				DoADisplayController.keyReleaseState(Display.KEY_SELECT);
				// 自分を押す
	    		DoADisplayController.keyPressState(Display.KEY_DOWN);
	    		DoADisplayController.keyPressState(Display.KEY_LEFT);
	    	} else if( AREA_DOWNRIGHT.contains( x,y ))
	    	{
				// 他のキーを開放する
				DoADisplayController.keyReleaseState(Display.KEY_UP);
				DoADisplayController.keyReleaseState(Display.KEY_LEFT);
				DoADisplayController.keyReleaseState(Display.KEY_SELECT);
				// 自分を押す
	    		DoADisplayController.keyPressState(Display.KEY_DOWN);
	    		DoADisplayController.keyPressState(Display.KEY_RIGHT);
	    	} else if( AREA_TAP.contains( x,y ))
	    	{
				// 他のキーを開放する
				DoADisplayController.keyReleaseState(Display.KEY_UP);
				DoADisplayController.keyReleaseState(Display.KEY_LEFT);
				DoADisplayController.keyReleaseState(Display.KEY_RIGHT);
				DoADisplayController.keyReleaseState(Display.KEY_DOWN);
				// 自分を押す
	    		DoADisplayController.keyPressState(Display.KEY_SELECT);
	    	}
		} else
		{
			// Pointer actions carrying index bits end up here. They release no keys and leave
			// mIsTouch unchanged.
			return false;	// 他の状態は処理不要
		}
		
		// Returning true consumes the event, which keeps the following move and lift events of the
		// gesture coming to this view.
		return true;
	}
}
