/*
 * Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui), which no registry serves.
 */
package com.alibaba.idst.nui;

public class KwsResult {
    public String kws;
}
