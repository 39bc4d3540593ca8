package com.belsavia.scanscanner;

import static org.junit.Assert.assertNotNull;

import com.belsavia.scanscanner.activities.MainActivity;
import com.belsavia.scanscanner.customview.BottomBarView;
import com.belsavia.scanscanner.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: launcher to camera screen, with a PNG of what that screen shows after a first page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    static {
        AppHost.prepare();
    }

    @Test
    public void startsAtTheCameraScreen() throws Exception {
        MainActivity main = AppHost.startApp();
        BottomBarView bar = main.findViewById(R.id.bottomBarView);
        assertNotNull(bar);
        // The user's first page (the shutter), so that the screen also shows its thumbnail.
        bar.third.performClick();
        AppHost.idle(1500);
        String png = System.getProperty("scanner.start.png", "target/start.png");
        AppHost.screenshot(main, png);
        System.out.println("Reached " + main.getClass().getName() + "; screen written to " + png);
    }
}
