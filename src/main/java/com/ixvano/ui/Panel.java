/*
 * A panel screen that collects components, passes them to an HTMLLayout, and builds its Android
 * view tree on first request. add and setLayoutManager change state under Display.Lock and rerun
 * the layout at the current display size. getAttachedView builds once: a title view, then a scroll
 * view holding a vertical LinearLayout with one RelativeLayout row per LayoutInfo in the last list
 * given to setLayoutList. In each row the components are placed left to right and centred
 * vertically. Key presses and releases go to the soft-key listener for the two soft keys, and to
 * the key listener otherwise. Component actions go to the component listener.
 */
package com.ixvano.ui;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoADisplayInfo;
import jp.co.pelvedex.doalib.DoAPanelConfig;
import jp.co.pelvedex.doalib.DoAPanelTitleView;
import jp.co.pelvedex.doalib.DoAPanelView;

public class Panel extends Frame {
	/**
	 * Null means no layout manager.
	 */
	private HTMLLayout mLayoutManager;
	private ArrayList<Component> mComponents;
	private KeyListener mKeyListener;
	private SoftKeyListener mSoftKeyListener;
	private ComponentListener mComponentListener;
	private DoAPanelView mPanelView;
	private DoAPanelTitleView mTitleView;
	private LinearLayout mMainView;
	private String mTitle;
	/**
	 * Starts empty and is replaced only through setLayoutList. A null list gives an empty main
	 * view.
	 */
	private ArrayList<LayoutInfo> mLayoutList;

	public Panel() {
		mViewType = DoAActivity.VIEWTYPE_PANEL;
		// A default HTMLLayout is created, so add lays out at once unless setLayoutManager(null)
		// is called.
		mLayoutManager = new HTMLLayout();
		mComponents = new ArrayList<Component>();
		mLayoutList = new ArrayList<LayoutInfo>();
	}

	public void setBackground(int color) {
		super.setBackground(color);
		if (mShow) {
			Log.v("DoAStub", "Panel.setBackground");
		}
	}

	public void setTitle(String title) {
		// Takes the same lock as add and setLayoutManager. A title costs 16 px: with no title the
		// height is 240, with a title it is 224. onLayout later sets the height back to 240 either
		// way.
		synchronized (Display.Lock) {
			mTitle = title;
			if (title == null) {
				mDoADisplayHeight = 240;
			} else {
				mDoADisplayHeight = 240 - 16;
			}
		}
		if (mShow) {
			Log.v("DoAStub", "Panel.setTitle");
		}
	}

	public void add(Component component) {
		synchronized (Display.Lock) {
			if (component == null) {
				throw new NullPointerException();
			}
			// A component may have only one owner, so adding it a second time, even to this panel,
			// throws ILLEGAL_STATE.
			if (component.getOwner() != null) {
				throw new UIException(UIException.ILLEGAL_STATE);
			}
			// The component is stored before the layout runs, so a later setLayoutManager can add
			// it to a new layout again.
			mComponents.add(component);
			component.setOwner(this);
			HTMLLayout layout = mLayoutManager;
			if (layout != null) {
				layout.addComponent(component);
				// The whole layout is recomputed after every add.
				layout.layout(this, mDoADisplayWidth, mDoADisplayHeight);
			}
		}
		if (mShow) {
			Log.v("DoAStub", "Panel.add");
		}
	}

	public void setComponentListener(ComponentListener listener) {
		mComponentListener = listener;
	}

	public void setSoftKeyListener(SoftKeyListener listener) {
		mSoftKeyListener = listener;
	}

	public void setKeyListener(KeyListener listener) {
		mKeyListener = listener;
	}

	/**
	 * The focus manager is ignored, and getFocusManager always returns null.
	 */
	public void setFocusManager(FocusManager focusmanager) {
	}

	public FocusManager getFocusManager() {
		return null;
	}

	public void setLayoutManager(LayoutManager layoutmanager) {
		// Only null or an HTMLLayout is accepted. Any other type throws IllegalArgumentException.
		if (layoutmanager == null) {
			// With no layout manager, add only records the component and layoutPanel does nothing.
			mLayoutManager = null;
		}
		else if (layoutmanager instanceof HTMLLayout) {
			HTMLLayout layout = (HTMLLayout)layoutmanager;
			synchronized (Display.Lock) {
				// The layout is initialised first, then every component already added is fed to it
				// in insertion order. The layout runs only if there is at least one component.
				layout.init();
				mLayoutManager = layout;
				int n = mComponents.size();
				if (n > 0) {
					for (int i = 0; i < n; i++) {
						layout.addComponent(mComponents.get(i));
					}
					layout.layout(this, mDoADisplayWidth, mDoADisplayHeight);
				}
			}
		}
		else {
			throw new IllegalArgumentException();
		}
	}

	public void setSoftLabelVisible(boolean b) {
		// Always throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	@Override
	void onShow(DoAActivity activity, View parent) {
		// The frame is shown before its components. onHide works in reverse: components are hidden
		// first, then the frame.
		super.onShow(activity, parent);
		int size = mComponents.size();
		for (int i = 0; i < size; i++) {
			mComponents.get(i).onShow();
		}
	}

	@Override
	void onHide() {
		int size = mComponents.size();
		for (int i = 0; i < size; i++) {
			mComponents.get(i).onHide();
		}
		super.onHide();
	}

	@Override
	void onKeyPressed(int key) {
		// キーコード 21/22 はソフトキー1/2として扱う
		if (key == Display.KEY_SOFT1) {
			// With no listener set, the event is dropped.
			if (mSoftKeyListener != null) {
				mSoftKeyListener.softKeyPressed(SOFT_KEY_1);
			}
		}
		else if (key == Display.KEY_SOFT2) {
			if (mSoftKeyListener != null) {
				mSoftKeyListener.softKeyPressed(SOFT_KEY_2);
			}
		}
		else {
			if (mKeyListener != null) {
				// The panel itself is passed as the source of the event.
				mKeyListener.keyPressed(this, key);
			}
		}
	}

	@Override
	void onKeyReleased(int key) {
		// キーコード 21/22 はソフトキー1/2として扱う
		if (key == Display.KEY_SOFT1) {
			if (mSoftKeyListener != null) {
				mSoftKeyListener.softKeyReleased(SOFT_KEY_1);
			}
		}
		else if (key == Display.KEY_SOFT2) {
			if (mSoftKeyListener != null) {
				mSoftKeyListener.softKeyReleased(SOFT_KEY_2);
			}
		}
		else {
			if (mKeyListener != null) {
				mKeyListener.keyReleased(this, key);
			}
		}
	}

	@Override
	void onLayout(int width, int height) {
		// Fixed at 240 by 240 whatever width and height are passed. This overrides the height that
		// setTitle chose.
		mDoADisplayWidth = 240;
		mDoADisplayHeight = 240;
	}
	
	@Override
	void onComponentAction(Component c, int type, int param) {
		if (mComponentListener != null) {
			mComponentListener.componentAction(c, type, param);
		}
	}

	final void layoutPanel() {
		// Recomputes the layout at the current size. With no manager it only logs.
		HTMLLayout layout = mLayoutManager;
		if (layout != null) {
			layout.layout(this, mDoADisplayWidth, mDoADisplayHeight);
		}
		else {
			Log.v("DoAStub", "Panel.layoutPanel-1");
		}
		if (mShow) {
			Log.v("DoAStub", "Panel.layoutPanel-2");
		}
	}

	final boolean isLayoutManagerSetted() {
		return (mLayoutManager != null);
	}

	final void setLayoutList(ArrayList<LayoutInfo> list) {
		mLayoutList =  list;
	}

	@Override
	public View getAttachedView() {
		// Built only once. Changes to the title or background made afterwards are not applied to
		// this view here.
		if (mPanelView == null) {
			DoAActivity activity = DoAActivity.getInstance();
			DoAPanelConfig config = activity.getPanelConfig(this);
			mPanelView = DoAPanelView.createPanelView();
			mPanelView.setBackgroundColor(mBackgroundColor);
			mTitleView = new DoAPanelTitleView(activity, config.titleConfig);
			if (mTitle != null) {
				mTitleView.setText(mTitle);
			} else {
				// GONE makes the title take no space.
				mTitleView.setVisibility(View.GONE);
			}
			mPanelView.addView(mTitleView);
			mMainView = createMainView(activity, config);
			ScrollView scroll = new ScrollView(activity);
			// The rows sit inside a ScrollView, so content taller than the screen can scroll.
			scroll.addView(mMainView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			mPanelView.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		return mPanelView;
	}

	private LinearLayout createMainView(DoAActivity activity, DoAPanelConfig config) {
		LinearLayout view = new LinearLayout(activity);
		view.setOrientation(LinearLayout.VERTICAL);
		view.setPadding(config.padding, config.padding, config.padding, config.padding);
		// A transparent background lets the panel's background colour show through.
		view.setBackgroundColor(0x00000000);
		if (mLayoutList != null) {
			int n = mLayoutList.size();
			for (int i = 0; i < n; i++) {
				LayoutInfo info = mLayoutList.get(i);
				RelativeLayout layout = createLayoutView(activity, config, info);
				view.addView(layout);
			}
		}
		return view;
	}

	private RelativeLayout createLayoutView(DoAActivity activity, DoAPanelConfig config, LayoutInfo info) {
		RelativeLayout layoutView = new RelativeLayout(activity);
		ArrayList<Component> components = info.mLineComponents;
		int size = components.size();
		View last = null;
		for (int i = 0; i < size; i++) {
			Component component = components.get(i);
			View view = component.createView(activity, config);
			// IDs start at 1 and are unique within this row only, which is enough for the RIGHT_OF
			// rules below.
			view.setId(i+1);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			if (last != null) {
				// Each view is placed to the right of the one before it, and the first is aligned
				// to the row's left edge.
				params.addRule(RelativeLayout.RIGHT_OF, last.getId());
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			}
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			layoutView.addView(view, params);
			last = view;
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The top margin is four times the line padding in sp, converted to pixels. For example,
		// padding 2 gives 8 sp.
		params.topMargin += DoADisplayInfo.SPtoPX(info.mPadding * 4);
		// An mAlign value other than the three constants leaves the default gravity.
		switch (info.mAlign) {
		case LayoutInfo.ALIGN_LEFT:
			params.gravity = Gravity.LEFT;
			break;
		case LayoutInfo.ALIGN_CENTER:
			params.gravity = Gravity.CENTER_HORIZONTAL;
			break;
		case LayoutInfo.ALIGN_RIGHT:
			params.gravity = Gravity.RIGHT;
			break;
		}
		layoutView.setLayoutParams(params);
		return layoutView;
	}

	/**
	 * One row of the panel: its components in order, plus the row's alignment and top padding.
	 */
	static class LayoutInfo {
		public static final int ALIGN_LEFT = 0;
		public static final int ALIGN_CENTER = 1;
		public static final int ALIGN_RIGHT = 2;

		ArrayList<Component> mLineComponents;
		int mAlign;
		int mPadding;

		LayoutInfo() {
			mLineComponents = new ArrayList<Component>();
		}

		void add(Component component) {
			mLineComponents.add(component);
		}

		void setAlign(int align) {
			mAlign = align;
		}

		void setPadding(int padding) {
			mPadding = padding;
		}
	}
}
