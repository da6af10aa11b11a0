package com.belderen.privateboard.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.belderen.privateboard.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The activity layouts bind through DataBinderMapper: the root tag picks the binding (one per
 * orientation where it has Land/Port implementations), the ids in viewsWithIds give its fields, and
 * an include directly under the root gets its own binding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityLayoutsTest {

    @Test
    public void splashBindsTheViewsItsActivityUses() {
        Application app = RuntimeEnvironment.getApplication();
        SoLoader.setInTestMode();
        Fresco.initialize(app);
        ActivitySplashBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.activity_splash, null, false);
        assertSame(binding.ivAdvert, binding.getRoot().findViewById(R.id.advert_pic));
        assertSame(binding.tvSkip, binding.getRoot().findViewById(R.id.tv_count_down));
    }

    @Test
    public void theIncludedTopBarIsBoundDirectlyUnderTheRoot() {
        ActivityAttentionExpertBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.activity_attention_expert, null, false);
        assertSame(binding.getRoot(), binding.titleBar.getRoot().getParent());
    }

    @Test
    public void livePlayerBindsItsOrientationsImplementation() {
        RuntimeEnvironment.setQualifiers("land");
        assertTrue(livePlayer() instanceof ActivityLivePlayerBindingLandImpl);
        RuntimeEnvironment.setQualifiers("port");
        assertTrue(livePlayer() instanceof ActivityLivePlayerBindingPortImpl);
    }

    private static ActivityLivePlayerBinding livePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        SoLoader.setInTestMode();
        Fresco.initialize(app);
        return DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.activity_live_player, null, false);
    }
}
