// Stand-in for Smaato (com.smaato.sdk.video.vast.model.MediaFile): a plain class with only the members this project's code calls.
package com.smaato.sdk.video.vast.model;

public class MediaFile {
  public static class Builder {
    public void setUrl(String url) {}
    public void setType(String type) {}
    public void setMediaType(String mediaType) {}
    public void setDelivery(Delivery delivery) {}
    public void setBitrate(Integer bitrate) {}
    public void setMaxBitrate(Integer maxBitrate) {}
    public void setFileSize(Integer fileSize) {}
    public void setMaintainAspectRatio(Boolean maintainAspectRatio) {}
  }
}
