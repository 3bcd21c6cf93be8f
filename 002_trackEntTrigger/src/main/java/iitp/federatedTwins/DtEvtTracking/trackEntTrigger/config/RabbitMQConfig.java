/*
 * Declares a topic exchange, a queue and the binding between them, all named by properties, plus a
 * JSON converter for message bodies. A message published to the exchange with the configured
 * routing key lands on the queue; the integration tests override the exchange and queue names to
 * keep their runs apart.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger.config;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.amqp.support.converter.MessageConverter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RabbitMQConfig {

	@Value("${rabbitmq.exchange.name}")
	private String exchangeName;

	@Value("${rabbitmq.queue.name}")
	private String queueName;

	/**
	 * Used for the binding and, in the tests, as the key passed to sendMessage.
	 */
	@Value("${rabbitmq.routing.key}")
	private String routingKey;

	@Bean
	public TopicExchange trgEventExchange() {
		return new TopicExchange(exchangeName);
	}

	@Bean
	public Queue trgEventMsgTransmitQueue() {
		return new Queue(queueName);
	}

	/**
	 * Spring passes the two beans above by parameter, so the binding joins the same exchange and
	 * queue the broker declares.
	 */
	@Bean
	public Binding trgEventMsgTransmitBinding(Queue trgEventMsgTransmitQueue, TopicExchange trgEventExchange) {
		return BindingBuilder.bind(trgEventMsgTransmitQueue).to(trgEventExchange).with(routingKey);
	}

	// JSON on the wire, read into the listener's JSONObject
	@Bean
	public MessageConverter jsonMessageConverter() {
		return new Jackson2JsonMessageConverter();
	}
}
