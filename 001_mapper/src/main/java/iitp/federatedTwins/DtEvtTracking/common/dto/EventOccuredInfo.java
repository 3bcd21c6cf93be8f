/*
 * Holds one row of event_occured_info: the event's id, its occurrence time kept as text such as
 * 2026-12-01 09:30:00, and its transmission status.
 */
package iitp.federatedTwins.DtEvtTracking.common.dto;

public class EventOccuredInfo {
    private int eventOccuredId;
    private String eventOccuredTime;
    /**
     * TGS01 before the result is sent; the tests expect TGS03 after a transmission attempt, even a
     * refused one.
     */
    private String eventTransMittedStatus;

    public int getEventOccuredId() {
        return eventOccuredId;
    }
    public void setEventOccuredId(int eventOccuredId) {
        this.eventOccuredId = eventOccuredId;
    }
    public String getEventOccuredTime() {
        return eventOccuredTime;
    }
    public void setEventOccuredTime(String eventOccuredTime) {
        this.eventOccuredTime = eventOccuredTime;
    }
    public String getEventTransMittedStatus() {
        return eventTransMittedStatus;
    }
    public void setEventTransMittedStatus(String eventTransMittedStatus) {
        this.eventTransMittedStatus = eventTransMittedStatus;
    }
}
