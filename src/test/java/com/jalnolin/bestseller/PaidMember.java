package com.jalnolin.bestseller;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * Test helper: makes a user of the running replacement server a paid member (payStatus 1, black gold), as only a
 * completed membership payment would; the server's payments never complete, so tests alone make members.
 */
public final class PaidMember {

    private PaidMember() {
    }

    public static void make(String phone) throws Exception {
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object data = store.get(TestServer.server);
        Field db = data.getClass().getDeclaredField("db");
        db.setAccessible(true);
        synchronized (data) {
            for (JsonElement user : ((JsonObject) db.get(data)).getAsJsonArray("users")) {
                if (phone.equals(user.getAsJsonObject().get("mobile").getAsString())) {
                    user.getAsJsonObject().addProperty("payStatus", 1);
                    user.getAsJsonObject().addProperty("levelId", 3);
                    return;
                }
            }
        }
        throw new AssertionError("no user " + phone);
    }
}
