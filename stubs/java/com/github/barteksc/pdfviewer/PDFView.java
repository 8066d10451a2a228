/*
 * Records only the load and error listeners from the builder chain. load() starts a new thread on
 * each call, reads and closes the stream there, and posts one outcome through a main-looper
 * Handler, so results arrive only when that looper runs.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for AndroidPdfViewer's PDFView (a PDF renderer that no registry serves; plain stand-in,
 * no rendering). load() reads the whole source; data that starts with "%PDF" is reported to
 * onLoad with the number of "/Type /Page" objects in it (page-tree "/Pages" nodes not counted) and
 * the view then draws that page count as text. Anything else, or a read failure, goes to onError.
 * As with the real view, load() reads in the background and the listeners are called on the main thread.
 */
public class PDFView extends View {

    /** A page object: "/Type /Page" (any spacing), but not "/Type /Pages". */
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Text drawn in the middle of the view; null until a document was loaded. */
    private String placeholder;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (placeholder != null) {
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(placeholder, getWidth() / 2f, y, textPaint);
        }
    }

    private void showPageCount(int pageCount) {
        placeholder = String.valueOf(pageCount);
        setContentDescription(placeholder);
        invalidate();
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            stream.close();
        }
    }

    private static int countPages(byte[] data) {
        Matcher matcher = PAGE_OBJECT.matcher(new String(data, StandardCharsets.ISO_8859_1));
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    private static boolean startsWithPdfHeader(byte[] data) {
        return data.length >= 4 && data[0] == '%' && data[1] == 'P' && data[2] == 'D' && data[3] == 'F';
    }

    /**
     * The settings chain of the real view. Swipe, double tap, default page, annotations, password
     * and scroll handle only steer real rendering, so the placeholder accepts and ignores them.
     */
    public class Configurator {

        private final InputStream stream;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        /** The app passes only null (no scroll handle). */
        public Configurator scrollHandle(Object scrollHandle) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /** Reads the source on a background thread, as the real view decodes, and reports on the main thread. */
        public void load() {
            new Thread(() -> {
                Runnable outcome;
                try {
                    byte[] data = readAll(stream);
                    if (startsWithPdfHeader(data)) {
                        final int pageCount = countPages(data);
                        outcome = () -> {
                            showPageCount(pageCount);
                            if (onLoadCompleteListener != null) {
                                onLoadCompleteListener.loadComplete(pageCount);
                            }
                        };
                    } else {
                        outcome = () -> reportError(new IOException("Not a PDF document"));
                    }
                } catch (IOException e) {
                    outcome = () -> reportError(e);
                }
                mainHandler.post(outcome);
            }).start();
        }

        private void reportError(Throwable t) {
            // With no error listener the failure is dropped here, unlike AndroidPdfViewer, whose
            // view logs the load error when no listener is set.
            if (onErrorListener != null) {
                onErrorListener.onError(t);
            }
        }
    }
}
