/*
 * Sends JSON messages to one configured RabbitMQ exchange and consumes trigger messages from a
 * queue, handing each one to TrackingEventTriggerService. An incoming message is reduced to a map
 * of up to four tracking identifiers, and only that map goes to transsmiterProcess. The two send
 * methods differ only in routing key: one uses the configured key, the other a key from the
 * caller.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger.component;

import iitp.federatedTwins.DtEvtTracking.common.util.Constant;
import iitp.federatedTwins.DtEvtTracking.trackEntTrigger.service.TrackingEventTriggerService;

import java.util.HashMap;

import org.json.simple.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Repository;

@Component
@Repository
public class RabbitMQComponent {
	private final Logger logger = LoggerFactory.getLogger(RabbitMQComponent.class);

	@Value("${rabbitmq.exchange.name}")
	private String exchangeName;

	@Value("${rabbitmq.routing.key}")
	private String routingKey;

	@Autowired
	public RabbitTemplate rabbitTemplate;
	
	@Autowired
	private TrackingEventTriggerService trackingEventTriggerService;

	public void sendMessage(JSONObject json) {

		rabbitTemplate.convertAndSend(exchangeName, routingKey, json);
	}
	
	public void sendMessage(JSONObject json, String sendRoutingKey) {
		rabbitTemplate.convertAndSend(exchangeName, sendRoutingKey, json);
	}

	/**
	 * The queue name is resolved at startup by calling getName() on the bean named
	 * trgEventMsgTransmitQueue.
	 */
	@RabbitListener(queues = "#{trgEventMsgTransmitQueue.getName()}")
	public void listenTrnCreateTopic(JSONObject json) {
		logger.info("tran Received message : {}", json.toString());
		// Only non-null values that are not the empty string are copied, as strings, so
		// {"requestTrackingId":"R1","eventOccuredId":""} yields a map holding just
		// requestTrackingId.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		HttpStatus resultSts = Constant.HTTP_OK_STAT;
		try {


			logger.debug("requestTrackingId : {} " + json.get("requestTrackingId"));
		
			if (json.get("requestTrackingId") != null && !"".equals(json.get("requestTrackingId"))) {
				map.put("requestTrackingId", json.get("requestTrackingId").toString());
			}
			
			if (json.get("trackingProcessId") != null && !"".equals(json.get("trackingProcessId"))) {
				map.put("trackingProcessId", json.get("trackingProcessId").toString());
			}
			
			if (json.get("detectorProcId") != null && !"".equals(json.get("detectorProcId"))) {
				map.put("detectorProcId", json.get("detectorProcId").toString());
			}
			
			if (json.get("eventOccuredId") != null && !"".equals(json.get("eventOccuredId"))) {
				map.put("eventOccuredId", json.get("eventOccuredId").toString());
			}
			

			trackingEventTriggerService.transsmiterProcess(map);
			
			resultSts = Constant.HTTP_OK_STAT;

			logger.info("resultSts : {}", resultSts);
		} catch (Exception e) {
			logger.error("Error Message : {} ", e);
			resultSts = Constant.HTTP_SERVER_ERROR_STAT;
			logger.info("resultSts : {}", resultSts);
		}

	}

}
