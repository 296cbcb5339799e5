package com.obrivia.build;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The build's pieces the jobs rest on: aapt's R for each R package, with the code's numeric ids pinned. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildResourcesTest {
    @Test
    public void pinnedIdsResolveThroughEveryRPackage() {
        // CountryPickerView inflates 2131493051 (0x7f0c00bb) by number.
        assertEquals(0x7f0c00bb, com.obrivia.app.R.layout.layout_7f0c00bb);
        assertEquals(0x7f0c00bb, app.core.R.layout.layout_7f0c00bb);
        assertEquals(com.obrivia.app.R.string.app_name, com.obvaria.asphalt.R.string.app_name);
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("layout_7f0c00bb", resources.getResourceEntryName(2131493051));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131493051, parent, true);
        assertNotNull(parent.findViewById(com.obrivia.app.R.id.main_content));
    }
}
