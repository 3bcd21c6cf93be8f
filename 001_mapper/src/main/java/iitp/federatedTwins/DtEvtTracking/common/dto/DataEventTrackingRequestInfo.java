/*
 * Holds one row of data_event_tracking_request_info: the caller's identifier, the callback URL
 * that tracking results are POSTed to, the command, and its status, which the tests set to CS01 or
 * CS03.
 */
package iitp.federatedTwins.DtEvtTracking.common.dto;

public class DataEventTrackingRequestInfo {
    /**
     * Zero until set; the round-trip test relies on insertDataEventTrackingRequest writing the new
     * row's key back here.
     */
    private int requestTrackingId;
    private String reqIdentifier;
    private String resultCallbackUrl;
    private String reqTrackingCmd;
    /**
     * The scheduled callback job posts only to requests whose status is CS03, as
     * ResultCallbackSchedulerTest checks.
     */
    private String reqTrckCmdStatus;

    public int getRequestTrackingId() {
        return requestTrackingId;
    }
    public void setRequestTrackingId(int requestTrackingId) {
        this.requestTrackingId = requestTrackingId;
    }
    public String getReqIdentifier() {
        return reqIdentifier;
    }
    public void setReqIdentifier(String reqIdentifier) {
        this.reqIdentifier = reqIdentifier;
    }
    public String getResultCallbackUrl() {
        return resultCallbackUrl;
    }
    public void setResultCallbackUrl(String resultCallbackUrl) {
        this.resultCallbackUrl = resultCallbackUrl;
    }
    public String getReqTrackingCmd() {
        return reqTrackingCmd;
    }
    public void setReqTrackingCmd(String reqTrackingCmd) {
        this.reqTrackingCmd = reqTrackingCmd;
    }
    public String getReqTrckCmdStatus() {
        return reqTrckCmdStatus;
    }
    public void setReqTrckCmdStatus(String reqTrckCmdStatus) {
        this.reqTrckCmdStatus = reqTrckCmdStatus;
    }
}
