package com.quasanex.app.huov9.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the sign-in task's streak rewards (questExt.staReward), a JSON array of
 * {"day": sign-ins needed, "goodsId": reward goods}.
 */
public class SignUtil {

    /** The sign-in counts that earn a reward, in the order given. */
    public static List<Integer> initData(String staReward) {
        List<Integer> days = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(staReward).getAsJsonArray()) {
            days.add(e.getAsJsonObject().get("day").getAsInt());
        }
        return days;
    }

    /** The goods rewarded at {@code day} sign-ins, or -1 when that count earns none. */
    public static int getGoodsId(int day, String staReward) {
        for (JsonElement e : JsonParser.parseString(staReward).getAsJsonArray()) {
            JsonObject step = e.getAsJsonObject();
            if (step.get("day").getAsInt() == day) {
                return step.get("goodsId").getAsInt();
            }
        }
        return -1;
    }
}
