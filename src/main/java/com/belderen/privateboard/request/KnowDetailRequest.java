/*
 * Body for HomeRequest.knowdetail, carrying one int id.
 */
package com.belderen.privateboard.request;

/**
 * 预览源点
 */
public class KnowDetailRequest {
   /**
    * id  源点id
    */
  int id;
    public KnowDetailRequest(int id) {
        this.id = id;
    }
}
