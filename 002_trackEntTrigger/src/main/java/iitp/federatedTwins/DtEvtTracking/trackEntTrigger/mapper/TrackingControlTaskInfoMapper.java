/*
 * Declares the MyBatis queries that read tracking control tasks, filtered by the entries of a
 * parameter map.
 */
package iitp.federatedTwins.DtEvtTracking.trackEntTrigger.mapper;

import iitp.federatedTwins.DtEvtTracking.common.dto.DataEventTrackingRequestInfo;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TrackingControlTaskInfoMapper {
	
	/*
	 * get tracking status
	 */
	public List<DataEventTrackingRequestInfo> getTrackingControlTaskInfo(HashMap<String,Object> param);
	
	/**
	 * Returns a single matching task instead of a list.
	 */
	public DataEventTrackingRequestInfo getDataEventTrackingControlTaskInfo(HashMap<String,Object> param);

}
