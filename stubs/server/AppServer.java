import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server, which can't be had here. It answers the app's requests from
 * data.json beside it, by the values they post, as {"status":1,"msg":"...","data":...}, or status 0
 * with a msg for an unknown id or a missing value, and serves the files under files/.
 * Run from the project's folder: java stubs/server/AppServer.java [port [folder]]
 * (port 8765, the app's msc_server setting; folder stubs/server). It listens on this machine only.
 */
public class AppServer {

	static final int PAGE = 5;
	static Map<String, Object> data;
	static File dir;
	/** The experts followed since the start. */
	static Set<String> followed = new HashSet<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		dir = new File(args.length > 1 ? args[1] : "stubs/server");
		data = map(new Json(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8)).value());
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", AppServer::handle);
		server.start();
		System.out.println("AppServer on http://localhost:" + port);
	}

	static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		String type = "application/json; charset=utf-8";
		int code = 200;
		try {
			if (path.startsWith("/files/") && !path.contains("..")) {
				File file = new File(dir, path.substring(1));
				body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
				code = file.isFile() ? 200 : 404;
				type = path.endsWith(".wav") ? "audio/wav" : path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".png") ? "image/png" : "image/jpeg";
			} else if (path.startsWith("/home/index/article/id/")) {
				Map<String, Object> article = find("slides", path.substring(path.lastIndexOf('/') + 1));
				code = article == null ? 404 : 200;
				body = (article == null ? "<html><body>没有这篇文章</body></html>" : "<html><head><meta charset=\"utf-8\"><title>" + article.get("title")
						+ "</title></head><body><h1>" + article.get("title") + "</h1><p>" + article.get("content") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
				type = "text/html; charset=utf-8";
			} else {
				Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				form.putAll(form(exchange.getRequestURI().getRawQuery()));
				body = Json.write(answer(path, form)).getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			body = Json.write(fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, Object> answer(String path, Map<String, String> form) {
		switch (path) {
		case "/home/index/getConfig": {
			Map<String, Object> config = new LinkedHashMap<>(map(data.get("config")));
			config.put("region", find("regions", (String) config.get("region")));
			return ok(config);
		}
		case "/home/region/getExpertsByIndex": {
			Map<String, Object> region = find("regions", form.get("region2"));
			if (region == null) {
				return fail("没有这个地区");
			}
			List<Object> circles = new ArrayList<>();
			for (Map<String, Object> circle : where("circles", "region", region.get("id"))) {
				Map<String, Object> item = new LinkedHashMap<>(circle);
				List<Object> experts = new ArrayList<>();
				for (Map<String, Object> user : where("users", "circle", circle.get("id"))) {
					if (experts.size() < 14) {
						experts.add(expert(user));
					}
				}
				item.put("list", experts);
				circles.add(item);
			}
			return ok(circles);
		}
		case "/home/Index/getSlides": {
			Map<String, Object> region = find("regions", form.get("region2"));
			Map<String, Object> circle = find("circles", form.get("circle_id"));
			if (region == null || circle == null) {
				return fail("没有这个地区或圈子");
			}
			List<Object> slides = new ArrayList<>();
			for (Map<String, Object> slide : where("slides", "circle", circle.get("id"))) {
				if (region.get("id").equals(slide.get("region"))) {
					Map<String, Object> item = new LinkedHashMap<>();
					Map<String, Object> activity = find("activities", (String) slide.get("activity"));
					if (activity != null) {
						item.putAll(activity);
					}
					item.putAll(slide);
					slides.add(item);
				}
			}
			return ok(slides);
		}
		case "/home/index/getAnswers": {
			Map<String, Object> region = find("regions", form.get("region2"));
			if (region == null) {
				return fail("没有这个地区");
			}
			List<Object> answers = new ArrayList<>();
			for (Map<String, Object> answer : list("answers")) {
				Map<String, Object> user = find("users", (String) answer.get("expert"));
				if ("全".equals(region.get("title")) || region.get("id").equals(user.get("region"))) {
					answers.add(answerItem(answer));
				}
			}
			return ok(page(answers, form));
		}
		case "/home/index/getUserInfo": {
			Map<String, Object> user = find("users", form.get("userId"));
			if (user == null) {
				return fail("没有这个用户");
			}
			Map<String, Object> info = new LinkedHashMap<>(user);
			Map<String, Object> circle = find("circles", (String) user.get("circle"));
			info.put("circle", circle == null ? "" : circle.get("title"));
			info.put("answer_number", where("answers", "expert", user.get("id")).size());
			info.put("is_liked", followed.contains(user.get("id")) || Integer.valueOf(1).equals(user.get("is_liked")) ? 1 : 0);
			info.put("score_rules", data.get("score_rules"));
			return ok(info);
		}
		case "/home/expert/getShareActivity": {
			if (find("users", form.get("user_id")) == null) {
				return fail("没有这个用户");
			}
			List<Map<String, Object>> activities = where("activities", "user_id", form.get("user_id"));
			return ok(activities.isEmpty() ? new LinkedHashMap<>() : activities.get(0));
		}
		case "/home/index/getAnswersByUser":
		case "/home/index/notAnswerQuestions": {
			String id = form.get("userId");
			if (find("users", id) == null) {
				return fail("没有这个用户");
			}
			List<Object> items = new ArrayList<>();
			if (path.endsWith("getAnswersByUser")) {
				for (Map<String, Object> answer : where("answers", "expert", id)) {
					items.add(answerItem(answer));
				}
			} else {
				for (Map<String, Object> question : where("questions", "expert", id)) {
					if (where("answers", "question", question.get("id")).isEmpty()) {
						items.add(question);
					}
				}
			}
			return ok(page(items, form));
		}
		case "/home/expert/follow": {
			if (find("users", form.get("userId")) == null) {
				return fail("没有这个用户");
			}
			followed.add(form.get("userId"));
			Map<String, Object> answer = ok(new LinkedHashMap<>());
			answer.put("msg", "关注成功");
			return answer;
		}
		case "/home/index/getComments": {
			if (find("answers", form.get("answer_id")) == null) {
				return fail("没有这个回答");
			}
			return ok(where("comments", "answer", form.get("answer_id")));
		}
		case "/home/index/getAnswersByQuestion": {
			if (find("questions", form.get("question_id")) == null) {
				return fail("没有这个问题");
			}
			List<Object> answers = new ArrayList<>();
			for (Map<String, Object> answer : where("answers", "question", form.get("question_id"))) {
				answers.add(answerItem(answer));
			}
			return ok(answers);
		}
		default:
			return fail("没有这个接口: " + path);
		}
	}

	/** An answer as the app reads it: its question's text as title, its audio as info. */
	static Map<String, Object> answerItem(Map<String, Object> answer) {
		Map<String, Object> item = new LinkedHashMap<>(answer);
		Map<String, Object> question = find("questions", (String) answer.get("question"));
		item.put("title", question.get("title"));
		item.put("info", answer.get("audio"));
		item.put("question", question);
		item.put("expert", expert(find("users", (String) answer.get("expert"))));
		return item;
	}

	/** An expert in a list: id, name as title, avatar as img. */
	static Map<String, Object> expert(Map<String, Object> user) {
		Map<String, Object> item = new LinkedHashMap<>();
		item.put("id", user.get("id"));
		item.put("title", user.get("name"));
		item.put("img", user.get("avatar"));
		return item;
	}

	static List<Object> page(List<Object> items, Map<String, String> form) {
		int page = form.containsKey("page") ? Integer.parseInt(form.get("page")) : 1;
		int from = Math.min(items.size(), (page - 1) * PAGE);
		return items.subList(from, Math.min(items.size(), from + PAGE));
	}

	static Map<String, Object> ok(Object value) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("status", 1);
		answer.put("msg", "ok");
		answer.put("data", value);
		return answer;
	}

	static Map<String, Object> fail(String msg) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("status", 0);
		answer.put("msg", msg);
		answer.put("data", new LinkedHashMap<>());
		return answer;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> map(Object value) {
		return (Map<String, Object>) value;
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> list(String name) {
		return (List<Map<String, Object>>) data.get(name);
	}

	static List<Map<String, Object>> where(String name, String key, Object value) {
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> item : list(name)) {
			if (value != null && value.equals(item.get(key))) {
				found.add(item);
			}
		}
		return found;
	}

	static Map<String, Object> find(String name, String id) {
		List<Map<String, Object>> found = where(name, "id", id);
		return found.isEmpty() ? null : found.get(0);
	}

	static Map<String, String> form(String body) {
		Map<String, String> form = new LinkedHashMap<>();
		for (String pair : body == null ? new String[0] : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	/** Reads and writes JSON: objects as maps, arrays as lists, numbers as Integer or Double. */
	static class Json {
		final String text;
		int at;

		Json(String text) {
			this.text = text;
		}

		Object value() {
			skip();
			char c = text.charAt(at);
			if (c == '{') {
				Map<String, Object> object = new LinkedHashMap<>();
				at++;
				for (skip(); text.charAt(at) != '}'; skip()) {
					String key = (String) value();
					skip();
					at++;
					object.put(key, value());
					skip();
					if (text.charAt(at) == ',') {
						at++;
					}
				}
				at++;
				return object;
			}
			if (c == '[') {
				List<Object> array = new ArrayList<>();
				at++;
				for (skip(); text.charAt(at) != ']'; skip()) {
					array.add(value());
					skip();
					if (text.charAt(at) == ',') {
						at++;
					}
				}
				at++;
				return array;
			}
			if (c == '"') {
				StringBuilder string = new StringBuilder();
				for (at++; text.charAt(at) != '"'; at++) {
					char d = text.charAt(at);
					if (d == '\\') {
						d = text.charAt(++at);
						if (d == 'u') {
							d = (char) Integer.parseInt(text.substring(at + 1, at + 5), 16);
							at += 4;
						} else if (d == 'n') {
							d = '\n';
						}
					}
					string.append(d);
				}
				at++;
				return string.toString();
			}
			int start = at;
			while (at < text.length() && ",}] \n\r\t".indexOf(text.charAt(at)) < 0) {
				at++;
			}
			String word = text.substring(start, at);
			if (word.equals("true") || word.equals("false")) {
				return Boolean.valueOf(word);
			}
			if (word.equals("null")) {
				return null;
			}
			return word.matches("-?\\d+") ? (Object) Integer.valueOf(word) : (Object) Double.valueOf(word);
		}

		void skip() {
			while (Character.isWhitespace(text.charAt(at))) {
				at++;
			}
		}

		static String write(Object value) {
			if (value instanceof Map) {
				StringBuilder out = new StringBuilder("{");
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
					out.append(out.length() > 1 ? "," : "").append(write(entry.getKey())).append(':').append(write(entry.getValue()));
				}
				return out.append('}').toString();
			}
			if (value instanceof List) {
				StringBuilder out = new StringBuilder("[");
				for (Object item : (List<?>) value) {
					out.append(out.length() > 1 ? "," : "").append(write(item));
				}
				return out.append(']').toString();
			}
			if (value instanceof String) {
				return '"' + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
			}
			return String.valueOf(value);
		}
	}
}
