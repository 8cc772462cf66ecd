/*
 * Hosts the video list fragment in a bare container that takes the R.id.content id.
 */
package com.mirorix.youxueba.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.mirorix.youxueba.R;

public class ActVideo extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.content);
        setContentView(content);
        // After recreation the fragment manager restores the list, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(content.getId(), new FragVideoList()).commit();
    }
}
