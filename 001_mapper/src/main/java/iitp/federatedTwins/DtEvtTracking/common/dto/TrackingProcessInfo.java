/*
 * Carries a tracking process's type and identifier, which the trigger posts to the callback as
 * trckTp and trckPrcIdtifier, for example OBJECT and PRC-1.
 */
package iitp.federatedTwins.DtEvtTracking.common.dto;

public class TrackingProcessInfo {
    private String trackingProcessType;
    private String trckPrcIdtifier;

    public String getTrackingProcessType() {
        return trackingProcessType;
    }
    public void setTrackingProcessType(String trackingProcessType) {
        this.trackingProcessType = trackingProcessType;
    }
    public String getTrckPrcIdtifier() {
        return trckPrcIdtifier;
    }
    public void setTrckPrcIdtifier(String trckPrcIdtifier) {
        this.trckPrcIdtifier = trckPrcIdtifier;
    }
}
