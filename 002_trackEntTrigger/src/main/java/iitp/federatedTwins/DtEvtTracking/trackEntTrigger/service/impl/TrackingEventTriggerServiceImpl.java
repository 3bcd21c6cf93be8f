/*
 * Spring service that answers tracking-control lookups through a mapper, starts result
 * transmission on a thread pool, and records transmission outcomes. transsmiterProcess takes a
 * fresh DtEvtTrackingTask from the application context, gives it the parameter map and submits it
 * to the httpTaskExecutor pool. That task later calls back into updateEventTransmissionResultInfo,
 * which writes the result row and updates the matching occurred event in one transaction.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger.service.impl;

import iitp.federatedTwins.DtEvtTracking.common.dto.DataEventTrackingRequestInfo;
import iitp.federatedTwins.DtEvtTracking.common.dto.EventOccuredInfo;
import iitp.federatedTwins.DtEvtTracking.common.dto.EventTransmissionResultInfo;
import iitp.federatedTwins.DtEvtTracking.common.mapper.DataEventTrackingRequestInfoMapper;
import iitp.federatedTwins.DtEvtTracking.common.mapper.EventOccuredInfoMapper;
import iitp.federatedTwins.DtEvtTracking.common.mapper.EventTransmissionResultInfoMapper;
import iitp.federatedTwins.DtEvtTracking.common.mapper.TrackingResultDataTransmissionInfoMapper;
import iitp.federatedTwins.DtEvtTracking.trackEntTrigger.mapper.TrackingControlTaskInfoMapper;
import iitp.federatedTwins.DtEvtTracking.trackEntTrigger.service.TrackingEventTriggerService;
import iitp.federatedTwins.DtEvtTracking.trackEntTrigger.task.DtEvtTrackingTask;

import java.util.HashMap;
import java.util.List;

import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TrackingEventTriggerServiceImpl implements TrackingEventTriggerService{

	private final Logger logger = LoggerFactory.getLogger(TrackingEventTriggerServiceImpl.class);

	@Autowired
	ApplicationContext ctx;

	@Autowired(required = false)
	@Qualifier("poolHttpClientConnManager")
	private PoolingHttpClientConnectionManager connManager;

	@Autowired
	@Qualifier("httpTaskExecutor")
	private ThreadPoolTaskExecutor executor;

	@Autowired
	public DataEventTrackingRequestInfoMapper dataEventTrackingRequestInfoMapper;

	@Autowired
	public TrackingControlTaskInfoMapper trackingControlTaskInfoMapper;
	
	@Autowired
	public EventOccuredInfoMapper eventOccuredInfoMapper;

	@Autowired
	public TrackingResultDataTransmissionInfoMapper trackingResultDataTransmissionInfoMapper;

	@Autowired
	public EventTransmissionResultInfoMapper eventTransmissionResultInfoMapper;

	@Override
	public List<DataEventTrackingRequestInfo> getTrackingControlTaskInfo(HashMap<String, Object> paramMap) {
		return trackingControlTaskInfoMapper.getTrackingControlTaskInfo(paramMap);
	}
	
	@Override
	public DataEventTrackingRequestInfo getDataEventTrackingControlTaskInfo(HashMap<String, Object> paramMap) {
		return trackingControlTaskInfoMapper.getDataEventTrackingControlTaskInfo(paramMap);
	}
	
	@Override
	public void transsmiterProcess(HashMap<String, Object> map) throws Exception {

		// DtEvtTrackingTask is prototype-scoped, so each call gets its own instance and the map
		// set below is not shared between concurrent runs.
		DtEvtTrackingTask resDataTransmitterTask = ctx.getBean(DtEvtTrackingTask.class);
		try {
			resDataTransmitterTask.setParameter(map);
			// Returns as soon as the task is queued; the HTTP call and result recording happen
			// later on a pool thread, so the caller sees no transmission outcome here.
			executor.execute(resDataTransmitterTask);
			
		} catch (Exception e) {
			// Failures in setting up or queuing the task are only logged, not rethrown; an
			// exception from getBean above is outside this try and does propagate.
			logger.error("Error Message : {}", e);
		}
		
	}

	@Transactional
	@Override
	public int updateEventTransmissionResultInfo(EventTransmissionResultInfo eventTransmissionResultInfo) throws Exception {		
		// Both writes share one transaction, so if the event update throws a runtime exception
		// after this insert, the insert is rolled back as well.
		eventTransmissionResultInfoMapper.insertEventTransmissionResult(eventTransmissionResultInfo);
		EventOccuredInfo eventOccuredInfo = new EventOccuredInfo();
		eventOccuredInfo.setEventOccuredId(eventTransmissionResultInfo.getEventOccuredId());
		// Only the id and the status are set on an otherwise empty EventOccuredInfo; the same
		// TGS03 code is used as the transmission status in DtEvtTrackingTask.
		eventOccuredInfo.setEventTransMittedStatus("TGS03");
		eventOccuredInfoMapper.updateEventOccured(eventOccuredInfo);

		// Always returns 1, whatever number of rows the two statements touched.
		return 1;
	}

}
