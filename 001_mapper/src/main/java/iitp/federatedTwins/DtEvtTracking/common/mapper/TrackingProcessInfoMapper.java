/*
 * MyBatis mapper that looks up one tracking process by the keys in the map, returning null when no
 * row matches.
 */
package iitp.federatedTwins.DtEvtTracking.common.mapper;

import iitp.federatedTwins.DtEvtTracking.common.dto.TrackingProcessInfo;

import java.util.HashMap;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TrackingProcessInfoMapper {
    public TrackingProcessInfo getTrackingProcessInfo(HashMap<String, Object> commandMap) throws Exception;
}
