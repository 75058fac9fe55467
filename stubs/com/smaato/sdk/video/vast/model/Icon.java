// Stand-in for Smaato (com.smaato.sdk.video.vast.model.Icon): a plain class with only the members this project's code calls.
package com.smaato.sdk.video.vast.model;

public class Icon {
  public static class Builder {
    public void setWidth(Float width) {}
    public void setHeight(Float height) {}
    public void setOffset(String offset) {}
    public void setDuration(String duration) {}
  }
}
