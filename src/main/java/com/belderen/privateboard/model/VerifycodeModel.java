/*
 * Response type that adds no fields to ResponseBaseModel.
 */
package com.belderen.privateboard.model;

public class VerifycodeModel extends ResponseBaseModel {
}
