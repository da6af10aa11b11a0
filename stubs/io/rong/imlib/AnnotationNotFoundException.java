// Stand-in for RongCloud IM SDK 2.x (io.rong.imlib.AnnotationNotFoundException): a message class
// registered without its @MessageTag.
package io.rong.imlib;

public class AnnotationNotFoundException extends Exception {
    public AnnotationNotFoundException(String message) {
        super(message);
    }
}
