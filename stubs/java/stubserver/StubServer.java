/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 answering
 * every call of the app (see URLConstant) from its data file (stubserver/data.json) and the request.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final int PAGE_SIZE = 10;
	private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

	private final HttpServer server;
	private final JSONObject data;
	private final byte[] placeholder;
	private final Map<String, String> smsCodes = new HashMap<>();
	private final Map<String, JSONObject> tokens = new HashMap<>();
	private final Random random = new Random();
	private String origin;

	public StubServer(int port) throws IOException {
		data = JSON.parseObject(new String(resource("data.json"), UTF8));
		placeholder = resource("placeholder.png");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The last SMS code made for this mobile (no SMS is sent), or null. */
	public synchronized String smsCode(String mobile) {
		return smsCodes.get(mobile);
	}

	public static void main(String[] args) throws IOException {
		StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		s.start();
		System.out.println("stub server on http://127.0.0.1:" + s.port());
	}

	private static byte[] resource(String name) throws IOException {
		InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name);
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	// ------------------------------------------------------------------ HTTP

	private synchronized void serve(HttpExchange ex) throws IOException {
		try {
			String host = ex.getRequestHeaders().getFirst("Host");
			origin = "http://" + (host != null ? host : "127.0.0.1:" + port());
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = new HashMap<>();
			parseForm(ex.getRequestURI().getRawQuery(), p);
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				body.write(buf, 0, n);
			}
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
				parseForm(new String(body.toByteArray(), UTF8), p);
			}
			if (path.startsWith("/api/recommend/index/number/")) {
				send(ex, 200, "text/html; charset=utf-8", page("邀请", "<p>邀请码：" + path.substring(28) + "</p>"));
			} else if (path.startsWith("/api/")) {
				Object answer = api(path.substring(5), p);
				if (answer == null) {
					send(ex, 404, "text/plain", "Not Found".getBytes(UTF8));
				} else {
					send(ex, 200, "application/json; charset=utf-8",
							JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
							SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF8));
				}
			} else if (path.startsWith("/img/")) {
				// Every path under /img/ gets the same placeholder.png bytes, unlike the backend,
				// which serves the picture the path names, so house, banner, news and user
				// pictures all look alike here.
				send(ex, 200, "image/png", placeholder);
			} else if (path.startsWith("/news/")) {
				JSONObject n = find(data.getJSONArray("news"), "in_id", path.substring(6));
				sendPage(ex, n == null ? null : page(n.getString("in_name"), "<p>" + n.getString("in_create_time") + " 来自:"
						+ n.getString("in_come") + "</p><img src=\"" + origin + "/img/news/" + n.getIntValue("in_id")
						+ ".png\"/><p>" + n.getString("content") + "</p>"));
			} else if (path.startsWith("/dynamic/")) {
				JSONObject d = null;
				for (JSONObject h : list(data.getJSONArray("houses"))) {
					d = d != null ? d : find(h.getJSONArray("dynamics"), "hd_id", path.substring(9));
				}
				sendPage(ex, d == null ? null : page(d.getString("hd_title"), "<p>" + d.getString("hd_create_time")
						+ "</p><img src=\"" + origin + "/img/dyn/" + d.getIntValue("hd_id") + ".png\"/><p>"
						+ d.getString("hd_content") + "</p>"));
			} else if (path.equals(data.getJSONObject("update").getString("url"))) {
				send(ex, 200, "application/vnd.android.package-archive", resource(path.substring(1)));
			} else if (path.startsWith("/html/") && path.indexOf("..") < 0) {
				sendPage(ex, resource(path.substring(1)));
			} else {
				send(ex, 404, "text/plain", "Not Found".getBytes(UTF8));
			}
		} catch (RuntimeException e) {
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
		}
	}

	private static void parseForm(String s, Map<String, String> p) throws UnsupportedEncodingException {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
			p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static void sendPage(HttpExchange ex, byte[] html) throws IOException {
		if (html == null) {
			send(ex, 404, "text/plain", "Not Found".getBytes(UTF8));
		} else {
			send(ex, 200, "text/html; charset=utf-8", html);
		}
	}

	private static byte[] page(String title, String body) {
		return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
				+ title + "</h3>" + body + "</body></html>").getBytes(UTF8);
	}

	// ------------------------------------------------------------------ envelope

	private static JSONObject answer(int code, String msg, Object data) {
		JSONObject o = new JSONObject(true);
		o.put("error_code", code);
		o.put("msg", msg);
		o.put("data", data);
		return o;
	}

	private static JSONObject ok(Object data) {
		return answer(0, "", data);
	}

	private static JSONObject fail(String msg) {
		return answer(1, msg, null);
	}

	// ------------------------------------------------------------------ routes

	private Object api(String route, Map<String, String> p) {
		if (route.startsWith("user/")) {
			return account(route.substring(5), p);
		}
		if (route.startsWith("money/")) {
			return money(route.substring(6), p);
		}
		if (route.equals("app/update")) {
			JSONObject u = new JSONObject(true);
			u.put("version", data.getJSONObject("update").getIntValue("version"));
			u.put("url", origin + data.getJSONObject("update").getString("url"));
			return ok(u);
		}
		if (route.equals("guide/images")) {
			JSONObject g = new JSONObject(true);
			g.put("top", data.getJSONArray("guide"));
			JSONArray ads = new JSONArray();
			for (JSONObject c : list(data.getJSONArray("cities"))) {
				if (c.getString("ad") == null) {
					continue;
				}
				ads.add(obj("area_id", c.getIntValue("area_id"), "image", c.getString("ad"),
						"url", origin + "/html/ad.html", "status", c.getIntValue("id")));
			}
			g.put("city", ads);
			return ok(g);
		}
		if (route.equals("city/list")) {
			JSONArray cs = new JSONArray();
			for (JSONObject c : list(data.getJSONArray("cities"))) {
				cs.add(obj("name", c.getString("name"), "latitude", c.getString("latitude"), "longitude", c.getString("longitude")));
			}
			return ok(obj("city", cs));
		}
		JSONObject city = find(data.getJSONArray("cities"), "id", p.containsKey("city_id") ? p.get("city_id") : "1");
		if (city == null) {
			return fail("城市不存在");
		}
		if (route.equals("city/filters")) {
			return ok(filters(city));
		}
		if (route.equals("home/index")) {
			return home(city);
		}
		if (route.equals("home/houses")) {
			List<JSONObject> hs = new ArrayList<>();
			for (JSONObject h : houses(city)) {
				if (h.getJSONArray("list").contains(intOf(p.get("id")))) {
					hs.add(row(h));
				}
			}
			return ok(paged(hs, intOf(p.get("page")), 1));
		}
		if (route.equals("house/suggest")) {
			JSONArray rows = new JSONArray();
			String name = p.get("name");
			for (JSONObject h : houses(city)) {
				if (name != null && !name.isEmpty() && h.getString("hs_name").contains(name)) {
					int n = 0;
					for (JSONObject t : list(h.getJSONArray("types"))) {
						n += t.getIntValue("number");
					}
					rows.add(obj("hs_id", h.getIntValue("hs_id"), "hs_name", h.getString("hs_name"), "hs_number", n));
				}
			}
			return ok(rows);
		}
		if (route.equals("house/list")) {
			return ok(page(rows(search(city, p)), intOf(p.get("page")), 0));
		}
		if (route.equals("house/other")) {
			JSONArray banners = new JSONArray();
			JSONArray bs = data.getJSONObject("other_banners").getJSONArray(p.get("id"));
			for (JSONObject b : list(bs != null ? bs : new JSONArray())) {
				JSONObject c = (JSONObject) b.clone();
				if (c.getString("a_content").startsWith("/")) {
					c.put("a_content", origin + c.getString("a_content"));
				}
				banners.add(c);
			}
			for (JSONObject h : houses(city)) {
				if (h.getJSONArray("feature").contains(intOf(p.get("feature")))) {
					banners.add(obj("a_image", "banner/" + h.getIntValue("hs_id") + ".png", "a_status", 2,
							"a_content", "" + h.getIntValue("hs_id")));
				}
			}
			JSONObject o = new JSONObject(true);
			o.put("first_banner", banners);
			o.put("first_houses", page(rows(search(city, p)), intOf(p.get("page")), 0));
			o.put("first_search", new JSONArray());
			return ok(o);
		}
		if (route.equals("map/houses")) {
			return map(city, search(city, p));
		}
		if (route.equals("map/schools")) {
			return schoolMap(city, intOf(p.get("type")));
		}
		if (route.equals("news/list")) {
			List<JSONObject> rows = new ArrayList<>();
			String category = p.get("category");
			for (JSONObject n : news(city)) {
				if (category == null || category.isEmpty() || category.equals(n.getString("category"))) {
					rows.add(newsRow(n));
				}
			}
			return ok(page(rows, intOf(p.get("page")), 0));
		}
		if (route.equals("house/type")) {
			return type(p);
		}
		JSONObject house = find(data.getJSONArray("houses"), "hs_id", p.get("id"));
		if (house == null) {
			return fail("楼盘不存在");
		}
		if (route.equals("house/detail") || route.equals("house/promotion_detail") || route.equals("house/position")) {
			return ok(detail(house));
		}
		if (route.equals("house/types")) {
			return houseTypes(house, p);
		}
		if (route.equals("house/dynamics")) {
			List<JSONObject> rows = new ArrayList<>();
			for (JSONObject d : list(house.getJSONArray("dynamics"))) {
				JSONObject r = (JSONObject) d.clone();
				r.put("hd_icon_url", "dyn/" + d.getIntValue("hd_id") + ".png");
				rows.add(r);
			}
			return ok(paged(rows, intOf(p.get("page")), 1));
		}
		if (route.equals("house/on_sale")) {
			List<JSONObject> rows = new ArrayList<>();
			for (JSONObject t : list(house.getJSONArray("types"))) {
				if (onSale(house, t, p)) {
					rows.add(obj("lya_id", t.getIntValue("lya_id"), "lya_name", t.getString("lya_name"),
							"lya_price", "" + t.getIntValue("price"), "lya_number", "" + t.getIntValue("number"),
							"lya_img", img(t), "lya_area", "" + t.getIntValue("area")));
				}
			}
			return ok(obj("first_houses_type", page(rows, intOf(p.get("page")), 0)));
		}
		if (route.equals("map/house")) {
			JSONObject card = obj("hs_name", house.getString("hs_name"), "hs_average_price", house.getIntValue("hs_average_price"),
					"hs_effect_img", "house/" + house.getIntValue("hs_id") + "/effect1.png");
			String[] counts = {"one", "two", "three", "four", "five"};
			JSONArray detail = new JSONArray();
			for (int i = 0; i < counts.length; i++) {
				card.put(counts[i], roomTypes(house, "" + (i + 1), false).size());
			}
			for (JSONObject t : list(house.getJSONArray("types"))) {
				detail.add(obj("lya_id", t.getIntValue("lya_id"), "lya_name", t.getString("lya_name"),
						"lya_category", t.getString("lya_category"), "lya_img", img(t),
						"builtup_area", "" + t.getIntValue("area"), "lya_price", "" + t.getIntValue("price")));
			}
			return ok(obj("houses", card, "detail", detail));
		}
		return null;
	}

	// ------------------------------------------------------------------ city data

	private JSONObject filters(JSONObject city) {
		JSONObject d = new JSONObject(true);
		d.put("top_district", obj("left_district", city.getJSONArray("districts"), "left_metro", city.getJSONArray("metro"),
				"left_school", city.getJSONArray("schools")));
		d.put("top_category", obj("left_category", data.getJSONArray("categories")));
		d.put("top_prices", obj("left_total", obj("p_id", -1, "prices_child_list", data.getJSONArray("total_prices")),
				"left_unit", obj("p_id", -1, "prices_child_list", data.getJSONArray("unit_prices"))));
		d.put("top_more", obj("left_more", data.getJSONArray("more")));
		return d;
	}

	private JSONObject home(JSONObject city) {
		JSONArray banner = new JSONArray();
		List<JSONObject> hs = houses(city);
		for (JSONObject h : hs.subList(0, Math.min(3, hs.size()))) {
			banner.add(obj("a_image", "banner/" + h.getIntValue("hs_id") + ".png", "a_status", 2,
					"a_content", "" + h.getIntValue("hs_id"), "text", h.getString("hs_name")));
		}
		for (JSONObject b : list(data.getJSONArray("home_banners"))) {
			JSONObject c = (JSONObject) b.clone();
			c.put("a_content", origin + c.getString("a_content"));
			banner.add(c);
		}
		JSONArray hot = new JSONArray();
		for (JSONObject h : list(data.getJSONArray("hot"))) {
			JSONObject o = (JSONObject) h.clone();
			o.put("h_image_one", "hot/" + h.getIntValue("h_id") + ".png");
			o.put("h_image_two", "hot/" + h.getIntValue("h_id") + "b.png");
			hot.add(o);
		}
		JSONArray ticker = new JSONArray();
		for (JSONObject n : city.getBooleanValue("no_news") ? new ArrayList<JSONObject>() : news(city)) {
			ticker.add(obj("in_id", n.getIntValue("in_id"), "in_name", n.getString("in_name"),
					"in_title", n.getString("in_title"), "in_icon_url", "news/" + n.getIntValue("in_id") + ".png"));
		}
		JSONObject d = new JSONObject(true);
		d.put("banner", banner);
		d.put("hot", hot);
		d.put("news", ticker);
		d.put("houses", paged(rows(hs), 1, 1));
		return ok(d);
	}

	private List<JSONObject> houses(JSONObject city) {
		List<JSONObject> hs = new ArrayList<>();
		for (JSONObject h : list(data.getJSONArray("houses"))) {
			if (h.getIntValue("city_id") == city.getIntValue("id")) {
				hs.add(h);
			}
		}
		return hs;
	}

	private List<JSONObject> news(JSONObject city) {
		List<JSONObject> ns = new ArrayList<>();
		for (JSONObject n : list(data.getJSONArray("news"))) {
			if (n.getIntValue("city_id") == 0 || n.getIntValue("city_id") == city.getIntValue("id")) {
				ns.add(n);
			}
		}
		return ns;
	}

	private static JSONObject newsRow(JSONObject n) {
		JSONObject r = new JSONObject(true);
		for (String k : new String[]{"in_id", "in_name", "in_title", "in_come", "in_create_time"}) {
			r.put(k, n.get(k));
		}
		r.put("in_icon_url", "news/" + n.getIntValue("in_id") + ".png");
		return r;
	}

	/** The district and sub-area of a house: [district, sub-area]. */
	private JSONObject[] place(JSONObject house) {
		JSONObject city = find(data.getJSONArray("cities"), "id", house.getString("city_id"));
		for (JSONObject d : list(city.getJSONArray("districts"))) {
			JSONObject a = find(d.getJSONArray("district_child_list"), "area_id", house.getString("area_id"));
			if (a != null) {
				return new JSONObject[]{city, d, a};
			}
		}
		throw new IllegalStateException("house " + house.getIntValue("hs_id") + " has no area");
	}

	private String moreName(int msId) {
		for (JSONObject g : list(data.getJSONArray("more"))) {
			JSONObject m = find(g.getJSONArray("more_child_list"), "ms_id", "" + msId);
			if (m != null) {
				return m.getString("ms_name");
			}
		}
		return "";
	}

	// ------------------------------------------------------------------ house rows and details

	private JSONObject row(JSONObject h) {
		JSONObject[] place = place(h);
		int minArea = Integer.MAX_VALUE, maxArea = 0, minRooms = Integer.MAX_VALUE, maxRooms = 0;
		for (JSONObject t : list(h.getJSONArray("types"))) {
			minArea = Math.min(minArea, t.getIntValue("area"));
			maxArea = Math.max(maxArea, t.getIntValue("area"));
			minRooms = Math.min(minRooms, t.getIntValue("rooms"));
			maxRooms = Math.max(maxRooms, t.getIntValue("rooms"));
		}
		JSONObject r = new JSONObject(true);
		r.put("hs_id", h.getIntValue("hs_id"));
		r.put("hs_name", h.getString("hs_name"));
		r.put("city_name", place[0].getString("name"));
		r.put("area_name", place[1].getString("name"));
		r.put("hs_area", (minArea == maxArea ? "" + minArea : minArea + "-" + maxArea) + "㎡");
		r.put("hs_room_type", (minRooms == maxRooms ? "" + minRooms : minRooms + "-" + maxRooms) + "居");
		r.put("hs_arch_type", h.getString("hs_arch_type"));
		r.put("hs_decorate", moreName(h.getIntValue("decorate")));
		r.put("hs_destate", moreName(h.getIntValue("decorate")));
		r.put("hs_estate", find(data.getJSONArray("categories"), "c_id", h.getString("c_id")).getString("c_name"));
		r.put("hs_effect_img", "house/" + h.getIntValue("hs_id") + "/effect1.png");
		r.put("hs_make_money", h.getString("hs_make_money"));
		r.put("hs_average_price", h.getIntValue("hs_average_price"));
		r.put("hs_original_price", h.getIntValue("hs_average_price"));
		r.put("hs_promotio_price", promotioPrice(h));
		r.put("hs_start_time", h.getString("hs_start_time"));
		r.put("hs_village_latitude", h.getString("hs_village_latitude"));
		r.put("hs_village_longitude", h.getString("hs_village_longitude"));
		r.put("hs_village_point", h.getString("hs_village_longitude") + "," + h.getString("hs_village_latitude"));
		return r;
	}

	private List<JSONObject> rows(List<JSONObject> hs) {
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject h : hs) {
			rows.add(row(h));
		}
		return rows;
	}

	private static int promotioPrice(JSONObject h) {
		String s = h.getString("hs_promotio_prices").trim();
		return s.isEmpty() ? 0 : Integer.parseInt(s);
	}

	private JSONObject detail(JSONObject h) {
		JSONObject[] place = place(h);
		JSONObject d = row(h);
		for (Map.Entry<String, Object> e : h.entrySet()) {
			if (e.getKey().startsWith("hs_")) {
				d.put(e.getKey(), e.getValue());
			}
		}
		int id = h.getIntValue("hs_id");
		d.put("hs_promotio_price", h.getString("hs_promotio_prices").trim());
		d.put("hs_category", d.getString("hs_estate"));
		String[] kinds = {"effect", "real", "layout", "around", "traffic", "locale"};
		for (String k : kinds) {
			d.put("hs_" + k + "_img", "house/" + id + "/" + k + "1.png,house/" + id + "/" + k + "2.png");
		}
		d.put("hs_village_province", "广东省");
		d.put("hs_village_city", place[0].getString("name") + "市");
		d.put("hs_village_area", place[1].getString("name"));
		d.put("hs_village_area_subdivide", place[2].getString("name"));
		d.put("hs_office_province", "广东省");
		d.put("hs_office_city", place[0].getString("name") + "市");
		d.put("hs_office_area", place[1].getString("name"));
		d.put("hs_office_address", h.getString("hs_village_address") + "售楼处");
		StringBuilder features = new StringBuilder();
		for (Object f : h.getJSONArray("feature")) {
			features.append(features.length() > 0 ? "," : "").append(moreName((Integer) f));
		}
		d.put("hs_feature", features.toString());
		JSONArray onSell = new JSONArray(), all = new JSONArray(), promo = new JSONArray();
		for (JSONObject t : list(h.getJSONArray("types"))) {
			JSONObject r = obj("lya_id", t.getIntValue("lya_id"), "lya_name", t.getString("lya_name"),
					"lya_category", t.getString("lya_category"), "lya_img", img(t), "lya_price", "" + t.getIntValue("price"),
					"ht_max_builtup_area", t.getIntValue("area"), "ht_min_builtup_area", t.getIntValue("area"),
					"lya_number", t.getIntValue("number"));
			all.add(r);
			if (t.getIntValue("number") > 0) {
				onSell.add(r);
			}
			if (t.getIntValue("promo") > 0) {
				promo.add(obj("lya_id", t.getIntValue("lya_id"), "lya_name", t.getString("lya_name"),
						"lya_category", t.getString("lya_category"), "lya_img", img(t),
						"lya_promotio_price", "" + t.getIntValue("promo"), "ht_max_builtup_area", t.getIntValue("area"),
						"ht_min_builtup_area", t.getIntValue("area"), "lya_promotio_number", t.getIntValue("number")));
			}
		}
		d.put("hs_on_sell_list", onSell);
		d.put("hs_all_sell_list", all);
		d.put("hs_promotio_sell_list", promo);
		d.put("hs_dynamic_list", h.getJSONArray("dynamics"));
		return d;
	}

	private static String img(JSONObject type) {
		return "lya/" + type.getIntValue("lya_id") + "/1.png";
	}

	private static String imgs(JSONObject type) {
		return img(type) + ",lya/" + type.getIntValue("lya_id") + "/2.png";
	}

	/** Floor plans of a house with this room count ("" = all, "5" = five or more), only the promotion ones if asked. */
	private static List<JSONObject> roomTypes(JSONObject house, String rooms, boolean promotion) {
		List<JSONObject> ts = new ArrayList<>();
		for (JSONObject t : list(house.getJSONArray("types"))) {
			int n = t.getIntValue("rooms");
			boolean roomsMatch = rooms == null || rooms.isEmpty() || (rooms.equals("5") ? n >= 5 : ("" + n).equals(rooms));
			if (roomsMatch && (!promotion || t.getIntValue("promo") > 0)) {
				ts.add(t);
			}
		}
		return ts;
	}

	private Object houseTypes(JSONObject house, Map<String, String> p) {
		boolean promotion = "1".equals(p.get("is_promotio"));
		JSONObject d = new JSONObject(true);
		d.put("all", "" + roomTypes(house, "", promotion).size());
		String[] counts = {"one", "two", "three", "four", "five"};
		for (int i = 0; i < counts.length; i++) {
			d.put(counts[i], "" + roomTypes(house, "" + (i + 1), promotion).size());
		}
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject t : roomTypes(house, p.get("category"), promotion)) {
			rows.add(obj("lya_id", t.getIntValue("lya_id"), "lya_name", t.getString("lya_name"),
					"lya_category", t.getString("lya_category"), "lya_img", imgs(t),
					"lya_price", "" + t.getIntValue("price"), "lya_promotio_price", "" + t.getIntValue("promo")));
		}
		d.put("first_houses_type", page(rows, intOf(p.get("page")), 0));
		return ok(d);
	}

	/**
	 * Whether a floor plan's units pass the on-sale list's filters: building ("" or "全部" = any),
	 * layout (room count, as the floor-plan tags count it), floor ("7" = up to the 7th, "7-14",
	 * "15-22", "22" = from the 22nd up; met when the plan's "floors" range overlaps it, never by a
	 * plan without one) and status ("0" 在售: units left in an opened house, "1" 待售: units left,
	 * no opening time yet, "2" 已售: none left). Without a status only plans with units left count.
	 */
	private static boolean onSale(JSONObject house, JSONObject t, Map<String, String> p) {
		String building = p.get("building"), layout = p.get("layout"), floor = p.get("floor"), status = p.get("status");
		if (set(building) && !building.equals("全部") && !building.equals(t.getString("building"))) {
			return false;
		}
		if (set(layout) && !roomTypes(house, layout, false).contains(t)) {
			return false;
		}
		if (set(floor)) {
			String[] range = floor.split("-");
			int from = intOf(range[0]), to = range.length > 1 ? intOf(range[1]) : from;
			if (range.length == 1) {
				from = from <= 7 ? 1 : from;
				to = to <= 7 ? to : Integer.MAX_VALUE;
			}
			String[] floors = set(t.getString("floors")) ? t.getString("floors").split("-") : null;
			if (floors == null || intOf(floors[0]) > to || intOf(floors[floors.length - 1]) < from) {
				return false;
			}
		}
		boolean left = t.getIntValue("number") > 0;
		String state = !left ? "2" : set(house.getString("hs_start_time")) ? "0" : "1";
		return set(status) ? status.equals(state) : left;
	}

	private Object type(Map<String, String> p) {
		for (JSONObject h : list(data.getJSONArray("houses"))) {
			JSONObject t = find(h.getJSONArray("types"), "lya_id", p.get("id"));
			if (t != null) {
				JSONObject d = new JSONObject(true);
				d.put("hs_name", h.getString("hs_name"));
				d.put("lya_name", t.getString("lya_name"));
				d.put("lya_building", t.getString("building"));
				d.put("lya_area", t.getIntValue("area"));
				d.put("lya_img", imgs(t));
				d.put("lya_price", t.getIntValue("price"));
				d.put("lya_original_price", t.getIntValue("price"));
				d.put("lya_promotio_price", t.getIntValue("promo"));
				d.put("lya_promotio_area", t.getIntValue("area"));
				d.put("lya_promotio_building", t.getString("building"));
				return ok(d);
			}
		}
		return fail("户型不存在");
	}

	// ------------------------------------------------------------------ search and filters

	private List<JSONObject> search(JSONObject city, Map<String, String> p) {
		List<JSONObject> hs = new ArrayList<>();
		for (JSONObject h : houses(city)) {
			if (matches(h, city, p)) {
				hs.add(h);
			}
		}
		String order = p.get("order");
		if (order != null && !order.isEmpty()) {
			String[] keys = order.split(",");
			for (int i = keys.length - 1; i >= 0; i--) {
				final String key = keys[i].trim();
				Collections.sort(hs, new Comparator<JSONObject>() {
					@Override
					public int compare(JSONObject a, JSONObject b) {
						if (key.equals("31")) {
							return Integer.compare(a.getIntValue("hs_average_price"), b.getIntValue("hs_average_price"));
						} else if (key.equals("32")) {
							return Integer.compare(b.getIntValue("hs_average_price"), a.getIntValue("hs_average_price"));
						} else if (key.equals("33")) {
							return b.getString("hs_start_time").compareTo(a.getString("hs_start_time"));
						}
						return 0;
					}
				});
			}
		}
		return hs;
	}

	private boolean matches(JSONObject h, JSONObject city, Map<String, String> p) {
		String name = p.get("name");
		if (name != null && !name.isEmpty() && !h.getString("hs_name").contains(name)) {
			return false;
		}
		if (!inGroup(p.get("district"), city.getJSONArray("districts"), "area_id", "district_child_list",
				Collections.singletonList(h.getIntValue("area_id")))) {
			return false;
		}
		if (!inGroup(p.get("metro"), city.getJSONArray("metro"), "m_id", "metro_child_list", h.getJSONArray("metro"))) {
			return false;
		}
		if (!inGroup(p.get("school"), city.getJSONArray("schools"), "s_id", "school_child_list", h.getJSONArray("school"))) {
			return false;
		}
		if (set(p.get("category")) && !p.get("category").equals(h.getString("c_id"))) {
			return false;
		}
		if (set(p.get("make_money")) && !"0".equals(p.get("make_money")) && h.getString("hs_make_money").isEmpty()) {
			return false;
		}
		if (set(p.get("unit_price")) && (h.getIntValue("hs_average_price") == 0
				|| !inRange(h.getIntValue("hs_average_price"), range(p.get("unit_price"), 10000)))) {
			return false;
		}
		if (set(p.get("total_price")) && !anyType(h, "price", p.get("total_price"))) {
			return false;
		}
		if (set(p.get("acreage")) && !anyType(h, "area", p.get("acreage"))) {
			return false;
		}
		if (set(p.get("habitable")) && !anyType(h, "rooms", p.get("habitable"))) {
			return false;
		}
		if (set(p.get("decorate")) && !ids(p.get("decorate")).contains(h.getIntValue("decorate"))) {
			return false;
		}
		if (set(p.get("feature"))) {
			boolean any = false;
			for (Integer f : ids(p.get("feature"))) {
				any |= h.getJSONArray("feature").contains(f);
			}
			return any;
		}
		return true;
	}

	private static boolean set(String v) {
		return v != null && !v.isEmpty();
	}

	/** Whether one of the house's ids is the chosen id or a child of the chosen group; "0" or none = no filter. */
	private static boolean inGroup(String chosen, JSONArray groups, String idKey, String childKey, List<?> houseIds) {
		if (!set(chosen) || chosen.equals("0")) {
			return true;
		}
		int id = intOf(chosen);
		for (Object o : houseIds) {
			if (((Integer) o) == id) {
				return true;
			}
		}
		JSONObject group = find(groups, idKey, chosen);
		if (group != null) {
			for (JSONObject child : list(group.getJSONArray(childKey))) {
				if (houseIds.contains(child.getIntValue(idKey))) {
					return true;
				}
			}
		}
		return false;
	}

	/** Whether a floor plan of the house has its value (price, area, rooms) in one of the comma-joined labels. */
	private static boolean anyType(JSONObject h, String key, String labels) {
		for (String label : labels.split(",")) {
			double[] r = range(label, 1);
			for (JSONObject t : list(h.getJSONArray("types"))) {
				if (t.getIntValue(key) > 0 && inRange(t.getIntValue(key), r)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Parses a label like "100-200万", "2万以下", "120㎡以上", "2居" into [low, high] times unit; null if no number. */
	private static double[] range(String label, double unit) {
		List<Double> ns = new ArrayList<>();
		Matcher m = NUMBER.matcher(label);
		while (m.find()) {
			ns.add(Double.parseDouble(m.group()) * unit);
		}
		if (ns.isEmpty()) {
			return null;
		} else if (label.contains("以下")) {
			return new double[]{0, ns.get(0)};
		} else if (label.contains("以上")) {
			return new double[]{ns.get(0), Double.MAX_VALUE};
		}
		return new double[]{ns.get(0), ns.get(ns.size() - 1)};
	}

	private static boolean inRange(double v, double[] r) {
		return r != null && v >= r[0] && v <= r[1];
	}

	private static List<Integer> ids(String s) {
		List<Integer> ids = new ArrayList<>();
		for (String id : s.split(",")) {
			ids.add(intOf(id.trim()));
		}
		return ids;
	}

	// ------------------------------------------------------------------ maps

	private Object map(JSONObject city, List<JSONObject> hs) {
		JSONArray districts = new JSONArray(), areas = new JSONArray(), markers = new JSONArray();
		for (JSONObject d : list(city.getJSONArray("districts"))) {
			int inDistrict = 0;
			for (JSONObject a : list(d.getJSONArray("district_child_list"))) {
				int n = 0;
				for (JSONObject h : hs) {
					n += h.getIntValue("area_id") == a.getIntValue("area_id") ? 1 : 0;
				}
				inDistrict += n;
				if (n > 0) {
					areas.add(obj("name", a.getString("name"), "latitude", a.getString("latitude"),
							"longitude", a.getString("longitude"), "nums", n));
				}
			}
			if (inDistrict > 0) {
				districts.add(obj("name", d.getString("name"), "latitude", d.getString("latitude"),
						"longitude", d.getString("longitude"), "nums", inDistrict));
			}
		}
		for (JSONObject h : hs) {
			markers.add(marker(h));
		}
		return ok(obj("city_list", districts, "area_list", areas, "houses_list", markers));
	}

	private static JSONObject marker(JSONObject h) {
		return obj("hs_id", h.getIntValue("hs_id"), "hs_name", h.getString("hs_name"),
				"hs_average_price", h.getIntValue("hs_average_price"), "hs_make_money", h.getString("hs_make_money"),
				"hs_village_latitude", h.getString("hs_village_latitude"), "hs_village_longitude", h.getString("hs_village_longitude"));
	}

	private Object schoolMap(JSONObject city, int type) {
		JSONObject d = obj("s_id", 0, "s_name", "", "school_child_list", new JSONArray());
		for (JSONObject g : list(city.getJSONArray("schools"))) {
			if (g.getIntValue("type") == type) {
				JSONArray schools = new JSONArray();
				for (JSONObject s : list(g.getJSONArray("school_child_list"))) {
					JSONObject o = (JSONObject) s.clone();
					JSONArray near = new JSONArray();
					for (JSONObject h : houses(city)) {
						if (h.getJSONArray("school").contains(s.getIntValue("s_id"))) {
							near.add(marker(h));
						}
					}
					o.put("houses_list", near);
					schools.add(o);
				}
				d = obj("s_id", g.getIntValue("s_id"), "s_name", g.getString("s_name"), "school_child_list", schools);
			}
		}
		return ok(d);
	}

	// ------------------------------------------------------------------ accounts

	private Object account(String route, Map<String, String> p) {
		String mobile = route.equals("register") || route.equals("reset_password") ? p.get("username") : p.get("mobile");
		JSONObject user = mobile == null ? null : find(data.getJSONArray("users"), "us_mobile", mobile);
		if (route.equals("login")) {
			if (!"mobilepassword".equals(p.get("type")) && !"mobilecode".equals(p.get("type"))) {
				return fail("不支持的登录方式");
			}
			if (user == null) {
				return fail("该手机号未注册");
			}
			if ("mobilecode".equals(p.get("type"))) {
				return checkCode(mobile, p) ? answer(0, "登录成功", login(user)) : fail("验证码错误");
			}
			if (!set(p.get("password")) || !p.get("password").equals(user.getString("password"))) {
				return fail("密码错误");
			}
			return answer(0, "登录成功", login(user));
		}
		if (route.equals("logout")) {
			return tokens.remove(p.get("token")) == null ? fail("未登录") : answer(0, "已退出", null);
		}
		if (route.equals("login_third") || route.equals("third_register")) {
			JSONObject auth;
			try {
				auth = JSON.parseObject(p.get("authinfo"));
			} catch (RuntimeException e) {
				auth = null;
			}
			String key = "qq".equals(p.get("type")) ? "us_qq_openid" : "weixin".equals(p.get("type")) ? "us_weixin_openid" : null;
			if (auth == null || !set(auth.getString("openid")) || key == null) {
				return fail("授权信息有误");
			}
			String openid = auth.getString("openid");
			if (route.equals("login_third")) {
				JSONObject bound = find(data.getJSONArray("users"), key, openid);
				return bound == null ? answer(10001, "请先绑定手机号", null) : answer(0, "登录成功", login(bound));
			}
			if (!checkCode(mobile, p)) {
				return fail("验证码错误");
			}
			if (user == null) {
				user = newUser(mobile, p.get("password"), p.get("invite_code"));
			}
			user.put(key, openid);
			return answer(0, "绑定成功", login(user));
		}
		if (mobile == null || !mobile.matches("^1\\d{10}$")) {
			return fail("手机号格式不正确");
		}
		if (route.equals("third_code") || route.equals("register_code") || route.equals("reset_code")) {
			if (route.equals("register_code") && user != null) {
				return fail("该手机号已注册");
			}
			if (route.equals("reset_code") && user == null) {
				return fail("该手机号未注册");
			}
			return sendCode(mobile);
		}
		if (route.equals("register") || route.equals("reset_password")) {
			if (!checkCode(mobile, p)) {
				return fail("验证码错误");
			}
			if (!set(p.get("password"))) {
				return fail("请输入密码");
			}
			if (route.equals("register")) {
				if (user != null) {
					return fail("该手机号已注册");
				}
				newUser(mobile, p.get("password"), p.get("invite_code"));
				return answer(0, "注册成功", null);
			}
			if (user == null) {
				return fail("该手机号未注册");
			}
			user.put("password", p.get("password"));
			return answer(0, "密码已重置", null);
		}
		return null;
	}

	private JSONObject sendCode(String mobile) {
		smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
		return answer(0, "验证码已发送", null);
	}

	private boolean checkCode(String mobile, Map<String, String> p) {
		return mobile != null && smsCodes.containsKey(mobile) && smsCodes.get(mobile).equals(p.get("verify_code"));
	}

	private JSONObject newUser(String mobile, String password, String inviteCode) {
		JSONArray users = data.getJSONArray("users");
		JSONObject inviter = set(inviteCode) ? find(users, "us_invite_code", inviteCode) : null;
		if (inviter != null) {
			inviter.put("us_invite_number", inviter.getIntValue("us_invite_number") + 1);
		}
		String code = "";
		while (code.isEmpty() || find(users, "us_invite_code", code) != null) {
			code = "";
			for (int i = 0; i < 6; i++) {
				code += (char) ('A' + random.nextInt(26));
			}
		}
		JSONObject u = obj("us_id", users.size() + 1, "us_mobile", mobile, "password", set(password) ? password : null,
				"us_nickname", "用户" + mobile.substring(7), "us_invite_code", code,
				"us_register_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
				"us_beinvite_status", inviter != null ? 1 : 0, "buycodes", new JSONArray());
		// The new user lives only in the in-memory data object, and data.json is never written
		// back. Unlike the backend's stored accounts, registrations, password resets and bindings
		// are gone once this server stops.
		users.add(u);
		return u;
	}

	private JSONObject login(JSONObject user) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, user);
		JSONObject b = new JSONObject(true);
		b.put("token", token);
		b.put("us_id", user.getIntValue("us_id"));
		b.put("us_mobile", user.getString("us_mobile"));
		b.put("us_nickname", user.getString("us_nickname"));
		b.put("us_photo", origin + "/img/user/" + user.getIntValue("us_id") + ".png");
		b.put("us_invite_code", user.getString("us_invite_code"));
		b.put("us_invite_number", user.getIntValue("us_invite_number"));
		b.put("us_invite_status", 0);
		b.put("us_beinvite_status", user.getIntValue("us_beinvite_status"));
		// Points are always reported as 0 here, while the backend gives the user's own totals.
		b.put("us_total_integral", 0);
		b.put("us_used_integral", 0);
		b.put("us_buyed_number", user.getJSONArray("buycodes").size());
		b.put("us_buycode_number", user.getJSONArray("buycodes").size());
		b.put("us_login_status", 1);
		b.put("us_register_time", user.getString("us_register_time"));
		b.put("us_weixin_openid", user.getString("us_weixin_openid"));
		b.put("us_qq_openid", user.getString("us_qq_openid"));
		b.put("us_weibo_openid", null);
		return b;
	}

	// ------------------------------------------------------------------ money codes

	private Object money(String route, Map<String, String> p) {
		JSONObject user = tokens.get(p.get("token"));
		if (user == null) {
			return fail("请先登录");
		}
		if (route.equals("buycodes")) {
			List<JSONObject> rows = new ArrayList<>();
			for (JSONObject c : list(user.getJSONArray("buycodes"))) {
				JSONObject r = new JSONObject(true);
				for (Map.Entry<String, Object> e : c.entrySet()) {
					if (e.getKey().startsWith("bcod_")) {
						r.put(e.getKey(), e.getValue());
					}
				}
				int untreated = 0;
				for (JSONObject o : list(c.getJSONArray("orders"))) {
					untreated += o.getIntValue("order_status") == 12 || o.getIntValue("order_status") == 17 ? 1 : 0;
				}
				r.put("bcod_untreated_num", "" + untreated);
				rows.add(r);
			}
			return ok(page(rows, intOf(p.get("page")), 1));
		}
		if (route.equals("orders")) {
			JSONObject code = find(user.getJSONArray("buycodes"), "bcod_buy_code", p.get("buycode"));
			if (code == null) {
				return fail("补贴码不存在");
			}
			int status = intOf(p.get("status"));
			List<JSONObject> rows = new ArrayList<>();
			for (JSONObject o : list(code.getJSONArray("orders"))) {
				if (status == 0 || status == o.getIntValue("order_status")) {
					rows.add(obj("order_no", o.getString("order_no"), "order_status", o.getIntValue("order_status"),
							"order_status_text", statusText(o), "order_hs_name", houseName(o),
							"order_overdue_time", o.getString("order_overdue_time"), "order_buy_code", code.getString("bcod_buy_code")));
				}
			}
			int limit = set(p.get("limit")) ? intOf(p.get("limit")) : PAGE_SIZE;
			int from = (intOf(p.get("page")) - 1) * limit;
			return ok(from < 0 || from >= rows.size() ? new ArrayList<JSONObject>() : rows.subList(from, Math.min(rows.size(), from + limit)));
		}
		if (route.equals("send_code")) {
			return p.get("mobile") == null || !p.get("mobile").matches("^1\\d{10}$") ? fail("手机号格式不正确") : sendCode(p.get("mobile"));
		}
		JSONObject order = null;
		for (JSONObject c : list(user.getJSONArray("buycodes"))) {
			order = order != null ? order : find(c.getJSONArray("orders"), "order_no", p.get("order_no"));
		}
		if (order == null) {
			return fail("订单不存在");
		}
		if (route.equals("order")) {
			return ok(obj("odtl_order_no", order.getString("order_no"), "odtl_hs_name", houseName(order),
					"odtl_hs_type", order.getString("odtl_hs_type"), "odtl_mark_money", order.getIntValue("money")));
		}
		if (route.equals("submit")) {
			if (order.getIntValue("order_status") != 12 && order.getIntValue("order_status") != 17) {
				return fail("该订单当前不能提交");
			}
			if (!checkCode(p.get("mobile"), p)) {
				return fail("验证码错误");
			}
			order.put("odtl_contract_number", p.get("contract_number"));
			order.put("odtl_bank_name", p.get("bank_name"));
			order.put("odtl_bank_branch_name", p.get("bank_branch_name"));
			order.put("odtl_bank_account_name", p.get("bank_account_name"));
			order.put("odtl_id_number", p.get("id_num"));
			order.put("odtl_back_card_number", p.get("bank_card_num"));
			order.put("odtl_mobile", p.get("mobile"));
			order.put("order_status", 9);
			return answer(0, "提交成功", null);
		}
		if (route.equals("info")) {
			JSONObject d = new JSONObject(true);
			d.put("odtl_order_no", order.getString("order_no"));
			d.put("odtl_hs_name", houseName(order));
			d.put("odtl_hs_full_name", houseName(order));
			d.put("odtl_hs_type", order.getString("odtl_hs_type"));
			d.put("odtl_make_money", order.getIntValue("money"));
			for (String k : new String[]{"odtl_contract_number", "odtl_bank_name", "odtl_bank_branch_name",
					"odtl_bank_account_name", "odtl_id_number", "odtl_back_card_number", "odtl_mobile"}) {
				d.put(k, order.containsKey(k) ? order.getString(k) : "");
			}
			d.put("odtl_status_text", statusText(order));
			return ok(d);
		}
		return null;
	}

	private String statusText(JSONObject order) {
		return data.getJSONObject("status_text").getString("" + order.getIntValue("order_status"));
	}

	private String houseName(JSONObject order) {
		return find(data.getJSONArray("houses"), "hs_id", order.getString("hs_id")).getString("hs_name");
	}

	// ------------------------------------------------------------------ helpers

	/** The page of rows for a page number counted from base (0 or 1), PAGE_SIZE rows a page. */
	private static List<JSONObject> page(List<JSONObject> rows, int page, int base) {
		int from = (page - base) * PAGE_SIZE;
		if (from < 0 || from >= rows.size()) {
			return new ArrayList<>();
		}
		return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
	}

	private static JSONObject paged(List<JSONObject> rows, int page, int base) {
		return obj("current_page", page, "per_page", PAGE_SIZE, "total", rows.size(), "data", page(rows, page, base));
	}

	private static int intOf(String s) {
		try {
			return s == null ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	private static List<JSONObject> list(JSONArray a) {
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; i < a.size(); i++) {
			l.add(a.getJSONObject(i));
		}
		return l;
	}

	private static JSONObject find(JSONArray a, String key, String value) {
		if (a == null || value == null) {
			return null;
		}
		for (JSONObject o : list(a)) {
			if (value.equals(o.getString(key))) {
				return o;
			}
		}
		return null;
	}
}
