// Stand-in for the Umeng link SDK's listener (com.umeng.umlink.UMLinkListener); called on the main thread.
package com.umeng.umlink;

import android.net.Uri;
import java.util.HashMap;

public interface UMLinkListener {

    /** A link that opened the app: its path and query parameters. */
    void onLink(String path, HashMap<String, String> query_params);

    /** The parameters of the link the app was installed from (empty, with Uri.EMPTY, when none). */
    void onInstall(HashMap<String, String> install_params, Uri uri);

    void onError(String error);
}
