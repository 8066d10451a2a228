package com.rentania.news.app;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The manifest's App, with a fresh start for each test: Robolectric makes a new Application per
 * test, but the event bus and ButterKnife's click debounce are static, so screens a test left
 * behind would still receive the next test's events (and start screens in it), and a click whose
 * debounce reset never ran would swallow the next test's first tap.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        // With the cached default gone, `EventBus.getDefault()` builds a new bus, dropping
        // subscribers left by earlier tests.
        setStatic(EventBus.class, "defaultInstance", null);
        // The state a pending debounce reset would have restored, so the first tap is accepted.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            // A renamed field in either library fails every test here instead of letting state
            // leak between them.
            throw new IllegalStateException(e);
        }
    }
}
