package com.talnora.account;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the publisher's account server, which can't be had here. On this machine's loopback
 * it answers EfunCheckBindPhone's GET /bindPhone?userId=... with {"bound":true} for the users in its
 * own table of users with a bound phone, which whoever starts it fills, and {"bound":false} for any
 * other user; without a userId it answers 400.
 *
 * Run: java -cp target/classes com.talnora.account.AccountServer PORT [USER_ID...]
 */
public class AccountServer {

	public static HttpServer start(int port, Collection<String> usersWithBoundPhone) throws IOException {
		final Set<String> bound = new HashSet<String>(usersWithBoundPhone);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/bindPhone", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String userId = null;
				String query = exchange.getRequestURI().getRawQuery();
				for (String pair : query == null ? new String[0] : query.split("&")) {
					if (pair.startsWith("userId=")) {
						userId = URLDecoder.decode(pair.substring("userId=".length()), "UTF-8");
					}
				}
				byte[] body = (userId == null ? "userId missing" : "{\"bound\":" + bound.contains(userId) + "}")
						.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(userId == null ? 400 : 200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		Collection<String> users = Arrays.asList(args).subList(1, args.length);
		HttpServer server = start(Integer.parseInt(args[0]), users);
		System.out.println("account server on http://localhost:" + server.getAddress().getPort()
				+ "/bindPhone; users with a bound phone: " + users);
	}
}
