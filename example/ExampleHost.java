import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jd.jdsdk.JdApp;
import com.uzmap.pkg.uzcore.HostTest;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import top.fennotec.chuanshanjiaads.ChuanshanjiaAds;

/**
 * Plays the hybrid-app host under Robolectric: makes the window, reads each module's config
 * values from the config file (-Dconfig), creates the modules and, for each line of the calls
 * file (-Dcalls: module, method, JSON arguments), calls jsmethod_<method>. It prints what the
 * page receives and each activity a call starts.
 */
public class ExampleHost extends HostTest {

    @Test
    public void run() throws Exception {
        host(readConfig(System.getProperty("config", "example/config.xml")));
        Map<String, UZModule> modules = new HashMap<>();
        modules.put("jdapp", new JdApp(webView));
        modules.put("chuanshanjiaAds", new ChuanshanjiaAds(webView));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            String[] call = line.trim().split("\\s+", 3);
            if (call.length < 2) {
                continue;
            }
            System.out.println("> " + line.trim());
            Object result = call(modules.get(call[0]), call[1], call.length > 2 ? call[2] : "{}");
            receive(result == null ? null : "return " + result);
        }
        // Lets what comes later, such as the splash's time over, come too.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** config.xml: <feature name="module"><param name="key" value="value"/></feature>. */
    private static Map<String, Map<String, String>> readConfig(String path) throws Exception {
        Map<String, Map<String, String>> features = new HashMap<>();
        NodeList params = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path))
                .getElementsByTagName("param");
        for (int i = 0; i < params.getLength(); i++) {
            Element param = (Element) params.item(i);
            String module = ((Element) param.getParentNode()).getAttribute("name");
            features.computeIfAbsent(module, k -> new HashMap<>()).put(param.getAttribute("name"), param.getAttribute("value"));
        }
        return features;
    }

    /** Prints the activities started so far, then the line, so that all comes in order. */
    @Override
    protected void receive(String line) {
        for (Intent intent; (intent = shadowOf(window).getNextStartedActivity()) != null; ) {
            System.out.println("activity " + intent.getAction() + " " + intent.getData());
        }
        if (line != null) {
            System.out.println(line);
        }
    }
}
