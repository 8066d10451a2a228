package cn.droidlover.xdroidmvp.net;

/**
 * Stand-in for XDroidMvp's NetError (the library is not served by any registry): a failed request
 * with its kind (one of the type constants); getCause() is the throwable it wraps, if any.
 */
public class NetError extends Exception {

    public static final int ParseError = 0;       // the answer could not be read
    public static final int NoConnectError = 1;   // the server could not be reached
    public static final int AuthError = 2;        // the answer says the user is not authorised
    public static final int NoDataError = 3;      // the answer carries no data
    public static final int BusinessError = 4;    // the answer reports a business failure
    public static final int OtherError = 5;       // anything else

    private final int type;

    public NetError(Throwable exception, int type) {
        super(exception);
        this.type = type;
    }

    public NetError(String detailMessage, int type) {
        super(detailMessage);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
