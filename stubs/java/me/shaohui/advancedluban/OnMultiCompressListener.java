/*
 * Stand-in for the AdvancedLuban library (me.shaohui.advancedluban, not served by any registry): callbacks
 * of a Luban compression of several images, delivered on the main thread.
 */
package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {

    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
