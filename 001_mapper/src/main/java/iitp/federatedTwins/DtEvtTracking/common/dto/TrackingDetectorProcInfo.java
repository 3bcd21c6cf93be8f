/*
 * Carries a detector result as raw text, such as {"x":3}, which the trigger posts unchanged as
 * trckValue.
 */
package iitp.federatedTwins.DtEvtTracking.common.dto;

public class TrackingDetectorProcInfo {
    private String trackingResultValue;

    public String getTrackingResultValue() {
        return trackingResultValue;
    }
    public void setTrackingResultValue(String trackingResultValue) {
        this.trackingResultValue = trackingResultValue;
    }
}
