/*
 * Sends trigger messages through RabbitMQComponent and checks the whole path: the service looks up
 * the request, tracking process, detector result and event, POSTs a JSON body to the callback,
 * records the attempt in event_transmission_result_info and marks the event TGS03. The cases cover
 * a normal answer, an answer that is a JSON array, a refused connection and a request id with no
 * row.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import iitp.federatedTwins.DtEvtTracking.trackEntTrigger.component.RabbitMQComponent;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

class TrackingEventTransmissionTest extends IntegrationTestSupport {

	@Autowired
	private RabbitMQComponent rabbitMQComponent;

	@Value("${rabbitmq.routing.key}")
	private String routingKey;

	@BeforeEach
	void insertTrackingRows() {
		jdbc.update("INSERT INTO tracking_process_info VALUES (1, 'OBJECT', 'PRC-1')");
		jdbc.update("INSERT INTO tracking_detector_proc_info VALUES (1, '{\"x\":3}')");
		jdbc.update("INSERT INTO event_occured_info VALUES (1, '2026-12-01 09:30:00', 'TGS01')");
	}

	@SuppressWarnings("unchecked")
	private static JSONObject trigger(String requestTrackingId) {
		JSONObject json = new JSONObject();
		json.put("requestTrackingId", requestTrackingId);
		json.put("trackingProcessId", "1");
		json.put("detectorProcId", "1");
		json.put("eventOccuredId", 1);
		return json;
	}

	private Map<String, Object> recorded() throws InterruptedException {
		return awaitRow("SELECT * FROM event_transmission_result_info");
	}

	@Test
	void triggerMessagePostsResultToCallbackAndRecordsTransmission() throws Exception {
		insertRequest(1, callbackUrl("/cb"), "CS01");

		rabbitMQComponent.sendMessage(trigger("1"));

		String post = posts.poll(15, TimeUnit.SECONDS);
		assertTrue(post != null && post.startsWith("/cb "), "no POST received");
		// Drops the "/cb " prefix, four characters, leaving the raw body, which must equal the
		// recorded transmission_param.
		String sent = post.substring(4);
		JSONObject body = (JSONObject) new JSONParser().parse(sent);
		assertEquals("REQ-1", body.get("reqIdentifier"));
		assertEquals("OBJECT", body.get("trckTp"));
		assertEquals("PRC-1", body.get("trckPrcIdtifier"));
		assertEquals("{\"x\":3}", body.get("trckValue"));
		assertEquals("2026-12-01 09:30:00", body.get("evntOccuredTime"));

		Map<String, Object> row = recorded();
		assertEquals("200", row.get("transmission_resp_code"));
		assertEquals("TGS03", row.get("event_transmission_status"));
		assertEquals(callbackUrl("/cb"), row.get("transmission_url"));
		assertEquals(sent, row.get("transmission_param"));
		assertEquals(1, row.get("request_tracking_id"));
		assertEquals(1, row.get("event_occured_id"));
		// Joins time and status in one query to check both: the time is unchanged and the status
		// has moved from TGS01 to TGS03.
		assertEquals("2026-12-01 09:30:00 TGS03", jdbc.queryForObject(
				"SELECT CONCAT(event_occured_time, ' ', event_transmitted_status) FROM event_occured_info", String.class));
	}

	@Test
	void answerThatIsNotJsonObjectIsRecordedAs500() throws Exception {
		insertRequest(1, callbackUrl("/cb"), "CS01");
		// A JSON array parses but is not an object, and the service records that as 500.
		replyBody = "[\"accepted\"]";

		rabbitMQComponent.sendMessage(trigger("1"));

		assertEquals("500", recorded().get("transmission_resp_code"));
	}

	@Test
	void unreachableCallbackRecordsErrorTextAsCode() throws Exception {
		String url = unreachableUrl();
		insertRequest(1, url, "CS01");

		// Passes the configured key explicitly through the two-argument overload.
		rabbitMQComponent.sendMessage(trigger("1"), routingKey);

		Map<String, Object> row = recorded();
		// The code column holds the exception text, so the check is a substring match on
		// Connection refused.
		assertTrue(((String) row.get("transmission_resp_code")).contains("Connection refused"), row.toString());
		assertEquals(url, row.get("transmission_url"));
		assertEquals("TGS03", jdbc.queryForObject("SELECT event_transmitted_status FROM event_occured_info", String.class));
	}

	@Test
	void requestWithNoRowIsRecordedWithoutUrl() throws Exception {
		// No request row exists for 99, so there is no URL to POST to; the attempt is still
		// recorded with an empty code, and nothing reaches the server.
		rabbitMQComponent.sendMessage(trigger("99"));

		Map<String, Object> row = recorded();
		assertEquals(99, row.get("request_tracking_id"));
		assertNull(row.get("transmission_url"));
		assertNull(row.get("transmission_param"));
		assertEquals("", row.get("transmission_resp_code"));
		assertTrue(posts.isEmpty());
	}
}
