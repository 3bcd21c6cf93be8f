/*
 * Gives each integration test empty tables and a fresh callback server: before every test the five
 * tables are cleared and an HTTP server starts on a free local port, and after it the server
 * stops. Subclasses read what the server received from posts, change its answer through replyBody,
 * and poll the database with awaitRow, since the service does its work asynchronously.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.sun.net.httpserver.HttpServer;

/**
 * The whole service against this machine's MariaDB and RabbitMQ, on a database, exchange and queue
 * of its own, with a local HTTP server as the caller's callback.
 */
@SpringBootTest(properties = {
		"spring.datasource.url=jdbc:mariadb://localhost:3306/dtevttracking_test?createDatabaseIfNotExist=true",
		"rabbitmq.exchange.name=dtEvtTracking.test.exchange",
		"rabbitmq.queue.name=dtEvtTracking.test.queue" })
public abstract class IntegrationTestSupport {

	@Autowired
	protected JdbcTemplate jdbc;

	/** "path body" of each POST the callback server received */
	protected final BlockingQueue<String> posts = new LinkedBlockingQueue<>();
	// Volatile because the server's handler thread reads it while a test thread may change it; the
	// default is a JSON 200 answer.
	protected volatile String replyBody = "{\"statusCode\":\"200\",\"httpStatus\":\"OK\"}";
	private HttpServer callback;

	@BeforeEach
	void startCallbackAndClearTables() throws IOException {
		for (String table : List.of("data_event_tracking_request_info", "tracking_process_info",
				"tracking_detector_proc_info", "event_occured_info", "event_transmission_result_info")) {
			jdbc.update("DELETE FROM " + table);
		}
		// Port 0 lets the system pick a free port, which callbackUrl later reads back.
		callback = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		callback.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// An empty body still leaves a trailing space after the path, so tests compare against
			// strings like "/a ".
			posts.add(exchange.getRequestURI().getPath() + " " + body);
			byte[] reply = replyBody.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		callback.start();
	}

	@AfterEach
	void stopCallback() {
		callback.stop(0);
	}

	protected String callbackUrl(String path) {
		return "http://127.0.0.1:" + callback.getAddress().getPort() + path;
	}

	protected void insertRequest(int id, String url, String status) {
		// The positional VALUES follow the table's column order: id, identifier REQ-<id>, URL,
		// command TRACK, status.
		jdbc.update("INSERT INTO data_event_tracking_request_info VALUES (?, ?, ?, 'TRACK', ?)", id, "REQ-" + id, url, status);
	}

	// Binds a free port and closes it at once, so a connection to the returned URL is expected to
	// be refused.
	protected static String unreachableUrl() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/cb";
		}
	}

	// Polls up to 150 times at 100 ms, about 15 seconds, and returns the first row, or fails
	// naming the SQL.
	protected Map<String, Object> awaitRow(String sql, Object... args) throws InterruptedException {
		for (int i = 0; i < 150; i++) {
			List<Map<String, Object>> rows = jdbc.queryForList(sql, args);
			if (!rows.isEmpty()) {
				return rows.get(0);
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no row for: " + sql);
	}
}
