package cn.droidlover.xdroidmvp.net;

/**
 * Stand-in for XDroidMvp's IModel (the library is not served by any registry): what XApi's
 * transformer asks of an answer before it hands it on.
 */
public interface IModel {
    boolean isNull();

    boolean isAuthError();

    boolean isBizError();

    String getErrorMsg();
}
