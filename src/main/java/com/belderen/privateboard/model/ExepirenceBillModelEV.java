/*
 * Response model adding no fields to the inherited rstCde and msg.
 */
package com.belderen.privateboard.model;

public class ExepirenceBillModelEV extends ResponseBaseModel{
}
