package com.zalrorix.yunnan.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An uploaded file, re-sent as JSON (filePath, fileSize).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UploadResult {
    private String filePath;
    private long fileSize;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
