/*
 * Holds the type string that UserInfoRequest.unboundWXOrQQ posts as its body.
 */
package com.belderen.privateboard.request;

public class UnboundWXOrQQRequest {

	String type;

	public UnboundWXOrQQRequest(String type) {
		this.type = type;
	}
}
