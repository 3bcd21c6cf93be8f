/*
 * MyBatis mapper that inserts one transmission attempt; its SQL is bound outside this interface,
 * and the int is the affected row count.
 */
package iitp.federatedTwins.DtEvtTracking.common.mapper;

import iitp.federatedTwins.DtEvtTracking.common.dto.EventTransmissionResultInfo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EventTransmissionResultInfoMapper {
    public int insertEventTransmissionResult(EventTransmissionResultInfo etr) throws Exception;
}
