/*
 * Shared base for the response models here, holding a result code rstCde and a msg string,
 * observable through data binding's BaseObservable.
 */
package com.belderen.privateboard.model;

import android.databinding.BaseObservable;

public class ResponseBaseModel extends BaseObservable {

	public int rstCde;
	public String msg;
}
