// Stand-in for the GDT ad SDK (not served here): no ad is ever loaded.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}
