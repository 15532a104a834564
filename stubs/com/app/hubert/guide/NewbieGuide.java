// Stand-in for the NewbieGuide library's entry point (com.app.hubert.guide.NewbieGuide): starts a guide
// builder for a fragment's activity.
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;
import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
