/*
 * Serializable compression settings that TakePhotoImpl saves with its instance state and reads in
 * deliver: the Luban options and whether the original file is kept.
 */
package com.rentania.news.widget.takephoto.compress;

import com.rentania.news.widget.takephoto.model.LubanOptions;

import java.io.Serializable;

/**
 * Description:照片压缩配置：用 Luban 压缩；reserveRaw 为 false 时压缩成功后删除原图文件
 */
public class CompressConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private final LubanOptions lubanOptions;
    /**
     * True by default, so the original stays unless enableReserveRaw(false) is called.
     */
    private boolean reserveRaw = true;

    private CompressConfig(LubanOptions lubanOptions) {
        this.lubanOptions = lubanOptions;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options);
    }

    public void enableReserveRaw(boolean reserveRaw) {
        this.reserveRaw = reserveRaw;
    }

    public LubanOptions getLubanOptions() {
        return lubanOptions;
    }

    public boolean isReserveRaw() {
        return reserveRaw;
    }
}
