/*
 * Every ten seconds, loads the tracking control tasks whose reqCtrlCmdStatus is "CS03" and sends a
 * POST to each task's result callback URL. Each request uses a new default HTTP client that is
 * closed after the response. The response body is read and then consumed so that the connection is
 * released. Failures are logged per task and per run, so one bad task or one failed run stops
 * neither the loop nor later runs.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger.schdule;

import iitp.federatedTwins.DtEvtTracking.common.dto.DataEventTrackingRequestInfo;
import iitp.federatedTwins.DtEvtTracking.trackEntTrigger.service.impl.TrackingEventTriggerServiceImpl;
import iitp.federatedTwins.DtEvtTracking.trackEntTrigger.vo.TrackingTransmissionVO;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.ParseException;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;

@Component
public class ResCmdProduceScheduler {

	@Autowired
	ApplicationContext ctx;
	
	@Autowired
	@Qualifier("httpTaskExecutor")
	private ThreadPoolTaskExecutor executor;
	
	private final Logger logger = LoggerFactory.getLogger(ResCmdProduceScheduler.class);

	@Autowired
	public TrackingEventTriggerServiceImpl dataEventTrackingRequestService;

	/**
	 * The fixed delay counts from the end of one run to the start of the next, so a run never
	 * overlaps the previous one.
	 */
	@Scheduled(fixedDelay = 10000)
	public void execResCmdProduceScheduler() throws Exception{
		
		logger.info("Current Thread : {}",Thread.currentThread().getName());

		try {
			
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			// Only tasks whose control command status is "CS03" are selected for a callback.
			paramMap.put("reqCtrlCmdStatus", "CS03");
			
			List<DataEventTrackingRequestInfo> list = dataEventTrackingRequestService.getTrackingControlTaskInfo(paramMap);
			
			if (list != null && !list.isEmpty()) {
				for (int i = 0; i < list.size(); i++) {

					// The POST has no body. A null or malformed URL is logged and skips this task
					// alone.
					HttpPost httpPost;
					try {
						httpPost = new HttpPost(list.get(i).getResultCallbackUrl());
					} catch (NullPointerException | IllegalArgumentException e) {
						logger.error("Error Message : {} " + e);
						continue;
					}

					httpPost.addHeader("User-Agent", "Mozila/5.0");
					httpPost.addHeader("Content-Type", "application/json");
					httpPost.addHeader("Accept", "application/json");

					// Either resource that was opened is closed when the block exits, whether or
					// not an exception was thrown.
					try (CloseableHttpClient httpclient = HttpClients.createDefault();
							CloseableHttpResponse response = httpclient.execute(httpPost)) {

						logger.debug("getVersion >>>>>>>>>" + response.getVersion()); // HTTP/1.1
						logger.debug("getCode >>>>>>>>>" + response.getCode()); // 200
						logger.debug("getReasonPhrase >>>>>>>>>" + response.getReasonPhrase()); // OK

						final HttpEntity entity = response.getEntity();
						// Reading the body fully before consuming the entity drains the stream, so
						// the connection can be closed cleanly.
						EntityUtils.toString(entity);
						EntityUtils.consume(entity);

					} catch (IOException | ParseException e) {
						logger.error("Error Message : {} " + e);
					} finally {
						// A transmission record is filled from the task whether or not the POST
						// succeeded.
						TrackingTransmissionVO trck = new TrackingTransmissionVO();
						trck.setRequestTrackingId(list.get(i).getRequestTrackingId());
						trck.setResultCallbackUrl(list.get(i).getResultCallbackUrl());
						trck.setReqTrackingCmd(list.get(i).getReqTrackingCmd());
						trck.setReqTrckCmdStatus(list.get(i).getReqTrckCmdStatus());
					}
					
				}

			}

		} catch (Exception e) {
			logger.error("Error Message : {} " + e);
		}

	}

}
