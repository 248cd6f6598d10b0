/*
 * Shows one view, looked up by id, inside the activity's touch container, or hides that container,
 * but only while the activity has its touch layer enabled. The chosen view is kept in a static
 * field and put in place on the UI thread.
 */
package jp.co.pelvedex.convertservice;

import android.view.View;
import android.view.ViewGroup;

import jp.co.pelvedex.doalib.DoAActivity;
import jp.co.pelvedex.doalib.DoARunnable;
import jp.co.pelvedex.doalib.DoATouchLayerCreator;
import jp.co.pelvedex.doalib.R;

public final class TouchLayer {
    private static View mLayer = null;

    /**
     * A null id clears the layer. An id the creator can't resolve throws before mLayer changes.
     */
    public static void setLayer(String id) {
        DoAActivity doaActivity = DoAActivity.getInstance();
        if (doaActivity.getEnableTouchLayer()) {
            View layer;
            if (id == null) {
                layer = null;
            } else {
                layer = DoATouchLayerCreator.getTouchLayer(id);
                if (layer == null) {
                    throw new IllegalArgumentException();
                }
            }
            mLayer = layer;
            // swap the touch layer view on the UI thread
            doaActivity.execOnUI(new DoARunnable() {
                @Override
                public Object run(DoAActivity doaActivity) {
                    ViewGroup touch = (ViewGroup) doaActivity.findViewById(R.id.doalib_id_touch);
                    // Clearing first keeps at most one layer in the container and detaches the
                    // view before it is added again.
                    touch.removeAllViews();
                    if (mLayer != null) {
                        touch.addView(mLayer);
                        touch.setVisibility(View.VISIBLE);
                    } else {
                        touch.setVisibility(View.GONE);
                    }
                    return null;
                }
            });
        }
    }

    public static void removeLayer() {
        setLayer(null);
    }
}
