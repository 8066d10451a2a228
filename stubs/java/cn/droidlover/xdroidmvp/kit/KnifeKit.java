package cn.droidlover.xdroidmvp.kit;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Stand-in for XDroidMvp's KnifeKit (the library is not served by any registry): hands binding on
 * to the ButterKnife runtime, which finds the checked-in *_ViewBinding classes.
 */
public class KnifeKit {

    public static Unbinder bind(Object target, View source) {
        return ButterKnife.bind(target, source);
    }

    public static Unbinder bind(Activity target) {
        return ButterKnife.bind(target);
    }
}
