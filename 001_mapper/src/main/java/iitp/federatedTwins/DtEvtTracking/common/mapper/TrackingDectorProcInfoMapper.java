/*
 * MyBatis mapper that looks up one detector result by the keys in the map, returning null when no
 * row matches.
 */
package iitp.federatedTwins.DtEvtTracking.common.mapper;

import iitp.federatedTwins.DtEvtTracking.common.dto.TrackingDetectorProcInfo;

import java.util.HashMap;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TrackingDectorProcInfoMapper {
    public TrackingDetectorProcInfo getTrackingDectorProcInfo(HashMap<String, Object> commandMap) throws Exception;
}
