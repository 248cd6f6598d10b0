/*
 * Builds on-screen touch layers from XML resources: a list resource names each layer file, each
 * file is parsed into button descriptions, and each description becomes an ImageButton placed in a
 * RelativeLayout stored by name in a static map. Every button carries an int pair of event type
 * and parameter as its tag. On touch, key-type buttons report press and release to
 * DoADisplayController, and other types send one event when the finger lifts. The layers are built
 * once, in the constructor reached through createInstance; getTouchLayer and moveShownLayer read
 * the shared map afterwards.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ixvano.ui.Display;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class DoATouchLayerCreator {
	private static DoATouchLayerCreator mInstance = null;
	/**
	 * Layer name to built layout, filled once by the constructor; a layer whose XML failed to
	 * parse maps to null.
	 */
	private static HashMap<String, RelativeLayout> mLayerList;
	/**
	 * x and y are dp offsets from the layer's top-left corner.
	 */
	private static class TouchLayerBaseStruct {
		int mType;
		int mParam;
		int mX;
		int mY;
		public TouchLayerBaseStruct() {
			mType = 0;
			mParam = 0;
			mX = 0;
			mY = 0;
		}
		/**
		 * Integer.decode takes decimal, "0x"/"#" hex or leading-zero octal, so "0x10" gives 16;
		 * any other text must name a public static int field of Display, and failing both aborts
		 * the whole layer's parse.
		 */
		public void setType(String type) throws Exception {
			try {
				mType = Integer.decode(type);
			} catch (Exception e) {
				// Not a number: look the value up as a constant of Display
				Class<Display> c = com.ixvano.ui.Display.class;
				try {
					Field f = c.getField(type);
					mType = f.getInt(null);
				} catch (Exception e2) {
					throw new Exception(e2);
				}
			}
		}
		/**
		 * Resolves the same way as setType.
		 */
		public void setParam(String param) throws Exception {
			try {
				mParam = Integer.decode(param);
			} catch (Exception e) {
				Class<Display> c = com.ixvano.ui.Display.class;
				try {
					Field f = c.getField(param);
					mParam = f.getInt(null);
				} catch (Exception e2) {
					throw new Exception(e2);
				}
			}
		}
		public void setX(int x) {
			mX = x;
		}
		public void setY(int y) {
			mY = y;
		}
		/**
		 * Becomes the button's view tag; onTouchEvent reads index 0 as type and index 1 as param.
		 */
		public int[] getTag() {
			return new int[]{mType, mParam};
		}
		public int getX() {
			return mX;
		}
		public int getY() {
			return mY;
		}
	}

	/**
	 * Image button whose normal and pressed drawables are looked up by name in this package's
	 * drawable resources; getIdentifier yields 0 when no such name exists.
	 */
	private static class TouchLayerNormalButtonStruct extends TouchLayerBaseStruct {
		int mResID;
		int mPressResID;
		private TouchLayerNormalButtonStruct() {
			super();
			mResID = 0;
			mPressResID = 0;
		}
		public void setResString(String resName) {
			DoAActivity act = DoAActivity.getInstance();
			Resources res = act.getResources();
			mResID = res.getIdentifier(resName, 
			                           "drawable", 
			                           DoAActivity.getInstance().getPackageName());
		}
		public void setPressResString(String resName) {
			DoAActivity act = DoAActivity.getInstance();
			Resources res = act.getResources();
			mPressResID = res.getIdentifier(resName, 
			                                "drawable", 
			                                DoAActivity.getInstance().getPackageName());
		}
		public int getResID() {
			return mResID;
		}
		public int getPressResID() {
			return mPressResID;
		}
	}
	/**
	 * Button with no image, sized by w and h in dp.
	 */
	private static class TouchLayerInvisibleButtonStruct extends TouchLayerBaseStruct {
		int mW;
		int mH;
		private TouchLayerInvisibleButtonStruct() {
			super();
			mW = 0;
			mH = 0;
		}
		public void setW(int w) {
			mW = w;
		}
		public void setH(int h) {
			mH = h;
		}
		public int getW() {
			return mW;
		}
		public int getH() {
			return mH;
		}
	}
	private static class TouchLayerImageButton extends ImageButton {
		public TouchLayerImageButton(Context context, AttributeSet attrs, int style) {
			super(context, attrs, style);
		}

		public TouchLayerImageButton(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public TouchLayerImageButton(Context context) {
			super(context);
		}
		/**
		 * Key types (KEY_PRESSED_EVENT or KEY_RELEASED_EVENT) press their key on down and release
		 * it on up or cancel; other types send sendTouchLayerEvent only on up.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Down and up return true whatever super returns, so this view keeps receiving the
			// rest of the gesture.
			boolean result = true;
			if (event.getAction() == MotionEvent.ACTION_UP) {
				//ACTION_UP
				super.onTouchEvent(event);
				int type = ((int[])(this.getTag()))[0];
				int param = ((int[])(this.getTag()))[1];
				// key event types are key buttons
				if (type == Display.KEY_PRESSED_EVENT || type == Display.KEY_RELEASED_EVENT) {
					DoADisplayController.keyReleaseState(param);					
				} else {
					DoADisplayController.sendTouchLayerEvent(type, param);
				}
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
				//ACTION_DOWN
				super.onTouchEvent(event);
				int type = ((int[])(this.getTag()))[0];
				int param = ((int[])(this.getTag()))[1];
				if (type == Display.KEY_PRESSED_EVENT || type == Display.KEY_RELEASED_EVENT) {
					DoADisplayController.keyPressState(param);
				}
			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				// A cancelled press lets its key go; other buttons act only on a lift.
				result = super.onTouchEvent(event);
				int type = ((int[])(this.getTag()))[0];
				int param = ((int[])(this.getTag()))[1];
				if (type == Display.KEY_PRESSED_EVENT || type == Display.KEY_RELEASED_EVENT) {
					DoADisplayController.keyReleaseState(param);
				}
			} else {
				result = super.onTouchEvent(event);
			}
			return result;	
		}
	}
	
	/**
	 * Builds every layer eagerly, so DoAActivity.getInstance() must already return the activity.
	 */
	private DoATouchLayerCreator() {
		mLayerList = new HashMap<String, RelativeLayout>();
		createTouchLayer();
	}
	/**
	 * Later calls return the same instance and rebuild nothing.
	 */
	public static DoATouchLayerCreator createInstance() {
		if(mInstance == null) {
			mInstance = new DoATouchLayerCreator();
		}
		return mInstance;
	}
	/**
	 * Null for a name not in the list or a layer that failed to parse.
	 */
	public static View getTouchLayer(String tag) {
		return (View)mLayerList.get(tag);
	}
	/**
	 * The layers are built once, so after the activity is recreated the shown one still sits in
	 * the earlier activity's touch view; it moves into the new one and shows there.
	 */
	static void moveShownLayer(ViewGroup touch) {
		for (RelativeLayout layer : mLayerList.values()) {
			// A layer with a parent is the shown one; it must leave the old parent first, since
			// addView throws IllegalStateException for a view that already has a parent.
			if (layer != null && layer.getParent() != null) {
				((ViewGroup)layer.getParent()).removeView(layer);
				touch.addView(layer);
				touch.setVisibility(View.VISIBLE);
			}
		}
	}
	public void createTouchLayer() {
		//タッチレイアウト上のタッチレイヤーを定義しているxmlリスト(touch_xml_list)の読み込み
		//リスト中のタッチレイヤー名のレイヤーを作成を順に作成
		DoAActivity act = DoAActivity.getInstance();
		Resources res = act.getResources();
		// Each <xml> element's text names an xml resource to build as a layer.
		XmlPullParser xmlp = res.getXml(R.xml.touch_xml_list);
		List<String> touchLayerList = new ArrayList<String>();
		try {
			int eventCode = xmlp.next();
			while (eventCode != XmlPullParser.END_DOCUMENT) {
				switch (eventCode) {
				case XmlPullParser.START_TAG:
					if (xmlp.getName().equals("xml")) {
						// Steps to the event right after <xml>, taking its text as the layer name.
						eventCode = xmlp.next();
						String layername = xmlp.getText();
						touchLayerList.add(layername);
					}
					break;
				}
				eventCode = xmlp.next();
			}
		} catch(Exception e) {
			// A bad list leaves the map empty, so every lookup returns null.
			e.printStackTrace();
			Log.v("DoATouchLayerCreator", "Illegal grammar XML : touch_xml_list");
			return;
		}
		// Layers are built in list order; a repeated name replaces the earlier entry.
		Iterator<String> touchLayerItr = touchLayerList.iterator();
		while(touchLayerItr.hasNext()) {
			String layername = touchLayerItr.next();
			RelativeLayout layer = createTouchLayer(layername);
			mLayerList.put(layername, layer);
		}
	}
	/**
	 * Parses in one pass: button or invisible_button opens a struct from its type and param
	 * attributes, the child elements normal_image, press_image, x, y, w and h fill the current
	 * struct from their text, and the closing tag appends it. Any exception, such as a bad number,
	 * unknown Display constant or child not matching the struct kind, discards the layer and
	 * returns null.
	 */
	private RelativeLayout createTouchLayer(String layername) {
		DoAActivity act = DoAActivity.getInstance();
		RelativeLayout layer = new RelativeLayout(act);

		Resources res = act.getResources();
		int layerID = res.getIdentifier(layername, 
		                                "xml", 
		                                DoAActivity.
		                                getInstance().
		                                getPackageName());

		XmlPullParser xmlp = res.getXml(layerID);
		List<TouchLayerBaseStruct> buttonList = new ArrayList<TouchLayerBaseStruct>();
		TouchLayerBaseStruct obj = null;
		try {
			int eventCode = xmlp.next();
			while (eventCode != XmlPullParser.END_DOCUMENT) {
				switch (eventCode) {
				case XmlPullParser.START_TAG:
					String name = xmlp.getName();
					if(name.equals("button")) {
						obj = new TouchLayerNormalButtonStruct();
						for(int i = 0; i < xmlp.getAttributeCount(); i++) {
							String attrname = xmlp.getAttributeName(i);
							if(attrname.equals("type")) {
								obj.setType(xmlp.getAttributeValue(i));
							} else if(attrname.equals("param")) {
								obj.setParam(xmlp.getAttributeValue(i));
							}
						}
					} else if (name.equals("invisible_button")) {
						obj = new TouchLayerInvisibleButtonStruct();
						for(int i = 0; i < xmlp.getAttributeCount(); i++) {
							String attrname = xmlp.getAttributeName(i);
							if(attrname.equals("type")) {
								obj.setType(xmlp.getAttributeValue(i));
							} else if(attrname.equals("param")) {
								obj.setParam(xmlp.getAttributeValue(i));
							}
						}
					} else if (name.equals("normal_image")) {
						xmlp.next();
						((TouchLayerNormalButtonStruct)obj).
						setResString(xmlp.getText());
					} else if (name.equals("press_image")) {
						xmlp.next();
						((TouchLayerNormalButtonStruct)obj).
						setPressResString(xmlp.getText());
					} else if (name.equals("x")) {
						xmlp.next();
						obj.setX(Integer.parseInt(xmlp.getText()));
					} else if (name.equals("y")) {
						xmlp.next();
						obj.setY(Integer.parseInt(xmlp.getText()));
					} else if (name.equals("w")) {
						xmlp.next();
						((TouchLayerInvisibleButtonStruct)obj).
						setW(Integer.parseInt(xmlp.getText()));
					} else if (name.equals("h")) {
						xmlp.next();
						((TouchLayerInvisibleButtonStruct)obj).
						setH(Integer.parseInt(xmlp.getText()));
					}
					break;
				case XmlPullParser.END_TAG:
					name = xmlp.getName();
					if(name.equals("button") || name.equals("invisible_button")) {
						// Added at the end tag so all child elements have set their fields first.
						buttonList.add(obj);
					}
					break;
				case XmlPullParser.TEXT:
					break;
				}
				eventCode = xmlp.next();
			}
		} catch(Exception e) {
			// Null goes into mLayerList for this name.
			Log.v("DoATouchLayerCreator", "Illegal grammar XML : " + layername);
			e.printStackTrace();
			return null;
		}

		Iterator<TouchLayerBaseStruct> buttonItr = buttonList.iterator();
		while(buttonItr.hasNext()) {
			TouchLayerBaseStruct btnInf = buttonItr.next();
			// One button per parsed struct, in document order, so later buttons draw above earlier
			// ones.
			TouchLayerImageButton btn = new TouchLayerImageButton(act);
			btn.setTag(btnInf.getTag());
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams
			(RelativeLayout.LayoutParams.WRAP_CONTENT, 
			 RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Anchoring to the parent's top-left makes the left and top margins act as an absolute
			// position, converted from dp to px.
			param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			param.setMargins(DoADisplayInfo.DPtoPX(btnInf.getX()),
			                 DoADisplayInfo.DPtoPX(btnInf.getY()),
			                 0, 0);
			btn.setLayoutParams(param);
			if(btnInf instanceof TouchLayerNormalButtonStruct) {
				StateListDrawable 
				selector = new StateListDrawable();
				// StateListDrawable uses the first matching entry, so the pressed state must
				// precede the empty state set, which matches every state.
				selector.addState(new int[]{android.R.attr.state_pressed}, 
				                  res.getDrawable(((TouchLayerNormalButtonStruct)btnInf).
				                                  getPressResID()));
				selector.addState(new int[]{}, 
				                  res.getDrawable(((TouchLayerNormalButtonStruct)btnInf).
				                                  getResID()));
				btn.setBackgroundDrawable(selector);
			} else if(btnInf instanceof TouchLayerInvisibleButtonStruct) {
				int w = DoADisplayInfo.DPtoPX(((TouchLayerInvisibleButtonStruct)btnInf).
				                              getW());
				int h = DoADisplayInfo.DPtoPX(((TouchLayerInvisibleButtonStruct)btnInf).
				                              getH());
				// With no image, WRAP_CONTENT would give no size; the minimum sizes set the touch
				// area.
				btn.setMinimumWidth(w);
				btn.setMaxWidth(w);
				btn.setMinimumHeight(h);
				btn.setMaxHeight(h);
				// Keeps the area touchable but unseen.
				btn.setBackgroundColor(Color.TRANSPARENT);
			}
			layer.addView(btn);
		}
		return layer;
	}
}
