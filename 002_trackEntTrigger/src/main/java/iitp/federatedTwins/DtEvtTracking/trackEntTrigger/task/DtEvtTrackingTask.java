/*
 * Runnable that, for one detected event, gathers the tracking request, tracking process, detector
 * result and event occurrence, posts them as JSON to the request's callback URL, and records the
 * outcome. The service obtains a prototype instance, calls setParameter with a map of ids, then
 * submits it to a thread pool, which calls run. The same map feeds every mapper query and the
 * saved result; whatever happens during lookup or the POST, the finally block builds an
 * EventTransmissionResultInfo and saves it through the service.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger.task;

import iitp.federatedTwins.DtEvtTracking.common.dto.DataEventTrackingRequestInfo;
import iitp.federatedTwins.DtEvtTracking.common.dto.EventOccuredInfo;
import iitp.federatedTwins.DtEvtTracking.common.dto.EventTransmissionResultInfo;
import iitp.federatedTwins.DtEvtTracking.common.dto.TrackingDetectorProcInfo;
import iitp.federatedTwins.DtEvtTracking.common.dto.TrackingProcessInfo;
import iitp.federatedTwins.DtEvtTracking.common.mapper.DataEventTrackingRequestInfoMapper;
import iitp.federatedTwins.DtEvtTracking.common.mapper.EventOccuredInfoMapper;
import iitp.federatedTwins.DtEvtTracking.common.mapper.EventTransmissionResultInfoMapper;
import iitp.federatedTwins.DtEvtTracking.common.mapper.TrackingDectorProcInfoMapper;
import iitp.federatedTwins.DtEvtTracking.common.mapper.TrackingProcessInfoMapper;
import iitp.federatedTwins.DtEvtTracking.trackEntTrigger.service.TrackingEventTriggerService;

import java.io.IOException;
import java.util.HashMap;

import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Scope;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class DtEvtTrackingTask implements Runnable {
	@Autowired
	ApplicationContext ctx;

	@Autowired
	@Qualifier("poolHttpClient")
	private CloseableHttpClient poolHttpClient;

	@Autowired
	public DataEventTrackingRequestInfoMapper dataEventTrackingRequestInfoMapper;
	
	@Autowired
	public EventTransmissionResultInfoMapper eventTransmissionResultInfoMapper;

	@Autowired
	public TrackingProcessInfoMapper trackingProcessInfoMapper;
	
	@Autowired
	public EventOccuredInfoMapper eventOccuredInfoMapper;

	@Autowired
	private TrackingDectorProcInfoMapper trackingDectorProcInfoMapper;

	@Autowired
	private TrackingEventTriggerService trackingEventTriggerService;
	
	/**
	 * Set by setParameter before run; must hold detectorProcId, requestTrackingId,
	 * trackingProcessId and eventOccuredId as String values parseable as integers, since finally
	 * casts and parses them.
	 */
	private HashMap<String, Object> map;

	private final Logger logger = LoggerFactory.getLogger(DtEvtTrackingTask.class);

	public void setParameter(HashMap<String, Object> map) {
		this.map = map;
	}

	@Override
	public void run() {
		
		// Both start empty, so when the request lookup finds nothing the saved record carries an
		// empty response code.
		String errorStr = "";
		String statusCode = "";
		
		EventTransmissionResultInfo eventTransmissionResultInfo = new EventTransmissionResultInfo();
		// Declared outside the try so finally can read the callback URL; it stays null if the
		// lookup fails or finds nothing.
		DataEventTrackingRequestInfo dataEventTrackingRequestInfo = null;

		try {

			// 전송 데이터 획득
			dataEventTrackingRequestInfo = dataEventTrackingRequestInfoMapper.getDataEventTrackingRequestInfo(map);

			// 결과 기록은 finally 에서 처리
			if (dataEventTrackingRequestInfo == null) {
				// Finally still runs after this return, so the saved result has a null URL and an
				// empty response code.
				return;
			}
			
			// 추적 프로세스 정보
			TrackingProcessInfo trackingProcessInfo = trackingProcessInfoMapper.getTrackingProcessInfo(map);

			// 트래킹 결과값
			TrackingDetectorProcInfo detetorProcInfo = trackingDectorProcInfoMapper.getTrackingDectorProcInfo(map);
						
			// 이벤트 발생 정보
			EventOccuredInfo eventInfo = eventOccuredInfoMapper.getEventOccuredInfo(map);
			
			// Any of the three lookups above may return null; dereferencing it below throws, and
			// the outer catch then records that exception.
			HttpPost httpPost = new HttpPost(dataEventTrackingRequestInfo.getResultCallbackUrl());

			httpPost.addHeader("User-Agent", "Mozila/5.0");
			httpPost.addHeader("Content-Type", "application/json");
			httpPost.addHeader("Accept", "application/json");

			JSONObject bodyCommand = new JSONObject();
			//객체 데이터 수신측 요청식별자
			bodyCommand.put("reqIdentifier", dataEventTrackingRequestInfo.getReqIdentifier());
			//추적프로세스종류
			bodyCommand.put("trckTp",trackingProcessInfo.getTrackingProcessType());
			//추적프로세스
			bodyCommand.put("trckPrcIdtifier",trackingProcessInfo.getTrckPrcIdtifier());						
			//추적프로세스 결과값
			bodyCommand.put("trckValue",detetorProcInfo.getTrackingResultValue());
			//이벤트 발생 시각
			bodyCommand.put("evntOccuredTime",eventInfo.getEventOccuredTime());
			
			StringEntity params = new StringEntity(bodyCommand.toJSONString());

			httpPost.setEntity(params);
			
			// Stored before the request is sent, so the body is recorded even when execute throws.
			eventTransmissionResultInfo.setTransmissionParam(bodyCommand.toJSONString());
			try (CloseableHttpResponse response = poolHttpClient.execute(httpPost);) {

				logger.debug("getVersion >>>>>>>> " + response.getVersion());
				logger.debug("getCode >>>>>>>> " + response.getCode());
				logger.debug("getReasonPhrase >>>>>>>> " + response.getReasonPhrase());

				statusCode = String.valueOf(response.getCode());
				errorStr = statusCode;
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					try {
						String responseBody = EntityUtils.toString(entity);
						logger.info(Thread.currentThread().getName() + "- responseBody: " + responseBody);

						// An empty body keeps errorStr at the plain status code; a non-empty one
						// must be a JSON object or parse or the cast throws.
						if (!"".equals(responseBody)) {
							// json Object 변환
							JSONParser parser = new JSONParser();
							JSONObject json = (JSONObject) parser.parse(responseBody);
							StringBuilder sb = new StringBuilder();
							sb.append("status : " + json.get("statusCode"));
							sb.append("  |  error : " + json.get("httpStatus"));
							// For a body {"statusCode":404,"httpStatus":"NOT_FOUND"} this gives
							// "status : 404  |  error : NOT_FOUND"; missing keys print as null.
							errorStr = sb.toString();
						}
					} catch (Exception ex) {
						logger.error("Error Message : {}", ex);
						// A body that is not a JSON object replaces the HTTP code with 500, e.g. a
						// 200 reply with plain text is recorded as "500".
						statusCode = String.valueOf(HttpStatus.INTERNAL_SERVER_ERROR.value());
					}
				}
				// Reads any remaining content so the pooled connection can be reused once the
				// response closes.
				EntityUtils.consume(entity);
			} catch (IOException e) {				
				eventTransmissionResultInfo.setTransmissionRespMsg(e.toString());
				errorStr = e.getMessage().toString();
				// The response code keeps at most the first 180 characters of the message: a
				// 250-character message is cut to 180, a 40-character one is kept whole.
				statusCode =errorStr.substring(0,  errorStr.length()<180 ? errorStr.length() : 180 );
			} catch (Exception e) {				
				eventTransmissionResultInfo.setTransmissionRespMsg(e.toString());
				errorStr = e.getMessage().toString();
				statusCode =errorStr.substring(0,  errorStr.length()<180 ? errorStr.length() : 180 );
			}
		} catch (Exception e) {			
			eventTransmissionResultInfo.setTransmissionRespMsg(e.toString());
			logger.error("Error Message : {}",e);
			errorStr = e.getMessage().toString();
			statusCode =errorStr.substring(0,  errorStr.length()<180 ? errorStr.length() : 180 );
		} finally {
			
			// These parses run outside any try, so a missing or non-numeric id throws out of run
			// and no result is saved.
			eventTransmissionResultInfo.setDetectorProcId(Integer.valueOf((String)map.get("detectorProcId")));
			// TGS03 is written whether the POST succeeded, failed or was never attempted; the
			// outcome shows only in the response code and message.
			eventTransmissionResultInfo.setEventTransmissionStatus("TGS03");
			eventTransmissionResultInfo.setTransmissionTime("occrd");
			eventTransmissionResultInfo.setTransmissionUrl(dataEventTrackingRequestInfo != null ? dataEventTrackingRequestInfo.getResultCallbackUrl() : null);
			eventTransmissionResultInfo.setTransmissionRespCode(statusCode);								
			eventTransmissionResultInfo.setRequestTrackingId(Integer.valueOf((String)map.get("requestTrackingId")));
			eventTransmissionResultInfo.setTrackingProcessId(Integer.valueOf((String)map.get("trackingProcessId")));
			eventTransmissionResultInfo.setEventOccuredId(Integer.valueOf((String)map.get("eventOccuredId")));
			
			try {
				// Goes through the injected service bean so the insert and event update run in its
				// transaction; a failure here is only printed, not rethrown to the pool thread.
				trackingEventTriggerService.updateEventTransmissionResultInfo(eventTransmissionResultInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
