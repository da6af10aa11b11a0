package com.belderen.privateboard.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

/**
 * The activity layouts carry what their generated bindings read: the root tag that bind() and the
 * mapper check, the ids in viewsWithIds with the classes the fields cast to, includes directly under
 * the view that setIncludes names, and one tag per orientation where the binding has Land/Port
 * implementations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityLayoutsTest {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Test
    public void splashInflatesWithTheTagAndViewsItsBindingReads() {
        Application app = RuntimeEnvironment.getApplication();
        SoLoader.setInTestMode();
        Fresco.initialize(app);
        View root = LayoutInflater.from(app).inflate(R.layout.activity_splash, null);
        assertEquals("layout/activity_splash_0", root.getTag());
        assertTrue(root.findViewById(R.id.advert_pic) instanceof SimpleDraweeView);
        assertTrue(root.findViewById(R.id.tv_count_down) instanceof TextView);
    }

    @Test
    public void includedTopBarSitsDirectlyUnderTheTaggedRoot() throws Exception {
        XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources()
                .getLayout(R.layout.activity_attention_expert);
        String rootTag = null;
        int includeDepth = -1;
        for (int e = parser.next(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
            if (e != XmlPullParser.START_TAG) continue;
            if (parser.getDepth() == 1) rootTag = parser.getAttributeValue(ANDROID, "tag");
            if ("include".equals(parser.getName())
                    && parser.getAttributeResourceValue(null, "layout", 0) == R.layout.layout_common_top_bar) {
                includeDepth = parser.getDepth();
            }
        }
        assertEquals("layout/activity_attention_expert_0", rootTag);
        assertEquals(2, includeDepth);
    }

    @Test
    public void livePlayerLayoutIsTaggedForEachOrientation() throws Exception {
        RuntimeEnvironment.setQualifiers("land");
        assertEquals("layout-land/activity_live_player_0", rootTag(R.layout.activity_live_player));
        RuntimeEnvironment.setQualifiers("port");
        assertEquals("layout-port/activity_live_player_0", rootTag(R.layout.activity_live_player));
    }

    private static String rootTag(int layout) throws Exception {
        XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources().getLayout(layout);
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        return parser.getAttributeValue(ANDROID, "tag");
    }
}
