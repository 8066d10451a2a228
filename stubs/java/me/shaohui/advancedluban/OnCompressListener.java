/*
 * Stand-in for the AdvancedLuban library (me.shaohui.advancedluban, not served by any registry): callbacks
 * of a one-image Luban compression, delivered on the main thread.
 */
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
