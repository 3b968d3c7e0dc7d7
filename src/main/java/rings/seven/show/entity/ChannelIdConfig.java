/*
 * Maps the build's channel string resource to a numeric id: the static block fills a nine-entry
 * table once when the class loads, and getValue reads R.string.channel through the App instance
 * and looks it up.
 */
package rings.seven.show.entity;

import java.util.HashMap;

import rings.seven.show.App;
import rings.seven.show.R;

public final class ChannelIdConfig {
    private static final HashMap<String, Integer> values;
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private ChannelIdConfig() {
    }

    static {
        values = new HashMap<>();
        values.put("huawei", 8);
        values.put("vivo", 9);
        values.put("xiaomi", 11);
        values.put("oppo", 12);
        values.put("tecent", 13);
        values.put("wandoujia", 14);
        values.put("three", 15);
        values.put("baidu", 16);
        values.put("meizu", 17);
    }

    /**
     * Returns null, not a default, when the resource text matches no key, and the match is
     * case-sensitive.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
