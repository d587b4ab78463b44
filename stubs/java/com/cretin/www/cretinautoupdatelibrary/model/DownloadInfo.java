// Stand-in for the cretin app-update library (not served by any registry): an offered update.
package com.cretin.www.cretinautoupdatelibrary.model;

public class DownloadInfo {

    private String apkUrl;
    /**
     * fileSize and prodVersionCode are only stored: this stub has no getter for either, so nothing
     * can read them back.
     */
    private long fileSize;
    private int prodVersionCode;
    private String prodVersionName;
    private String md5Check;
    private String updateLog;
    private int forceUpdateFlag;

    public DownloadInfo setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadInfo setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public DownloadInfo setProdVersionCode(int prodVersionCode) {
        this.prodVersionCode = prodVersionCode;
        return this;
    }

    public DownloadInfo setProdVersionName(String prodVersionName) {
        this.prodVersionName = prodVersionName;
        return this;
    }

    /** The MD5 (hex) that the downloaded file must have; empty for none. */
    public DownloadInfo setMd5Check(String md5Check) {
        this.md5Check = md5Check;
        return this;
    }

    public DownloadInfo setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    /** Not 0: the update is forced. */
    public DownloadInfo setForceUpdateFlag(int forceUpdateFlag) {
        this.forceUpdateFlag = forceUpdateFlag;
        return this;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getProdVersionName() {
        return prodVersionName;
    }

    public String getMd5Check() {
        return md5Check;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public int getForceUpdateFlag() {
        return forceUpdateFlag;
    }
}
