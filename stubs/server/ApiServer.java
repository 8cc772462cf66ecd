// Stand-in for the app's API server (it can't be had here): a JDK HttpServer on 127.0.0.1 that answers the services
// the app calls, as {"ret":..,"data":{..},"msg":".."}, from stubs/api-data.json. The pictures that the data names are
// files in stubs/pic/, which the app, hosted by Robolectric in the project's folder, loads by path.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
	private static final int PAGE_SIZE = 10;
	private final JSONObject data;
	private final HttpServer server;

	public ApiServer(JSONObject data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static JSONObject readData() throws IOException {
		return JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/api-data.json")), StandardCharsets.UTF_8));
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		// the query and the form: a=1&b=2
		for (String pair : (exchange.getRequestURI().getRawQuery() + "&" + new String(exchange.getRequestBody().readAllBytes())).split("&")) {
			String[] parts = (pair + "=").split("=", 3);
			params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
		}
		byte[] body = answer(params).toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private JSONObject answer(Map<String, String> params) {
		String service = params.get("service");
		JSONObject result = new JSONObject();
		if ("Home.GetAllNews".equals(service)) {
			JSONArray news = data.getJSONArray("news");
			int from = Math.min(news.size(), (Integer.parseInt(params.getOrDefault("cur", "1")) - 1) * PAGE_SIZE);
			result.put("news", news.subList(from, Math.min(news.size(), from + PAGE_SIZE)));
		} else if ("Video.GetShow".equals(service)) {
			result.put("show", data.get("show"));
		} else if ("Video.GetList".equals(service) || "Video.GetListNew".equals(service)) {
			result.put("videos", data.get("videos"));
		} else if ("User.Jiguang_update".equals(service)) {
			if (!data.getJSONObject("user").getString("token").equals(params.get("token")))
				return answer(401, "登录已过期，请重新登录");
		} else {
			return answer(400, "未知的服务: " + service);
		}
		JSONObject answer = answer(200, "");
		answer.put("data", result);
		return answer;
	}

	private static JSONObject answer(int ret, String msg) {
		JSONObject answer = new JSONObject();
		answer.put("ret", ret);
		answer.put("msg", msg);
		return answer;
	}
}
