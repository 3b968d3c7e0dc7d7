package rings.seven.show.entity;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import rings.seven.show.App;
import rings.seven.show.R;

public final class ChannelIdConfig {
    private static final HashMap<String, Integer> values;
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private ChannelIdConfig() {
    }

    static {
        // Keys must match the channel string resource exactly, including case and spelling.
        values = MapsKt.hashMapOf(new Pair[]{
                TuplesKt.to("huawei", 8),
                TuplesKt.to("vivo", 9),
                TuplesKt.to("xiaomi", 11),
                TuplesKt.to("oppo", 12),
                TuplesKt.to("tecent", 13),
                TuplesKt.to("wandoujia", 14),
                TuplesKt.to("three", 15),
                TuplesKt.to("baidu", 16),
                TuplesKt.to("meizu", 17)
        });
    }

    /**
     * Returns null for any channel not in the table, so check it before unboxing. For example,
     * "Huawei" gives null.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
