/*
 * Stand-in for the Huawei scan kit (com.huawei.hms), which no registry serves.
 * The codes found in one picture.
 */
package com.huawei.hms.ml.scan;

public class HmsScanResult {
    private final HmsScan[] hmsScans;

    public HmsScanResult(HmsScan[] hmsScans) { this.hmsScans = hmsScans; }

    public HmsScan[] getHmsScans() { return hmsScans; }
}
