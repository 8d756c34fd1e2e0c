/*
 * Each request's form body is split on & and =, URL-decoded into a map and passed to answer, which
 * is synchronized so that the maps are touched by one request at a time. Tourist and third-party
 * logins, event logging and /google/pay need no session; every other path needs the sessionid and
 * token of that user's latest login, since each login gives the user a new token. Orders are made
 * by /google/order and paid once by /google/pay, while /google/pay4miss credits a catalogue item
 * by its productid; a store orderId that was already credited is refused in both cases. A JSON or
 * Base64 error while answering gives code 1400, still with HTTP status 200.
 */
package com.gd.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game's platform server (not rebuilt here): a plain HTTP server on 127.0.0.1,
 * on a free port, that answers the paths the SDK posts to. Form-encoded POST in, JSON out with
 * "code" (1000 = done, another code with a "message" otherwise). Every answer is computed from
 * what it is sent and what it keeps in memory: users by machine id or third-party id, their
 * bindings, orders on the catalogue in items.json beside it, credited purchases and logged events.
 */
public class PlatformServer {
    private static final int OK = 1000;
    private final Map<String, JSONObject> users = new HashMap<>();
    // "gd:<machineid>", "fb:<id>", "line:<id>", "email:<address>" or "mobile:<number>" to a userid
    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final Set<String> credited = new HashSet<>();
    private final List<Map<String, String>> events = new ArrayList<>();
    private final Random random = new Random();
    private JSONArray catalogue;
    private HttpServer server;
    private int serial = 10000;

    // starts the server and answers its base address
    public String start() throws IOException, JSONException {
        try (InputStream in = PlatformServer.class.getResourceAsStream("items.json")) {
            catalogue = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Map<String, String>> getEvents() {
        return new ArrayList<>(events);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), form).toString();
        } catch (JSONException | IllegalArgumentException e) {
            answer = "{\"code\":1400,\"message\":\"bad request\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject answer(String path, Map<String, String> form) throws JSONException {
        switch (path) {
            case "/user/tourLogin":
                return login("gd:" + form.get("machineid"), "2");
            case "/user/tpLogin":
                if (isEmpty(form.get("thirdid"))) {
                    return refuse(1101, "no third-party id");
                }
                return login(form.get("sitecode") + ":" + form.get("thirdid"), "1");
            case "/log/db":
                events.add(form);
                return new JSONObject().put("code", OK);
            case "/google/pay":
                return pay(form, orders.get(form.get("gdOrderid")));
            default:
                break;
        }
        JSONObject user = users.get(accounts.get("session:" + form.get("sessionid")));
        if (user == null || !user.getString("token").equals(form.get("token"))) {
            return refuse(1102, "not logged in");
        }
        switch (path) {
            case "/user/emailBind":
                return bind(user, form.get("username"), 3, "email");
            case "/user/mobileBind":
                return bind(user, form.get("mobile"), 4, "mobile");
            case "/user/tourBindFB":
                boolean line = "line".equals(form.get("sitecode"));
                return bind(user, form.get("fbid"), line ? 6 : 5, line ? "line" : "fb");
            case "/item/get/itemList":
                return new JSONObject().put("code", OK).put("data", items("id", form.get("proItemid")));
            case "/google/order":
                return order(form.get("itemid"));
            case "/google/pay4miss":
                return pay(form, null);
            default:
                return refuse(1404, "unknown path " + path);
        }
    }

    private JSONObject login(String account, String loginType) throws JSONException {
        String userid = accounts.get(account);
        if (userid == null) {
            userid = String.valueOf(++serial);
            users.put(userid, new JSONObject().put("userid", userid).put("showid", "GD" + userid)
                    .put("showname", "player" + userid).put("randomPwd", String.format("%06d", random.nextInt(1000000)))
                    .put("currentType", loginType).put("data", new JSONArray()));
            accounts.put(account, userid);
        }
        JSONObject user = users.get(userid);
        String sessionid = UUID.randomUUID().toString();
        accounts.put("session:" + sessionid, userid);
        user.put("sessionid", sessionid).put("token", UUID.randomUUID().toString());
        return new JSONObject(user.toString()).put("code", OK);
    }

    private JSONObject bind(JSONObject user, String name, int type, String kind) throws JSONException {
        String userid = user.getString("userid");
        String holder = accounts.get(kind + ":" + name);
        if (isEmpty(name)) {
            return refuse(1103, "no account to bind");
        } else if (holder != null && !holder.equals(userid)) {
            return refuse(1104, "the account is bound to another user");
        }
        accounts.put(kind + ":" + name, userid);
        JSONArray data = user.getJSONArray("data");
        for (int i = data.length() - 1; i >= 0; i--) {
            if (data.getJSONObject(i).getInt("type") == type) {
                data.remove(i);
            }
        }
        data.put(new JSONObject().put("username", name).put("type", type));
        return new JSONObject().put("code", OK).put("userid", userid)
                .put("currentType", user.getString("currentType")).put("data", data);
    }

    // the catalogue's items whose key holds the value; all of them for null or "all"
    private JSONArray items(String key, String value) throws JSONException {
        JSONArray items = new JSONArray();
        for (int i = 0; i < catalogue.length(); i++) {
            JSONObject item = catalogue.getJSONObject(i);
            if (value == null || "all".equals(value) || value.equals(item.getString(key))) {
                items.put(item);
            }
        }
        return items;
    }

    private JSONObject order(String itemid) throws JSONException {
        JSONArray match = items("id", itemid);
        if (isEmpty(itemid) || match.length() != 1) {
            return refuse(1201, "unknown item");
        }
        String gdOrderid = "GDO" + (++serial);
        orders.put(gdOrderid, new JSONObject(match.getJSONObject(0).toString()));
        return new JSONObject().put("code", OK).put("gdOrderid", gdOrderid);
    }

    // a pay credits an unpaid order; a missed pay (no order) credits the catalogue item that it names
    private JSONObject pay(Map<String, String> form, JSONObject order) throws JSONException {
        JSONObject purchase = new JSONObject(new String(Base64.getDecoder().decode(form.get("sdkOriginal")), StandardCharsets.UTF_8));
        String productId = purchase.optString("productId");
        if (order == null) {
            JSONArray match = items("productid", productId);
            if (form.containsKey("gdOrderid") || match.length() == 0 || !productId.equals(form.get("productid"))) {
                return refuse(1202, "no order or item for the purchase");
            }
            order = new JSONObject(match.getJSONObject(0).toString());
        }
        if (!"1".equals(form.get("sdkStatus"))) {
            return refuse(1205, "the purchase was not completed");
        } else if (order.optBoolean("paid") || credited.contains(purchase.optString("orderId"))) {
            return refuse(1203, "already paid");
        } else if (!order.getString("productid").equals(productId)) {
            return refuse(1204, "the purchase does not match the order");
        }
        order.put("paid", true);
        credited.add(purchase.optString("orderId"));
        return new JSONObject().put("code", OK).put("epoint", order.getInt("epoint"));
    }

    private static JSONObject refuse(int code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
