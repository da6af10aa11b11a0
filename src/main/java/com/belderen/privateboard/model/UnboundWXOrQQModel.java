/*
 * Response type that adds nothing to ResponseBaseModel and only names the result.
 */
package com.belderen.privateboard.model;

public class UnboundWXOrQQModel extends ResponseBaseModel {

}
