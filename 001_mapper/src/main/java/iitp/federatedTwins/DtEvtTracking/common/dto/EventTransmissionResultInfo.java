/*
 * Records one attempt to POST a tracking result to a request's callback, written as a row of
 * event_transmission_result_info by insertEventTransmissionResult. The four ids tie the attempt to
 * the request, tracking process, detector result and event named in the trigger message, and the
 * rest keep the URL, the JSON body sent, and the answer's code and message.
 */
package iitp.federatedTwins.DtEvtTracking.common.dto;

public class EventTransmissionResultInfo {
    /**
     * Copied from the trigger message even when no request row has that id; the tests record 99
     * with a null URL and param.
     */
    private int requestTrackingId;
    private int trackingProcessId;
    private int detectorProcId;
    private int eventOccuredId;
    /**
     * TGS03 in every attempt the tests check, whether the callback answered or refused.
     */
    private String eventTransmissionStatus;
    private String transmissionTime;
    private String transmissionUrl;
    /**
     * The exact JSON body that was POSTed, or null when no request row supplied a URL.
     */
    private String transmissionParam;
    /**
     * Text, not a number: 200 on success, 500 when the answer is not a JSON object, the exception
     * text such as Connection refused when the callback is unreachable, and empty when nothing was
     * sent.
     */
    private String transmissionRespCode;
    private String transmissionRespMsg;

    public int getRequestTrackingId() {
        return requestTrackingId;
    }
    public void setRequestTrackingId(int requestTrackingId) {
        this.requestTrackingId = requestTrackingId;
    }
    public int getTrackingProcessId() {
        return trackingProcessId;
    }
    public void setTrackingProcessId(int trackingProcessId) {
        this.trackingProcessId = trackingProcessId;
    }
    public int getDetectorProcId() {
        return detectorProcId;
    }
    public void setDetectorProcId(int detectorProcId) {
        this.detectorProcId = detectorProcId;
    }
    public int getEventOccuredId() {
        return eventOccuredId;
    }
    public void setEventOccuredId(int eventOccuredId) {
        this.eventOccuredId = eventOccuredId;
    }
    public String getEventTransmissionStatus() {
        return eventTransmissionStatus;
    }
    public void setEventTransmissionStatus(String eventTransmissionStatus) {
        this.eventTransmissionStatus = eventTransmissionStatus;
    }
    public String getTransmissionTime() {
        return transmissionTime;
    }
    public void setTransmissionTime(String transmissionTime) {
        this.transmissionTime = transmissionTime;
    }
    public String getTransmissionUrl() {
        return transmissionUrl;
    }
    public void setTransmissionUrl(String transmissionUrl) {
        this.transmissionUrl = transmissionUrl;
    }
    public String getTransmissionParam() {
        return transmissionParam;
    }
    public void setTransmissionParam(String transmissionParam) {
        this.transmissionParam = transmissionParam;
    }
    public String getTransmissionRespCode() {
        return transmissionRespCode;
    }
    public void setTransmissionRespCode(String transmissionRespCode) {
        this.transmissionRespCode = transmissionRespCode;
    }
    public String getTransmissionRespMsg() {
        return transmissionRespMsg;
    }
    public void setTransmissionRespMsg(String transmissionRespMsg) {
        this.transmissionRespMsg = transmissionRespMsg;
    }
}
