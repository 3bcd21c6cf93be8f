/*
 * Declares MyBatis data-access operations for event occurrence records: a single lookup, a list
 * and a count, each driven by a key-value parameter map, plus insert, update and delete of one
 * EventOccuredInfo.
 */
package iitp.federatedTwins.DtEvtTracking.common.mapper;

import iitp.federatedTwins.DtEvtTracking.common.dto.EventOccuredInfo;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis generates the implementation of this interface at runtime.
 */
@Mapper
public interface EventOccuredInfoMapper {
    public EventOccuredInfo getEventOccuredInfo(HashMap<String, Object> commandMap) throws Exception;
    public List<EventOccuredInfo> getEventOccuredList(HashMap<String, Object> commandMap) throws Exception;
    public int getEventOccuredCnt(HashMap<String, Object> commandMap) throws Exception;
    /**
     * The int returned by update, delete and insert is the affected row count MyBatis reports.
     */
    public int updateEventOccured(EventOccuredInfo eo) throws Exception;
    public int deleteEventOccured(EventOccuredInfo eo) throws Exception;
    public int insertEventOccured(EventOccuredInfo eo) throws Exception;
}
