package com.belderen.privateboard.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * fragment_me binds through DataBinderMapper, and the layout it includes (the member level bar)
 * gets its own binding, found in the fragment's content by the include's tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentMeBindingTest {

    @Test
    public void theIncludedLevelBarIsBoundInsideTheFragment() {
        SoLoader.setInTestMode();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        FragmentMeBinding binding = FragmentMeBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

        View levelBar = binding.personalLevel.getRoot();
        assertSame(levelBar, binding.getRoot().findViewById(R.id.layout_me_personal_level));
        assertSame(binding.personalLevel.experienceHint, levelBar.findViewById(R.id.iv_experience_hint));
        assertTrue(levelBar.getParent() instanceof ViewGroup);
        assertSame(binding.tvSettings, binding.getRoot().findViewById(R.id.tv_settings));
    }
}
