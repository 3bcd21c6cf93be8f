/*
 * Checks the scheduled callback job and the control-task lookup of TrackingEventTriggerService.
 * The job should POST to each CS03 request's URL and skip the CS01 one; the lookup should map a
 * row to a DataEventTrackingRequestInfo or return null.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import iitp.federatedTwins.DtEvtTracking.common.dto.DataEventTrackingRequestInfo;
import iitp.federatedTwins.DtEvtTracking.trackEntTrigger.service.TrackingEventTriggerService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ResultCallbackSchedulerTest extends IntegrationTestSupport {

	@Autowired
	private TrackingEventTriggerService trackingEventTriggerService;

	@Test
	void scheduledJobPostsToEveryCs03RequestOnly() throws Exception {
		insertRequest(1, callbackUrl("/a"), "CS03");
		insertRequest(2, callbackUrl("/b"), "CS01");
		insertRequest(3, callbackUrl("/c"), "CS03");

		// the job runs at a fixed delay of ten seconds
		List<String> received = Arrays.asList(posts.poll(15, TimeUnit.SECONDS), posts.poll(5, TimeUnit.SECONDS));
		// Both the order /a then /c and the empty bodies are asserted; the last one-second poll
		// confirms the CS01 request at /b got nothing.
		assertEquals(List.of("/a ", "/c "), received);
		assertNull(posts.poll(1, TimeUnit.SECONDS));
	}

	@Test
	void controlTaskLookupReturnsTheRequestOrNull() {
		insertRequest(7, callbackUrl("/cb"), "CS01");
		HashMap<String, Object> map = new HashMap<>();

		// The id goes in as a String; 99 below matches no row, so null is expected.
		map.put("requestTrackingId", "7");
		DataEventTrackingRequestInfo found = trackingEventTriggerService.getDataEventTrackingControlTaskInfo(map);
		assertEquals(7, found.getRequestTrackingId());
		assertEquals("REQ-7", found.getReqIdentifier());
		assertEquals(callbackUrl("/cb"), found.getResultCallbackUrl());
		assertEquals("CS01", found.getReqTrckCmdStatus());

		map.put("requestTrackingId", "99");
		assertNull(trackingEventTriggerService.getDataEventTrackingControlTaskInfo(map));
	}
}
