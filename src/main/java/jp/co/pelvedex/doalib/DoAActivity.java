/*
 * Hosts an IApplication inside an Android activity: it builds the screen from a layout type,
 * forwards keys and soft-key menu picks to DoADisplayController, and ties the activity lifecycle
 * to pausing and resuming the app. onCreate checks orientation, then initializeDoALib sets up the
 * handler, lock and sync handler, calls the subclass hook onApplicationConfig, and inflates the
 * layout through createLayout, which asks the main view to start the app on first creation.
 * startIApplication fixes the virtual display size and starts the app. setCurrentFrame swaps the
 * view shown in the main view; when a new view must first attach, the frame is held and delivered
 * later from onMainViewActivated or onMainViewSizeChanged. Layout and option fields are written to
 * the Bundle by saveState and read back by restoreState when the activity is recreated.
 */
package jp.co.pelvedex.doalib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.SlidingDrawer;

import com.ixvano.ui.Display;

import com.ixvano.ui.Dialog;
import com.ixvano.ui.Font;
import com.ixvano.ui.Frame;
import com.ixvano.ui.IApplication;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

/**
 * Subclasses supply createIApplication and getJamFile. The layout setters below shape the screen
 * only if they run before createLayout, for example from onApplicationConfig, which
 * initializeDoALib calls before inflating.
 */
public abstract class DoAActivity extends Activity {

    public static final boolean DEBUG = false;

    // Implementation View Type
    public static final int VIEWTYPE_NONE       = 0;
    /**
     * SURFACE shows the single cached DoACanvasView. PANEL shows the frame's attached view, or a
     * new DoAPanelView when the frame has none.
     */
    public static final int VIEWTYPE_SURFACE    = 1;
    public static final int VIEWTYPE_PANEL      = 2;
    public static final int VIEWTYPE_POPUP      = 3;

    // View State
    public static final int VIEWSTATE_INACTIVE  = 0;
    /**
     * resumeIApplication compares the main attached view's Integer tag with this value and resumes
     * only when they are equal.
     */
    public static final int VIEWSTATE_ACTIVE    = 1;

    /**
     * IDs 0 and 1 are the two soft-key items that onCreateOptionsMenu adds when soft keys live in
     * the options menu.
     */
    protected static final int MENU_ID_0 = 0;
    protected static final int MENU_ID_1 = 1;

    protected static final int MENU_ID_2 = 2;
    protected static final int MENU_ID_3 = 3;
    /**
     * In the non-menu soft-key mode, an item with this ID finishes the app through finishApp;
     * nothing here adds such an item, so a subclass has to.
     */
    protected static final int MENU_ID_4 = 4;
    protected static final int MENU_ID_5 = 5;

    protected static final String MENU_STR_DEFAULT = "Default";
    protected static final String MENU_STR_SETTING = "Preferences";
    protected static final String MENU_STR_KILL    = "アプリの終了";

    /**
     * Set at the start of every onCreate, so it always points at the newest instance; the static
     * vibrate and showConfirmFinishDialog read it.
     */
    protected static DoAActivity mInstance;
    /**
     * Created in initializeDoALib on the UI thread; until then it is null, and post() silently
     * drops actions that cannot run inline.
     */
    protected Handler mUIHandler;
    private Thread mUiThread;
    private boolean mRegisteredSensor;
    /**
     * Shared with DoASynchronizationHandler together with the UI thread and handler, for work sent
     * through execOnUI.
     */
    private Object mUILock;
    private DoAMainView mMainView;
    private DoASynchronizationHandler mUISyncHandler;
    private int mViewType = VIEWTYPE_NONE;
    private SensorEventListener mSensorListener;
    private SensorManager mSensorManager;
    /**
     * The view currently placed inside mMainView: the canvas view, a panel view, or a view reused
     * across recreation; pause and resume pass it to the display controller.
     */
    private View mMainAttachedView;
    private SlidingDrawer mSlidingDrawer;
    private MenuItem mSoftKeyMenu1;
    private MenuItem mSoftKeyMenu2;
    private DoASubView mSubView;
    /**
     * A frame waiting for its newly attached view; it is delivered and cleared by whichever of
     * onMainViewActivated or onMainViewSizeChanged runs first.
     */
    private Frame mChangingFrame = null;
    /**
     * True when the running orientation disagrees with the requested one; such an instance never
     * initializes the library and never marks itself running.
     */
    private boolean mIllegalOrientation = false;
    private DoACanvasView mDoaCanvasView;

    /**
     * Public lifecycle flags: active means the app is resumed, running means the activity sits
     * between onResume and onPause, started survives recreation through restoreState, and finish
     * makes onDestroy kill the process.
     */
    public boolean mIApplicationActive;
    public boolean mActivityRunning;
    public boolean mIApplicationStarted;
    public boolean mAppFinish;

    /**
     * A free-form string that is saved and restored with the rest of the state.
     */
    public String APP = "";
    public static DoAActivity getInstance() {
        return mInstance;
    }

    abstract protected IApplication createIApplication();
    abstract protected String getJamFile();
    /**
     * Called once on a fresh start with the display density, after DoADisplayInfo is initialized
     * and before the panel config, DoAJam and the layout are created; setters called here take
     * effect.
     */
    protected void onApplicationConfig(final int density) {}
    /**
     * Called from getDisplayConfig after the defaults are filled in; only a changed expansionRate
     * is read back, since the translation uses the activity's own virtual width and height.
     */
    protected void onDisplayConfig(Frame panel, DoADisplayConfig config){}

    /**
     * The low byte picks the control layout that createLayout switches on; the high byte carries
     * flags.
     */
    protected static final int LAYOUT_TYPE_NONE          = 0;
    protected static final int LAYOUT_TYPE_ARROW         = 1;
    protected static final int LAYOUT_TYPE_CS            = 2;
    protected static final int LAYOUT_TYPE_TRACKPAD      = 3;
    protected static final int LAYOUT_TYPE_ALPHACS       = 4;
    protected static final int LAYOUT_TYPE_DIRECTIONMOVE = 5;
    protected static final int LAYOUT_TYPE_DIRECTIONMOVE2 = 6;
    protected static final int LAYOUT_TYPE_AREADIRECTION = 7;
    protected static final int LAYOUT_TYPE_NUMARROW      = 8;
    /**
     * When this flag is set, createLayout builds the normal layout and then wraps it in the sample
     * layout. For example, ARROW_SAMPLE is 0x0101, which masks down to ARROW (1) plus the sample
     * flag.
     */
    protected static final int LAYOUT_TYPE_FLAG_SAMPLE   = 0x0100;
    protected static final int LAYOUT_TYPE_NONE_SAMPLE                 = LAYOUT_TYPE_FLAG_SAMPLE | LAYOUT_TYPE_NONE;
    protected static final int LAYOUT_TYPE_ARROW_SAMPLE                = LAYOUT_TYPE_FLAG_SAMPLE | LAYOUT_TYPE_ARROW;
    protected static final int LAYOUT_TYPE_CS_SAMPLE                   = LAYOUT_TYPE_FLAG_SAMPLE | LAYOUT_TYPE_CS;
    protected static final int LAYOUT_TYPE_TRACKPAD_SAMPLE             = LAYOUT_TYPE_FLAG_SAMPLE | LAYOUT_TYPE_TRACKPAD;
    protected static final int LAYOUT_TYPE_ALPHACS_SAMPLE              = LAYOUT_TYPE_FLAG_SAMPLE | LAYOUT_TYPE_ALPHACS;
    protected static final int LAYOUT_TYPE_DIRECTIONMOVE_SAMPLE        = LAYOUT_TYPE_FLAG_SAMPLE | LAYOUT_TYPE_DIRECTIONMOVE;
    protected static final int LAYOUT_TYPE_DIRECTIONMOVE2_SAMPLE       = LAYOUT_TYPE_FLAG_SAMPLE | LAYOUT_TYPE_DIRECTIONMOVE2;
    protected static final int LAYOUT_TYPE_AREADIRECTION_SAMPLE        = LAYOUT_TYPE_FLAG_SAMPLE | LAYOUT_TYPE_AREADIRECTION;
    protected static final int LAYOUT_TYPE_NUMARROW_SAMPLE             = LAYOUT_TYPE_FLAG_SAMPLE | LAYOUT_TYPE_NUMARROW;
    /**
     * createLayout clears these bits with & ~mask to get the base type.
     */
    protected static final int LAYOUT_TYPE_FLAG_MASK = 0xff00;

    /**
     * Passed as milliseconds to Vibrator.vibrate, so vibrate(true) buzzes for up to 60 seconds
     * unless vibrate(false) cancels it first.
     */
    private static final int VIBRATE_TIME = 60000;

    /**
     * Static and shared across instances; a fresh start creates a default only if none was set,
     * and getPanelConfig hands out a new DoAPanelConfig built from it on each call.
     */
    public static DoAPanelConfig mDefaultPanelConfig;
    private boolean mEnableOrientationSensor = false;
    
    /**
     * When true, the soft keys become options-menu items instead of sub-area buttons. createLayout
     * forces it back to false whenever the sliding sub area is enabled.
     */
    private boolean mSoftkeyInMenu = false; 
    /**
     * Puts the sub area into a SlidingDrawer; the MENU key then toggles it instead of being passed
     * on.
     */
    private boolean mSlideSubArea = false; 
    private int mBackground = 0;
    private int mSubBackground = 0;
    /**
     * ARGB, so the default is opaque black.
     */
    private int mDoJaBackgroundColor = 0xff000000;
    private String mSourceURL = "";
    private boolean mEnableTouchLayer = false;
    private boolean mEnableAudioPresenterResumeRestart = false;
    private boolean mEnableArrowCenter = false;
    private boolean mEnable4Arrow = false;
    private boolean mEnableOtherNum = true;
    private boolean mEnableLeftEnter = false;

    /**
     * Ad values are only stored here and returned by their getters.
     */
    private String mAdID = "";
    private int mAdHeight = 0;
    /**
     * Cleared for good by goneBanner; after that, setBannerVisible does nothing.
     */
    private boolean canAccessBanner = true;

	/**
	 * Looked up in createLayout; each one stays null when the inflated layout has no view with
	 * that id.
	 */
	View mRightButton = null;
	View mEnter = null;
	View mLeftEnter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //画面回転対策
        super.onCreate(savedInstanceState);
        // Set before anything else, so static helpers work even on the illegal-orientation path.
        mInstance = this;
        checkConfiguration();

        // 回転対策
        Object instance = IApplication.getCurrentApp();
        // With no running IApplication, for example after the process was recreated, saved state
        // is thrown away, so the fresh-start path runs instead of restoring and marking the app as
        // started.
        if (instance == null) {
            savedInstanceState = null;
        }

        // In the wrong orientation only the fields are restored; saveState writes the same fields,
        // so they reach the instance that is later created in the requested orientation.
        if (!mIllegalOrientation) {
            initializeDoALib(savedInstanceState);
        }
        else {
            if (savedInstanceState != null) {
                restoreState(savedInstanceState);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the attached app view before the activity is torn down, so the view is no
        // longer held by this activity's hierarchy.
        if (mMainView != null) {
            mMainView.removeAllViews();
        }
        super.onDestroy();

        // Only finishApp sets this; killing the process also drops static state such as mInstance
        // and mDefaultPanelConfig, so the next launch starts clean.
        if (mAppFinish) {
            android.os.Process.killProcess(android.os.Process.myPid());
            Log.v("CVT", "killProcess()");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart(){
        super.onRestart();
    }

    @Override
    protected void onPause() {
        // Pauses the app before the platform pause, and only then clears the running flag.
        pauseIApplication();
        super.onPause();
        mActivityRunning = false;
    }

    @Override
    protected void onResume(){
        super.onResume();

        // An instance in the illegal orientation never becomes running, so onMainViewActivated
        // does nothing for it.
        if (mIllegalOrientation == false) {
            mActivityRunning = true;
            // Before the first start there is nothing to resume; the start goes through the main
            // view instead.
            if (mIApplicationStarted) {
                KeyguardManager keyguardManager = (KeyguardManager)getSystemService(KEYGUARD_SERVICE);
                boolean isDisplayLocked = keyguardManager.inKeyguardRestrictedInputMode();
                // While the lock screen is up, the resume is handed to the main view rather than
                // done at once.
                if (isDisplayLocked) {
                    mMainView.requestResumeIApplication();
                }
                else {
                    resumeIApplication();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // The menu is rebuilt on each creation from the current soft labels; updateSoftLabel later
        // retitles these two items in place.
        if (mSoftkeyInMenu) {
            menu.clear();
            String[] softLabel = DoADisplayController.getSoftLabel();
            mSoftKeyMenu1 = menu.add(Menu.NONE, MENU_ID_0, Menu.NONE, softLabel[0]);
            mSoftKeyMenu2 = menu.add(Menu.NONE, MENU_ID_1, Menu.NONE, softLabel[1]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = true;

        if (mSoftkeyInMenu) {
            String[] softLabel = DoADisplayController.getSoftLabel();

            // Returning false hides the menu. For example, labels {"", null} count as both empty,
            // so no menu is shown.
            if ((softLabel == null) ||
               ((softLabel[0] == null || softLabel[0].length() == 0) && (softLabel[1] == null || softLabel[1].length() == 0))) {
               result = false;
            }
        }
        return result;
    }

    //メニューが選択されたときの処理
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        // Menu picks become soft-key 1 or soft-key 2 events only in menu mode; otherwise only
        // MENU_ID_4 is handled here.
        if (mSoftkeyInMenu) {
            switch (item.getItemId()) {
            case MENU_ID_0:
                DoADisplayController.doneKeyEvent(Display.KEY_SOFT1);
                ret = true;
                break;
            case MENU_ID_1:
                DoADisplayController.doneKeyEvent(Display.KEY_SOFT2);
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
            }
        }
        else {
            // Unhandled ids go to the platform, which returns false for items it does not know.
            switch (item.getItemId()) {
            case MENU_ID_4:
                finishApp();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
            }
        }

        return ret;
    }

    @Override
    public boolean onKeyDown(int nKeyCode, KeyEvent event) {
        boolean ret = false;
        int dojaKeyCode;

        switch(nKeyCode){
        // The press is consumed in sliding mode so the platform does not react; the drawer toggles
        // on release in onKeyUp.
        case KeyEvent.KEYCODE_MENU: // slide sub area
            if (mSlideSubArea) {
                ret = true;
            }
            break;
        // Consumed on press so the platform never finishes the activity; onKeyUp asks for
        // confirmation instead.
        case KeyEvent.KEYCODE_BACK: //backキーを抑制する
            ret = true;
            break;
        // Left unhandled so super adjusts the music stream chosen in initializeDoALib.
        case KeyEvent.KEYCODE_VOLUME_UP:
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            break;
        default:
            dojaKeyCode = DoAKeyCode.convertAndroidToDoJaKeyCode(nKeyCode);
            // Keys with no DoJa mapping fall through to the platform handler.
            if (dojaKeyCode != DoAKeyCode.IGNORE_KEY){
                DoADisplayController.sendKeyPressed(dojaKeyCode);
                ret = true;
            }
            break;
        }

        // Anything not consumed above, including volume keys and unmapped keys, goes to the
        // platform handler.
        if (ret == false) {
            ret= super.onKeyDown(nKeyCode, event);
        }

        return ret;
    }

    @Override
    public boolean onKeyUp(int nKeyCode, KeyEvent event) {
        boolean ret = false;
        int dojaKeyCode;

        switch(nKeyCode){
        case KeyEvent.KEYCODE_MENU: // slide sub area
            if (mSlideSubArea) {
                // Assumes createLayout already found the drawer; the sliding flag and the drawer
                // are set up together there.
                mSlidingDrawer.animateToggle();
                ret = true;
            }
            break;
        // Back only shows the exit dialog; the app finishes only if the user confirms with OK.
        case KeyEvent.KEYCODE_BACK:
            showConfirmFinishDialog();
            ret = true;
            break;
        case KeyEvent.KEYCODE_VOLUME_UP:
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            break;
        default:
            dojaKeyCode = DoAKeyCode.convertAndroidToDoJaKeyCode(nKeyCode);
            if (dojaKeyCode != DoAKeyCode.IGNORE_KEY){
                DoADisplayController.sendKeyReleased(dojaKeyCode);
                ret = true;
            }
            break;
        }

        if (ret == false) {
            ret = super.onKeyUp(nKeyCode, event);
        }

        return ret;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A finishing app saves nothing, not even the platform's view state, because its process
        // is about to be killed in onDestroy.
        if (!mAppFinish) {
            super.onSaveInstanceState(outState);
            saveState(outState);
        }
    }

    boolean isIllegalOrientation() {
        return this.mIllegalOrientation;
    }

    private void initializeDoALib(Bundle savedInstanceState) {
        // Created first so it binds to the UI thread running onCreate; post() and the sync handler
        // both use it.
        mUIHandler = new Handler();
        if (savedInstanceState == null) {
            // Fresh start only: publishes MIDP/CLDC-style system properties, then sets up key
            // maps, display info and the subclass configuration.
            System.setProperty("microedition.platform", "MIDP-2.1");
            System.setProperty("microedition.encoding", "ISO8859-1");
            System.setProperty("microedition.configuration", "CLDC-1.1");
            System.setProperty("microedition.profiles", "Android");

            // The hardware volume keys, which onKeyDown leaves to the platform, then adjust the
            // music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            DoAKeyCode.initKeyAssign(getResources());
            DoADisplayInfo.initialize(this);
            // Runs after display info is ready, so the density is known, and before the layout is
            // built, so the subclass's layout and size setters apply.
            onApplicationConfig(DoADisplayInfo.mDisplayMetrics.densityDpi);

            // A config installed earlier through setDefaultPanelConfig is kept; a default is made
            // only when none exists.
            if (mDefaultPanelConfig == null) {
                mDefaultPanelConfig = new DoAPanelConfig();
            }
            DoAJam.initialize(this);
            DoAScratchPad.initScratchPad(this);

        }
        else {
            // On recreation the fields come from the Bundle, and marking the app as started makes
            // createLayout reuse the existing app view instead of requesting a new start.
            restoreState(savedInstanceState);
            mIApplicationStarted = true;
        }

        // onCreate runs on the UI thread, so this is the thread that post() compares against for
        // inline execution.
        mUiThread = Thread.currentThread();
        mUILock = new Object();
        mUISyncHandler = new DoASynchronizationHandler(this, mUiThread, mUIHandler, mUILock);

        // Must run before createLayout, which uses mDeadSpaceHeight as the sub view's minimum
        // height; it is recomputed from the percentage even after a restore.
        calcDeadSpace();
        setContentView(createLayout());

        // The sensor manager is fetched only when the sensor is enabled; registerOrientationSensor
        // and pauseIApplication check the same flag before using it.
        if (mEnableOrientationSensor) {
            mRegisteredSensor = false;
            mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        }
    }

    private void checkConfiguration() {
        Configuration config = getResources().getConfiguration();

        int currentOrientation = config.orientation;
        int requestedOrientation = getRequestedOrientation();

        // Only explicit portrait or landscape requests are checked; any other requested
        // orientation never counts as illegal. For example, a landscape request while the
        // configuration reports portrait sets the flag.
        if ((requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && currentOrientation != Configuration.ORIENTATION_PORTRAIT) ||
            (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && currentOrientation != Configuration.ORIENTATION_LANDSCAPE)) {
            mIllegalOrientation = true;
        }
    }

    /**
     * The keys must match restoreState exactly; a new persisted field needs an entry in both
     * methods.
     */
    private void saveState(Bundle bundle) {
        bundle.putInt("ViewType", mViewType);
        bundle.putInt("LayoutType", mLayoutType);
        bundle.putInt("DeadSpaceHeight", mDeadSpaceHeight);
        bundle.putFloat("ExpansionRate", mExpansionRate);
        bundle.putInt("VirtualScreenWidth", mVirtualScreenWidth);
        bundle.putInt("VirtualScreenHeight", mVirtualScreenHeight);
        bundle.putInt("DeadSpaceHeightPercent", mDeadSpaceHeightPercent);
        bundle.putFloat("OrientationSensorAngle", mOrientationSensorAngle);
        bundle.putBoolean("EnableOrientationSensor", mEnableOrientationSensor);
        bundle.putBoolean("SoftkeyInMenu", mSoftkeyInMenu);
        bundle.putBoolean("SlideSubArea", mSlideSubArea);
        bundle.putInt("Background", mBackground);
        bundle.putInt("SubBackground", mSubBackground);
        bundle.putInt("DoJaBackgroundColor", mDoJaBackgroundColor);
        bundle.putString("SourceURL", mSourceURL);
        bundle.putBoolean("EnableTouchLayer", mEnableTouchLayer);
        bundle.putBoolean("mEnableArrowCenter", mEnableArrowCenter);
        bundle.putBoolean("mEnable4Arrow", mEnable4Arrow);
        bundle.putBoolean("mEnableOtherNum", mEnableOtherNum);
        bundle.putBoolean("mEnableLeftEnter", mEnableLeftEnter);
        bundle.putBoolean("mEnableAudioPresenterResumeRestart", mEnableAudioPresenterResumeRestart);
        bundle.putInt("mExArrowHeight", mExArrowHeight);
        bundle.putString("APP", APP);
    }

    private void restoreState(Bundle bundle) {
        // Missing keys fall back to the fields' current values, except view type and layout type,
        // which fall back to NONE.
        mViewType = bundle.getInt("ViewType", VIEWTYPE_NONE);
        mLayoutType = bundle.getInt("LayoutType", LAYOUT_TYPE_NONE);
        mDeadSpaceHeight = bundle.getInt("DeadSpaceHeight", mDeadSpaceHeight);
        mExpansionRate = bundle.getFloat("ExpansionRate", mExpansionRate);
        mVirtualScreenWidth = bundle.getInt("VirtualScreenWidth", mVirtualScreenWidth);
        mVirtualScreenHeight = bundle.getInt("VirtualScreenHeight", mVirtualScreenHeight);
        mDeadSpaceHeightPercent = bundle.getInt("DeadSpaceHeightPercent", mDeadSpaceHeightPercent);
        mOrientationSensorAngle = bundle.getFloat("OrientationSensorAngle", mOrientationSensorAngle);
        mEnableOrientationSensor = bundle.getBoolean("EnableOrientationSensor", mEnableOrientationSensor);
        mSoftkeyInMenu = bundle.getBoolean("SoftkeyInMenu", mSoftkeyInMenu);
        mSlideSubArea = bundle.getBoolean("SlideSubArea", mSlideSubArea);
        mSubBackground = bundle.getInt("SubBackground", mSubBackground);
        mBackground = bundle.getInt("Background", mBackground);
        mDoJaBackgroundColor = bundle.getInt("DoJaBackgroundColor", mDoJaBackgroundColor);
        // SourceURL and APP are read without a default, so an absent key leaves them null.
        mSourceURL = bundle.getString("SourceURL");
        mEnableTouchLayer = bundle.getBoolean("EnableTouchLayer", mEnableTouchLayer);
        mEnableArrowCenter = bundle.getBoolean("mEnableArrowCenter", mEnableArrowCenter);
        mEnable4Arrow = bundle.getBoolean("mEnable4Arrow", mEnable4Arrow);
        mEnableOtherNum = bundle.getBoolean("mEnableOtherNum", mEnableOtherNum);
        mEnableLeftEnter = bundle.getBoolean("mEnableLeftEnter", mEnableLeftEnter);
        mEnableAudioPresenterResumeRestart = bundle.getBoolean(
                "mEnableAudioPresenterResumeRestart", mEnableAudioPresenterResumeRestart);
        mExArrowHeight = bundle.getInt("mExArrowHeight", mExArrowHeight);

        APP = bundle.getString("APP");
    }

    private View createLayout() {
        int nLayout = getLayoutType();
        // Strips the flag byte. For example, 0x0101 becomes 1 (ARROW), while the sample flag is
        // still tested on nLayout further down.
        int nType = nLayout & ~LAYOUT_TYPE_FLAG_MASK;
        int resLayout = 0;
        int resSubLayout = 0;

        // The sliding drawer carries the soft buttons, so menu soft keys are switched off. This
        // changes a saved field, so the forced value persists across recreation.
        if (mSlideSubArea) {
            mSoftkeyInMenu = false;
        }

        // resLayout is the outer frame and resSubLayout the control area under it; a resSubLayout
        // of 0 means no sub area, which happens when soft keys are in the menu and the type has no
        // other controls.
        switch(nType){
        case LAYOUT_TYPE_NONE:  // 通常
            if (mSlideSubArea) {
                resLayout = R.layout.doalib_layout_sliding;
            } else {
                resLayout = R.layout.doalib_layout_normal;
            }
            if (!mSoftkeyInMenu) {
                resSubLayout = R.layout.doalib_sublayout_softbtn;
            }
            break;

        // Landscape variants apply only without the drawer; the sub layout gains soft buttons only
        // when they are not in the menu.
        case LAYOUT_TYPE_ARROW: // 矢印キーエントリあり
            if (mSlideSubArea) {
                resLayout = R.layout.doalib_layout_sliding;
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    resLayout = R.layout.doalib_layout_normal_landscape;
                }
                else {
                    resLayout = R.layout.doalib_layout_normal;
                }
            }
            if (mSoftkeyInMenu) {
                resSubLayout = R.layout.doalib_sublayout_arrow;
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    resSubLayout = R.layout.doalib_sublayout_softbtn_arrow_landscape;
                }
                else {
                    resSubLayout = R.layout.doalib_sublayout_softbtn_arrow;
                }
            }
            break;

        case LAYOUT_TYPE_CS:    // カーソルキーのみ
        case LAYOUT_TYPE_ALPHACS:
        case LAYOUT_TYPE_DIRECTIONMOVE:
        case LAYOUT_TYPE_DIRECTIONMOVE2:
        case LAYOUT_TYPE_AREADIRECTION:
            if (mSlideSubArea) {
                resLayout = R.layout.doalib_layout_controller_sliding;
            } else {
                resLayout = R.layout.doalib_layout_controller;
            }
            if (!mSoftkeyInMenu) {
                resSubLayout = R.layout.doalib_sublayout_softbtn;
            }
            break;

        case LAYOUT_TYPE_TRACKPAD:   // トラックパッドあり
            if (mSlideSubArea) {
                resLayout = R.layout.doalib_layout_controller_sliding;
            } else {
                resLayout = R.layout.doalib_layout_controller;
            }
            // A trackpad type always gets a sub area, with or without soft buttons.
            if (mSoftkeyInMenu) {
                resSubLayout = R.layout.doalib_sublayout_trackpad;
            } else {
                resSubLayout = R.layout.doalib_sublayout_softbtn_trackpad;
            }
            break;
        // This type ignores both the sliding and the menu-soft-key options and always uses the
        // normal layout.
        case LAYOUT_TYPE_NUMARROW: // 矢印キー+数字キーエントリあり
            resLayout = R.layout.doalib_layout_normal;
            resSubLayout = R.layout.doalib_sublayout_softbtn_numarrow;
            break;
        default:
            break;
        }

        // Canvas View
        if (mIApplicationStarted) {
            // Check View Type
            View v = null;
            // On recreation the app is already running, so the view it draws into is reused: the
            // cached canvas view for SURFACE, or the current frame's attached view for PANEL.
            if (mViewType == VIEWTYPE_SURFACE) {
                v = getCanvasView();

            } else if (mViewType == VIEWTYPE_PANEL) {
                v = DoADisplayController.getCurrent().getAttachedView();
            }
            mMainAttachedView = v;
        }

        LayoutInflater inflator = this.getLayoutInflater();
        // The factory receives the base type and the view to embed. LayoutInflater allows only one
        // factory per inflater, and this method runs once per activity, from onCreate.
        DoALayoutFactory factory = new DoALayoutFactory(nType, mMainAttachedView);
        inflator.setFactory(factory);

        // The sub layout is inflated first through the same factory and its return value is not
        // kept; the sub view is found later inside the main layout by id.
        if (resSubLayout != 0) {
            inflator.inflate(resSubLayout, null);
        }
        View layout = inflator.inflate(resLayout, null);

        // Sample mode hands the real layout to the factory and shows the sample layout in its
        // place.
        if ((nLayout & LAYOUT_TYPE_FLAG_SAMPLE) > 0) {
            factory.setOriginalLayoutForSample(layout);
            layout = inflator.inflate(R.layout.doalib_layout_sample, null);
        }

        mMainView = (DoAMainView)layout.findViewById(R.id.doalib_id_main_layout);
        // Only the first creation asks the main view to start the app; a recreated activity is
        // already marked started.
        if (!mIApplicationStarted) mMainView.requestStartIApplication();

        //Special BUtton
        mRightButton = layout.findViewById(R.id.doalib_id_right_button);
        mEnter = layout.findViewById(R.id.doalib_id_right_enter);
        mLeftEnter = layout.findViewById(R.id.doalib_id_left_enter);

        if (mBackground != 0) {
            View rootLayout = layout.findViewById(R.id.doalib_id_root_layout);
            rootLayout.setBackgroundResource(mBackground);
        }

        if (resSubLayout != 0) {
            mSubView = (DoASubView)layout.findViewById(R.id.doalib_id_sub_layout);
            if (mSubBackground != 0) {
                mSubView.setBackgroundResource(mSubBackground);
            }
            mSubView.InitSoftButton();
            mSubView.setLayoutType(getLayoutType());

            // The dead space sets the sub area's minimum height only when the soft buttons are
            // drawn in it.
            if (mDeadSpaceHeight > 0 && !mSoftkeyInMenu) {
                mSubView.setMinimumHeight(mDeadSpaceHeight);
            }
        } else {
            // Without a sub layout, the placeholder is removed from its parent, so the main layout
            // takes the freed space.
            View v = layout.findViewById(R.id.doalib_id_sub_layout);
            ViewGroup p = (ViewGroup)v.getParent();
            p.removeView(v);
        }

        if (mSlideSubArea) {
            mSlidingDrawer = (SlidingDrawer)layout.findViewById(R.id.doalib_id_slidingdrawer);
            // The drawer starts open, so the sub area is visible from launch.
            mSlidingDrawer.open();
            // The drawer fills what it is given, so it is sized to its handle and the sub area's
            // own height, and the game keeps the window above it as in the normal layout.
            mSlidingDrawer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Measures the sub view at its current width exactly, and at its layout-params
                    // height against an unspecified parent, which yields its natural height even
                    // when the drawer has clipped it.
                    mSubView.measure(View.MeasureSpec.makeMeasureSpec(mSubView.getWidth(), View.MeasureSpec.EXACTLY),
                            ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                    0, mSubView.getLayoutParams().height));
                    int height = mSlidingDrawer.getHandle().getHeight() + mSubView.getMeasuredHeight();
                    // The listener fires on every layout pass; requesting a relayout only when the
                    // height changes prevents an endless layout loop.
                    if (mSlidingDrawer.getLayoutParams().height != height) {
                        mSlidingDrawer.getLayoutParams().height = height;
                        mSlidingDrawer.requestLayout();
                    }
                }
            });
        }

        // Creates the touch layer and moves it into the layout's touch container.
        if (mEnableTouchLayer) {
            DoATouchLayerCreator.createInstance();
            DoATouchLayerCreator.moveShownLayer((ViewGroup)layout.findViewById(R.id.doalib_id_touch));
        }

        return layout;
    }

    private View getCanvasView() {
        // Created once per activity with the application context and then reused, so
        // setCurrentFrame's identity check detects when the surface is already shown.
        if (mDoaCanvasView == null) mDoaCanvasView = new DoACanvasView(getApplicationContext());
        return mDoaCanvasView;
    }


    void startIApplication() {
        // A virtual size of 0 means use the main view size. For example, width 0 on a
        // 480-pixel-wide main view gives a display width of 480, while width 240 gives 240.
        if (mVirtualScreenWidth != 0) {
            DoADisplayInfo.DOJA_DISPLAY_WIDTH= mVirtualScreenWidth;
        } else {
            DoADisplayInfo.DOJA_DISPLAY_WIDTH= DoADisplayInfo.MAINVIEW_WIDTH;
        }
        if (mVirtualScreenHeight != 0) {
            DoADisplayInfo.DOJA_DISPLAY_HEIGHT= mVirtualScreenHeight;
        } else {
            DoADisplayInfo.DOJA_DISPLAY_HEIGHT= DoADisplayInfo.MAINVIEW_HEIGHT;
        }

        // Both flags are set before the controller starts the app, so callbacks during the start
        // already see it as started and active.
        mIApplicationStarted = true;

        mIApplicationActive = true;
        DoADisplayController.initialize();
        DoAIApplicationController.startIApplication(this);
        registerOrientationSensor();
    }

    void pauseIApplication() {
        // Unregisters only when a registration succeeded; pausing twice does nothing the second
        // time.
        if (mEnableOrientationSensor && mRegisteredSensor) {
            mSensorManager.unregisterListener(mSensorListener);
            mRegisteredSensor = false;
        }

        // Tells the display controller the view is no longer in the foreground before notifying
        // pause listeners.
        DoADisplayController.sendSetForeground(false, this, mMainAttachedView);
        mIApplicationActive = false;
        DoAStateNotifier.notifyPause();

    }

    void resumeIApplication() {
        registerOrientationSensor();

        // The tag is set outside this file; with a null or non-ACTIVE tag nothing is resumed and
        // mIApplicationActive stays false, although the sensor is still registered above.
        Integer tag = (Integer)mMainAttachedView.getTag();
        if (tag != null && tag == VIEWSTATE_ACTIVE) {
            mIApplicationActive = true;
            DoAStateNotifier.notifyResume();
            if (mViewType == VIEWTYPE_SURFACE) DoACanvasView.refreshDojaDisplay();
            DoAIApplicationController.resumeIApplication();
            DoADisplayController.sendSetForeground(true, this, mMainAttachedView);
            updateSoftLabel();
        }
    }

    /**
     * Listens to the orientation sensor while the i-appli runs: from its start and on each resume.
     */
    private void registerOrientationSensor() {
        if (mEnableOrientationSensor) {
            // Only the first orientation sensor is used; with none, the registration flag keeps
            // its previous value.
            List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
            if (mSensorListener == null) {
                mSensorListener = new DoASensorEventListener(this, mOrientationSensorAngle);
            }
            if (sensors.size() > 0) {
                Sensor sensor = sensors.get(0);
                // The boolean result is kept so pauseIApplication unregisters only a listener the
                // manager actually accepted.
                mRegisteredSensor = mSensorManager.registerListener(
                                                mSensorListener,
                                                sensor,
                                                SensorManager.SENSOR_DELAY_FASTEST);
            }
        }
    }

    void onMainViewActivated() {
        // When not active, the activation resumes the app. When already active, it delivers a
        // frame that was waiting for its view to attach.
        if (mActivityRunning) {
            if (!mIApplicationActive) {
                resumeIApplication();
            }
            else {
                // Same delivery as in onMainViewSizeChanged; clearing the field afterwards makes
                // sure the frame is sent once.
                if (mChangingFrame != null) {
                    Frame panel = mChangingFrame;
                    DoADisplayController.sendSetCurrentFrame(panel, this, mMainAttachedView);
                    updateSoftLabel();
                    mChangingFrame = null;
                }
            }
        }
    }

    void onMainViewSizeChanged() {
        // Runs whether or not the activity is running, so a pending frame can be delivered even
        // before onResume.
        if (mChangingFrame != null) {
            Frame panel = mChangingFrame;
            DoADisplayController.sendSetCurrentFrame(panel, this, mMainAttachedView);
            updateSoftLabel();
            mChangingFrame = null;
        }
    }

    void updateSoftLabel() {
        // Nothing changes while the app is paused; resumeIApplication refreshes the labels once
        // the app is active again.
        if (mIApplicationActive) {
            String[] softLabel = DoADisplayController.getSoftLabel();

            // The menu items exist only after onCreateOptionsMenu has run in menu mode, hence the
            // null check.
            if (mSoftkeyInMenu && mSoftKeyMenu1!=null) {
                mSoftKeyMenu1.setTitle(softLabel[0]);
                mSoftKeyMenu2.setTitle(softLabel[1]);
            }

            if (mSubView != null) {
                mSubView.updateSoftLabel(softLabel);
            }
        }
    }

    void setCurrentFrame(Frame panel, int nType) {
        boolean bChangingSurface = false;
        View attachView = null;
        // Switching to the canvas hides the soft keyboard of the outgoing view and defers frame
        // delivery until the canvas reports that it is attached or resized.
        if (nType == VIEWTYPE_SURFACE) {
            attachView = getCanvasView();
            if (attachView != mMainAttachedView) {
                // No keyboard exists before the first view is attached, so this step is skipped
                // then.
                if (mMainAttachedView != null){
                    InputMethodManager im = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE );
                    im.hideSoftInputFromWindow( mMainAttachedView.getWindowToken(), 0);
                }
                setMainView(attachView);
                mMainAttachedView = attachView;
                bChangingSurface = true;
            }
        } else if (nType == VIEWTYPE_PANEL) {
            // The frame's view must be a DoAPanelView or null because of the cast below; a null
            // gets a new panel view, which is not stored back on the frame here.
            attachView = panel.getAttachedView();
            if (attachView != mMainAttachedView){
                if (attachView == null){
                    attachView =  new DoAPanelView(this);
                }
                setMainView(attachView);
                mMainAttachedView = attachView;
                // Delivery waits only for a panel view that has not been created yet; an existing
                // one receives the frame at once.
                if (!((DoAPanelView)attachView).isCreated()) {
                    bChangingSurface = true;
                }
            }
        }
        mViewType = nType;

        // When the shown view did not change, or the panel was already created, the frame is
        // delivered immediately; otherwise it is parked until the main view's callback.
        if (bChangingSurface == false) {
            DoADisplayController.sendSetCurrentFrame(panel, this, attachView);
            updateSoftLabel();
        }
        else {
            mChangingFrame = panel;
        }


    }

    private void setMainView(View view) {
        // The main view holds exactly one child, which fills it.
        mMainView.removeAllViews();
        mMainView.addView(view, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT,
                        FrameLayout.LayoutParams.FILL_PARENT));
    }

    int getViewType() {
        return mViewType;
    }

    public final void getDisplayConfig(Frame panel, DoADisplayConfig config) {
        // Works from the activity's own virtual size and rate; the hook below may change only the
        // rate that is used.
        int width = mVirtualScreenWidth;
        int height = mVirtualScreenHeight;
        float rate = mExpansionRate;
        config.virtualWidth = width;
        config.virtualHeight = height;
        config.expansionRate = rate;
        // The subclass hook sees the defaults and may overwrite fields of config.
        onDisplayConfig(panel, config);
        rate = config.expansionRate;

        // centre the (scaled) virtual screen inside the main view
        int transX = 0;
        int transY = 0;
        // Centers the scaled virtual screen. For example, main view 480x800, virtual 240x320, rate
        // 2.0 gives transX (480-480)/2 = 0 and transY (800-640)/2 = 80.
        if (rate != 1.0f) {
            if (width != 0) {
                transX = (DoADisplayInfo.MAINVIEW_WIDTH - (int)(width * rate)) / 2;
            } else {
                // With no virtual width, the whole main view is scaled and shifted back by half
                // the overflow. For example, width 480 and rate 1.5 give -(480*0.5/2) = -120.
                transX = (int)-(DoADisplayInfo.MAINVIEW_WIDTH * (rate - 1.0f) / 2.0f);
            }
            if (height != 0) {
                transY = (DoADisplayInfo.MAINVIEW_HEIGHT - (int)(height * rate)) / 2;
            } else {
                transY = (int)-(DoADisplayInfo.MAINVIEW_HEIGHT * (rate - 1.0f) / 2.0f);
            }
        } else {
            // Unscaled case. For example, 240x320 on 480x800 gives offsets 120 and 240; a zero
            // size leaves the offset at 0.
            if (width != 0) {
                transX = (DoADisplayInfo.MAINVIEW_WIDTH - width) / 2;
            }
            if (height != 0) {
                transY = (DoADisplayInfo.MAINVIEW_HEIGHT - height) / 2;
            }
        }
        config.transX = transX;
        config.transY = transY;
    }

    public final DoAPanelConfig getPanelConfig(Frame panel) {
        // Each caller gets its own DoAPanelConfig built from the shared default; the panel
        // argument is not consulted.
        return new DoAPanelConfig(mDefaultPanelConfig);
    }

    public DoASubView getSubView() {
        return mSubView;
    }

    public Handler getUIHandler() {
        return mUIHandler;
    }

    public DoASynchronizationHandler getUISyncHandler() {
        return mUISyncHandler;
    }

    public Object getUILockObject() {
        return mUILock;
    }

    public void post(Runnable action, boolean directOnSameThread) {
        // Runs inline only when asked to and when already on the UI thread; otherwise the action
        // is queued on the UI handler.
        if (directOnSameThread &&
            Thread.currentThread().equals(mUiThread)) {
            action.run();
        }
        else {
            // Before initializeDoALib creates the handler, queued actions are dropped.
            if (mUIHandler != null) {
                mUIHandler.post(action);
            }
        }
    }

    public Object execOnUI(DoARunnable action) {
        Object result = null;
        // Returns null when the sync handler does not exist yet; otherwise it returns whatever the
        // handler's send returns.
        if (mUISyncHandler != null) {
            result =mUISyncHandler.send(action);
        }
        return result;
    }

    public static boolean vibrate(boolean isVibrate) {
        // Static, so it uses the newest activity instance; it returns true in both branches.
        Vibrator vibrator = (Vibrator)mInstance.getSystemService(Service.VIBRATOR_SERVICE);
        if (isVibrate) {
            vibrator.vibrate(VIBRATE_TIME);
        }
        else {
            vibrator.cancel();
        }
        return true;
    }

    public void finishApp() {
        // The flag stops onSaveInstanceState from saving and makes onDestroy kill the process
        // after finish().
        mAppFinish = true;
        finish();
    }

    private void showConfirmFinishDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getInstance());
        alertBuilder.setTitle(R.string.doalib_fin_alert_title);
        alertBuilder.setMessage(R.string.doalib_fin_alert_message);
        alertBuilder.setCancelable(true);

        // OK finishes the app; Cancel, a null listener, only dismisses, and the dialog is also
        // cancelable with back.
        alertBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                finishApp();
            }
        });

        alertBuilder.setNegativeButton(android.R.string.cancel, null);
        alertBuilder.setNeutralButton(null, null);
        final AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    public void startURL(String url) {
        String redirectURL = getRedirectURL(url);
        // This one redirect result opens an explicit store activity; every other result is opened
        // with a generic VIEW intent.
        if (redirectURL.equals("market://top")) {
            Intent intent = new Intent();
            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            startActivity(intent);
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(redirectURL));
            startActivity(intent);
        }
    }

    protected String getJamUrl() {
        return null;
    }

    protected String getRedirectURL(String url) {
        // Identity hook; subclasses can map URLs, including the empty URL a banner click sends.
        return url;
    }

    public int getImageResourceId(String resPath) {
        int resId = 0;
        try {
            Class<R.drawable> c = R.drawable.class;
            String fName = "doja_"+ resPath.replace('/', '_');
            // Builds an R.drawable field name from the path. For example, "img/title.gif" becomes
            // "doja_img_title". With no period, substring(0, -1) throws, and the catch returns 0,
            // as it does for a missing field.
            int period = fName.lastIndexOf('.');
            fName = fName.substring(0, period);
            Field f = c.getDeclaredField(fName);
            resId = f.getInt(null);
        } catch (Exception e) {
        }
        return resId;
    }

    public File getDoALibDir() {
        File dir = null;
        // Returns files/doalib under the app's private files directory, creating it if needed, or
        // null when it cannot be created.
        File fd = getFilesDir();
        File fdl = new File(fd, "doalib");
        if (!fdl.exists()) {
            if (fdl.mkdir()) {
                dir = fdl;
            }
        } else {
            dir = fdl;
        }
        return dir;
    }

    public int getDeadSpaceHeight() {
        return mDeadSpaceHeight;
    }

    private void calcDeadSpace() {
        WindowManager mgr = (WindowManager)getSystemService(Service.WINDOW_SERVICE);
        int height = mgr.getDefaultDisplay().getHeight();
        // Integer division happens first. For example, a height of 854 with 10 percent gives
        // (854/100)*10 = 80, not 85.
        mDeadSpaceHeight = ((height /100) * mDeadSpaceHeightPercent);
    }

    public void setDeadSpaceHeightPercent(int p) {
        // Values outside 0 to 50 are ignored without notice; calcDeadSpace reads the value during
        // onCreate.
        if (p >= 0 && p <= 50) mDeadSpaceHeightPercent = p;
    }

    public void doaViewRequestFocus() {
        if (mDoaCanvasView != null) {
            // Requests focus in touch mode as well, so the canvas receives key events after a
            // touch interaction.
            mDoaCanvasView.requestFocus();
            mDoaCanvasView.requestFocusFromTouch();
        }
    }

    protected int mLayoutType = LAYOUT_TYPE_NONE;
    protected int mDeadSpaceHeight = 0;
    /**
     * 1.0 means no scaling; getDisplayConfig centers the screen without scaling in that case.
     */
    protected float mExpansionRate = 1.0f;  // 拡大縮小率
    /**
     * 0 for either size means use the main view's size in that dimension.
     */
    protected int mVirtualScreenWidth = 0;
    protected int mVirtualScreenHeight = 0;
    protected int mDeadSpaceHeightPercent = 0;
    /**
     * Passed to DoASensorEventListener when the listener is first created.
     */
    protected float mOrientationSensorAngle = 15.0f;
    private int mExArrowHeight = 0;
    public int getLayoutType() {
        return mLayoutType;
    }

    public void setLayoutType(int nLayoutType) {
        mLayoutType = nLayoutType;
    }

    /**
     * Widens the stored float to double.
     */
    public double getExpansionRate() {
        return mExpansionRate;
    }

    public void setExpansionRate(float rate) {
        mExpansionRate = rate;
    }

    public void setVirtualScreenSize(int width, int height) {
        mVirtualScreenWidth = width;
        mVirtualScreenHeight = height;
    }

    public int getVirtualScreenWidth() {
        return mVirtualScreenWidth;
    }

    public boolean getEnableOrientationSensor() {
        return mEnableOrientationSensor;
    }

    public void setEnableOrientationSensor(boolean enable) {
        this.mEnableOrientationSensor = enable;
    }

    public float getOrientationSensorAngle() {
        return mOrientationSensorAngle;
    }

    public void setOrientationSensorAngle(float angle) {
        this.mOrientationSensorAngle = angle;
    }

    public void setDoubleBuffer(boolean doubleBufferEmulate) {
    }

    public void setExArrowHeight(int height){
        mExArrowHeight = height;
    }

    public int getExArrowHeight(){
        return mExArrowHeight;
    }

    public void setTinyFontSize(int size, String unit) {
        // Same rule as the other three font setters: a null or "px" unit stores the size
        // unchanged, and any other unit is converted with DoADisplayInfo.toPX.
        if (unit != null && !unit.equals("px")) {
            Font.ANDROID_FONT_SIZE_TINY = DoADisplayInfo.toPX(size, unit);
        } else {
            Font.ANDROID_FONT_SIZE_TINY = size;
        }
    }

    public void setSmallFontSize(int size, String unit) {
        if (unit != null && !unit.equals("px")) {
            Font.ANDROID_FONT_SIZE_SMALL = DoADisplayInfo.toPX(size, unit);
        } else {
            Font.ANDROID_FONT_SIZE_SMALL = size;
        }
    }

    public void setMediumFontSize(int size, String unit) {
        if (unit != null && !unit.equals("px")) {
            Font.ANDROID_FONT_SIZE_MEDIUM = DoADisplayInfo.toPX(size, unit);
        } else {
            Font.ANDROID_FONT_SIZE_MEDIUM = size;
        }
    }

    public void setLargeFontSize(int size, String unit) {
        if (unit != null && !unit.equals("px")) {
            Font.ANDROID_FONT_SIZE_LARGE = DoADisplayInfo.toPX(size, unit);
        } else {
            Font.ANDROID_FONT_SIZE_LARGE = size;
        }
    }

    public void setSoftkeyInMenu(boolean softkeyInMenu) {
        // Affects the layout only if set before createLayout; later changes still switch the
        // options-menu handling.
        mSoftkeyInMenu = softkeyInMenu;
    }

    public boolean getSoftkeyInMenu() {
        return mSoftkeyInMenu;
    }

    public void setSlideSubArea(boolean slideSubArea) {
        // Read by createLayout and the MENU key handlers; enabling it also forces mSoftkeyInMenu
        // to false when the layout is built.
        mSlideSubArea = slideSubArea;
    }

    public void setBackground(int background) {
        mBackground = background;
    }

    public void setSubBackground(int subBackground) {
        mSubBackground = subBackground;
    }

    public void setDoJaBackgroundColor(int dojaBackgroundColor) {
        mDoJaBackgroundColor = dojaBackgroundColor;
    }

    public void setSourceURL(String url) {
        mSourceURL = url;
    }

    public String getSourceURL() {
        return mSourceURL;
    }

    public void setEnableTouchLayer(boolean isEnable) {
        mEnableTouchLayer = isEnable;
    }

    public boolean getEnableTouchLayer() {
        return mEnableTouchLayer;
    }

    public void setEnableAudioPresenterResumeRestart(boolean isEnable) {
        mEnableAudioPresenterResumeRestart = isEnable;
    }

    public boolean getEnableAudioPresenterResumeRestart() {
        return mEnableAudioPresenterResumeRestart;
    }


    public void setKeyAssign(int id) {
        // On a fresh start initKeyAssign runs before onApplicationConfig, so a call made from that
        // hook replaces the default key assignment.
        DoAKeyCode.loadKeyAssign(getResources(), id);
    }

    public void setDefaultPanelConfig(DoAPanelConfig config) {
        // Static; a config set before a fresh start is kept instead of the default one.
        mDefaultPanelConfig = config;
    }


    public void setOnRootViewHeightListener(final RootViewHeightListener listener) {
        // Posted on the window's own view, so it runs once the window is attached and laid out.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                Window window = getWindow();
                // The visible frame excludes system decorations such as the status bar, so the
                // height reported is what the app can actually use.
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                listener.onRootViewHeight(rect.height());
            }
        });
    }

    public static interface RootViewHeightListener {
        /**
         * Called once on the UI thread with the visible window height in pixels.
         */
        public void onRootViewHeight(int height);
    }

    public void setEnableArrowCenter(boolean enableArrowCenter) {
        mEnableArrowCenter = enableArrowCenter;
    }

    public boolean getEnableArrowCenter() {
        return mEnableArrowCenter;
    }

    public void setEnable4Arrow(boolean enable4Arrow) {
        mEnable4Arrow = enable4Arrow;
    }

    public boolean getEnable4Arrow() {
        return mEnable4Arrow;
    }

    public void setEnableOtherNum(boolean enableOtherNum) {
        mEnableOtherNum = enableOtherNum;
    }

    public boolean getEnableOtherNum() {
        return mEnableOtherNum;
    }

    public void setEnableLeftEnter(boolean enableLeftEnter) {
        mEnableLeftEnter = enableLeftEnter;
    }

    public boolean getEnableLeftEnter() {
        return mEnableLeftEnter;
    }

    public String getAdID() {
        return mAdID;
    }

    public int getAdHeight() {
        return mAdHeight;
    }

    public void setAdInfo(String id, int adHeight) {
        // Only stored; the getters return these values to callers.
        mAdID = id;
        mAdHeight = adHeight;
    }

    public void launchVersionupAction() {
        // 3: yes/no dialog, 4: "yes" pressed
        Dialog dialog = new Dialog(Dialog.DIALOG_YESNO, "バージョンアップ");
        dialog.setText("Android Marketを起動します。\nよろしいですか？");
        int result = dialog.show();
        // On yes, opens the market details URI for this app's own package and then finishes the
        // app, which also kills the process in onDestroy.
        if (Dialog.BUTTON_YES == result) {
            String pkg = getPackageName();
            Uri uri = Uri.parse("market://details?id="+pkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            finishApp();
        }
    }

    public void launchIappliAction(String[] args) {
        Log.v("DoAStub", "IApplication.launch - (LAUNCH_AS_LAUNCHER or LAUNCH_IAPPLI)");
        // Always throws after logging, whatever the arguments.
        throw new IllegalStateException();
    }
    public void setCamView(DoACameraView camView) {
        // mMainAttachedView is left untouched, so backCamView can put the app view back.
        setMainView(camView);
    }
    public void backCamView() {
        // Restores the view that was shown before setCamView.
        setMainView(mMainAttachedView);
    }

    private FilenameFilter getFileExtensionFilter(final String extension) {
        return new FilenameFilter() {
            public boolean accept(File dir, String name) {
                // Case-sensitive suffix match; ".MID" files do not match ".mid".
                return name.endsWith(extension);
            }
        };
    }

    protected void deleteSoundCache() {
        File file = getCacheDir();
        // Deletes each .mid file in the cache directory; the results of the individual deletes are
        // ignored.
        File[] tmpFiles = file.listFiles(getFileExtensionFilter(".mid"));
        for (File item:tmpFiles) {
            item.delete();
        }
    }

    protected void setBannerVisible(final int[] banners) {
        // Ignored for a null or empty array, or once goneBanner has run; the work is always queued
        // to the UI thread.
        if (banners != null && banners.length > 0 && canAccessBanner) {
            this.post(new Runnable() {
                @Override
                public void run() {
                    View v = DoAActivity.this.findViewById(R.id.doalib_id_banner);
                    if (v != null) {
                        // Picks one drawable at random from the array, with the generator seeded
                        // from the current time.
                        Random rnd = new Random(System.currentTimeMillis());
                        v.setBackgroundResource(banners[rnd.nextInt(banners.length)]);
                        v.setVisibility(View.VISIBLE);
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The empty URL goes through getRedirectURL, so a subclass decides
                                // where a banner click leads.
                                DoAActivity.this.startURL("");
                            }

                        });
                    } else {
                        Log.v("DoALib", "id_banner is null!");
                    }
                }
            }, false);
        }
    }

    public void goneBanner() {
        if (canAccessBanner) {
            // Cleared on the calling thread before posting, so setBannerVisible calls made after
            // this return do nothing.
            canAccessBanner = false;
            // Runs inline when already on the UI thread; otherwise it is queued.
            this.post(new Runnable() {
                @Override
                public void run() {
                    View v = DoAActivity.this.findViewById(R.id.doalib_id_banner);
                    if (v != null) {
                        v.setVisibility(View.GONE);
                    }
                }
            }, true);
        }
    }

	/**
	 * These three return the views found in createLayout and may be null.
	 */
	public View getRight() {
		return mRightButton;
	}

	public View getEnter() {
		return mEnter;
	}

	public View getLeftEnter() {
		return mLeftEnter;
	}
}
