/*
 * Boots the Spring application that hosts the tracking event trigger, turning on scheduled jobs
 * and scanning the whole DtEvtTracking package tree for components and for interfaces marked with
 * the MyBatis Mapper annotation.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger;

import org.apache.ibatis.annotations.Mapper;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Without this annotation, the fixed-delay job in ResCmdProduceScheduler would never be started.
 */
@EnableScheduling
@SpringBootApplication(scanBasePackages = { "iitp.federatedTwins.DtEvtTracking" })
@ComponentScan("iitp.federatedTwins.DtEvtTracking")
@MapperScan(basePackages = "iitp.federatedTwins.DtEvtTracking", annotationClass = Mapper.class)
public class TrackingEventTriggerApplication {
	
	public static void main(String[] args) {
		SpringApplication.run(TrackingEventTriggerApplication.class, args);
	}

}
