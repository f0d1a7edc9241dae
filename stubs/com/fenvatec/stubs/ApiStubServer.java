/*
 * Stand-in for the shop's API server (this is not the real server): a small HTTP server on loopback
 * that answers the calls the app's screens make, computed from the seed data in /seed.json.
 */
package com.fenvatec.stubs;

import com.fenvatec.stubs.ShopData.Agent;
import com.fenvatec.stubs.ShopData.Line;
import com.fenvatec.stubs.ShopData.Order;
import com.fenvatec.stubs.ShopData.Product;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class ApiStubServer {

	private static final String API = "/apiserver/api/";
	private static final String IMAGES = "/apiserver/images/";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	/** A failure answered with the error envelope. */
	private static final class ApiError extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int status;
		final String code;

		ApiError(int status, String code, String message) {
			super(message);
			this.status = status;
			this.code = code;
		}

		ApiError(String code, String message) {
			this(520, code, message);
		}
	}

	private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	private final HttpServer server;
	private final ExecutorService pool;
	private final ShopData data;
	private final Map<String, Integer> sessions = new HashMap<>();
	private final Map<String, byte[]> images = new HashMap<>();
	private volatile int failure;

	private ApiStubServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		data = ShopData.load(baseUrl());
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "api-stub");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(pool);
		server.createContext("/", this::handle);
		server.start();
	}

	public static ApiStubServer start(int port) {
		try {
			return new ApiStubServer(port);
		} catch (IOException e) {
			throw new IllegalStateException("cannot start the API stub on port " + port, e);
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + getPort() + "/";
	}

	/** The agent's stored nickname, which no call answers with; for tests to read. */
	public synchronized String nickName(int agentId) {
		return data.agent(agentId).nickName;
	}

	/** From now on every call is answered with this HTTP status and the error envelope; 0 ends it. For tests. */
	public void failWith(int status) {
		failure = status;
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws InterruptedException {
		ApiStubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(stub.baseUrl());
		Thread.currentThread().join();
	}

	private void handle(HttpExchange ex) throws IOException {
		int status = 200;
		byte[] out;
		String type = "application/json;charset=UTF-8";
		try {
			byte[] body = ex.getRequestBody().readAllBytes();
			String path = ex.getRequestURI().getPath();
			if (failure != 0) {
				throw new ApiError(failure, String.valueOf(failure), "服务暂时不可用");
			}
			if (path.startsWith(IMAGES)) {
				out = image(path.substring(IMAGES.length()));
				type = path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
			} else {
				Object data = route(ex, path, body);
				out = envelope("0", "操作成功", data, true);
			}
		} catch (ApiError e) {
			status = e.status;
			out = envelope(e.code, e.getMessage(), null, false);
		} catch (RuntimeException e) {
			status = 520;
			out = envelope("99", "服务器错误: " + e, null, false);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	private byte[] envelope(String code, String message, Object data, boolean withData) {
		Map<String, Object> env = obj("errorcode", code, "message", message);
		if (withData) {
			env.put("data", data);
		}
		return gson.toJson(env).getBytes(StandardCharsets.UTF_8);
	}

	private synchronized byte[] image(String name) {
		byte[] bytes = images.get(name);
		if (bytes == null) {
			throw new ApiError(404, "404", "图片不存在");
		}
		return bytes;
	}

	private synchronized Object route(HttpExchange ex, String path, byte[] body) {
		if (!path.startsWith(API)) {
			throw new ApiError(404, "404", "接口不存在");
		}
		String name = path.substring(API.length());
		if (name.equals("ec/uploadImage")) {
			return uploadImage(ex, body);
		}
		Map<String, String> form = form(ex.getRequestURI().getRawQuery());
		form.putAll(form(new String(body, StandardCharsets.UTF_8)));
		switch (name) {
			case "ag/agentLogin": return login(ex, form);
			case "ag/agentPaidOrder": return paidOrders(agentId(ex), form);
			case "ag/agentQuery": return agentQuery(agentId(ex));
			case "ag/agentMonthEarning": return records(monthEarning(agentId(ex), form.get("month"), false));
			case "ag/agentSettledMonthEarning": return records(monthEarning(agentId(ex), form.get("month"), true));
			case "ag/agentScan": agentId(ex); return scan(form.get("barcode"));
			case "logout": return logout(ex);
			case "registUser": return register(form);
			case "ec/modifyUserNickName": return modifyNickName(agentId(ex), form);
			case "ec/hotSearch": return hotSearch();
			case "ec/queryItems": return queryItems(form);
			default: throw new ApiError(404, "404", "接口不存在");
		}
	}

	// ---- calls ----

	private Object login(HttpExchange ex, Map<String, String> form) {
		Agent agent = data.agents.stream()
				.filter(a -> a.mobile.equals(form.get("mobile")) && a.password.equals(form.get("password")))
				.findFirst().orElseThrow(() -> new ApiError("02", "手机号或密码错误"));
		String session = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		sessions.put(session, agent.id);
		ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
		return obj("agentId", agent.id, "mobile", agent.mobile, "name", agent.name);
	}

	private Object paidOrders(int agentId, Map<String, String> form) {
		List<Order> mine = data.orders.stream().filter(o -> o.agentId == agentId).collect(Collectors.toList());
		int[] range = range(form, mine.size());
		if (range[0] == range[1] && range[2] > 1) {
			return null;
		}
		List<Object> page = new ArrayList<>();
		for (Order o : mine.subList(range[0], range[1])) {
			List<Object> items = new ArrayList<>();
			int number = 0;
			double total = 0;
			for (Line l : o.lines) {
				Product p = data.product(l.productId);
				items.add(obj("name", p.name, "pic", p.pic, "price", p.price, "number", l.number));
				number += l.number;
				total += p.price * l.number;
			}
			page.add(obj("orderId", o.id, "date", o.at.format(TIME), "number", number, "total", money(total),
					"itemList", items));
		}
		return page;
	}

	private Object agentQuery(int agentId) {
		Agent a = data.agent(agentId);
		String month = YearMonth.now().format(DateTimeFormatter.ofPattern("yyyyMM"));
		return obj("name", a.name, "mobile", a.mobile, "avatar", a.avatar, "bank", a.bank, "bankAcount", a.bankAcount,
				"agentMonthEarning", monthEarning(agentId, month, false).get("total"),
				"agentSettledMonthEarning", monthEarning(agentId, month, true).get("total"));
	}

	private Map<String, Object> monthEarning(int agentId, String month, boolean settledOnly) {
		YearMonth ym;
		try {
			ym = YearMonth.parse(month == null ? "" : month, DateTimeFormatter.ofPattern("uuuuMM"));
		} catch (DateTimeParseException e) {
			throw new ApiError("03", "月份格式错误");
		}
		Map<String, List<Map<String, Object>>> days = new TreeMap<>(Comparator.reverseOrder());
		for (Order o : data.orders) {
			if (o.agentId == agentId && YearMonth.from(o.at).equals(ym) && (o.settled || !settledOnly)) {
				for (Line l : o.lines) {
					days.computeIfAbsent(o.at.toLocalDate().toString(), d -> new ArrayList<>())
							.add(obj("name", data.product(l.productId).name, "money", l.commission, "time", o.at.format(TIME)));
				}
			}
		}
		List<Object> detail = new ArrayList<>();
		double total = 0;
		for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
			double dayTotal = day.getValue().stream().mapToDouble(e -> (Double) e.get("money")).sum();
			detail.add(obj("date", day.getKey(), "total", money(dayTotal), "detail", day.getValue()));
			total += dayTotal;
		}
		return obj("month", ym.toString(), "total", money(total), "detail", detail);
	}

	private Object scan(String barcode) {
		Product p = data.products.stream().filter(x -> x.barcode.equals(barcode)).findFirst()
				.orElseThrow(() -> new ApiError("05", "未找到该条码对应的商品"));
		return obj("itemId", p.id, "name", p.name, "pic", p.pic, "price", p.price, "msrp", p.msrp);
	}

	private Object logout(HttpExchange ex) {
		sessions.remove(sessionId(ex));
		return obj("result", "ok");
	}

	private Object register(Map<String, String> form) {
		String mobile = required(form, "mobile"), nickName = required(form, "nickName"), password = required(form, "password");
		if (data.mobileTaken(mobile)) {
			throw new ApiError("04", "该手机号已注册");
		}
		data.users.add(new ShopData.User(mobile, nickName, password));
		return obj("result", "ok");
	}

	private Object modifyNickName(int agentId, Map<String, String> form) {
		data.agent(agentId).nickName = required(form, "nickName");
		return obj("result", "ok");
	}

	private Object hotSearch() {
		return data.hotSearch.entrySet().stream()
				.sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
				.map(Map.Entry::getKey).collect(Collectors.toList());
	}

	private Object queryItems(Map<String, String> form) {
		String keyword = null, sortBy = null;
		boolean hotGoods = false;
		for (Map<String, String> c : criteria(form.get("criterion"))) {
			if ("keyword".equals(c.get("criterion")) && c.get("value") != null) {
				keyword = c.get("value").trim();
			}
			hotGoods |= "hotGoods".equals(c.get("criterion"));
			sortBy = c.getOrDefault("sortBy", sortBy);
		}
		List<Product> found;
		String key;
		if (keyword != null && !keyword.isEmpty()) {
			String k = keyword;
			found = data.products.stream().filter(p -> p.name.contains(k)).collect(Collectors.toList());
			data.hotSearch.merge(keyword, 1, Integer::sum);
			key = "keyword";
		} else if (hotGoods) {
			Comparator<Product> order = "saleAmountHigh".equals(sortBy) ? Comparator.comparingInt(p -> p.sales)
					: "priceHigh".equals(sortBy) ? Comparator.comparingDouble(p -> p.price)
					: Comparator.comparingInt(p -> p.popularity);
			found = data.products.stream().sorted(order.reversed()).collect(Collectors.toList());
			key = "hotGoods";
		} else {
			throw new ApiError("03", "不支持的查询条件");
		}
		int[] range = range(form, found.size());
		List<Object> goods = new ArrayList<>();
		for (Product p : found.subList(range[0], range[1])) {
			goods.add(obj("title", p.name, "price", p.price, "msrp", p.msrp, "stock", p.stock, "mainImages", p.pic));
		}
		return obj(key, goods, "totalCount", found.size());
	}

	private Object uploadImage(HttpExchange ex, byte[] body) {
		agentId(ex);
		String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
		if (!b.find()) {
			throw new ApiError("03", "请使用multipart/form-data上传");
		}
		// ISO-8859-1 maps bytes to chars one to one, so the file bytes survive the round trip.
		String all = "\r\n" + new String(body, StandardCharsets.ISO_8859_1), delimiter = "\r\n--" + b.group(1);
		Map<String, String> texts = new HashMap<>();
		byte[] file = null;
		String fileName = null;
		for (int pos = all.indexOf(delimiter); pos >= 0 && !all.startsWith("--", pos + delimiter.length()); ) {
			int start = all.indexOf("\r\n", pos + delimiter.length()) + 2;
			int end = all.indexOf(delimiter, start);
			int split = all.indexOf("\r\n\r\n", start);
			if (start < 2 || end < 0 || split < 0 || split > end) {
				break;
			}
			String headers = all.substring(start, split), content = all.substring(split + 4, end);
			String name = attribute(headers, "name"), fn = attribute(headers, "filename");
			if (fn != null || "file".equals(name)) {
				fileName = fn == null ? "image.jpg" : fn;
				file = content.getBytes(StandardCharsets.ISO_8859_1);
			} else if (name != null) {
				texts.put(name, unquote(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
			}
			pos = end;
		}
		String type = required(texts, "type"), typeId = required(texts, "typeId");
		if (file == null || file.length == 0) {
			throw new ApiError("03", "请选择要上传的图片");
		}
		Agent owner = null;
		if (type.equals("avatar")) {
			try {
				owner = data.agent(Integer.parseInt(typeId));
			} catch (NumberFormatException e) {
				owner = null;
			}
			if (owner == null) {
				throw new ApiError("06", "用户不存在");
			}
		}
		String ext = fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
		String stored = type + "_" + typeId + "_" + (images.size() + 1) + ext;
		images.put(stored, file);
		String url = baseUrl() + IMAGES.substring(1) + stored;
		if (owner != null) {
			owner.avatar = url;
		}
		return obj("result", url);
	}

	// ---- helpers ----

	private String sessionId(HttpExchange ex) {
		for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
			for (String cookie : header.split(";")) {
				String c = cookie.trim();
				if (c.startsWith("JSESSIONID=") && sessions.containsKey(c.substring(11))) {
					return c.substring(11);
				}
			}
		}
		return null;
	}

	private int agentId(HttpExchange ex) {
		Integer id = sessions.get(sessionId(ex));
		if (id == null) {
			throw new ApiError("01", "请先登录");
		}
		return id;
	}

	/** {from, to, pageIndex}: the page asked for by pageIndex (from 1) and pageSize, clipped to size. */
	private static int[] range(Map<String, String> form, int size) {
		int index, pageSize;
		try {
			index = Integer.parseInt(form.getOrDefault("pageIndex", "1").trim());
			pageSize = Integer.parseInt(form.getOrDefault("pageSize", "10").trim());
		} catch (NumberFormatException e) {
			throw new ApiError("03", "分页参数错误");
		}
		if (index < 1 || pageSize < 1) {
			throw new ApiError("03", "分页参数错误");
		}
		long from = (long) (index - 1) * pageSize;
		return new int[] {(int) Math.min(from, size), (int) Math.min(from + pageSize, size), index};
	}

	/** The criterion text: a JSON array of objects, or a java List-of-Map toString such as [{sortBy=priceHigh, criterion=hotGoods}]. */
	private static List<Map<String, String>> criteria(String text) {
		List<Map<String, String>> list = new ArrayList<>();
		String t = text == null ? "" : text.trim();
		try {
			if (t.contains("\"")) {
				for (JsonElement e : new JsonParser().parse(t).getAsJsonArray()) {
					Map<String, String> m = new HashMap<>();
					e.getAsJsonObject().entrySet().forEach(f -> m.put(f.getKey(), f.getValue().getAsString()));
					list.add(m);
				}
			} else {
				Matcher m = Pattern.compile("\\{([^}]*)\\}").matcher(t);
				while (m.find()) {
					Map<String, String> map = new HashMap<>();
					for (String pair : m.group(1).split(",")) {
						int eq = pair.indexOf('=');
						if (eq > 0) {
							map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
						}
					}
					list.add(map);
				}
			}
		} catch (RuntimeException e) {
			throw new ApiError("03", "查询条件格式错误");
		}
		return list;
	}

	private static Map<String, String> form(String text) {
		Map<String, String> form = new HashMap<>();
		if (text != null && !text.isEmpty()) {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return form;
	}

	private static String required(Map<String, String> form, String field) {
		String value = form.get(field);
		if (value == null || value.trim().isEmpty()) {
			throw new ApiError("03", "请填写完整信息(" + field + ")");
		}
		return value.trim();
	}

	/** A multipart header attribute such as name="file"; null when absent. */
	private static String attribute(String headers, String attribute) {
		Matcher m = Pattern.compile("(?i)[;\\s]" + attribute + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	/** Text parts written by a JSON converter arrive quoted ("\"avatar\""); plain ones are kept. */
	private static String unquote(String value) {
		String v = value.trim();
		return v.startsWith("\"") ? new JsonParser().parse(v).getAsString() : v;
	}

	/** A month without records is answered with no data, as a paid-order page past the last one is. */
	private static Object records(Map<String, Object> month) {
		return ((List<?>) month.get("detail")).isEmpty() ? null : month;
	}

	private static double money(double value) {
		return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	private static Map<String, Object> obj(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}
}
