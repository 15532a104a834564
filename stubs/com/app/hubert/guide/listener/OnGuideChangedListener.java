// Stand-in for NewbieGuide's listener (com.app.hubert.guide.listener.OnGuideChangedListener): told when
// the guide overlay appears and when it is gone.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
