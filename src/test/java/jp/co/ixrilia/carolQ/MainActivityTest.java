package jp.co.ixrilia.carolQ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixvano.ui.Display;

import jp.co.pelvedex.doalib.DoACanvasView;
import jp.co.pelvedex.doalib.DoAMainView;
import jp.co.pelvedex.doalib.DoASubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.carolQCanvas;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheLayoutAndTheCanvas() {
		AppHost host = AppHost.start(MainActivity.class);
		assertTrue(host.activity.findViewById(R.id.doalib_id_main_layout) instanceof DoAMainView);
		assertTrue(host.activity.findViewById(R.id.doalib_id_sub_layout) instanceof DoASubView);
		assertNotNull(host.activity.findViewById(R.id.doalib_id_arrow));
		assertTrue(Display.getCurrent() instanceof carolQCanvas);
		DoAMainView main = (DoAMainView) host.activity.findViewById(R.id.doalib_id_main_layout);
		assertTrue(main.getChildAt(0) instanceof DoACanvasView);
	}
}
