/*
 * A vertical LinearLayout that reports its lifecycle to the DoAActivity singleton and records its
 * state in the view tag. createPanelView builds one on that activity; the first size change marks
 * it created, sets the tag to VIEWSTATE_ACTIVE and notifies the activity, and each later size
 * change notifies it again. Detaching sets the tag to VIEWSTATE_INACTIVE, and reattaching restores
 * VIEWSTATE_ACTIVE and notifies the activity only once the view has already been created.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DoAPanelView extends LinearLayout {
    private static final boolean DEBUG = false;

    /**
     * Set on the first onSizeChanged and never cleared, so reattachment can tell a view that has
     * already been sized from a new one.
     */
    private boolean mCreated = false;

    public DoAPanelView(Context context) {
        super(context);
    }

    public DoAPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCreated() {
        return mCreated;
    }

    public static DoAPanelView createPanelView() {
        DoAActivity doaActivity = DoAActivity.getInstance();
        // The activity instance serves as the Context, tying the view to that activity.
        DoAPanelView pv = new DoAPanelView(doaActivity);

        pv.setOrientation(LinearLayout.VERTICAL);
        return pv;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        DoAActivity doaActivity = DoAActivity.getInstance();
        // Every size change notifies the activity. The first one also marks the view created and
        // sets the tag to VIEWSTATE_ACTIVE.
        if (mCreated) {
            doaActivity.onMainViewActivated();
        } else {
            setTag(DoAActivity.VIEWSTATE_ACTIVE);
            mCreated = true;
            doaActivity.onMainViewActivated();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before the first size change nothing happens here; onSizeChanged performs the first
        // activation instead.
        if (mCreated) {
            setTag(DoAActivity.VIEWSTATE_ACTIVE);
            DoAActivity doaActivity = DoAActivity.getInstance();
            doaActivity.onMainViewActivated();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setTag(DoAActivity.VIEWSTATE_INACTIVE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }
}
