/*
 * Hands every candidate point that the ZXing decoder reports through ResultPointCallback to one
 * ViewfinderView, which collects it and draws it on its next frame.
 */
package com.belderen.privateboard.utils.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultForwarder implements ResultPointCallback {
  private final ViewfinderView viewfinder;

  public ViewfinderResultForwarder(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinder.addPossibleResultPoint(point);
  }

}
