/*
 * Contract for the tracking trigger: two lookups of tracking request info keyed by a parameter
 * map, a call that hands a map to an asynchronous transmitter, and a call that stores a
 * transmission result.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger.service;

import iitp.federatedTwins.DtEvtTracking.common.dto.DataEventTrackingRequestInfo;
import iitp.federatedTwins.DtEvtTracking.common.dto.EventTransmissionResultInfo;

import java.util.HashMap;
import java.util.List;

public interface TrackingEventTriggerService {

	List<DataEventTrackingRequestInfo> getTrackingControlTaskInfo(HashMap<String, Object> map);
	
	DataEventTrackingRequestInfo getDataEventTrackingControlTaskInfo(HashMap<String, Object> map);
	
	void transsmiterProcess(HashMap<String, Object> map) throws Exception;

	int updateEventTransmissionResultInfo(EventTransmissionResultInfo updEvtTrsm) throws Exception;
	
}
