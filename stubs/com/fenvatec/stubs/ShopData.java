/*
 * Stand-in for the shop's API server (this is not the real server): the data the stub server keeps,
 * loaded fresh from the seed file /seed.json on every start.
 */
package com.fenvatec.stubs;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ShopData {

	static final class Agent {
		int id;
		String mobile, password, name, nickName, avatar, bank, bankAcount;
	}

	static final class Product {
		int id, stock, sales, popularity;
		String barcode, name, pic;
		double price, msrp;
	}

	static final class Line {
		int productId, number;
		double commission;
	}

	/** A date in the seed, relative to today. */
	static final class RelativeDate {
		int monthsAgo, day;
	}

	static final class Order {
		int id, agentId;
		RelativeDate date;
		String time;
		boolean settled;
		List<Line> lines;
		transient LocalDateTime at;
	}

	static final class User {
		final String mobile, nickName, password;

		User(String mobile, String nickName, String password) {
			this.mobile = mobile;
			this.nickName = nickName;
			this.password = password;
		}
	}

	List<Agent> agents;
	List<Product> products;
	/** Newest first once loaded. */
	List<Order> orders;
	Map<String, Integer> hotSearch;
	final List<User> users = new ArrayList<>();

	/** Reads the seed, puts base (the server's base URL) in place of "{base}" and dates the orders. */
	static ShopData load(String base) {
		try (InputStream in = ShopData.class.getResourceAsStream("/seed.json")) {
			if (in == null) {
				throw new IllegalStateException("seed.json is not on the class path");
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			in.transferTo(bytes);
			String text = bytes.toString(StandardCharsets.UTF_8).replace("{base}", base);
			ShopData data = new Gson().fromJson(text, ShopData.class);
			LocalDate today = LocalDate.now();
			for (Order o : data.orders) {
				LocalDate month = today.withDayOfMonth(1).minusMonths(o.date.monthsAgo);
				LocalDate day = month.withDayOfMonth(Math.min(o.date.day, month.lengthOfMonth()));
				o.at = (day.isAfter(today) ? today : day).atTime(LocalTime.parse(o.time));
			}
			data.orders.sort(Comparator.comparing((Order o) -> o.at).thenComparingInt(o -> o.id).reversed());
			return data;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	Agent agent(int id) {
		return agents.stream().filter(a -> a.id == id).findFirst().orElse(null);
	}

	Product product(int id) {
		return products.stream().filter(p -> p.id == id).findFirst().orElse(null);
	}

	boolean mobileTaken(String mobile) {
		return agents.stream().anyMatch(a -> a.mobile.equals(mobile))
				|| users.stream().anyMatch(u -> u.mobile.equals(mobile));
	}
}
