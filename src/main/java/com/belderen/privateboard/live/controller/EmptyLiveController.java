/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.belderen.privateboard.live.controller;

public class EmptyLiveController {
}
