package com.uzmap.pkg.uzcore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the host: makes its window and calls modules as it does. The page keeps what it receives. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    protected final List<String> received = new ArrayList<>();
    protected Activity window;
    protected UZWebView webView;

    protected UZWebView host(Map<String, Map<String, String>> features) {
        window = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new UZWebView(window, features, this::receive);
        return webView;
    }

    protected void receive(String line) {
        received.add(line);
    }

    /** Calls jsmethod_<method> with the JSON arguments, lets the main looper run, and returns its value. */
    protected Object call(UZModule module, String method, String args) throws Exception {
        received.clear();
        Object result = module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class)
                .invoke(module, new UZModuleContext(args, webView));
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }
}
