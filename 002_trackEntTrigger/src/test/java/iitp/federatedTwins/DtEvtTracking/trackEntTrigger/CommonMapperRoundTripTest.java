/*
 * Checks the request and event mappers directly against the test database: insert, filtered and
 * unfiltered lists, single lookups, updates, deletes, and that updating or deleting id -1 touches
 * no rows. Each test starts from tables emptied by IntegrationTestSupport, so the counts of 2 and
 * 1 are exact.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import iitp.federatedTwins.DtEvtTracking.common.dto.DataEventTrackingRequestInfo;
import iitp.federatedTwins.DtEvtTracking.common.dto.EventOccuredInfo;
import iitp.federatedTwins.DtEvtTracking.common.mapper.DataEventTrackingRequestInfoMapper;
import iitp.federatedTwins.DtEvtTracking.common.mapper.EventOccuredInfoMapper;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class CommonMapperRoundTripTest extends IntegrationTestSupport {

	@Autowired
	private DataEventTrackingRequestInfoMapper requestMapper;

	@Autowired
	private EventOccuredInfoMapper eventMapper;

	/**
	 * Builds a one-entry parameter map, the form the mappers take for filters and keys.
	 */
	private static HashMap<String, Object> map(String key, Object value) {
		HashMap<String, Object> map = new HashMap<>();
		map.put(key, value);
		return map;
	}

	/**
	 * Inserts a request whose callback URL is built from its identifier and asserts exactly one
	 * row was written; the returned object is expected to carry the generated id afterwards.
	 */
	private DataEventTrackingRequestInfo insertRequest(String reqIdentifier, String status) throws Exception {
		DataEventTrackingRequestInfo request = new DataEventTrackingRequestInfo();
		request.setReqIdentifier(reqIdentifier);
		request.setResultCallbackUrl("http://127.0.0.1/" + reqIdentifier);
		request.setReqTrackingCmd("TRACK");
		request.setReqTrckCmdStatus(status);
		assertEquals(1, requestMapper.insertDataEventTrackingRequest(request));
		return request;
	}

	@Test
	void dataEventTrackingRequestRoundTrip() throws Exception {
		DataEventTrackingRequestInfo first = insertRequest("REQ-A", "CS01");
		DataEventTrackingRequestInfo second = insertRequest("REQ-B", "CS03");

		assertEquals(2, requestMapper.getDataEventTrackingRequestList(new HashMap<>()).size());
		// Filtering on CS03 must return only the second request, showing the status key narrows
		// the list; the empty map above returns both.
		List<DataEventTrackingRequestInfo> cs03 = requestMapper.getDataEventTrackingRequestList(map("reqTrckCmdStatus", "CS03"));
		assertEquals(List.of(second.getRequestTrackingId()), cs03.stream().map(DataEventTrackingRequestInfo::getRequestTrackingId).toList());
		assertEquals(first.getRequestTrackingId(), requestMapper.getDataEventTrackingRequestInfoParam(map("reqIdentifier", "REQ-A")).getRequestTrackingId());

		// Only id and status are set; the check that reqIdentifier stays REQ-A shows the update
		// leaves the unset fields alone.
		DataEventTrackingRequestInfo change = new DataEventTrackingRequestInfo();
		change.setRequestTrackingId(first.getRequestTrackingId());
		change.setReqTrckCmdStatus("CS03");
		assertEquals(1, requestMapper.updateDataEventTrackingRequest(change));
		DataEventTrackingRequestInfo updated = requestMapper.getDataEventTrackingRequestInfo(map("requestTrackingId", first.getRequestTrackingId()));
		assertEquals("CS03", updated.getReqTrckCmdStatus());
		assertEquals("REQ-A", updated.getReqIdentifier());

		assertEquals(1, requestMapper.deleteDataEventTrackingRequest(map("requestTrackingId", first.getRequestTrackingId())));
		// After the delete, the lookup returns null rather than throwing.
		assertNull(requestMapper.getDataEventTrackingRequestInfo(map("requestTrackingId", first.getRequestTrackingId())));
		// Id -1 matches no row, so both update and delete report 0.
		change.setRequestTrackingId(-1);
		assertEquals(0, requestMapper.updateDataEventTrackingRequest(change));
		assertEquals(0, requestMapper.deleteDataEventTrackingRequest(map("requestTrackingId", -1)));
	}

	@Test
	void eventOccuredRoundTrip() throws Exception {
		EventOccuredInfo first = new EventOccuredInfo();
		first.setEventOccuredTime("2026-12-01 09:30:00");
		first.setEventTransMittedStatus("TGS01");
		EventOccuredInfo second = new EventOccuredInfo();
		second.setEventOccuredTime("2026-12-02 10:00:00");
		second.setEventTransMittedStatus("TGS03");
		assertEquals(1, eventMapper.insertEventOccured(first));
		assertEquals(1, eventMapper.insertEventOccured(second));

		assertEquals(2, eventMapper.getEventOccuredList(new HashMap<>()).size());
		assertEquals(2, eventMapper.getEventOccuredCnt(new HashMap<>()));
		HashMap<String, Object> tgs01 = map("eventTransMittedStatus", "TGS01");
		// The TGS01 filter lists only the first event and counts 1; after the update to TGS03 the
		// same filter counts 0.
		assertEquals(first.getEventOccuredId(), eventMapper.getEventOccuredList(tgs01).get(0).getEventOccuredId());
		assertEquals(1, eventMapper.getEventOccuredCnt(tgs01));
		assertEquals("2026-12-02 10:00:00", eventMapper.getEventOccuredInfo(map("eventOccuredId", second.getEventOccuredId())).getEventOccuredTime());

		EventOccuredInfo change = new EventOccuredInfo();
		change.setEventOccuredId(first.getEventOccuredId());
		change.setEventTransMittedStatus("TGS03");
		assertEquals(1, eventMapper.updateEventOccured(change));
		assertEquals(0, eventMapper.getEventOccuredCnt(tgs01));

		// deleteEventOccured takes the object itself, unlike the request delete, which takes a
		// map.
		assertEquals(1, eventMapper.deleteEventOccured(first));
		assertEquals(1, eventMapper.getEventOccuredCnt(new HashMap<>()));
		change.setEventOccuredId(-1);
		assertEquals(0, eventMapper.updateEventOccured(change));
		assertEquals(0, eventMapper.deleteEventOccured(change));
	}
}
