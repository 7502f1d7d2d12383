// Stand-in for the TitleBar library's OnTitleBarListener (com.hjq:titlebar, not served), under
// the name the code imports.
package titlebar;

import android.view.View;

public interface TitleBarClickListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
