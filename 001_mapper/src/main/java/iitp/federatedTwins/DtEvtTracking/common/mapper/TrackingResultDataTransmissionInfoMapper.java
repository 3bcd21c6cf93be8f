package iitp.federatedTwins.DtEvtTracking.common.mapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Injected into TrackingEventTriggerServiceImpl; none of its statements is called yet.
 */
@Mapper
public interface TrackingResultDataTransmissionInfoMapper {
}
