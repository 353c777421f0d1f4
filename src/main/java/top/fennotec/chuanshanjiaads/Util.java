package top.fennotec.chuanshanjiaads;

import android.util.DisplayMetrics;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /**
     * Sends {status, event, code, msg} back to the script: as a success when status is true, else
     * as an error. The callback is kept alive, since one call reports many events.
     */
    public static void formatResult(boolean status, String event, int code, String msg, UZModuleContext moduleContext) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("event", event);
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (status) {
            moduleContext.success(jsonObject, false);
        } else {
            moduleContext.error(null, jsonObject, false);
        }
    }

    public static int getScreenWidthInDp(UZModuleContext moduleContext) {
        DisplayMetrics dm = moduleContext.getContext().getResources().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density);
    }
}
