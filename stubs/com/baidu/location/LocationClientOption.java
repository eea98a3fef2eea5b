package com.baidu.location;

// Stand-in for the Baidu location SDK's client options: kept, not used (fixes come from a setting).

/**
 * Options of a LocationClient.
 */
public class LocationClientOption {

    /**
     * How a fix is found.
     */
    public enum LocationMode {
        /**
         * The only mode here; the Baidu SDK also has Battery_Saving and Device_Sensors.
         */
        Hight_Accuracy
    }

    private boolean openGps;
    private String coorType;
    private int scanSpan;
    private String prodName;
    private LocationMode locationMode;
    private boolean isNeedAddress;
    private boolean needDeviceDirect;

    public LocationClientOption() {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
