/*
 * Declares the MyBatis data-access operations for event-tracking request records: three lookups
 * driven by a parameter map, plus insert and update from a record object and delete by map, each
 * write returning an int row count.
 */
package iitp.federatedTwins.DtEvtTracking.common.mapper;

import iitp.federatedTwins.DtEvtTracking.common.dto.DataEventTrackingRequestInfo;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis builds the implementation at runtime and binds each method to the mapped statement whose
 * id matches the method name.
 */
@Mapper
public interface DataEventTrackingRequestInfoMapper {
    List<DataEventTrackingRequestInfo> getDataEventTrackingRequestList(HashMap<String, Object> dataEventTrackingRequestInfo) throws Exception;
    /**
     * Single-row lookup: MyBatis returns null when no row matches and throws when more than one
     * does.
     */
    DataEventTrackingRequestInfo getDataEventTrackingRequestInfo(HashMap<String, Object> dataEventTrackingRequestInfo) throws Exception;
    DataEventTrackingRequestInfo getDataEventTrackingRequestInfoParam(HashMap<String, Object> dataEventTrackingRequestInfo) throws Exception;

    
    
    /**
     * The returned int is the number of affected rows reported by the driver.
     */
    int insertDataEventTrackingRequest(DataEventTrackingRequestInfo dataEventTrackingRequestInfo) throws Exception;
    int updateDataEventTrackingRequest(DataEventTrackingRequestInfo dataEventTrackingRequestInfo) throws Exception;
    int deleteDataEventTrackingRequest(HashMap<String, Object> dataEventTrackingRequestInfo) throws Exception;



}
