/*
 * Feeds a ListView with rows built in code: each ListData item becomes a RelativeLayout holding an
 * optional 60dp image on the left and a one-line title to its right. getView reuses a recycled row
 * only when its shape, with or without an image view, matches the item, and then sets the title
 * and, if there is one, the bitmap. Sizes come from DoALayoutCreator.getMetricsValue and are used
 * as pixel values.
 */
package jp.co.pelvedex.doalib;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvano.ui.Image;

import java.util.ArrayList;

public class DoAImageListAdapter extends ArrayAdapter<DoAImageListAdapter.ListData>
{
    /**
     * リストデータクラス
     */
    public static class ListData
    {
        /**
         * May be null; a null image makes getView build a row that holds only a title.
         */
        public Image image;         /**< 画像データ */
        public String title;        /**< タイトル */
    }

    /**
     * View ids looked up with findViewById inside a row; the title's RIGHT_OF rule also refers to
     * IMAGE_ID.
     */
    final static int IMAGE_ID = 1;
    final static int TITLE_ID = 2;
    final static int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Equals -1, the same value as RelativeLayout.TRUE, which is why it is also passed to addRule
     * to switch on verb rules such as CENTER_VERTICAL.
     */
    final static int FP = ViewGroup.LayoutParams.FILL_PARENT;

    private Context mContext;

    public DoAImageListAdapter(Context _context, ArrayList<ListData> _list)
    {
        // Layout resource 0 is passed because getView builds each row itself rather than inflating
        // a layout.
        super(_context, 0, _list);
        mContext = _context;
    }

    /**
     * Returns the context given to the constructor, which is also the context used to create every
     * row view.
     */
    public Context getContext()
    {
        return mContext;
    }

    /*
     * (非 Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view;
        ListData item = getItem(position);

        // A recycled row is used only if it has an image view exactly when this item has an image.
        if (convertView == null || (convertView.findViewById(IMAGE_ID) != null) != (item.image != null))
        {
            RelativeLayout row = new RelativeLayout(mContext);

            if (item.image != null)
            {
                ImageView imageView = new ImageView(mContext);
                imageView.setId(IMAGE_ID);
                // 1dp of padding on all sides; FIT_XY then stretches the bitmap to fill the rest
                // of the 60dp square without keeping its aspect ratio.
                imageView.setPadding(DoALayoutCreator.getMetricsValue("1dp"), DoALayoutCreator.getMetricsValue("1dp"), DoALayoutCreator.getMetricsValue("1dp"), DoALayoutCreator.getMetricsValue("1dp"));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(DoALayoutCreator.getMetricsValue("60dp"), DoALayoutCreator.getMetricsValue("60dp"));
                imageParams.addRule(RelativeLayout.CENTER_VERTICAL, FP);
                imageParams.rightMargin = DoALayoutCreator.getMetricsValue("5dp");
                imageView.setLayoutParams(imageParams);

                row.addView(imageView);
            }

            TextView titleText = new TextView(mContext);
            titleText.setId(TITLE_ID);
            // The size is passed as pixels, so the value getMetricsValue gives for "20sp" is taken
            // as already converted.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DoALayoutCreator.getMetricsValue("20sp"));
            titleText.setSingleLine(true);
            titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(FP, WC);
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL, FP);
            titleParams.topMargin = DoALayoutCreator.getMetricsValue("5dp");
            titleParams.addRule(RelativeLayout.RIGHT_OF, IMAGE_ID);
            titleText.setLayoutParams(titleParams);

            row.addView(titleText);

            view = row;
        }
        else
        {
            view = convertView;
        }

        // Every row built here has a title view, so this lookup finds one in both new and recycled
        // rows.
        TextView text = (TextView)view.findViewById(TITLE_ID);
        text.setText(item.title);

        // The bitmap is set only when the item has an image; a row for an item without one has no
        // image view.
        if (item.image != null)
        {
            ImageView iv = (ImageView)view.findViewById(IMAGE_ID);
            iv.setImageBitmap(item.image.androidGetBitmap());
        }

        return view;
    }
}
